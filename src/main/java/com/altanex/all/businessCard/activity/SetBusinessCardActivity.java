/*
 * Lets the user edit a business card that arrives as a serializable intent extra, then save it to
 * the server. preInitData reads the card, sets up the refresh layout with both gestures turned
 * off, and fills the inputs from the card, falling back to stored settings or fixed text. Tapping
 * the avatar starts photo selection in the base class; onPhotoSelected uploads the chosen file and
 * keeps the returned URL in headerUrl. Save checks the required inputs, then posts them through a
 * request whose replies are routed by name to resp or error. headerUrl is the state shared between
 * loading, upload and submit.
 */
package com.altanex.all.businessCard.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.android.volley.ext.UploadFileInfo;
import com.android.volley.toolbox.ResponseListener;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.app.all.AppConfig;
import com.app.all.R;
import com.altanex.all.app.SelectPhotoBaseActivity;
import com.altanex.all.app.AppSettings;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.bank.SaveBankUserBusinessCardDetailVO;
import com.altanex.dao.entity.BankUserBusinessCard;
import com.altanex.widget.CircleTextImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;

import org.json.JSONObject;

public class SetBusinessCardActivity extends SelectPhotoBaseActivity {

    /**
     * Intent key under which callers must put a BankUserBusinessCard; it is read in preInitData.
     */
    public static String EXTRA_BUSINESS_CARD = "businessCard";

