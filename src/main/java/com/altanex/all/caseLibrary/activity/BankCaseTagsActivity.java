/*
 * Lets the user check case tags from the server's list, add a new tag and confirm. Checked state
 * lives in selectedIds: it is seeded from the incoming tags, read back from the grid by
 * readSelection before every confirm or add, and reapplied when respCaseTags rebuilds the list.
 * Adding a tag saves it on the server and reloads the whole list, so the new tag appears and
 * earlier checks are kept. Responses reach the methods whose ResponseSuccess or ResponseError
 * names match those passed to request.
 */
package com.altanex.all.caseLibrary.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.BaseQywxVo;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.widget.CheckBoxTitleGridView;
import com.altanex.dao.entity.BankCaseTag;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Multi-choice case tag picker. It takes the current tags through tagExtraKey and returns the
 * confirmed tags under the same key with RESULT_OK; the add button creates a new tag.
 */
public class BankCaseTagsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are plain fields set by findViewById in preInitData, not by view binding.
     */
    ImageView iv_back;
    TextView tv_add;
    CheckBoxTitleGridView cb_tags;
    TextView tv_confirm;
    public static final String tagExtraKey = "BankCaseTags";
    /**
     * The last list from the server. Confirm builds its result from here, so a checked id that is
     * not in this list is dropped.
     */
    private List<BankCaseTag> tags = new ArrayList<>();
    /**
     * Rebuilt from tags on every load, and the grid is initialised from it.
     */
    private List<CheckBoxEntity> entities = new ArrayList<>();
    /**
     * Ids of the tags checked so far; kept across a reload after a tag is added.
     */
    private List<String> selectedIds = new ArrayList<>();

    /**
     * The two request classes differ only in URL, and the handler names come from each request
     * call.
     */
    static class BankCaseTagListVO extends BaseQywxVo {
        @Override
        protected void setup() {
            setUrl(RequestUrl.bank_case_tag_list);
        }
    }

    static class BankCaseTagSaveVO extends BaseQywxVo {
        @Override
        protected void setup() {
            setUrl(RequestUrl.bank_case_tag_save);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_case_tags;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_add = findViewById(R.id.tv_add);
        cb_tags = findViewById(R.id.cb_tags);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        // An unchecked cast, so callers must pass an ArrayList of BankCaseTag. A missing extra
        // starts with nothing checked.
        ArrayList<BankCaseTag> selected = (ArrayList<BankCaseTag>) getIntent().getSerializableExtra(tagExtraKey);
        if (selected != null) {
            for (BankCaseTag tag : selected) {
                selectedIds.add(tag.getId());
            }
        }
        loadTags();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The system back key also finishes with a canceled result, since that is the
                // default.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_add:
                DialogUtils.showTitleInputDialog(mContext, "新建标签", null, new DialogUtils.InputConfirmListener() {
                    @Override
                    public void onInputConfirmed(Dialog dialog, String input) {
                        addTag(input);
                        if (dialog != null) dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_confirm:
                // The grid is read first so the result reflects the checks on screen now.
                readSelection();
                ArrayList<BankCaseTag> result = new ArrayList<>();
                // Walking tags keeps the server's order in the result rather than the order the
                // boxes were checked.
                for (BankCaseTag tag : tags) {
                    if (selectedIds.contains(tag.getId())) {
                        result.add(tag);
                    }
                }
                // Confirming with nothing checked shows a toast and keeps the screen open with no
                // result set.
                if (result.size() == 0) {
                    ToastUtils.show(mContext, "请选择案例标签");
                    return;
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra(tagExtraKey, result);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            default:
                break;
        }
    }

    private void readSelection() {
        selectedIds.clear();
        // Each selected value is turned into a tag id through toString, matching the ids passed as
        // the third CheckBoxEntity argument in respCaseTags.
        for (Object value : (List<?>) cb_tags.getSeleted()) {
            selectedIds.add(value.toString());
        }
    }

    private void loadTags() {
        showDialog("正在加载...");
        new BankCaseTagListVO().request(this, "respCaseTags", "errorCaseTags");
    }

    private void addTag(String name) {
        // The checks are saved first, because the reload after a successful add rebuilds the grid
        // from selectedIds.
        readSelection();
        showDialog("正在处理...");
        BaseJzyVO vo = new BankCaseTagSaveVO();
        vo.addParameter("name", name);
        vo.request(this, "respSaveTag", "errorSaveTag");
    }

    @ResponseSuccess(name = "respCaseTags")
    void respCaseTags(String jsonstr) {
        try {
            JSONObject resultObject = new JSONObject(jsonstr);
            // Code 0 means success, and any other code shows the server's msg.
            if (resultObject.getInt("code") == 0) {
                tags.clear();
                tags.addAll(JSONUtil.toBeans(resultObject.getJSONArray("data"), BankCaseTag.class));
                entities.clear();
                for (BankCaseTag tag : tags) {
                    // An id in selectedIds keeps its box checked. For example, incoming tags with
                    // ids 3 and 7 check those two boxes whatever order the server lists them in.
                    entities.add(new CheckBoxEntity(selectedIds.contains(tag.getId()), tag.getName(), tag.getId()));
                }
                cb_tags.initData("案例标签", entities);
            } else {
                ToastUtils.show(mContext, resultObject.optString("msg"));
            }
        } catch (Exception ex) {
            // A parse failure is only logged, and the dialog below still closes.
            ex.printStackTrace();
        }
        dismisDialog();
    }

    @ResponseError(name = "errorCaseTags")
    void errorCaseTags(VolleyError volleyError) {
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @ResponseSuccess(name = "respSaveTag")
    void respSaveTag(String jsonstr) {
        // Dismissed first, so after a successful add loadTags can open its own dialog for the
        // reload.
        dismisDialog();
        try {
            JSONObject resultObject = new JSONObject(jsonstr);
            if (resultObject.getInt("code") == 0) {
                ToastUtils.show(mContext, "添加标签成功");
                loadTags();
            } else {
                ToastUtils.show(mContext, "添加标签失败");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.show(mContext, "添加标签失败");
        }
    }

    @ResponseError(name = "errorSaveTag")
    void errorSaveTag(VolleyError volleyError) {
        dismisDialog();
        ToastUtils.show(mContext, "添加标签失败");
    }
}
