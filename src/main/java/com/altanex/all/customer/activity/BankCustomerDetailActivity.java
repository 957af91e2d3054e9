/*
 * Shows one bank customer and runs every action on it. preInitData draws whatever customer came in
 * the intent, then fires independent requests for the fresh record, the edit right, five
 * info-count groups, contacts and visit logs; each answer comes back through the @ResponseSuccess
 * method named in its request and updates its own list or view. Actions either post to the server
 * and land in respUpdated, respOverdueUpdated, respContactChanged or respShare, or open another
 * screen whose result onActivityResult turns into a request. bankCustomer is the shared record:
 * every successful update answer replaces it wholesale and showCustomer redraws it.
 */
package com.altanex.all.customer.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.customer.adapter.CustomerMenuAdapter;
import com.altanex.all.customer.view.CustomerContactsView;
import com.altanex.all.customer.view.CustomerInfoMenuModel;
import com.altanex.all.customer.view.CustomerLogoView;
import com.altanex.all.customerInfo.activity.CustomerBusinessOpportunityActivity;
import com.altanex.all.customerInfo.activity.CustomerContactHistoryActivity;
import com.altanex.all.customerInfo.activity.FinanceInfoActivity;
import com.altanex.all.customerInfo.activity.IntegratedMarketingActivity;
import com.altanex.all.customerInfo.activity.base.AnnualReportActivity;
import com.altanex.all.customerInfo.activity.base.ChangeRecordActivity;
import com.altanex.all.customerInfo.activity.base.CompanyHolderActivity;
import com.altanex.all.customerInfo.activity.base.CompanyMemberActivity;
import com.altanex.all.customerInfo.activity.base.DevelopFinancingActivity;
import com.altanex.all.customerInfo.activity.base.HoldingEnterpriseActivity;
import com.altanex.all.customerInfo.activity.base.OutboundInvestmentActivity;
import com.altanex.all.customerInfo.activity.base.SubBranchActivity;
import com.altanex.all.customerInfo.activity.develop.AdministrativeLicensingActivity;
import com.altanex.all.customerInfo.activity.develop.BidingActivity;
import com.altanex.all.customerInfo.activity.develop.GeneralTaxpayerActivity;
import com.altanex.all.customerInfo.activity.develop.LandBuyActivity;
import com.altanex.all.customerInfo.activity.develop.RecruitActivity;
import com.altanex.all.customerInfo.activity.intellectual.CustomerSoftwareActivity;
import com.altanex.all.customerInfo.activity.intellectual.CustomerTrademarkActivity;
import com.altanex.all.customerInfo.activity.intellectual.CustomerWebsitFilingActivity;
import com.altanex.all.customerInfo.activity.intellectual.CustomerWorkCopyrightActivity;
import com.altanex.all.customerInfo.activity.risk.AbnormalManagementActivity;
import com.altanex.all.customerInfo.activity.risk.AdministrativeSanctionActivity;
import com.altanex.all.customerInfo.activity.risk.CourtAnnouncementActivity;
import com.altanex.all.customerInfo.activity.risk.CourtSessionActivity;
import com.altanex.all.customerInfo.activity.risk.ExecutorActivity;
import com.altanex.all.customerInfo.activity.risk.ExecutorNoTruthActivity;
import com.altanex.all.customerInfo.activity.risk.LegalProceedingActivity;
import com.altanex.all.customerVisitLog.activity.AddBankCustomerVisitLogActivity;
import com.altanex.all.image.ImagesActivity;
import com.altanex.all.overdue.activity.OverdueProgressListActivity;
import com.altanex.all.overdue.adapter.OverdueAdapter;
import com.altanex.all.overdue.adapter.OverdueProgressAdapter;
import com.altanex.all.sms.activity.SmsTemplateListActivity;
import com.altanex.all.user.activity.BankUserSearchOnlyActivity;
import com.altanex.all.utils.ClipboardUtils;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.visitPlan.activity.AddVisitPlanActivity;
import com.altanex.all.visitlog.adapter.VisitLogAdapter;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.bank.BankCustomerRecommondJzyVO;
import com.altanex.all.vo.bank.BankCustomerSaveJzyVO;
import com.altanex.all.vo.bank.BankCustomerUserContactsBatchSaveJzyVO;
import com.altanex.all.vo.report.OverdueReportProgressListJzyVO;
import com.altanex.all.vo.visitPlan.BlackCustomerVO;
import com.altanex.all.vo.visitPlan.SaveCustomerShareJzyVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankCustomerType;
import com.altanex.all.push.CustomerTypeChange;
import com.altanex.dao.entity.BankCustomerVisitLog;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.BankUserSmsTemplate;
import com.altanex.dao.entity.CustomerBaseContactInformation;
import com.altanex.dao.entity.CustomerInfoCount;
import com.altanex.dao.entity.FyjfFile;
import com.altanex.dao.entity.LocationBean;
import com.altanex.dao.entity.Overdue;
import com.altanex.dao.entity.OverdueProgress;
import com.altanex.dao.entity.OverdueState;
import com.altanex.utils.ScreenUtils;
import com.altanex.utils.UmengStatisticsUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The customer hub: header, contacts, info menus, visit logs and the customer actions; opened with
 * "bankCustomer" from the lists or EXTRA_BANK_CUSTOMER_ID from elsewhere, and from the overdue
 * list with "PAGE" = 3 and "OVERDUE" for the overdue section.
 */
