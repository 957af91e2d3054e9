/*
 * Builds and saves a bank case. The user first picks a source (a product, a brochure or an
 * article) from a dialog, then gives a title, one industry and a set of tags, and the activity
 * posts them with BankCaseSaveVO. Each pick is made in another activity started for a result.
 * onActivityResult stores the returned object in a field and, for sources, prefills the cover and
 * title. validateAndSubmit and submitCase later read those fields. When a BankCase arrives in the
 * intent, the source dialog is skipped, its source code is reused and its id is added to the
 * request.
 */
package com.altanex.all.caseLibrary.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.article.activity.BankArticleActivity;
import com.altanex.all.bankcase.CaseTagAdapter;
import com.altanex.all.brochure.activity.BrochureActivity;
import com.altanex.all.product.activity.PuHuiProductListActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.caseLib.BankCaseSaveVO;
import com.altanex.all.widget.AdvGridVerticalHorizonSpace;
import com.altanex.dao.entity.BankArticle;
import com.altanex.dao.entity.BankBrochure;
import com.altanex.dao.entity.BankCase;
import com.altanex.dao.entity.BankCaseIndustry;
import com.altanex.dao.entity.BankCaseTag;
import com.altanex.dao.entity.PuHuiLoanProduct;
import com.altanex.utils.ScreenUtils;
import com.altanex.widget.refreshview.utils.LogUtils;

import java.util.ArrayList;

