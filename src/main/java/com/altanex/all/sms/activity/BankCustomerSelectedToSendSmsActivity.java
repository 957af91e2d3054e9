/*
 * Lists customers page by page, copying filter keys from the PARAM_KEY JSON into every list
 * request. Taps toggle a selected flag on the shared customers list. tv_send collects the selected
 * customers that have a mobile number, asks for the SMS permission, then sends each message and
 * records it. A template picked in SmsTemplateListActivity replaces the text box. The page closes
 * only after every contact-save request has answered, counted through pendingSaves.
 */
package com.altanex.all.sms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.adapter2.BankCustomerAdapter;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankUserSmsTemplate;
import com.altanex.utils.JSONUtil;
import com.blankj.utilcode.util.PermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Customers matching the filter passed under PARAM_KEY. The user taps customers to select them,
 * writes or picks a message and sends it by SMS to each selected customer's mobile phone; every
 * message sent is recorded as a contact, then the page closes with RESULT_OK.
 */
public class BankCustomerSelectedToSendSmsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key for a fastjson JSONObject of extra request parameters; the extra may be absent.
     */
    public static final String PARAM_KEY = "param";
    /**
     * Request code for the template picker; onActivityResult checks it.
     */
    private static final int REQUEST_TEMPLATE = 1;

    ImageView iv_back;
    TextView tv_page_desc;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    EditText et_content;
    TextView tv_template;
    TextView tv_send;

    private JSONObject param;
    private List<BankCustomer> customers;
    private BankCustomerAdapter adapter;
    private int pageSize = 10;
    /**
     * Next page to request. resp raises it, and refresh resets it to 1.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * Contact records still to be answered after a send.
     */
    private int pendingSaves = 0;

    /**
     * Both nested request types only fix their URL in setup; parameters are added at each call.
     */
    static class BankCustomerSmsListJzyVO extends BaseJzyVO {
        @Override
        protected void setup() {
            setUrl(RequestUrl.bank_customer_list_sms);
        }
    }

    static class BankCustomerSmsContactSaveJzyVO extends BaseJzyVO {
        @Override
        protected void setup() {
            setUrl(RequestUrl.bank_customer_user_contacts_save_sms);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_customer_selected_to_send_sms;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Views are looked up by hand rather than bound. A missing id leaves its field null, and
        // the listener calls below then throw.
        iv_back = findViewById(R.id.iv_back);
        tv_page_desc = findViewById(R.id.tv_page_desc);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        et_content = findViewById(R.id.et_content);
        tv_template = findViewById(R.id.tv_template);
        tv_send = findViewById(R.id.tv_send);
        iv_back.setOnClickListener(this);
        tv_template.setOnClickListener(this);
        tv_send.setOnClickListener(this);

        // May be null; loadCustomers then sends only the paging parameters.
        param = (JSONObject) getIntent().getSerializableExtra(PARAM_KEY);

        customers = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankCustomerAdapter(mContext, customers);
        adapter.setItemOperationListener(new BankCustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BankCustomer customer = customers.get(position);
                // A null flag counts as unselected, so the first tap sets true and the next one
                // false.
                customer.setSelected(customer.getSelected() == null || !customer.getSelected());
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadCustomers();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCustomers();
            }
        });
        // First load; pageNo still holds its initial 1.
        loadCustomers();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_template:
                startActivityForResult(new Intent(mContext, SmsTemplateListActivity.class), REQUEST_TEMPLATE);
                break;
            case R.id.tv_send:
                // Trimmed, so text made only of whitespace is refused with a toast.
                final String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(mContext, "请输入短信内容");
                    return;
                }
                final List<BankCustomer> selected = new ArrayList<>();
                for (BankCustomer customer : customers) {
                    // Only selected customers with a non-empty mobile phone are kept, and only
                    // among the pages loaded so far. A selected row without a number is skipped
                    // without notice.
                    if (customer.getSelected() != null && customer.getSelected() && !TextUtils.isEmpty(customer.getMobilePhone())) {
                        selected.add(customer);
                    }
                }
                if (selected.size() == 0) {
                    ToastUtils.show(mContext, "请选择有手机号的客户");
                    return;
                }
                requestSmsPermission(selected, content);
                break;
        }
    }

    private void requestSmsPermission(final List<BankCustomer> selected, final String content) {
        // Asks for the SMS permission group through PermissionUtils; sending starts only from
        // onGranted.
        PermissionUtils.permission("android.permission-group.SMS")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // When a rationale is due, the dialog's cancel and confirm map to
                        // again(false) and again(true): give up, or ask the system once more.
                        DialogUtils.showTwoButtonPromptDialog(mContext, "请开启权限", new DialogUtils.CancelListener() {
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
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        sendSms(selected, content);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Any denial, permanent or not, only shows the denied dialog, and nothing
                        // is sent.
                        DialogUtils.showPermissionDeniedDialog(mContext);
                    }
                })
                .request();
    }

    private void sendSms(List<BankCustomer> selected, String content) {
        showDialog("正在发送...");
        SmsManager smsManager = SmsManager.getDefault();
        // Set before any request goes out, so every answer decrements a count that already holds
        // the full total. For example, three customers start it at 3, and the third answer closes
        // the page.
        pendingSaves = selected.size();
        for (BankCustomer customer : selected) {
            // divideMessage splits long text into parts, sent by the multipart call. No sent or
            // delivery intents are passed, so the outcome of each SMS is not observed here.
            smsManager.sendMultipartTextMessage(customer.getMobilePhone(), null, smsManager.divideMessage(content), null, null);
            BaseJzyVO vo = new BankCustomerSmsContactSaveJzyVO();
            // Each message is recorded against the customer's id, with the phone number and the
            // message text.
            vo.addParameter("bankCustomerId", customer.getId());
            vo.addParameter("contactType", 2);
            vo.addParameter("contactValue", customer.getMobilePhone());
            vo.addParameter("contactRemarks", content);
            vo.request(this, "respSave", "errorSave");
        }
    }

    /**
     * Success and failure both count as answered, so a failed save still lets the page finish.
     */
    @ResponseSuccess(name = "respSave")
    void respSave(String t) {
        onSaveAnswered();
    }

    @ResponseError(name = "errorSave")
    void errorSave(VolleyError e) {
        onSaveAnswered();
    }

    private void onSaveAnswered() {
        // Only the last answer closes the page; earlier ones just decrement.
        pendingSaves--;
        if (pendingSaves == 0) {
            dismisDialog();
            ToastUtils.show(mContext, "发送成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data can be null when the picker returns without an intent, hence the check.
        if (requestCode == REQUEST_TEMPLATE && resultCode == RESULT_OK && data != null) {
            BankUserSmsTemplate template = (BankUserSmsTemplate) data.getSerializableExtra(SmsTemplateListActivity.TEMPLATE_KEY);
            if (template != null) {
                et_content.setText(template.getMsgTemplate());
                // Puts the cursor after the template, so typing continues from its end.
                et_content.setSelection(et_content.getText().length());
            }
        }
    }

    private void loadCustomers() {
        // Shows a loading dialog on every load, including pull gestures; resp and error dismiss
        // it.
        showDialog("正在加载...");
        BaseJzyVO vo = new BankCustomerSmsListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        if (param != null) {
            // Each filter entry is added after the paging parameters, with its value passed as
            // fastjson holds it.
            for (String key : param.keySet()) {
                vo.addParameter(key, param.get(key));
            }
        }
        vo.request(this, "resp", "error");
    }

    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishLoading();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @ResponseSuccess(name = "resp")
    void resp(String result) {
        finishLoading();
        try {
            // Fully qualified because this class imports fastjson's JSONObject under the same
            // simple name.
            org.json.JSONObject object = new org.json.JSONObject(result);
            if (object.getInt("code") == 0) {
                if (pageNo == 1) customers.clear();
                customers.addAll(JSONUtil.toBeans(object.getJSONArray("data"), BankCustomer.class));
                adapter.notifyDataSetChanged();
                totalPage = object.getInt("totalPage");
                // Example: if the server reports totalPage 3, the answer for page 3 gives 3 >= 3,
                // turns load more off and leaves pageNo at 3.
                if (pageNo >= totalPage) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }
                // Shows the server's total count, not the number of customers loaded so far.
                tv_page_desc.setText("共" + object.getInt("count") + "家客户");
            } else {
                ToastUtils.show(mContext, object.optString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dismissed after the try, so the dialog closes even when parsing throws.
        dismisDialog();
    }
}
