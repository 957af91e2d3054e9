/*
 * Builds a user profile screen with a pull-to-refresh header showing avatar, name, office and
 * score rank, plus a three-column grid of feature menus that open other screens. Rank data goes
 * from UserScoreRankJzyVO to respUserScoreRank and into the settings cache. showUserRank only ever
 * reads that cache, so a cached rank shows at startup before the network reply arrives. Changing
 * the avatar takes two requests: uploadHeader sends the image file, submitHeader sends the URL
 * that comes back, and respSubmit saves that URL and redraws the avatar. The headerUrl field
 * carries the URL from the second step to the third.
 */
package com.altanex.all.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.file.activity.FileCategoryActivity;
import com.altanex.all.score.activitiy.VisitSocreActivity;
import com.altanex.all.statistics.activity.BankCustomerStatisticsActivity;
import com.altanex.all.statistics.activity.BankScoreStatisticsActivity;
import com.altanex.all.store.activity.ProductListActivity;
import com.altanex.all.user.SettingActivity;
import com.altanex.all.user.adapter.UserMenuAdapter;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.visitPlan.activity.VisitPlanActivity;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.user.UpdateUserHeaderJzyVO;
import com.altanex.all.vo.user.UserScoreRankJzyVO;
import com.altanex.all.widget.AdvGridVerticalHorizonSpace;
import com.altanex.all.work.WorkActivity;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.UserMenu;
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

@Deprecated
public class MineFragment extends BaseFragment2 {

