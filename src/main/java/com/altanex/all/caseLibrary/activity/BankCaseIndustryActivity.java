/*
 * Lets the user choose one industry from a server-loaded list and returns it under INDUSTRY_EXTRA.
 * An industry passed in by the caller becomes the starting selection and is marked checked once
 * the list arrives. Tapping an item replaces the selection with a new BankCaseIndustry built from
 * that item's value and title. Confirm will not finish while nothing is selected, and back returns
 * RESULT_CANCELED.
 */
package com.altanex.all.caseLibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.caseLib.BankCaseIndustryListVO;
import com.altanex.all.widget.MultCheckBoxSelectOneView;
import com.altanex.all.widget.MultiCheckBoxSeletedOneItemAdapter;
import com.altanex.dao.entity.BankCaseIndustry;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.utils.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BankCaseIndustryActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.cb_industry_types)
    MultCheckBoxSelectOneView cb_industry_types;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    private List<BankCaseIndustry> industries = new ArrayList<>();
    /**
     * Built from industries in the same order and handed to the view, so the click position
     * indexes directly into it.
     */
    List<CheckBoxEntity> entities = new ArrayList<>();
    private BankCaseIndustry selectedIndustry;
    /**
     * The same key carries the preselected industry in and the chosen one back out.
     */
    public static String INDUSTRY_EXTRA = "BankCaseIndustry";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_case_industry;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Null when the caller has no industry chosen yet.
        selectedIndustry = (BankCaseIndustry) getIntent().getSerializableExtra(INDUSTRY_EXTRA);
        cb_industry_types.setListener(new MultiCheckBoxSeletedOneItemAdapter.ItemOperationListener() {
            @Override
            public void onItemClick(int position) {
                // The entity's value holds the industry id set in respCaseIndustry, and it is
                // stored back as a string. Entries without a value leave the selection unchanged.
                CheckBoxEntity item = entities.get(position);
                if (item != null && item.getValue() != null) {
                    selectedIndustry = new BankCaseIndustry();
                    selectedIndustry.setId(item.getValue().toString());
                    selectedIndustry.setName(item.getTitle());
                }
            }
        });
        loadIndustries();
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_confirm:
                // Covers both no preselection and no tapped item.
                if (selectedIndustry == null) {
                    ToastUtils.show(mContext, "请选择行业");
                    return;
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra(INDUSTRY_EXTRA, selectedIndustry);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            default:
                break;
        }
    }

    @ResponseSuccess(name = "respCaseIndustry")
    void respCaseIndustry(String jsonstr) {
        try {
            JSONObject resultObject = new JSONObject(jsonstr);
            if (resultObject.getInt("code") == 0) {
                industries.clear();
                // Maps the "data" array to BankCaseIndustry beans. A missing field throws a
                // JSONException, which the catch only prints, and the view is then not
                // initialised.
                industries.addAll(JSONUtil.toBeans(resultObject.getJSONArray("data"), BankCaseIndustry.class));
                entities.clear();
                if (industries != null) {
                    entities.addAll(Stream.of(industries).map(item -> {
                        CheckBoxEntity entity = new CheckBoxEntity();
                        entity.setValue(item.getId());
                        entity.setTitle(item.getName());
                        // Matches by id rather than by object, so a preselected industry passed
                        // through the intent is still checked.
                        if (selectedIndustry != null && item.getId().equals(selectedIndustry.getId())) {
                            entity.setSelected(true);
                        } else {
                            entity.setSelected(false);
                        }
                        return entity;
                    }).toList());
                }
                // The view receives a heading and the entity list.
                cb_industry_types.initData("行业分类", entities);
            } else {
                // A non-zero code shows an empty toast and leaves the list as it was.
                ToastUtils.show(mContext, "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs after success, a non-zero code or a parse failure alike, so the loading dialog
        // always closes.
        dismisDialog();
    }

    @ResponseError(name = "errorCaseIndustry")
    void errorCaseIndustry(VolleyError volleyError) {
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    /**
     * 加载行业列表
     */
    private void loadIndustries() {
        // The progress dialog opened here is closed by respCaseIndustry or errorCaseIndustry.
        showDialog("正在加载...");
        BankCaseIndustryListVO vo = new BankCaseIndustryListVO();
        // The two strings must match the @ResponseSuccess and @ResponseError names above.
        vo.request(this, "respCaseIndustry", "errorCaseIndustry");
    }
}