public class AddCaseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_industry_select)
    TextView tv_industry_select;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_tag_select)
    TextView tv_tag_select;
    @BindView(R.id.rv_tags)
    RecyclerView rv_tags;
    /**
     * Request codes that tell onActivityResult which picker is returning; branches compare by
     * equality, so each value must stay distinct.
     */
    public static final int REQUEST_BROCHURE = 100;
    public static final int REQUEST_ARTICLE = 200;
    public static final int REQUEST_PRODUCT = 300;
    public static final int REQUEST_INDUSTRY = 500;
    public static final int REQUEST_TAGS = 600;

    /**
     * Intent extra key under which a caller hands over an existing BankCase; it is read once in
     * preInitData.
     */
    public static final String BANK_CASE_EXTRA = "bankCaseLibrary";
    private BankCase bankCase;//详情
    /**
     * Kept in step with the request code that filled it: 1 from REQUEST_PRODUCT, 2 from
     * REQUEST_BROCHURE, 3 from REQUEST_ARTICLE, or the source of a case being edited. Save is
     * refused while it is still 0.
     */
    private int sourceType = 0;//0-未选择，1-产品信息，2-表单，3-文章
    private BankBrochure brochure;//表单信息
    private PuHuiLoanProduct product;//普惠产品信息
    private BankArticle article;//文章信息
    private BankCaseIndustry industry;//行业
    /**
     * This same list object is handed to tagAdapter. Later selections refill it in place with
     * clear and addAll, followed by notifyDataSetChanged, rather than assigning a new list.
     */
    private ArrayList<BankCaseTag> selectedTags = new ArrayList<>();
    CaseTagAdapter tagAdapter;
    /**
     * Kept in a field so the source result branches can dismiss it; it stays null when a case is
     * passed in, because showSourceDialog is then not called.
     */
    AlertDialog dialog;//来源选择框

    @Override
    protected int getContentLayout() {
        return R.layout.activity_case_lib_add;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Null when creating a new case, set when a case is passed in.
        bankCase = (BankCase) this.getIntent().getSerializableExtra(BANK_CASE_EXTRA);
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_tag_select.setOnClickListener(this);
        tv_industry_select.setOnClickListener(this);
        tv_industry.setOnClickListener(this);
        tagAdapter = new CaseTagAdapter(mContext, selectedTags);
        // Selected tags are shown four per row with 5 dp spacing on both axes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        rv_tags.setLayoutManager(gridLayoutManager);
        rv_tags.setHasFixedSize(true);
        rv_tags.setItemAnimator(new DefaultItemAnimator());
        rv_tags.addItemDecoration(new AdvGridVerticalHorizonSpace(ScreenUtils.dpToPxInt(mContext, 5.0F), ScreenUtils.dpToPxInt(mContext, 5.0F), true));
        rv_tags.setAdapter(tagAdapter);

        // The source dialog appears only when no case was passed in; an edit keeps the source of
        // the case it was given.
        if (bankCase == null) {
            showSourceDialog();
        } else {
            // The entity stores source as a string, so it is parsed here; for example "2" gives
            // sourceType 2, the brochure code. A non-numeric value throws NumberFormatException.
            sourceType = Integer.parseInt(bankCase.getSource());
        }
    }

    /**
     * The dialog stays open while a picker runs, and only a RESULT_OK source result dismisses it.
     * Backing out of a picker therefore returns the user to this dialog.
     */
    private void showSourceDialog() {
        dialog = new AlertDialog.Builder(mContext).create();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dailog_case_source, null);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_brochure = (Button) view.findViewById(R.id.btn_brochure);
        Button btn_article = (Button) view.findViewById(R.id.btn_article);
        Button btn_product = (Button) view.findViewById(R.id.btn_product);
        btn_brochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toBrochureIntent = new Intent(mContext, BrochureActivity.class);
                toBrochureIntent.putExtra(BrochureActivity.EXTRA_SELECT, true);
                startActivityForResult(toBrochureIntent, REQUEST_BROCHURE);
            }
        });

        btn_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toArticleIntent = new Intent(mContext, BankArticleActivity.class);
                toArticleIntent.putExtra(BankArticleActivity.selectExtraKey, true);
                startActivityForResult(toArticleIntent, REQUEST_ARTICLE);
            }
        });

        btn_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toProductIntent = new Intent(mContext, PuHuiProductListActivity.class);
                toProductIntent.putExtra(BankArticleActivity.selectExtraKey, true);
                startActivityForResult(toProductIntent, REQUEST_PRODUCT);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the source choice ends the whole screen with RESULT_CANCELED, since a
                // case cannot be saved without a source.
                setResult(RESULT_CANCELED);
                finish();
                dialog.dismiss();
            }
        });
        // Returning true consumes every key event, Back included. Together with
        // setCanceledOnTouchOutside(false), the dialog only closes through cancel or a picked
        // source.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(view);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                validateAndSubmit();
                break;
            case R.id.tv_tag_select:
                Intent toTagSelectIntetn = new Intent(mContext, BankCaseTagsActivity.class);
                // The current selection is passed so the tag picker can start from it; nothing is
                // passed when the list is empty.
                if (selectedTags != null && selectedTags.size() > 0) {
                    toTagSelectIntetn.putExtra(BankCaseTagsActivity.tagExtraKey, selectedTags);
                }
                startActivityForResult(toTagSelectIntetn, REQUEST_TAGS);
                break;
            // Both the label and the value view open the same industry picker.
            case R.id.tv_industry_select:
            case R.id.tv_industry:
                openIndustrySelect();
            default:
                break;
        }
    }

    private void openIndustrySelect() {
        Intent industrySelectIntent = new Intent(mContext, BankCaseIndustryActivity.class);
        // The current industry is passed so BankCaseIndustryActivity can mark it checked by
        // matching ids.
        if (industry != null) {
            industrySelectIntent.putExtra(BankCaseIndustryActivity.INDUSTRY_EXTRA, industry);
        }
        startActivityForResult(industrySelectIntent, REQUEST_INDUSTRY);
    }

    /**
     * 验证并提交
     */
    public void validateAndSubmit() {

        // Checks run in order and stop at the first failure with a toast: a source, a non-blank
        // trimmed title, an industry, then at least one tag. The progress dialog is shown only
        // when all checks pass, and resp or error dismisses it.
        if (sourceType == 0) {
            ToastUtils.show(mContext, "请选择案例引用");
            return;
        }
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            ToastUtils.show(mContext, "请填写案例标题");
            return;
        }
        if (industry == null) {
            ToastUtils.show(mContext, "请选择案例行业");
            return;
        }
        if (selectedTags == null || selectedTags.size() == 0) {
            ToastUtils.show(mContext, "请选择案例标签");
            return;
        }
        showDialog("正在处理，请稍等...");
        submitCase();
    }

    /**
     * 提交案例
     */
    private void submitCase() {
        // Parameters are collected on the VO and sent together by request at the end.
        BaseJzyVO vo = new BankCaseSaveVO();
        vo.addParameter("source", sourceType);
        // sourceId and coverUrl are added only when the object for the current sourceType is set.
        // For a case passed in, the source came from bankCase and all three source objects are
        // null, so only source is sent.
        if (sourceType == 1 && product != null) {
            vo.addParameter("sourceId", product.getId());
            vo.addParameter("coverUrl", product.getProductImg());
        } else if (sourceType == 2 && brochure != null) {
            vo.addParameter("sourceId", brochure.getId());
            vo.addParameter("coverUrl", brochure.getUrl());
        } else if (sourceType == 3 && article != null) {
            vo.addParameter("sourceId", article.getId());
            vo.addParameter("coverUrl", article.getCoverUrl());
        }
        vo.addParameter("name", et_name.getText().toString().trim());
        // industry is non-null here because validateAndSubmit checked it.
        vo.addParameter("industryId", industry.getId());
        if (selectedTags != null && selectedTags.size() > 0) {
            // Tags are sent as a list of their ids, in selection order.
            vo.addParameter("tags", Stream.of(selectedTags).map(tag -> tag.getId()).toList());
        }
        if (bankCase != null) {
            // id is present only when a case was passed in.
            vo.addParameter("id", bankCase.getId());
        }
        // "resp" and "error" name the methods annotated below that receive the reply; the strings
        // and the annotation names must match.
        vo.request(this, "resp", "error");
    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        // Also closes the progress dialog opened in validateAndSubmit.
        ToastUtils.show(mContext, "上传日志失败");
        dismisDialog();
    }

    @ResponseSuccess(name = "resp")
    void resp(String jsonstr) {
        try {
            JSONObject resultObject = JSON.parseObject(jsonstr);
            LogUtils.d("resp:" + resultObject);
            // Only code 0 counts as success, and it returns RESULT_OK to the caller. If code is
            // missing, getInteger yields null and unboxing it throws, so the catch shows the
            // failure toast.
            if (resultObject.getInteger("code") == 0) {
                ToastUtils.show(mContext, "提交成功");
                setResult(RESULT_OK);
                finish();
                dismisDialog();
            } else {
                ToastUtils.show(mContext, "提交失败");
                dismisDialog();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ToastUtils.show(mContext, "提交失败");
            dismisDialog();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch ignores results other than RESULT_OK, leaving earlier choices in place.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BROCHURE) {
            //表单
            if (resultCode == RESULT_OK) {
                // A picked source replaces sourceType, closes the source dialog and prefills the
                // cover and title, overwriting any title already typed.
                sourceType = 2;
                brochure = (BankBrochure) data.getSerializableExtra(BrochureActivity.EXTRA_BANK_BROCHURE);
                if (dialog != null) dialog.dismiss();
                if (brochure != null) {
                    Glide.with(mContext).load(brochure.getUrl()).into(iv_cover);
                    et_name.setText(brochure.getName());
                    // Moves the cursor to the end of the prefilled title.
                    et_name.setSelection(et_name.getText().length());
                }
            }
        } else if (requestCode == REQUEST_ARTICLE) {
            //文章
            if (resultCode == RESULT_OK) {
                sourceType = 3;
               article = (BankArticle) data.getSerializableExtra(BankArticleActivity.articleExtraKey);
                if (dialog != null) dialog.dismiss();
                if (article != null) {
                    Glide.with(mContext).load(article.getCoverUrl()).into(iv_cover);
                    et_name.setText(article.getTitle());
                    et_name.setSelection(et_name.getText().length());
                }
            }
        } else if (requestCode == REQUEST_PRODUCT) {
            //普惠产品
            if (resultCode == RESULT_OK) {
                sourceType = 1;
                product = (PuHuiLoanProduct) data.getSerializableExtra(PuHuiProductListActivity.puHuiLoanProductKey);
                if (dialog != null) dialog.dismiss();
                if (product != null) {
                    Glide.with(mContext).load(product.getProductImg()).into(iv_cover);
                    et_name.setText(product.getProductName());
                    et_name.setSelection(et_name.getText().length());
                }
            }
        } else if (requestCode == REQUEST_INDUSTRY) {
            if (resultCode == RESULT_OK) {
                // The returned industry replaces the previous one, and the label shows its name.
                industry = (BankCaseIndustry) data.getSerializableExtra(BankCaseIndustryActivity.INDUSTRY_EXTRA);
                if (industry != null) {
                    tv_industry.setText(industry.getName());
                }
            }
        } else if (requestCode == REQUEST_TAGS) {
            if (resultCode == RESULT_OK) {
                // The tag picker returns an ArrayList under tagExtraKey. A null result keeps the
                // current selection; otherwise the selection is replaced wholesale, not merged.
                ArrayList<BankCaseTag> tags = (ArrayList<BankCaseTag>) data.getSerializableExtra(BankCaseTagsActivity.tagExtraKey);
                if(tags!=null){
                    selectedTags.clear();
                    selectedTags.addAll(tags);
                    tagAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