    /**
     * Null when the extra is absent; fillFields then leaves the inputs untouched.
     */
    BankUserBusinessCard businessCard;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.rl_card_view)
    RelativeLayout rl_card_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_head)
    CircleTextImageView iv_head;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_position)
    EditText tv_position;
    @BindView(R.id.tv_mobile)
    EditText tv_mobile;
    @BindView(R.id.tv_email)
    EditText tv_email;
    @BindView(R.id.tv_wx)
    EditText tv_wx;
    @BindView(R.id.tv_address)
    EditText tv_address;

    /**
     * Empty means no avatar URL is known, and submitCard then leaves the headerUrl parameter out.
     */
    private String headerUrl="";

    private void fillFields() {
        if (businessCard != null) {
            if (!TextUtils.isEmpty(businessCard.getHeaderUrl())) {
                // The same default image is shown while loading and when loading fails; the URL is
                // also kept so a later save sends it again.
                Glide.with(mContext).load(businessCard.getHeaderUrl()).error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang).into(iv_head);
                headerUrl = businessCard.getHeaderUrl();
            } else {
                // With no avatar URL, the avatar shows the first character of the card name, or
                // else of the stored userName; for a name "Anna" it shows "A".
                if (!TextUtils.isEmpty(businessCard.getName())) {
                    iv_head.setText(businessCard.getName().substring(0, 1));
                } else {
                    iv_head.setText(AppSettings.getString("userName").substring(0, 1));
                }
            }
            if (!TextUtils.isEmpty(businessCard.getName())) {
                tv_name.setText(businessCard.getName());
            } else {
                // The name input falls back to the stored userName, mirroring the avatar fallback
                // above.
                tv_name.setText(AppSettings.getString("userName"));
            }
            if (!TextUtils.isEmpty(businessCard.getPositionName())) {
                tv_position.setText(businessCard.getPositionName());
            } else {
                // A fixed default title is used when the card has no position.
                tv_position.setText("客户经理");
            }
            if (!TextUtils.isEmpty(businessCard.getMobile())) {
                tv_mobile.setText(businessCard.getMobile());
            } else {
                // Empty optional fields are set explicitly, so every input reflects the current
                // card.
                tv_mobile.setText("");
            }
            if (!TextUtils.isEmpty(businessCard.getEmail())) {
                tv_email.setText(businessCard.getEmail());
            } else {
                tv_email.setText("");
            }
            if (!TextUtils.isEmpty(businessCard.getUserWeiXin())) {
                tv_wx.setText(businessCard.getUserWeiXin());
            } else {
                tv_wx.setText("");
            }
            if (!TextUtils.isEmpty(businessCard.getAddress())) {
                tv_address.setText(businessCard.getAddress());
            } else {
                tv_address.setText("");
            }
        }
    }

    /**
     * The annotation name must match the "error" string passed to request in submitCard, which
     * routes failed requests here.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        dismisDialog();
        ToastUtils.showToast(mContext,"网络不给力哦");
    }

    /**
     * All three bound click views come through here; back reports RESULT_CANCELED so the caller
     * knows nothing was saved.
     */
    @OnClick({R.id.iv_back, R.id.iv_head, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.iv_head:
                // Selection is handled by the base class, which calls onPhotoSelected with the
                // chosen file's path.
                selectPhoto(false);
                break;
            case R.id.tv_save:
                validateInput();
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        super.preInitData(savedInstanceState);
        // Read before fillFields runs at the end of this method, which relies on it.
        businessCard = (BankUserBusinessCard) getIntent().getSerializableExtra(EXTRA_BUSINESS_CARD);
        // Header and footer are configured even though both gestures are disabled below.
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        //是否允许上拉刷新加载
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Runs last, once the card has been read and the refresh layout is configured.
        fillFields();
    }

    /**
     * Bound by the name "resp", which matches the string passed to request in submitCard.
     */
    @ResponseSuccess(name = "resp")
    void resp(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only a code of 0 counts as saved; the screen then finishes with RESULT_OK so the
            // caller can reload the card.
            if (jsonObject.getInt("code") == 0) {
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.showToast(mContext,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try block so the loading dialog closes on success, on a non-zero code
        // and on a parse failure alike.
        dismisDialog();
    }

    /**
     * Checks name, position, mobile, email and address in that order, stops at the first empty one
     * with a toast, and submits only if all five are filled.
     */
    private void validateInput() {
        if (TextUtils.isEmpty(tv_name.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(tv_position.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入职位");
            return;
        }
        if (TextUtils.isEmpty(tv_mobile.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入联系手机号");
            return;
        }
        if (TextUtils.isEmpty(tv_email.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入联系邮箱");
            return;
        }
        if (TextUtils.isEmpty(tv_address.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入联系地址");
            return;
        }
        submitCard();
    }

    /**
     * Requires businessCard to be non-null, since its id identifies which card the server updates.
     */
    private void submitCard() {
        showDialog("正在加载...");
        BaseJzyVO baseJzyVO = new SaveBankUserBusinessCardDetailVO();
        baseJzyVO.addParameter("id", businessCard.getId());
        baseJzyVO.addParameter("name", tv_name.getText().toString().trim());
        baseJzyVO.addParameter("positionName", tv_position.getText().toString().trim());
        baseJzyVO.addParameter("mobile", tv_mobile.getText().toString().trim());
        baseJzyVO.addParameter("email", tv_email.getText().toString().trim());
        baseJzyVO.addParameter("address", tv_address.getText().toString().trim());
        // The avatar URL is sent only when fillFields or an upload has set one.
        if(!TextUtils.isEmpty(headerUrl)){
            baseJzyVO.addParameter("headerUrl",headerUrl);
        }
        // The two strings name the reply methods; they must match the name values in the
        // @ResponseSuccess and @ResponseError annotations.
        baseJzyVO.request(this, "resp", "error");
    }

    private void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Sends the file as the multipart part "file", with a "type" field set to "userHeader", to the
     * server's upload URL; the loading dialog is closed in both callbacks.
     */
    public void uploadHeader(final String fileName){
        showDialog("正在处理，请稍等...");
        String url = AppConfig.serverUrl + RequestUrl.upload_file;
        UploadFileInfo uploadFileInfo = new UploadFileInfo(url,1);
        File file = new File(fileName);
        uploadFileInfo.putFile("file", file);
        uploadFileInfo.put("type","userHeader");
        Volley.uploadFile(uploadFileInfo, new ResponseListener() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // On success the "data" object carries the uploaded file's URL, which is
                    // applied to the avatar.
                    if(jsonObject.getInt("code")==0){
                        JSONObject object = jsonObject.getJSONObject("data");
                        applyUploadResult(object);
                    }else{
                        ToastUtils.showToast(mContext,"上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(mContext,"上传失败");
                }
                // Closes the dialog whether the reply succeeded, had a non-zero code or failed to
                // parse.
                dismisDialog();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showToast(mContext,"上传失败");
                dismisDialog();
            }
        }, null);
    }

    @Override
    protected void onPhotoSelected(String path) {
        uploadHeader(path);
    }

    private void applyUploadResult(JSONObject jsonObject) {
        try {
            // If "url" is missing, getString throws before the assignment, so headerUrl keeps its
            // previous value and the toast shows.
            headerUrl = jsonObject.getString("url");
            Glide.with(mContext).load(headerUrl).error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang).into(iv_head);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(mContext,"上传失败");
        }
    }

    @Override
    protected int getContainerId() {
        // Returns the id of the content container to the base class.
        return R.id.content;
    }



    @Override
    protected int getContentLayout() {
        return R.layout.activity_business_card_set;
    }
}
