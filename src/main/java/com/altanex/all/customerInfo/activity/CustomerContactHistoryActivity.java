/*
 * Shows the contact records for one bank customer as a paged list with pull-to-refresh and
 * load-more, without an add action. preInitData reads the customer from the intent, sets up the
 * list and the refresh widget, and sends the first request. loadContacts sends customerId with
 * pageNo and pageSize, and the reply returns to resp or error by method name. resp keeps the
 * contacts list and pageNo in step, so each load-more asks for the page after the last one
 * received.
 */
package com.altanex.all.customerInfo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customer.adapter.ContactHistoryAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerUserContactsGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankUserCustomerContact;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomerContactHistoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Id read from the bankCustomerId extra; it is the only filter sent with each request.
     */
    private String customerId;
    private ContactHistoryAdapter contactAdapter;
    private List<BankUserCustomerContact> contacts;
    private int pageSize = 10;
    /**
     * Next page to request. It is 1 at start and after a refresh, and moves forward only on a
     * successful reply that reports more pages.
     */
    private int pageNo = 1;
    /**
     * Last totalPage reported by the server; load-more stays on only while pageNo is below it.
     */
    private int totalPage = 1;
    private int count = 0;

    private String title;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BankCustomer customer;

    /**
     * Closes whichever indicator is running. Both are finished because the same reply handlers
     * serve refresh and load-more.
     */
    private void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Called when a request fails. It keeps the current rows and page number so the user can pull
     * again.
     */
    @ResponseError(name = "error")
    void error(VolleyError e) {
        stopRefreshing();
        dismisDialog();
        ToastUtils.show(mContext,"网络不给力哦");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        customerId = getIntent().getStringExtra("bankCustomerId");
        title = getIntent().getStringExtra("title");
        customer = (BankCustomer) getIntent().getSerializableExtra("bankCustomer");
        tv_title.setText(title);
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        // Created once. resp changes it in place, so the adapter keeps seeing the same list.
        contacts = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration dividerDecoration = new DividerDecoration(this,
                LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.divider), 0);
        recyclerView.addItemDecoration(dividerDecoration);
        contactAdapter = new ContactHistoryAdapter(mContext, contacts);
        recyclerView.setAdapter(contactAdapter);
        //set refresh
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent)
                .setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext)
                .setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes resp clear the old contacts before adding the reply.
                pageNo = 1;
                loadContacts();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Sends the pageNo that resp already moved forward.
                loadContacts();
            }
        });
        loadContacts();
    }

    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        // The indicators stop first, so they end even when parsing throws.
        stopRefreshing();
        try {
            JSONObject jsonObject = new JSONObject(resp);
            if (jsonObject.getInt("code") == 0) {
                // Later pages are appended; only page 1 replaces the list.
                if (pageNo == 1) {
                    contacts.clear();
                }
                contacts.addAll(JSONUtil.toBeans(jsonObject.getJSONArray("data"), BankUserCustomerContact.class));
                contactAdapter.notifyDataSetChanged();
                // With no contacts, the list view is hidden.
                if (contacts.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = jsonObject.getInt("totalPage");
                count = jsonObject.getInt("count");
                // With totalPage 1, the first reply leaves pageNo at 1 and turns load-more off.
                // With totalPage 2, it moves pageNo to 2 and keeps load-more on until page 2
                // arrives.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.show(mContext,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try block, so the dialog is dismissed both on success and when parsing
        // fails.
        dismisDialog();
    }

    private void loadContacts() {
        showDialog("正在加载...");
        BaseJzyVO jzyVO = new BankCustomerUserContactsGetJzyVO();
        jzyVO.addParameter("bankCustomerId", customerId);
        // The current paging fields are sent so each load-more fetches the next page.
        jzyVO.addParameter("pageNo", pageNo);
        jzyVO.addParameter("pageSize", pageSize);
        // These callback names must match the ResponseSuccess and ResponseError annotation names
        // above.
        jzyVO.request(this, "resp", "error");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_info_list;
    }

}
