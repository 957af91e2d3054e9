/*
 * Shows the user's business card loaded from the server and lets the user edit it, share it, or
 * save it as an image. loadCard requests the card; resp stores it in businessCard, and
 * showCardInfo fills the views, using fallbacks for empty fields. Editing opens
 * SetBusinessCardActivity for a result, and a RESULT_OK return reloads the card. Sharing and
 * saving both capture rl_card_view as a bitmap, and saving first asks for storage permission.
 */
package com.altanex.all.businessCard.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.app.AppSettings;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ShareUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.utils.BitmapUtils;
import com.altanex.all.vo.bank.BankUserBusinessCardDetailVO;
import com.altanex.dao.entity.BankUserBusinessCard;
import com.altanex.utils.JSONUtil;
import com.altanex.widget.CircleTextImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class BusinessCardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_set)
    TextView tv_set;
    @BindView(R.id.tv_qywx_tips)
    TextView tv_qywx_tips;
    @BindView(R.id.rl_card_view)
    RelativeLayout rl_card_view;
    @BindView(R.id.iv_head)
    CircleTextImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_share)
    Button tv_share;
    @BindView(R.id.tv_save)
    Button tv_save;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Request code that links the edit screen's result back to onActivityResult.
     */
    private int editRequestCode = 100;

    /**
     * Null until the first successful reply. While it is null, shareCard and showCardInfo do
     * nothing, but the edit button still passes it on.
     */
    BankUserBusinessCard businessCard;

    /**
     * Share does nothing before the card has loaded.
     */
    private void shareCard() {
        if (businessCard == null) {
            return;
        }
        Bitmap bitmap = captureCard();
        // Shares the captured card as a mini-program card. The card's short id is added to the
        // path as the "us" query value; for example, short id abc gives
        // pages/businessCard/businessCard?us=abc.
        ShareUtils.shareMiniProgramBitmap(BusinessCardActivity.this, bitmap, "聚客智能名片", "聚客智能名片", "pages/businessCard/businessCard?us=" + businessCard.getShortId(), new ShareUtils.OnShareListener() {
            @Override
            public void onShared(SHARE_MEDIA platform) {
                ToastUtils.showToast(mContext, "分享成功");
            }
        });
    }

    /**
     * Each text field falls back to a fixed placeholder when empty, so no view is left blank after
     * a load.
     */
    private void showCardInfo() {
        if (businessCard != null) {

            // With a header URL, Glide loads it and shows the default avatar while loading and on
            // error. Without one, the circle shows the first character of the card name, or of the
            // stored userName when the name is empty.
            if (!TextUtils.isEmpty(businessCard.getHeaderUrl())) {
                Glide.with(mContext).load(businessCard.getHeaderUrl()).error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang).into(iv_head);
            } else {
                if (!TextUtils.isEmpty(businessCard.getName())) {
                    iv_head.setText(businessCard.getName().substring(0,1));
                } else {
                    iv_head.setText(AppSettings.getValue("userName").substring(0,1));
                }
            }

            // The name falls back to the userName stored in AppSettings.
            if (!TextUtils.isEmpty(businessCard.getName())) {
                tv_name.setText(businessCard.getName());
            } else {
                tv_name.setText(AppSettings.getValue("userName"));
            }

            if (!TextUtils.isEmpty(businessCard.getPositionName())) {
                tv_position.setText(businessCard.getPositionName());
            } else {
                tv_position.setText("客户经理");
            }

            if (!TextUtils.isEmpty(businessCard.getMobile())) {
                tv_mobile.setText(businessCard.getMobile());
            } else {
                tv_mobile.setText("未设置");
            }

            if (!TextUtils.isEmpty(businessCard.getEmail())) {
                tv_email.setText(businessCard.getEmail());
            } else {
                tv_email.setText("未设置");
            }

            if (!TextUtils.isEmpty(businessCard.getUserWeiXin())) {
                tv_wx.setText(businessCard.getUserWeiXin());
            } else {
                tv_wx.setText("未设置");
            }

            if (!TextUtils.isEmpty(businessCard.getAddress())) {
                tv_address.setText(businessCard.getAddress());
            } else {
                tv_address.setText("未设置");
            }

            // The QR code is loaded only when the flag is set and the URL is non-empty. Otherwise
            // the tips text is replaced with a not-configured message, and iv_qr_code is left as
            // it was.
            if (businessCard.getHasQywxQRCode() && !TextUtils.isEmpty(businessCard.getCorpWxUserCorpQRCode())) {
                Glide.with(mContext).load(businessCard.getCorpWxUserCorpQRCode()).error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang).into(iv_qr_code);
            } else {
                tv_qywx_tips.setText("未配置企业微信，请联系管理开通企业微信");
            }

        }
    }

    /**
     * Network failure: stops the spinners, closes the dialog and shows a network toast;
     * businessCard keeps its previous value.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishLoading();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    /**
     * Only a RESULT_OK from the editor reloads the card; a cancelled edit leaves the shown card
     * untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == editRequestCode && resultCode == RESULT_OK) {
            loadCard();
        }
    }

    @ResponseSuccess(name = "resp")
    void resp(String jbo) {
        // Spinners are stopped before parsing, so they end even if parsing throws.
        finishLoading();
        try {
            JSONObject json = new JSONObject(jbo);
            if (0 == json.getInt("code")) {
                // Replaces the whole card with the server copy, then redraws every field from it.
                businessCard = (BankUserBusinessCard) JSONUtil.toBean(json.getJSONObject("data"), BankUserBusinessCard.class);
                showCardInfo();
            } else {
                // A non-zero code leaves businessCard and the views unchanged.
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every path, including after an exception, so the dialog from loadCard is
        // always closed.
        dismisDialog();
    }

    @OnClick({R.id.iv_back, R.id.tv_set, R.id.tv_share, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_set:
                // Opens the editor with the current card, which can still be null if the first
                // load has not succeeded.
                Intent intent = new Intent(mContext, SetBusinessCardActivity.class);
                intent.putExtra(SetBusinessCardActivity.EXTRA_BUSINESS_CARD, businessCard);
                startActivityForResult(intent, editRequestCode);
                break;
            case R.id.tv_share:
                shareCard();
                break;
            case R.id.tv_save:
                // Saving waits for the storage permission result; the save itself runs only in
                // onGranted.
                checkStoragePermission();
                break;
        }
    }

    /**
     * The drawing-cache settings are applied before BitmapUtils.viewToBitmap reads the view. Share
     * and save both capture the card exactly as it is shown at that moment.
     */
    private Bitmap captureCard() {
        rl_card_view.setDrawingCacheEnabled(true);
        rl_card_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // white background behind the captured card
        rl_card_view.setDrawingCacheBackgroundColor(0xffffffff);
        return BitmapUtils.viewToBitmap(rl_card_view);
    }

    /**
     * Both refresh gestures are disabled below, so the listeners are wired but the user cannot
     * trigger them. The card loads once here and again only after a successful edit.
     */
    @Override
    protected void preInitData(Bundle savedInstanceState) {
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCard();
            }
        });

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        loadCard();
    }

    /**
     * Ends both spinners, so the replies need not know how a request started.
     */
    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The detail request carries no parameters, and each call shows a loading dialog that resp or
     * error closes.
     */
    private void loadCard() {
        showDialog("正在加载...");
        BankUserBusinessCardDetailVO vo = new BankUserBusinessCardDetailVO();
        vo.request(this, "resp", "error");
    }

    private int randomColor() {
        List<Integer> colors = new ArrayList<>();
        colors.add(R.color.color_purple);
        colors.add(R.color.error_stroke_color);
        colors.add(R.color.success_stroke_color);
        colors.add(R.color.warning_stroke_color);
        colors.add(R.color.color1bdada);
        Random rand = new Random();
        int digit = rand.nextInt(4);
        return colors.get(digit);
    }

    /**
     * If the system asks for a rationale, a two-button dialog lets the user request again
     * (confirm) or stop (cancel). Once granted, the card is saved.
     */
    private void checkStoragePermission() {
        PermissionUtils.permission("android.permission-group.STORAGE").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                DialogUtils.showTwoButtonPromptDialog(BusinessCardActivity.this.mContext, "请开启权限", new DialogUtils.CancelListener() {
                    @Override
                    public void onCanceled() {
                        shouldRequest.again(false);
                    }
                }, new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmed() {
                        shouldRequest.again(true);
                    }
                });
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                saveCardToAlbum();
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                // A permanent denial shows the settings dialog. A plain denial shows a notice; the
                // user can tap save again to be asked once more.
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogUtils.showPermissionDeniedDialog(BusinessCardActivity.this.mContext);
                } else {
                    ToastUtils.showToast(mContext, "未获得存储权限，无法保存");
                }
            }
        }).request();
    }

    /**
     * Captures the card fresh each time, so the saved image matches what is on screen.
     */
    private void saveCardToAlbum() {
        Bitmap bitmap = captureCard();
        BitmapUtils.saveBitmapToAlbum(bitmap, "myCard.jpeg", 100);
        ToastUtils.showToast(mContext, "保存到手机成功");
    }

    /**
     * Layout used for this screen's views, which the bindings above resolve ids against.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_business_card;
    }

}
