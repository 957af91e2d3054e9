/*
 * The case extra is required, because its name titles the screen and its id drives the request.
 * The business card may be absent, and sharing then does nothing. One BankCaseGetVO request
 * fetches the case, and its data.source decides how data.sourceTarget is parsed and what the
 * SimpleWebView loads. The dialog opened for the request is closed by the response, and again by
 * the web view's finish or error callback.
 */
package com.altanex.all.caseLibrary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ShareUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.caseLib.BankCaseGetVO;
import com.altanex.all.widget.SimpleWebView;
import com.altanex.dao.entity.BankArticle;
import com.altanex.dao.entity.BankBrochure;
import com.altanex.dao.entity.BankCase;
import com.altanex.dao.entity.BankUserBusinessCard;
import com.altanex.dao.entity.PuHuiLoanProduct;
import com.altanex.utils.JSONUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

/**
 * Shows one case: its source (product conditions, brochure page or article) as fetched from the
 * server, and shares the case as a mini program page with the user's business card.
 */
public class CaseDetailWebViewActivity extends BaseActivity implements SimpleWebView.WebViewListener {
    public static final String businessCardExtra = "Intent_bussinessCard";
    public static final String caseExtra = "Intent_case";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.simpleWebView)
    SimpleWebView simpleWebView;
    @BindView(R.id.btn_share)
    Button btn_share;

    /**
     * bankCase must be in the intent, because preInitData reads its name straight away.
     */
    BankCase bankCase;
    BankUserBusinessCard businessCard;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_case_detail_web_view;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        businessCard = (BankUserBusinessCard) getIntent().getSerializableExtra(businessCardExtra);
        bankCase = (BankCase) getIntent().getSerializableExtra(caseExtra);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCase();
            }
        });
        simpleWebView.setWebViewListener(this);
        tv_title.setText(bankCase.getName());
        loadCase();
    }

    private void loadCase() {
        showDialog("正在加载，请稍后");
        BaseJzyVO vo = new BankCaseGetVO();
        vo.addParameter("id", bankCase.getId());
        // resp and error are the names of the annotated handlers below.
        vo.request(this, "resp", "error");
    }

    @ResponseSuccess(name = "resp")
    void resp(String response) {
        dismisDialog();
        try {
            JSONObject res = new JSONObject(response);
            if (res.getInt("code") == 0) {
                // A missing data object makes getJSONObject throw, and the catch only logs it.
                JSONObject data = res.getJSONObject("data");
                // optJSONObject gives null when sourceTarget is missing or is not an object, and
                // showSource then shows nothing.
                showSource(data.optString("source"), data.optJSONObject("sourceTarget"));
            } else {
                ToastUtils.show(mContext, res.optString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    /**
     * The source code picks the entity the source target is read as; a missing target shows
     * nothing.
     */
    private void showSource(String source, JSONObject sourceTarget) {
        if (sourceTarget == null) {
            return;
        }
        // Product: its applyCondition text is loaded as page content, not as a URL. A source
        // matching none of the three branches shows nothing.
        if (BankCase.source_product.equals(source)) {
            PuHuiLoanProduct product = JSONUtil.toBean(sourceTarget, PuHuiLoanProduct.class);
            if (!TextUtils.isEmpty(product.getApplyCondition())) {
                simpleWebView.loadData(product.getApplyCondition());
            }
        } else if (BankCase.source_brochure.equals(source)) {
            BankBrochure brochure = JSONUtil.toBean(sourceTarget, BankBrochure.class);
            if (!TextUtils.isEmpty(brochure.getUrl())) {
                simpleWebView.loadUrl(brochure.getUrl());
            }
        } else if (BankCase.source_article.equals(source)) {
            // Article: htmlUrl comes first, and content is used only when no URL is set.
            BankArticle article = JSONUtil.toBean(sourceTarget, BankArticle.class);
            if (!TextUtils.isEmpty(article.getHtmlUrl())) {
                simpleWebView.loadUrl(article.getHtmlUrl());
            } else if (!TextUtils.isEmpty(article.getContent())) {
                simpleWebView.loadData(article.getContent());
            }
        }
    }

    private void shareCase() {
        if (businessCard == null) {
            return;
        }
        // For example, case id 12 and short id ab give pages/caseLib/caseLib?pId=12&us=ab.
        String url = "pages/caseLib/caseLib?pId=" + bankCase.getId() + "&us=" + businessCard.getShortId();
        ShareUtils.shareMiniProgram(this, bankCase.getCoverUrl(), bankCase.getName(), bankCase.getName(), url, new ShareUtils.OnShareListener() {
            @Override
            public void onShared(SHARE_MEDIA share_media) {
                ToastUtils.show(mContext, "分享成功");
            }
        });
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onFinish() {
        // Finishing or failing closes any dialog still open, and dismisDialog does nothing when no
        // dialog is showing.
        dismisDialog();
    }

    @Override
    public void onError() {
        dismisDialog();
    }
}