public class BankCustomerDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key for opening by id alone; the record then arrives only with respCustomer.
     */
    public static final String EXTRA_BANK_CUSTOMER_ID = "bankCustomerId";
    /**
     * Value of the "PAGE" extra that turns on the overdue section; it shares the value 3 with
     * REQUEST_TRANSFER_USER but is a page kind, not a request code.
     */
    private static final int PAGE_OVERDUE = 3;
    /**
     * Request codes for onActivityResult; 2 and 5 are handled there as bare numbers, so new codes
     * must avoid them.
     */
    private static final int REQUEST_TRANSFER_USER = 3;
    private static final int REQUEST_VISIT_LOG = 4;
    private static final int REQUEST_SHARE_USER = 6;

    TextView tv_back;
    TextView tv_last_msg;
    TextView tv_modify_customer_type;
    CustomerContactsView v_customer_contacts;
    TextView tv_reg_sate;
    TextView tv_manage_remarks;
    RecyclerView lv_customer_infos;
    RecyclerView lv_customer_risks;
    RecyclerView lv_customer_manage_infos;
    RecyclerView lv_customer_intellectual_infos;
    RecyclerView lv_customer_visit_infos;
    CustomerLogoView v_customer_logo;
    TextView tv_name;
    TextView tv_company_score;
    TextView tv_customer_wx;
    TextView tv_data_source;
    TextView tv_customer_type;
    TextView tv_last_update;
    TextView tv_customer_msg;
    RecyclerView listview;
    LinearLayout ll_btns;
    LinearLayout ll_buttons;
    TextView tv_to_follow;
    TextView tv_remand_visit;
    TextView tv_upload_visit_log;
    TextView tv_to_transfer;
    TextView tv_share;
    TextView tv_visit_plan;
    LinearLayout ll_customer_info;
    LinearLayout ll_customer_overdue_info;
    RecyclerView lv_customer_overdue;
    LinearLayout ll_buttons_overdue;
    TextView tv_overdue_notice;
    TextView tv_overdue_state;
    TextView tv_overdue_progress;
    TextView tv_black;
    RecyclerView lv_overdue_progress;

    /**
     * Null until the intent supplies it or respCustomer arrives; the action buttons do nothing
     * while it is null.
     */
    BankCustomer bankCustomer;
    /**
     * False until respAuth says otherwise; menu screens get it as "canEditAuth" when they open.
     */
    boolean editAuth;
    final String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * The contact an SMS template is being chosen for (request code 5).
     */
    CustomerBaseContactInformation editingContact;

    /**
     * Taken from the passed customer when there is one, so every load uses one id whichever extra
     * opened the screen.
     */
    private String bankCustomerId;
    /**
     * 0 when the extra is absent, which means the normal layout without the overdue section.
     */
    private int page;
    private Overdue overdue;
    /**
     * Set together by setPendingUpload and cleared together after the upload; pendingAction is "1"
     * or "2".
     */
    private CustomerBaseContactInformation pendingContact;
    private String pendingAction;
    /**
     * Shared with v_customer_contacts and shareContacts; respContacts refills it in place.
     */
    private final List<CustomerBaseContactInformation> contacts = new ArrayList<>();
    private final List<BankCustomerVisitLog> visitLogs = new ArrayList<>();
    private VisitLogAdapter visitLogAdapter;
    /**
     * Holds at most the one overdue record of this screen; its adapters exist only on the overdue
     * page.
     */
    private final List<Overdue> overdues = new ArrayList<>();
    private OverdueAdapter overdueAdapter;
    private final List<OverdueProgress> overdueProgresses = new ArrayList<>();
    private OverdueProgressAdapter overdueProgressAdapter;
    /**
     * Parallel lists filled by bindMenus: menus.get(i) is the item list shown by
     * menuAdapters.get(i).
     */
    private final List<List<CustomerInfoMenuModel>> menus = new ArrayList<>();
    private final List<CustomerMenuAdapter> menuAdapters = new ArrayList<>();
    /**
     * A one-element holder so the confirm listener, built before any user is picked, reads the
     * user that onActivityResult stores later.
     */
    private final BankUser[] transferUsers = new BankUser[1];
    /**
     * The dialog line that shows the picked user's name; kept so onActivityResult can update it
     * while the dialog is open.
     */
    private TextView transferUserText;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_customer_detail;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        page = getIntent().getIntExtra("PAGE", 0);
        overdue = (Overdue) getIntent().getSerializableExtra("OVERDUE");
        bankCustomer = (BankCustomer) getIntent().getSerializableExtra("bankCustomer");
        bankCustomerId = bankCustomer != null ? bankCustomer.getId() : getIntent().getStringExtra(EXTRA_BANK_CUSTOMER_ID);

        v_customer_contacts.setOperationListener(new ContactActionHandler(this));
        tv_black.setOnClickListener(this);
        // Menus must exist before loadInfoCounts, whose answers walk menus and menuAdapters.
        initMenus();

        // The log list reads visitLogs directly; respVisitLogs refills it in place.
        visitLogAdapter = new VisitLogAdapter(mContext, visitLogs);
        listview.setLayoutManager(new LinearLayoutManager(mContext));
        listview.setAdapter(visitLogAdapter);
        visitLogAdapter.setItemOperationListener(new VisitLogAdapter.VisitLogListener() {
            @Override
            public void onItemClick(int position) {
                // Opening an existing log needs a valid contract, like the other actions.
                if (!bankContractValid()) {
                    ToastUtils.show(mContext, AppConstants.SERVICE_EXPIRED_MSG);
                    return;
                }
                Intent intent = new Intent(mContext, AddBankCustomerVisitLogActivity.class);
                intent.putExtra("bankCustomerVisitLogs", visitLogs.get(position));
                intent.putExtra("bankCustomer", bankCustomer);
                // REQUEST_VISIT_LOG makes onActivityResult reload the logs when the editor returns
                // OK.
                startActivityForResult(intent, REQUEST_VISIT_LOG);
            }

            @Override
            public void onImageClick(int position) {
                ArrayList<String> urls = new ArrayList<>();
                // The images open in the order the log holds them.
                for (FyjfFile image : visitLogs.get(position).getVisitImages()) {
                    urls.add(image.getUrl());
                }
                Intent intent = new Intent(mContext, ImagesActivity.class);
                intent.putExtra(ImagesActivity.EXTRA_URLS, urls);
                startActivity(intent);
            }

            @Override
            public void onRemarkClick(int position) {

            }
        });

        // The overdue section needs both the page kind and the record; otherwise it stays hidden
        // and its adapters are never made.
        if (page == PAGE_OVERDUE && overdue != null) {
            ll_customer_overdue_info.setVisibility(View.VISIBLE);
            ll_buttons_overdue.setVisibility(View.VISIBLE);
            ll_buttons.setVisibility(View.GONE);
            // The single overdue record becomes a one-row list.
            overdues.add(overdue);
            overdueAdapter = new OverdueAdapter(mContext, overdues);
            lv_customer_overdue.setLayoutManager(new LinearLayoutManager(mContext));
            lv_customer_overdue.setAdapter(overdueAdapter);
            // Progress starts empty and is filled by respOverdueProgress.
            overdueProgressAdapter = new OverdueProgressAdapter(mContext, overdueProgresses);
            lv_overdue_progress.setLayoutManager(new LinearLayoutManager(mContext));
            lv_overdue_progress.setAdapter(overdueProgressAdapter);
            loadOverdueProgress();
        } else {
            ll_customer_overdue_info.setVisibility(View.GONE);
            ll_buttons_overdue.setVisibility(View.GONE);
        }

        // The passed record is drawn at once so the page is not blank while the fresh copy loads.
        if (bankCustomer != null) {
            showCustomer();
        }
        showDialog("正在加载...");
        // The full record is always fetched by id, even when one was passed, and respCustomer
        // redraws with it.
        BaseJzyVO jzyVO = new PathJzyVO(RequestUrl.bank_customer_get);
        jzyVO.addParameter("id", bankCustomerId);
        jzyVO.request(this, "respCustomer", "error");
        // These loads are independent of each other and report failures silently to errorSilent.
        loadAuth();
        loadInfoCounts();
        loadContacts();
        loadVisitLogs();
    }

    @Override
    public void onClick(View v) {
        // Back and name-copy work before the customer and contract checks; every other button
        // needs both.
        if (v.getId() == R.id.tv_back) {
            finish();
            return;
        }
        if (v.getId() == R.id.tv_name) {
            if (bankCustomer != null) {
                ClipboardUtils.copyToClipboard(mContext, bankCustomer.getName());
                ToastUtils.showSuccessToast(mContext, "已经复制客户名称到粘贴板");
            }
            return;
        }
        // Every action below reads bankCustomer, so nothing runs before a record exists.
        if (bankCustomer == null) {
            return;
        }
        // An expired service contract blocks all actions with the same message.
        if (!bankContractValid()) {
            ToastUtils.show(mContext, AppConstants.SERVICE_EXPIRED_MSG);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_modify_customer_type:
                showCustomerTypes();
                break;
            case R.id.tv_customer_msg: {
                Intent intent = new Intent(mContext, BankCustomerMessageListActivity.class);
                intent.putExtra(BankCustomerMessageListActivity.EXTRA_BANK_CUSTOMER, bankCustomer);
                startActivity(intent);
                break;
            }
            case R.id.tv_to_follow: {
                // Sends the opposite of the current flag, a null counting as not followed; e.g.
                // null sends true, true sends false.
                boolean recommend = !Boolean.TRUE.equals(bankCustomer.getRecommend());
                // The loading dialog closes in respUpdated or error.
                showDialog("正在处理...");
                BaseJzyVO jzyVO = new BankCustomerRecommondJzyVO();
                jzyVO.addParameter("id", bankCustomer.getId());
                jzyVO.addParameter("recommend", recommend);
                jzyVO.request(this, "respUpdated", "error");
                // Counted as an analytics event on every tap, whichever way it toggles.
                UmengStatisticsUtils.event(mContext, "customer_detail_follow", null);
                break;
            }
            case R.id.tv_remand_visit: {
                // Same toggle for the visit reminder flag; the answered record carries the new
                // flag, which relabels the button.
                boolean monitor = !Boolean.TRUE.equals(bankCustomer.getMonitor());
                showDialog("正在处理...");
                BaseJzyVO jzyVO = new PathJzyVO(RequestUrl.bank_customer_monitor);
                jzyVO.addParameter("id", bankCustomer.getId());
                jzyVO.addParameter("monitor", monitor);
                jzyVO.request(this, "respUpdated", "error");
                break;
            }
            case R.id.tv_upload_visit_log: {
                Intent intent = new Intent(mContext, AddBankCustomerVisitLogActivity.class);
                intent.putExtra("bankCustomer", bankCustomer);
                startActivityForResult(intent, REQUEST_VISIT_LOG);
                break;
            }
            case R.id.tv_to_transfer:
                showTransferDialog();
                break;
            case R.id.tv_share:
                // Sharing starts with picking a user; the request is sent from onActivityResult
                // after one more confirm.
                startActivityForResult(BankUserSearchOnlyActivity.class, REQUEST_SHARE_USER);
                break;
            case R.id.tv_visit_plan: {
                Intent intent = new Intent(mContext, AddVisitPlanActivity.class);
                intent.putExtra(AddVisitPlanActivity.BANK_CUSTOMER_EXTRA, bankCustomer);
                startActivity(intent);
                break;
            }
            case R.id.tv_black:
                showBlackReasonDialog();
                break;
            case R.id.tv_overdue_notice:
                // The picked date and time become the remind date of the overdue record.
                DialogUtils.showDateTimeDialog(mContext, new DialogUtils.CancelListener() {
                    @Override
                    public void onCanceled() {
                    }
                }, new DialogUtils.DateConfirmListener() {
                    @Override
                    public void onDateConfirmed(Dialog dialog, String dateTime) {
                        dialog.dismiss();
                        showDialog("正在处理...");
                        BaseJzyVO jzyVO = new PathJzyVO(RequestUrl.overdue_report_update_remind_date);
                        // Uses the overdue field, which on this page comes from the intent or the
                        // last respOverdueUpdated.
                        jzyVO.addParameter("id", overdue.getId());
                        jzyVO.addParameter("remindDate", dateTime);
                        jzyVO.request(BankCustomerDetailActivity.this, "respOverdueUpdated", "error");
                    }
                });
                break;
            case R.id.tv_overdue_state: {
                List<OverdueState> states = new ArrayList<>();
                // Only ending and cancelling are offered; names and states share indexes, so the
                // listener maps the picked row back to its state.
                states.add(overdueState("结束", Overdue.Overduestate_end));
                states.add(overdueState("撤销", Overdue.Overduestate_cancel));
                List<String> names = new ArrayList<>();
                for (OverdueState state : states) {
                    names.add(state.getName());
                }
                DialogUtils.showListChoiceDialog(mContext, "选择催收状态", names, new OverdueStateSelectListener(this, states));
                break;
            }
            case R.id.tv_overdue_progress: {
                Intent intent = new Intent(mContext, OverdueProgressListActivity.class);
                // The full progress list opens elsewhere; this page shows only the first ten.
                intent.putExtra("overdue", overdue);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Not-OK results are ignored; a missing data intent is accepted only for
        // REQUEST_VISIT_LOG, since && binds tighter than ||.
        if (resultCode != RESULT_OK || data == null && requestCode != REQUEST_VISIT_LOG) {
            return;
        }
        switch (requestCode) {
            case 2: {
                // Code 2 brings a location from BankCustomerLocatinActivity; a null location
                // changes nothing.
                LocationBean location = (LocationBean) data.getSerializableExtra(BankCustomerLocatinActivity.EXTRA_LOCATION);
                if (location != null) {
                    // The local record is updated before saving, and respUpdated replaces it with
                    // the server copy if one returns.
                    bankCustomer.setLon(location.getLon());
                    bankCustomer.setLat(location.getLat());
                    BaseJzyVO jzyVO = new BankCustomerSaveJzyVO();
                    jzyVO.addParameter("id", bankCustomer.getId());
                    jzyVO.addParameter("lon", location.getLon());
                    jzyVO.addParameter("lat", location.getLat());
                    jzyVO.request(this, "respUpdated", "error");
                }
                break;
            }
            case 5: {
                BankUserSmsTemplate template = (BankUserSmsTemplate) data.getSerializableExtra(SmsTemplateListActivity.TEMPLATE_KEY);
                // Code 5: the SMS app opens to editingContact with the chosen template, or an
                // empty body when none came back, and the pending contact is then recorded.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + editingContact.getContactValue()));
                intent.putExtra("sms_body", template != null ? template.getMsgTemplate() : "");
                startActivity(intent);
                uploadPendingContact();
                break;
            }
            case REQUEST_VISIT_LOG:
                // Reloaded after any OK result, with or without data.
                loadVisitLogs();
                break;
            case REQUEST_TRANSFER_USER:
                // The picked user is only stored and shown; the transfer itself waits for the
                // dialog's confirm.
                transferUsers[0] = (BankUser) data.getSerializableExtra("BankUser");
                if (transferUserText != null && transferUsers[0] != null) {
                    transferUserText.setText(transferUsers[0].getName());
                }
                break;
            case REQUEST_SHARE_USER: {
                // The confirm prompt names the picked user before the share request goes out.
                final BankUser user = (BankUser) data.getSerializableExtra("BankUser");
                DialogUtils.showTwoButtonPromptDialog(mContext, "确认将客户分享给" + user.getName() + "?", new DialogUtils.CancelListener() {
                    @Override
                    public void onCanceled() {
                    }
                }, new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmed() {
                        showDialog("正在处理...");
                        BaseJzyVO jzyVO = new SaveCustomerShareJzyVO();
                        jzyVO.addParameter("bankCustomerId", bankCustomer.getId());
                        jzyVO.addParameter("bankUserId", user.getId());
                        jzyVO.request(BankCustomerDetailActivity.this, "respShare", "error");
                    }
                });
                break;
            }
        }
    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        // Shared failure handler for requests that show the loading dialog; it closes it and shows
        // a toast.
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    /**
     * For background loads: a failure leaves the view as it was.
     */
    @ResponseError(name = "errorSilent")
    void errorSilent(VolleyError error) {
    }

    @ResponseSuccess(name = "respCustomer")
    void respCustomer(String response) {
        dismisDialog();
        JSONObject respObj = JSON.parseObject(response);
        // Both a zero code and a data object are needed; otherwise the server message is shown and
        // the intent's record, if any, stays.
        if (respObj.getIntValue("code") == 0 && respObj.getJSONObject("data") != null) {
            // The server copy replaces the passed one entirely.
            bankCustomer = respObj.getObject("data", BankCustomer.class);
            showCustomer();
        } else {
            ToastUtils.showToast(mContext, respObj.getString("msg"));
        }
    }

    @ResponseSuccess(name = "respAuth")
    void respAuth(String response) {
        JSONObject respObj = JSON.parseObject(response);
        JSONObject data = respObj.getJSONObject("data");
        // True only when the call succeeded, data is present and its editAuth flag is set.
        editAuth = respObj.getIntValue("code") == 0 && data != null && data.getBooleanValue("editAuth");
    }

    /**
     * Every statistics answer is a CustomerInfoCount; each fills the counts of the menus it has.
     */
    @ResponseSuccess(name = "respInfoCount")
    void respInfoCount(String response) {
        // Five requests land here, one per group; a failed one is simply skipped.
        JSONObject respObj = JSON.parseObject(response);
        if (respObj.getIntValue("code") != 0 || respObj.getJSONObject("data") == null) {
            return;
        }
        CustomerInfoCount count = respObj.getObject("data", CustomerInfoCount.class);
        // Keys each menu's screen class to its count, so a menu finds its number through its
        // activity.
        Map<Class, Integer> counts = new HashMap<>();
        counts.put(CompanyHolderActivity.class, count.getHolderCount());
        counts.put(CompanyMemberActivity.class, count.getMainMemberCount());
        counts.put(ChangeRecordActivity.class, count.getChangeRecordCount());
        counts.put(OutboundInvestmentActivity.class, count.getOutboundInvestmentCount());
        counts.put(SubBranchActivity.class, count.getSubBranchCount());
        counts.put(HoldingEnterpriseActivity.class, count.getHoldingEnterpriseCount());
        counts.put(AnnualReportActivity.class, count.getAnnualReportCount());
        counts.put(DevelopFinancingActivity.class, count.getDevelopFinancingCount());
        counts.put(AbnormalManagementActivity.class, count.getAbnormalManagementCount());
        counts.put(AdministrativeSanctionActivity.class, count.getAdministrativeSanctionCount());
        counts.put(CourtSessionActivity.class, count.getCourtSessionCount());
        counts.put(CourtAnnouncementActivity.class, count.getCourtAnnouncementCount());
        counts.put(LegalProceedingActivity.class, count.getLegalProceedingCount());
        counts.put(ExecutorActivity.class, count.getExecutorCount());
        counts.put(ExecutorNoTruthActivity.class, count.getExecutorNoTruthCount());
        counts.put(AdministrativeLicensingActivity.class, count.getAdministrativeLicensingCount());
        counts.put(BidingActivity.class, count.getBiddingCount());
        counts.put(GeneralTaxpayerActivity.class, count.getGeneralTaxpayerCount());
        counts.put(LandBuyActivity.class, count.getLandBuyCount());
        counts.put(RecruitActivity.class, count.getRecruitCount());
        counts.put(CustomerSoftwareActivity.class, count.getSoftwareCount());
        counts.put(CustomerTrademarkActivity.class, count.getTrademarkCount());
        counts.put(CustomerWebsitFilingActivity.class, count.getWebsitFilingCount());
        counts.put(CustomerWorkCopyrightActivity.class, count.getWorkCopyrightCount());
        counts.put(CustomerBusinessOpportunityActivity.class, count.getBusinessOpportunityCount());
        counts.put(CustomerContactHistoryActivity.class, count.getCustomerContactCount());
        for (int i = 0; i < menus.size(); i++) {
            for (CustomerInfoMenuModel menu : menus.get(i)) {
                Integer promote = counts.get(menu.getActivity());
                // A null count leaves the menu's earlier value, so one group's answer does not
                // erase another's.
                if (promote != null) {
                    menu.setPromote(promote);
                }
            }
            // Each menu list redraws after its counts are set; index i pairs a list with its
            // adapter.
            menuAdapters.get(i).notifyDataSetChanged();
        }
    }

    @ResponseSuccess(name = "respContacts")
    void respContacts(String response) {
        JSONObject respObj = JSON.parseObject(response);
        if (respObj.getIntValue("code") == 0) {
            // Cleared only on success, so a failed reload keeps the old contacts.
            contacts.clear();
            if (respObj.getJSONArray("data") != null) {
                contacts.addAll(respObj.getJSONArray("data").toJavaList(CustomerBaseContactInformation.class));
            }
            // The contacts view gets the same list object each time.
            v_customer_contacts.setData(contacts);
        }
    }

    @ResponseSuccess(name = "respVisitLogs")
    void respVisitLogs(String response) {
        JSONObject respObj = JSON.parseObject(response);
        if (respObj.getIntValue("code") == 0) {
            // Likewise, only a successful answer replaces the logs.
            visitLogs.clear();
            if (respObj.getJSONArray("data") != null) {
                visitLogs.addAll(respObj.getJSONArray("data").toJavaList(BankCustomerVisitLog.class));
            }
            visitLogAdapter.notifyDataSetChanged();
        }
    }

    @ResponseSuccess(name = "respOverdueProgress")
    void respOverdueProgress(String response) {
        JSONObject respObj = JSON.parseObject(response);
        if (respObj.getIntValue("code") == 0) {
            // Only requested on the overdue page, where overdueProgressAdapter exists.
            overdueProgresses.clear();
            if (respObj.getJSONArray("data") != null) {
                overdueProgresses.addAll(respObj.getJSONArray("data").toJavaList(OverdueProgress.class));
            }
            overdueProgressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Answer of the calls that change the customer record: the server returns the record as it
     * now is.
     */
    @ResponseSuccess(name = "respUpdated")
    void respUpdated(String response) {
        dismisDialog();
        JSONObject respObj = JSON.parseObject(response);
        // Any non-zero code gets a generic failure toast; the server message is not shown.
        if (respObj.getIntValue("code") == 0) {
            ToastUtils.showSuccessToast(mContext, "操作成功");
            if (respObj.getJSONObject("data") != null) {
                // The old type id is read before the record is replaced, so the event can name the
                // type the customer left.
                String from = bankCustomer.getCustomerTypeId();
                bankCustomer = respObj.getObject("data", BankCustomer.class);
                showCustomer();
                // the customer lists of the type it had update or drop their row
                if (from != null) {
                    EventBus.getDefault().post(new CustomerTypeChange(from, bankCustomer));
                }
            }
        } else {
            ToastUtils.showToast(mContext, "操作失败");
        }
    }

    @ResponseSuccess(name = "respOverdueUpdated")
    void respOverdueUpdated(String response) {
        dismisDialog();
        JSONObject respObj = JSON.parseObject(response);
        if (respObj.getIntValue("code") == 0) {
            ToastUtils.showSuccessToast(mContext, "操作成功");
            if (respObj.getJSONObject("data") != null) {
                // The answered record replaces the one in the single-row list.
                overdue = respObj.getObject("data", Overdue.class);
                overdues.clear();
                overdues.add(overdue);
                overdueAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(mContext, "操作失败");
        }
    }

    @ResponseSuccess(name = "respContactChanged")
    void respContactChanged(String response) {
        dismisDialog();
        JSONObject respObj = JSON.parseObject(response);
        if (respObj.getIntValue("code") == 0) {
            ToastUtils.showSuccessToast(mContext, "操作成功");
            // Contacts are reloaded from the server rather than patched locally.
            loadContacts();
        } else {
            ToastUtils.showToast(mContext, "操作失败");
        }
    }

    @ResponseSuccess(name = "respShare")
    void respShare(String response) {
        dismisDialog();
        JSONObject respObj = JSON.parseObject(response);
        if (respObj.getIntValue("code") == 0) {
            ToastUtils.showSuccessToast(mContext, "分享成功");
        } else {
            ToastUtils.showToast(mContext, "分享失败");
        }
    }

    /**
     * Contact records upload in the background; their answer is not checked.
     */
    @ResponseSuccess(name = "respPendingUpload")
    void respPendingUpload(String response) {
    }

    /**
     * Marks the contact that was just called (action "1") or messaged ("2"); it is uploaded when
     * the call or the SMS screen is done.
     */
    void setPendingUpload(CustomerBaseContactInformation contact, String action) {
        pendingContact = contact;
        pendingAction = action;
    }

    void uploadPendingContact() {
        // Nothing is sent unless a call or SMS was marked first.
        if (pendingContact == null) {
            return;
        }
        // Action "2" (SMS) uses its own path; anything else, i.e. a call, goes to the batch save.
        BaseJzyVO jzyVO = "2".equals(pendingAction) ? new PathJzyVO(RequestUrl.bank_customer_user_contacts_save_sms)
                : new BankCustomerUserContactsBatchSaveJzyVO();
        jzyVO.addParameter("bankCustomerId", bankCustomer.getId());
        // The action string is sent as the numeric contact type, e.g. "1" becomes 1.
        jzyVO.addParameter("contactType", Integer.valueOf(pendingAction));
        jzyVO.addParameter("contactValue", pendingContact.getContactValue());
        jzyVO.addParameter("contactRemarks", "");
        jzyVO.request(this, "respPendingUpload", "errorSilent");
        // Cleared after sending so one action is recorded once.
        pendingContact = null;
        pendingAction = null;
    }

    /**
     * Lets the user copy the customer's name and contacts, to add them on the phone.
     */
    void shareContacts() {
        DialogUtils.showCopyChoiceDialog(mContext, bankCustomer.getName(), contacts);
    }

    /**
     * New contacts carry tag, name and value as given; the answer only triggers a reload.
     */
    void addContact(CustomerBaseContactInformation contact) {
        showDialog("正在处理...");
        BaseJzyVO jzyVO = new PathJzyVO(RequestUrl.customer_modify_add);
        jzyVO.addParameter("bankCustomerId", bankCustomer.getId());
        jzyVO.addParameter("contactTag", contact.getContactTag());
        jzyVO.addParameter("contact", contact.getContact());
        jzyVO.addParameter("contactValue", contact.getContactValue());
        jzyVO.addParameter("type", contact.getContactValue().contains("@") ? "2"
                : contact.getContactValue().matches("[0-9+\\- ]+") ? "1" : "3");
        jzyVO.request(this, "respContactChanged", "error");
    }

    void modifyContact(CustomerBaseContactInformation contact, String value) {
        showDialog("正在处理...");
        BaseJzyVO jzyVO = new PathJzyVO(RequestUrl.customer_modify_contacts);
        jzyVO.addParameter("bankCustomerId", bankCustomer.getId());
        // Modify and delete identify the contact by its type and current value.
        jzyVO.addParameter("type", contact.getType());
        jzyVO.addParameter("contactValue", contact.getContactValue());
        jzyVO.addParameter("newContactValue", value);
        jzyVO.request(this, "respContactChanged", "error");
    }

    void deleteContact(CustomerBaseContactInformation contact, String reason) {
        showDialog("正在处理...");
        BaseJzyVO jzyVO = new PathJzyVO(RequestUrl.customer_delete_contacts);
        jzyVO.addParameter("bankCustomerId", bankCustomer.getId());
        jzyVO.addParameter("type", contact.getType());
        jzyVO.addParameter("contactValue", contact.getContactValue());
        jzyVO.addParameter("reason", reason);
        jzyVO.request(this, "respContactChanged", "error");
    }

    void transferCustomer(BankUser user) {
        showDialog("正在处理...");
        BaseJzyVO jzyVO = new PathJzyVO(RequestUrl.bank_customer_transfer);
        jzyVO.addParameter("id", bankCustomer.getId());
        // Both the id and the name of the new manager are sent; the answer comes to respUpdated
        // like other record changes.
        jzyVO.addParameter("bankSalesmanId", user.getId());
        jzyVO.addParameter("bankSalesman", user.getName());
        jzyVO.request(this, "respUpdated", "error");
    }

    void updateOverdueState(Integer state) {
        showDialog("正在处理...");
        BaseJzyVO jzyVO = new PathJzyVO(RequestUrl.overdue_report_update_state);
        jzyVO.addParameter("id", overdue.getId());
        // state is Overdue.Overduestate_end or Overduestate_cancel, as offered by
        // tv_overdue_state.
        jzyVO.addParameter("overdueState", state);
        jzyVO.request(this, "respOverdueUpdated", "error");
    }

    private void showCustomer() {
        // Draws every header field from bankCustomer; called again after each record change, so
        // the labels always follow the current record.
        v_customer_logo.setData(new CustomerLogoView.LogoModel(bankCustomer.getCustomeIcon(), bankCustomer.getAbbreviation()));
        tv_name.setText(bankCustomer.getName());
        tv_company_score.setText(String.valueOf(bankCustomer.getScore()));
        // Only an explicit true counts as linked; null reads as not linked.
        tv_customer_wx.setText(Boolean.TRUE.equals(bankCustomer.getRelationWx()) ? "已关联微信" : "未关联微信");
        // Source 1 reads "册子", any other value "录入、导入", and null leaves it blank.
        tv_data_source.setText(bankCustomer.getSource() == null ? "" : bankCustomer.getSource() == 1 ? "册子" : "录入、导入");
        tv_customer_type.setText(bankCustomer.getCustomerType());
        tv_last_update.setText(bankCustomer.getLatestVisitLogDate());
        tv_last_msg.setText(bankCustomer.getLatestVisitLogContent());
        tv_reg_sate.setText(bankCustomer.getRegStatus());
        tv_manage_remarks.setText(bankCustomer.getManageRemarks());
        // Toggle labels show the action the next tap performs, from the current flag.
        tv_to_follow.setText(Boolean.TRUE.equals(bankCustomer.getRecommend()) ? "取消关注" : "关注");
        tv_remand_visit.setText(Boolean.TRUE.equals(bankCustomer.getMonitor()) ? "取消提醒" : "提醒拜访");
        tv_black.setText(Boolean.TRUE.equals(bankCustomer.getBlack()) ? "已拉黑" : "拉黑");
        // Blacklisting is one-way here: once black, the button is disabled.
        tv_black.setEnabled(!Boolean.TRUE.equals(bankCustomer.getBlack()));
    }

    private void loadAuth() {
        BaseJzyVO jzyVO = new PathJzyVO(RequestUrl.bank_customer_get_auth);
        jzyVO.addParameter("id", bankCustomerId);
        jzyVO.request(this, "respAuth", "errorSilent");
    }

    /**
     * Five statistics groups are fetched separately; respInfoCount merges them in whatever order
     * they arrive.
     */
    private void loadInfoCounts() {
        String[] paths = {RequestUrl.bank_customer_detail_infos_statistics_base, RequestUrl.bank_customer_detail_infos_statistics_risk,
                RequestUrl.bank_customer_detail_infos_statistics_develop, RequestUrl.bank_customer_detail_infos_statistics_market,
                RequestUrl.bank_customer_detail_infos_statistics_intellectual};
        for (String path : paths) {
            BaseJzyVO jzyVO = new PathJzyVO(path);
            jzyVO.addParameter("id", bankCustomerId);
            jzyVO.request(this, "respInfoCount", "errorSilent");
        }
    }

    private void loadContacts() {
        BaseJzyVO jzyVO = new PathJzyVO(RequestUrl.bank_customer_get_contacts);
        jzyVO.addParameter("id", bankCustomerId);
        jzyVO.request(this, "respContacts", "errorSilent");
    }

    /**
     * Only the first ten logs are fetched.
     */
    private void loadVisitLogs() {
        BaseJzyVO jzyVO = new PathJzyVO(RequestUrl.bank_customer_get_visit_logs);
        jzyVO.addParameter("id", bankCustomerId);
        jzyVO.addParameter("pageNo", 1);
        jzyVO.addParameter("pageSize", 10);
        jzyVO.request(this, "respVisitLogs", "errorSilent");
    }

    private void loadOverdueProgress() {
        BaseJzyVO jzyVO = new OverdueReportProgressListJzyVO();
        jzyVO.addParameter("pageNo", 1);
        jzyVO.addParameter("pageSize", 10);
        // Progress entries are keyed by the overdue report, not the customer.
        jzyVO.addParameter("overdueReportId", overdue.getId());
        jzyVO.request(this, "respOverdueProgress", "errorSilent");
    }

    private void initMenus() {
        List<CustomerInfoMenuModel> infos = new ArrayList<>();
        infos.add(menu("股东信息", CompanyHolderActivity.class));
        infos.add(menu("主要人员", CompanyMemberActivity.class));
        infos.add(menu("变更记录", ChangeRecordActivity.class));
        infos.add(menu("对外投资", OutboundInvestmentActivity.class));
        infos.add(menu("分支机构", SubBranchActivity.class));
        infos.add(menu("控股企业", HoldingEnterpriseActivity.class));
        infos.add(menu("企业年报", AnnualReportActivity.class));
        infos.add(menu("融资历程", DevelopFinancingActivity.class));
        List<CustomerInfoMenuModel> risks = new ArrayList<>();
        risks.add(menu("经营异常", AbnormalManagementActivity.class));
        risks.add(menu("行政处罚", AdministrativeSanctionActivity.class));
        risks.add(menu("开庭公告", CourtSessionActivity.class));
        risks.add(menu("法院公告", CourtAnnouncementActivity.class));
        risks.add(menu("法律诉讼", LegalProceedingActivity.class));
        risks.add(menu("被执行人", ExecutorActivity.class));
        risks.add(menu("失信被执行人", ExecutorNoTruthActivity.class));
        for (CustomerInfoMenuModel risk : risks) {
            // Risk menus carry the warning flag for the adapter.
            risk.setWarning(true);
        }
        List<CustomerInfoMenuModel> manageInfos = new ArrayList<>();
        manageInfos.add(menu("行政许可", AdministrativeLicensingActivity.class));
        manageInfos.add(menu("招投标", BidingActivity.class));
        manageInfos.add(menu("一般纳税人", GeneralTaxpayerActivity.class));
        manageInfos.add(menu("购地信息", LandBuyActivity.class));
        manageInfos.add(menu("招聘", RecruitActivity.class));
        List<CustomerInfoMenuModel> intellectualInfos = new ArrayList<>();
        intellectualInfos.add(menu("软件著作权", CustomerSoftwareActivity.class));
        intellectualInfos.add(menu("商标", CustomerTrademarkActivity.class));
        intellectualInfos.add(menu("网站备案", CustomerWebsitFilingActivity.class));
        intellectualInfos.add(menu("作品著作权", CustomerWorkCopyrightActivity.class));
        List<CustomerInfoMenuModel> visitInfos = new ArrayList<>();
        visitInfos.add(menu("财务信息", FinanceInfoActivity.class));
        visitInfos.add(menu("综合营销", IntegratedMarketingActivity.class));
        visitInfos.add(menu("商机", CustomerBusinessOpportunityActivity.class));
        visitInfos.add(menu("联系记录", CustomerContactHistoryActivity.class));
        for (CustomerInfoMenuModel visitInfo : visitInfos) {
            // Visit menus open even with a zero or missing count; finance and integrated marketing
            // get no count at all from respInfoCount.
            visitInfo.setForceClickable(true);
        }
        // Each call appends to menus and menuAdapters, keeping their indexes aligned.
        bindMenus(lv_customer_infos, infos);
        bindMenus(lv_customer_risks, risks);
        bindMenus(lv_customer_manage_infos, manageInfos);
        bindMenus(lv_customer_intellectual_infos, intellectualInfos);
        bindMenus(lv_customer_visit_infos, visitInfos);
    }

    private CustomerInfoMenuModel menu(String title, Class activity) {
        // All menus use the same icon for both states.
        return new CustomerInfoMenuModel(R.mipmap.icon_docs, R.mipmap.icon_docs, title, activity);
    }

    private void bindMenus(RecyclerView recyclerView, List<CustomerInfoMenuModel> items) {
        // Each group gets its own adapter; all of them route taps to openMenu.
        CustomerMenuAdapter adapter = new CustomerMenuAdapter(mContext, items);
        adapter.setItemOperationListener(new CustomerMenuAdapter.MenuItemListener() {
            @Override
            public void onMenuClick(CustomerInfoMenuModel model) {
                openMenu(model);
            }
        });
        // Four columns; nested scrolling is off so the grids move with the page.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        menus.add(items);
        menuAdapters.add(adapter);
    }

    private void openMenu(CustomerInfoMenuModel model) {
        // A menu opens only with a count above 0 or when forced; e.g. a count of 0 for "股东信息"
        // shows "暂无股东信息".
        boolean hasData = model.getPromote() != null && model.getPromote() > 0;
        if (!hasData && !Boolean.TRUE.equals(model.getForceClickable())) {
            ToastUtils.show(mContext, "暂无" + model.getTitle());
            return;
        }
        Intent intent = new Intent(mContext, model.getActivity());
        // The target screens get both the id and the record, plus the title and the edit right.
        intent.putExtra("bankCustomerId", bankCustomerId);
        intent.putExtra("title", model.getTitle());
        intent.putExtra("bankCustomer", bankCustomer);
        // editAuth is read at tap time, so a menu opened before respAuth answers gets false.
        intent.putExtra("canEditAuth", editAuth);
        startActivity(intent);
    }

    private void showCustomerTypes() {
        // Customer types come from the cached settings JSON; an empty or missing cache offers
        // nothing.
        final List<BankCustomerType> types = JSON.parseArray(AppSettings.getString(AppSettings.CUSTOMER_TYPES_KEY), BankCustomerType.class);
        if (types == null || types.isEmpty()) {
            ToastUtils.show(mContext, "暂无客户类型");
            return;
        }
        List<String> names = new ArrayList<>();
        for (BankCustomerType type : types) {
            names.add(type.getName());
        }
        DialogUtils.showListChoiceDialog(mContext, "修改客户类型", names, new DialogUtils.SingleChoiceListener() {
            @Override
            public void onChoiceConfirmed(Dialog dialog, int pos) {
                dialog.dismiss();
                showDialog("正在处理...");
                BaseJzyVO jzyVO = new BankCustomerSaveJzyVO();
                jzyVO.addParameter("id", bankCustomer.getId());
                // pos indexes types and names alike, since names was built from types in order.
                jzyVO.addParameter("customerTypeId", types.get(pos).getId());
                // Both id and name are sent; respUpdated then posts a CustomerTypeChange with the
                // old type id.
                jzyVO.addParameter("customerType", types.get(pos).getName());
                jzyVO.request(BankCustomerDetailActivity.this, "respUpdated", "error");
            }
        });
    }

    /**
     * The picker dialog: tapping the manager line opens the user search, whose answer fills
     * transferUsers[0]; the confirm button goes through TransferClickListener.
     */
    private void showTransferDialog() {
        // A fresh dialog starts with no user, so a pick from an earlier dialog is not reused.
        transferUsers[0] = null;
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        // 16dp padding converted to pixels for the hand-built dialog.
        int padding = ScreenUtils.dpToPxInt(mContext, 16);
        LinearLayout dialogView = new LinearLayout(mContext);
        dialogView.setOrientation(LinearLayout.VERTICAL);
        dialogView.setPadding(padding, padding, padding, padding);
        transferUserText = new TextView(mContext);
        transferUserText.setPadding(0, padding, 0, padding);
        transferUserText.setText("请选择转移的客户经理");
        transferUserText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back as REQUEST_TRANSFER_USER while the dialog stays open.
                startActivityForResult(BankUserSearchOnlyActivity.class, REQUEST_TRANSFER_USER);
            }
        });
        TextView confirm = new TextView(mContext);
        confirm.setPadding(0, padding, 0, 0);
        confirm.setText("确定");
        // The listener gets the holder array, not a user, so it sees picks made after this point.
        confirm.setOnClickListener(new TransferClickListener(this, transferUsers, dialog));
        dialogView.addView(transferUserText);
        dialogView.addView(confirm);
        dialog.setView(dialogView);
        dialog.show();
    }

    private void showBlackReasonDialog() {
        DialogUtils.showInputDialog(mContext, "请输入拉黑原因", new DialogUtils.CancelListener() {
            @Override
            public void onCanceled() {
            }
        }, new DialogUtils.InputConfirmListener() {
            @Override
            public void onInputConfirmed(Dialog dialog, String input) {
                // An empty reason keeps the dialog open with a toast.
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showToast(mContext, "请输入拉黑原因");
                    return;
                }
                dialog.dismiss();
                showDialog("正在处理...");
                BaseJzyVO jzyVO = new BlackCustomerVO();
                jzyVO.addParameter("id", bankCustomer.getId());
                // The reason is sent as typed; respUpdated then disables the button through
                // showCustomer.
                jzyVO.addParameter("blackReason", input);
                jzyVO.request(BankCustomerDetailActivity.this, "respUpdated", "error");
            }
        });
    }

    /**
     * Pairs a display name with the state value that updateOverdueState later sends.
     */
    private static OverdueState overdueState(String name, int state) {
        OverdueState overdueState = new OverdueState();
        overdueState.setName(name);
        overdueState.setState(state);
        return overdueState;
    }

    /**
     * A call to one of the customer paths that no VO class of its own carries.
     */
    private static class PathJzyVO extends BaseJzyVO {
        /**
         * The path is set as the URL at construction and setup is left empty, so only the
         * parameters the caller adds go out.
         */
        PathJzyVO(String path) {
            setUrl(path);
        }

        @Override
        protected void setup() {
        }
    }
}