    @BindView(R.id.ll_user_score)
    LinearLayout ll_user_score;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_head)
    CircleTextImageView iv_head;
    @BindView(R.id.rv_menus)
    RecyclerView rv_menus;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_office)
    TextView tv_office;

    /**
     * URL from the last file upload reply, set by submitHeader; it is written to settings only
     * when respSubmit sees code 0.
     */
    private String headerUrl = "";

    /**
     * Error handler for the header update sent in submitHeader, matched by the name passed to
     * request; it closes the progress dialog that uploadHeader opened.
     */
    @ResponseError(name = "errorSubmit")
    void errorSubmit(VolleyError e) {
        ToastUtils.showShort(context, "上传失败");
        dismisDialog();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Success handler for submitHeader's update call. The dialog is dismissed first so it closes
     * on every branch. Only code 0 stores headerUrl under USER_HEADER, and loadHeadImage then
     * reads it back, so the new avatar shows without another fetch.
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
     * On code 0 the data object is serialized back to a JSON string and cached, then showUserRank
     * parses it from the cache. Other codes and parse failures leave the old cache and display
     * unchanged.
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
     * Rank request failures are ignored, so whatever showUserRank last drew from the cache stays
     * on screen.
     */
    @ResponseError(name = "errorUserScoreRank")
    void errorUserScoreRank(VolleyError e) {
    }


     /*---图片加载-----*/

    private void loadHeadImage() {
        // A stored header URL takes priority. Without one, the avatar shows the first character of
        // the stored user name on a randomly picked fill color.
        String imageHeader = AppSettings.getString(AppSettings.USER_HEADER);
        if (!TextUtils.isEmpty(imageHeader)) {
            // The same default image is the placeholder while loading and the error image if the
            // load fails.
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
     * Last rank parsed by showUserRank, passed to VisitSocreActivity as the USER_RANK extra; it
     * stays null until a rank has been parsed.
     */
    UserRank userRank;

    private void showUserRank() {
        // Reading from the cache rather than the reply lets the startup path and the reply handler
        // share this one method.
        userRank = JSON.parseObject(AppSettings.getCache(AppSettings.USER_SCORE_RANK), UserRank.class);
        if (userRank != null) {
            // The stored score is divided by 10 before formatting, so a score of 125 is passed to
            // formatOne as 12.5.
            tv_score.setText("" + NumberUtils.formatOne(userRank.getScore() / 10f));
            tv_range.setText("" + userRank.getRank());
        }
    }

    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_range)
    TextView tv_range;

    /**
     * Builds a list of color resource ids and returns one picked with a new Random, so the
     * initials color can change on each fallback draw.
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
     * Sends the rank request without waiting; the reply reaches respUserScoreRank or
     * errorUserScoreRank through these name strings, so they must match the annotation names.
     */
    private void requestUserScoreRank() {
        UserScoreRankJzyVO userRankVo = new UserScoreRankJzyVO();
        userRankVo.request(this, "respUserScoreRank", "errorUserScoreRank");
    }

    /*----界面-----*/

    UserMenuAdapter menuAdapter;
    /**
     * Logged-in user parsed from the "user" settings string. Its score-enable flag decides both
     * whether the score panel is visible and which score menu item is added.
     */
    BankUser bankUser;

    private void initView() {
        refreshLayout.setRefreshHeader(new BezierRadarHeader(context).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull only re-requests the rank; the refresh indicator is closed right away
                // instead of waiting for the reply.
                requestUserScoreRank();
                finishRefreshing();
            }
        });

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengStatisticsUtils.event(context, "mine_header", null);
                // Offers camera or gallery; takePhoto and pickPhoto are inherited from
                // BaseFragment2.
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
            }
        });

        bankUser = JSON.parseObject(AppSettings.getString("user"), BankUser.class);
        // A null flag counts as disabled, the same test used when choosing the score menu item
        // below.
        if (bankUser.getScoreEnable() != null && bankUser.getScoreEnable()) {
            ll_user_score.setVisibility(View.VISIBLE);
        } else {
            ll_user_score.setVisibility(View.GONE);
        }
        String name = AppSettings.getString("userName");
        tv_name.setText(name);
        String mOffice = AppSettings.getString("officeName");
        // An empty office name leaves the layout's own text in the view.
        if (!TextUtils.isEmpty(mOffice)) {
            tv_office.setText(mOffice);
        }


        // With three columns, the ten menu items added below fill four rows (3, 3, 3, 1).
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rv_menus.setLayoutManager(layoutManager);
        rv_menus.setHasFixedSize(true);
        rv_menus.setItemAnimator(new DefaultItemAnimator());
        rv_menus.addItemDecoration(new AdvGridVerticalHorizonSpace(0, 0, false));
        // Declared final so the click listener can map an adapter position back to this same list.
        // The order here is the grid order, and the menuType strings are what the click handler
        // compares.
        final List<UserMenu> menus = new ArrayList<>();
        menus.add(new UserMenu("AI报表", R.mipmap.icon_statistics_analysis, "statistics_analysis"));
        // Exactly one score item is added: "score" when enabled and "score_statistics" otherwise,
        // so the list length does not change.
        if (bankUser.getScoreEnable() != null && bankUser.getScoreEnable()) {
            menus.add(new UserMenu("走访积分", R.mipmap.icon_visit_score, "score"));
        } else {
            menus.add(new UserMenu("积分排名", R.mipmap.icon_score_statistics, "score_statistics"));
        }
        menus.add(new UserMenu("兑换商品", R.mipmap.icon_store, "store"));
        menus.add(new UserMenu("智能推荐", R.mipmap.icon_mine_recommend, "mine_recommend"));
        menus.add(new UserMenu("短信群发", R.mipmap.icon_sms_customer, "sms"));
        menus.add(new UserMenu("客户查询", R.mipmap.icon_customer_sea, "sea_customer"));
        menus.add(new UserMenu("拜访计划", R.mipmap.icon_visit_plan, "visit_plan"));
        menus.add(new UserMenu("工作日志", R.mipmap.icon_work_log, "work_log"));
        menus.add(new UserMenu("文件存档", R.mipmap.icon_docs, "docs"));
        menus.add(new UserMenu("系统设置", R.mipmap.icon_mine_settings, "mine_settings"));
        menuAdapter = new UserMenuAdapter(context, menus);
        rv_menus.setAdapter(menuAdapter);

        menuAdapter.setItemOperationListener(new UserMenuAdapter.UserMenuItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final UserMenu menu = menus.get(position);
                // Settings is checked before the contract test so it stays reachable when
                // bankContractValid returns false. Every other item shows a long toast and returns
                // instead.
                if (menu.getMenuType().equals("mine_settings")) {
                    startActivity(SettingActivity.class);
                    UmengStatisticsUtils.event(context, "mine_settings", null);
                } else {
                    if (!bankContractValid()) {
                        ToastUtils.showLong(context,"贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
                        return;
                    }
                    if (menu.getMenuType().equals("score")) {
                        Intent intent = new Intent(context, VisitSocreActivity.class);
                        // userRank may still be null here if no rank has been cached yet.
                        intent.putExtra("USER_RANK", userRank);
                        startActivity(intent);
                        UmengStatisticsUtils.event(context, "mine_visitsocre", null);
                    } else if (menu.getMenuType().equals("statistics_analysis")) {
                        startActivity(BankCustomerStatisticsActivity.class);
                        UmengStatisticsUtils.event(context, "mine_statistics_analysis", null);
                    } else if (menu.getMenuType().equals("score_statistics")) {
                        startActivity(BankScoreStatisticsActivity.class);
                        UmengStatisticsUtils.event(context, "mine_statistics_score", null);
                    } else if (menu.getMenuType().equals("mine_recommend")) {
                        Intent intent = new Intent(context, CustomerFilterActivity.class);
                        // The three customer-filter items open the same activity and differ only
                        // in the pagefor extra: 300 here, 500 for sea_customer and 200 for sms.
                        intent.putExtra("pagefor", 300);
                        startActivity(intent);
                        UmengStatisticsUtils.event(context, "mine_recommend", null);
                    } else if (menu.getMenuType().equals("work_log")) {
                        startActivity(WorkActivity.class);
                        UmengStatisticsUtils.event(context, "mine_work_log", null);
                    } else if (menu.getMenuType().equals("docs")) {
                        startActivity(FileCategoryActivity.class);
                        UmengStatisticsUtils.event(context, "mine_docs", null);
                    } else if (menu.getMenuType().equals("sea_customer")) {
                        Intent intent = new Intent(context, CustomerFilterActivity.class);
                        intent.putExtra("pagefor", 500);
                        startActivity(intent);
                        UmengStatisticsUtils.event(context, "mine_sea_customer", null);
                    } else if (menu.getMenuType().equals("sms")) {
                        Intent intent = new Intent(context, CustomerFilterActivity.class);
                        intent.putExtra("pagefor", 200);
                        startActivity(intent);
                        UmengStatisticsUtils.event(context, "mine_sms", null);
                    } else if (menu.getMenuType().equals("store")) {
                        startActivity(ProductListActivity.class);
                        UmengStatisticsUtils.event(context, "mine_store", null);
                    } else if (menu.getMenuType().equals("visit_plan")) {
                        startActivity(VisitPlanActivity.class);
                        UmengStatisticsUtils.event(context, "mine_visit_plan", null);
                    }
                }
            }
        });


       /*--初始化数据---*/
        requestUserScoreRank();
        // The rank request above does not block, so any cached rank is drawn at once and redrawn
        // when the reply arrives.
        showUserRank();
        loadHeadImage();
    }

    /**
     * Ends both the refresh and the load-more states of the layout.
     */
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    /*--头像上传---*/

    public void uploadHeader(String headerPath) {
        // This dialog is closed on each failure path below, or on success by respSubmit or
        // errorSubmit after the second request.
        showDialog("正在处理，请稍等...");
        String path = AppConfig.serverUrl + RequestUrl.upload_file;
        UploadFileInfo request = new UploadFileInfo(path, 1);
        File file = new File(headerPath);
        // Multipart upload with the image under form key "file" and a "type" field of
        // "userHeader".
        request.putFile("file", file);
        request.put("type", "userHeader");

        ResponseListener listener = new ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject oRet = new JSONObject(response);
                    int nCode = oRet.getInt("code");
                    // Code 0 passes the data object to submitHeader, which leaves the dialog open
                    // for the second request.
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
     * Keeps the reply's "url" in headerUrl for respSubmit, then asks the server to set it as the
     * user header. A missing "url" key makes org.json's getString throw, and the catch then shows
     * the failure toast and closes the dialog.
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


}
