/*
 * Shows the message thread for one bank customer, who is passed in through the launching intent,
 * and lets the user post a text message to it. preInitData reads the customer, hands the shared
 * messages list to CustomerMessageAdapter, sets up pull-to-refresh and starts the first load.
 * loadMessages asks for page pageNo, and the reply is routed by name to resp or error. A
 * successful send in respSaveMessage calls autoRefresh, which resets pageNo to 1 and reloads the
 * thread. Load-more is switched off, so pageNo is only ever 1 and one page of pageSize messages is
 * requested.
 */
package com.altanex.all.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.blankj.utilcode.util.KeyboardUtils;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customer.adapter.CustomerMessageAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.message.BankCustoemrMessageListJzyVO;
import com.altanex.all.vo.message.BankCustoemrMessageSaveJzyVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankCustomerMessage;
import com.altanex.dao.entity.Message;
import com.altanex.dao.entity.MessageBody;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is its own click listener; onClick tells the back and send views apart by id, and
 * both are registered in preInitData.
 */
public class BankCustomerMessageListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_send_msg)
    EditText et_send_msg;
    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Sent with every list request. Load-more is off and pageNo stays 1, so this is the most
     * messages the screen ever asks for.
     */
    private int pageSize = 100;
    /**
     * Only ever 1 here. resp clears the list when pageNo is 1, so each reload replaces the thread
     * instead of appending to it.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;

    private CustomerMessageAdapter adapter;
    /**
     * The adapter is given this same instance, so resp changes it in place and then calls
     * notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
     */
    private List<BankCustomerMessage> messages;
    private BankCustomer bankCustomer;

    /**
     * preInitData casts this extra and at once calls getName on it, so the launching intent must
     * carry a non-null BankCustomer under this key.
     */
    public static final String EXTRA_BANK_CUSTOMER = "MESSAGE_bankCustomer";

    /**
     * Called by name when the list request made in loadMessages fails. It stops both refresh
     * indicators so a pull-to-refresh does not keep spinning, closes any dialog and shows a
     * network-error toast.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishRefreshing();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    /**
     * Failure handler for the send request. No refresh is running during a send, so it only closes
     * the dialog and shows the toast.
     */
    @ResponseError(name = "errorSaveMessage")
    void errorSaveMessage(VolleyError error) {
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                sendMessage();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_customer_message_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // getSerializableExtra returns null when the extra is absent, and the next line would then
        // throw a NullPointerException.
        bankCustomer = (BankCustomer) getIntent().getSerializableExtra(EXTRA_BANK_CUSTOMER);
        tv_title.setText(bankCustomer.getName());
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);

        messages = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new CustomerMessageAdapter(mContext, messages);
        recyclerView.setAdapter(adapter);

        // A tap opens the customer detail screen only for a "txt" message whose first body has
        // type "customerVisit". A tap on any other message does nothing.
        adapter.setItemOperationListener(new CustomerMessageAdapter.MessageItemListener() {
            @Override
            public void onItemClick(int position) {
                BankCustomerMessage message = messages.get(position);
                Message sub = message.getMessageBody();
                MessageBody body = null;
                // The checks run in order, so an empty or null bodies list leaves body null
                // instead of failing on get(0). A null body then fails the type test below.
                if ((sub != null) && (message.getMessageBody().getBodies() != null) && (message.getMessageBody().getBodies().size() > 0)) {
                    body = message.getMessageBody().getBodies().get(0);
                }
                if ("txt".equals(message.getMessageType()) && body != null && "customerVisit".equals(body.getType())) {
                    Intent intent = new Intent(mContext, BankCustomerDetailActivity.class);
                    // The body's id is passed as the customer id for the detail screen.
                    intent.putExtra(BankCustomerDetailActivity.EXTRA_BANK_CUSTOMER_ID, body.getId());
                    startActivity(intent);
                }
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull starts again from the first page, which makes resp clear the list
                // before refilling it.
                pageNo = 1;
                loadMessages();
            }
        });

        // Only a pull-down refresh is possible, so the thread is never fetched past the first
        // page.
        refreshLayout.setEnableLoadMore(false);
        tv_send.setOnClickListener(this);
        // The first load runs directly, without the pull-to-refresh animation.
        loadMessages();
    }

    /**
     * Success handler for loadMessages. It stops the indicators before parsing, so they stop even
     * if parsing throws. With code 0 and pageNo 1, the list is cleared and refilled from the
     * "data" array: a reply with 3 items shows exactly 3 rows, not the old rows plus 3. An empty
     * result hides the RecyclerView. Parse errors are caught and printed, and dismisDialog runs
     * whatever happens.
     */
    @ResponseSuccess(name = "resp")
    void resp(String result) {
        finishRefreshing();
        try {
            JSONObject object = new JSONObject(result);
            int resultCode = object.getInt("code");
            if (resultCode == 0) {
                if (pageNo == 1) messages.clear();
                messages.addAll(JSONUtil.toBeans(object.getJSONArray("data"), BankCustomerMessage.class));
                adapter.notifyDataSetChanged();
                if (messages.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // These are read after the list is updated, so if either key is missing getInt
                // throws after the new rows are already showing.
                totalPage = object.getInt("totalPage");
                count = object.getInt("count");
            } else {
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    /**
     * Success handler for a send. With code 0 it does not insert the message locally. autoRefresh
     * fires the refresh listener, which reloads page 1 from the server; then the input box is
     * cleared and the keyboard hidden.
     */
    @ResponseSuccess(name = "respSaveMessage")
    void respSaveMessage(String result) {
        try {
            JSONObject object = new JSONObject(result);
            int resultCode = object.getInt("code");
            if (resultCode == 0) {
                refreshLayout.autoRefresh();
                et_send_msg.setText("");
                KeyboardUtils.hideSoftInput(this);
            } else {
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    /**
     * Only fully empty input is rejected. Whitespace-only text passes this check and is sent as an
     * empty string once trimmed.
     */
    private void sendMessage() {
        if (TextUtils.isEmpty(et_send_msg.getText())) {
            return;
        }
        BaseJzyVO vo = new BankCustoemrMessageSaveJzyVO();
        vo.addParameter("bankCustomerId", bankCustomer.getId());
        vo.addParameter("msg", et_send_msg.getText().toString().trim());
        vo.addParameter("type", "txt");
        // The two names must match the @ResponseSuccess and @ResponseError names on
        // respSaveMessage and errorSaveMessage, because replies are routed by these strings.
        vo.request(this, "respSaveMessage", "errorSaveMessage");
    }

    /**
     * Both indicators are finished because the callers do not track which one started the request.
     */
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Each list request sends the page, the page size and the id of the customer being shown.
     */
    private void loadMessages() {
        BaseJzyVO vo = new BankCustoemrMessageListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.addParameter("bankCustomerId", bankCustomer.getId());
        vo.request(this, "resp", "error");
    }
}
