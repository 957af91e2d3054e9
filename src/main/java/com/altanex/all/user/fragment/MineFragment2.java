/*
 * Builds a user profile screen with a pull-to-refresh header showing avatar, name, office and
 * score rank, plus fixed entries for help, settings, contact and visit score, all handled by one
 * ButterKnife click method. Rank replies are cached by respUserScoreRank and read back by
 * showUserRank, so a cached rank appears before the network reply. A new avatar is uploaded as a
 * file first; submitHeader then sends the returned URL, and respSubmit stores it. The headerUrl
 * field carries the URL between those calls.
 */
package com.altanex.all.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.android.volley.ext.UploadFileInfo;
import com.android.volley.toolbox.ResponseListener;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.app.all.AppConfig;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseFragment2;
import com.altanex.all.score.activitiy.VisitSocreActivity;
import com.altanex.all.user.SettingActivity;
import com.altanex.all.user.activity.ContactUsActivity;
import com.altanex.all.user.activity.UserHelpPDFActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.user.UpdateUserHeaderJzyVO;
import com.altanex.all.vo.user.UserScoreRankJzyVO;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.UserRank;
import com.altanex.utils.NumberUtils;
import com.altanex.utils.UmengStatisticsUtils;
import com.altanex.widget.CircleTextImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class MineFragment2 extends BaseFragment2 {
    @BindView(R.id.ll_user_score)
    LinearLayout ll_user_score;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_head)
    CircleTextImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_office)
    TextView tv_office;
    @BindView(R.id.tv_visit_score)
    TextView tv_visit_score;
    @BindView(R.id.v_divier_score)
    View v_divier_score;

    /**
     * Set by submitHeader from the upload reply and saved by respSubmit only on code 0.
     */
    private String headerUrl = "";

    /**
     * Closes the progress dialog when the header update request fails.
     */
    @ResponseError(name = "errorSubmit")
    void errorSubmit(VolleyError e) {
        ToastUtils.showShort(context, "上传失败");
        dismisDialog();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_mine2;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Dismisses the dialog on every branch; on code 0 it saves headerUrl as USER_HEADER and
     * redraws the avatar from that setting.
     */
    @ResponseSuccess(name = "respSubmit")
    void respSubmit(String response) {
        dismisDialog();
        try {
            JSONObject oRet = new JSONObject(response);
            int nCode = oRet.getInt("code");
            if (nCode == 0) {
                ToastUtils.showShort(context, "上传成功");
                AppSettings.putString(AppSettings.USER_HEADER, headerUrl);
                loadHeadImage();
            } else {
                ToastUtils.showShort(context, "上传失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(context, "上传失败");
        }
    }


    /**
     * Caches the reply's data object as a JSON string and redraws from the cache; non-zero codes
     * and parse errors change nothing.
     */
    @ResponseSuccess(name = "respUserScoreRank")
    void respUserScoreRank(String response) {
        try {
            com.alibaba.fastjson.JSONObject oRet = JSON.parseObject(response);
            int nCode = oRet.getInteger("code");
            if (nCode == 0) {
                AppSettings.putCache(AppSettings.USER_SCORE_RANK, JSON.toJSONString(oRet.getJSONObject("data")));
                showUserRank();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored and the cached rank stays displayed.
     */
    @ResponseError(name = "errorUserScoreRank")
    void errorUserScoreRank(VolleyError e) {
    }


     /*---图片加载-----*/

    private void loadHeadImage() {
        // Falls back to the first character of the user name on a random color when no header URL
        // is stored.
        String imageHeader = AppSettings.getString(AppSettings.USER_HEADER);
        if (!TextUtils.isEmpty(imageHeader)) {
            Glide.with(context)
                    .load(imageHeader)
                    .error(R.mipmap.morentouxiang)
                    .placeholder(R.mipmap.morentouxiang)
                    .into(iv_head);
        } else {
            String name = AppSettings.getString("userName");
            String head = name.substring(0, 1);
            iv_head.setText(head);
            iv_head.setFillColorResource(randomHeadColor());
        }
    }


    /**
     * Holds null until showUserRank parses a cached rank; handed to VisitSocreActivity by onClick.
     */
    UserRank userRank;

    private void showUserRank() {
        userRank = JSON.parseObject(AppSettings.getCache(AppSettings.USER_SCORE_RANK), UserRank.class);
        if (userRank != null) {
            // The score is shown divided by 10, for example 125 becomes 12.5 before formatOne.
            tv_score.setText("" + NumberUtils.formatOne(userRank.getScore() / 10f));
            tv_range.setText("" + userRank.getRank());
        }
    }

    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_range)
    TextView tv_range;

    /**
     * A new Random is used on each call, so the fallback color can differ between redraws.
     */
    private int randomHeadColor() {
        List<Integer> colors = new ArrayList<>();
        colors.add(R.color.color_purple);
        colors.add(R.color.error_stroke_color);
        colors.add(R.color.success_stroke_color);
        colors.add(R.color.warning_stroke_color);
        colors.add(R.color.color1bdada);
        return colors.get(new Random().nextInt(4));
    }


    /**
     * The reply is routed by these name strings to the annotated handlers above.
     */
    private void requestUserScoreRank() {
        UserScoreRankJzyVO userRankVo = new UserScoreRankJzyVO();
        userRankVo.request(this, "respUserScoreRank", "errorUserScoreRank");
    }

    /*----界面-----*/

    BankUser bankUser;

    private void initView() {
        refreshLayout.setRefreshHeader(new BezierRadarHeader(context).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-requests the rank and ends the refresh animation at once without waiting for
                // the reply.
                requestUserScoreRank();
                finishRefreshing();
            }
        });

        bankUser = JSON.parseObject(AppSettings.getString("user"), BankUser.class);
        // A null flag counts as disabled. A GONE view receives no clicks, so the visit-score entry
        // can only be tapped when scoring is enabled.
        if (bankUser.getScoreEnable() != null && bankUser.getScoreEnable()) {
            ll_user_score.setVisibility(View.VISIBLE);
            tv_visit_score.setVisibility(View.VISIBLE);
            v_divier_score.setVisibility(View.VISIBLE);
        } else {
            ll_user_score.setVisibility(View.GONE);
            tv_visit_score.setVisibility(View.GONE);
            v_divier_score.setVisibility(View.GONE);
        }
        String name = AppSettings.getString("userName");
        tv_name.setText(name);
        String mOffice = AppSettings.getString("officeName");
        if (!TextUtils.isEmpty(mOffice)) {
            tv_office.setText(mOffice);
        }

       /*--初始化数据---*/
        requestUserScoreRank();
        // Draws any cached rank right away, since the request above does not wait for its reply.
        showUserRank();
        loadHeadImage();
    }

    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    /*--头像上传---*/

    public void uploadHeader(String headerPath) {
        // Closed on each failure path below, or by respSubmit or errorSubmit once the second
        // request finishes.
        showDialog("正在处理，请稍等...");
        String path = AppConfig.serverUrl + RequestUrl.upload_file;
        UploadFileInfo request = new UploadFileInfo(path, 1);
        File file = new File(headerPath);
        request.putFile("file", file);
        request.put("type", "userHeader");

        ResponseListener listener = new ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject oRet = new JSONObject(response);
                    int nCode = oRet.getInt("code");
                    // Code 0 moves on to submitHeader and leaves the dialog open; any other
                    // outcome closes it.
                    if (nCode == 0) {
                        JSONObject dataObject = oRet.getJSONObject("data");
                        submitHeader(dataObject);
                    } else {
                        ToastUtils.showShort(context, "上传失败");
                        dismisDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(context, "上传失败");
                    dismisDialog();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(context, "上传失败");
                dismisDialog();
            }
        };
        Volley.uploadFile(request, listener, null);
    }

    @Override
    protected void onImageSelected(String photoPath) {
        uploadHeader(photoPath);
    }

    /**
     * A missing "url" key throws, so the catch shows the failure toast and closes the dialog.
     */
    private void submitHeader(JSONObject dataObject) {
        try {
            headerUrl = dataObject.getString("url");
            BaseJzyVO updateHeaderVo = new UpdateUserHeaderJzyVO();
            updateHeaderVo.addParameter("header", headerUrl);
            updateHeaderVo.request(this, "respSubmit", "errorSubmit");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(context, "上传失败");
            dismisDialog();
        }
    }

    /**
     * One handler for all five bound ids; only the avatar tap logs a statistics event.
     */
    @OnClick({R.id.tv_pdf_help, R.id.tv_settings, R.id.us_contact, R.id.tv_visit_score, R.id.iv_head})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pdf_help://帮助文档
                startActivity(UserHelpPDFActivity.class);
                break;
            case R.id.iv_head:
                UmengStatisticsUtils.event(context, "mine_header", null);
                DialogUtils.showPhotoSourceDialog(context, new DialogUtils.PhotoSourceListener() {
                    @Override
                    public void onTakePhoto() {
                        takePhoto();
                    }

                    @Override
                    public void onSelectPhoto() {
                        pickPhoto();
                    }
                });
                break;
            case R.id.tv_settings://系统设置
                startActivity(SettingActivity.class);
                break;
            case R.id.us_contact://联系我们
                startActivity(ContactUsActivity.class);
                break;
            case R.id.tv_visit_score://走访积分
                // Only reachable when scoring is enabled, but userRank is still null if no rank
                // has been cached.
                Intent intent = new Intent(context, VisitSocreActivity.class);
                intent.putExtra("USER_RANK", userRank);
                startActivity(intent);
                break;
        }
    }
}
