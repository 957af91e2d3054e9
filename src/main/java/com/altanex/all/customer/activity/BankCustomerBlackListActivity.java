/*
 * Shows a paged list of bank customers requested with the black flag set, and lets the user remove
 * one from that list by giving a reason. preInitData sets up the swipe list, its one-item right
 * menu and the load-more footer, then sends the first loadCustomers request. Replies come back to
 * the methods named in each request call, such as resp and error. resp merges each page into the
 * customers list that the adapter also holds, and moves pageNo forward. A swipe-menu click records
 * removePosition and opens a reason dialog; confirming it sends removeFromBlackList, and a
 * successful reply deletes that row.
 */
package com.altanex.all.customer.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customer.adapter.BlackBankCustomerAdapter;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerListJzyVO;
import com.altanex.all.vo.bank.BankCustomerUserContactsBatchSaveJzyVO;
import com.altanex.all.vo.visitPlan.BlackRemoveCustomerVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.utils.JSONUtil;
import com.altanex.utils.ScreenUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BankCustomerBlackListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;
    /**
     * This is the same list instance the adapter was built with, so it is changed in place and the
     * adapter is notified rather than the list being replaced.
     */
    List<BankCustomer> customers;
    BaseRecyclerAdapter adapter;
    LinearLayoutManager layoutManager;
    private int pageSize = 10;
    /**
     * Page to request next; it starts at 1, and only resp advances it, after a page has arrived.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int totalCount = 0;
    /**
     * Row chosen in the swipe menu; it is read back when the removal reply succeeds, so it must
     * still index the same customer.
     */
    int removePosition;

    /**
     * Failure callback for list loads, matched by the name "error" passed in loadCustomers. It
     * stops both the refresh and load-more spinners so the footer can be pulled again, and pageNo
     * stays unchanged so the same page is asked for next.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishRefreshing();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    /**
     * Failure callback for a removal request; the row stays in the list.
     */
    @ResponseError(name = "errorblackRemoveCustomer")
    void errorblackRemoveCustomer(VolleyError error) {
        ToastUtils.showToast(mContext, "网络不给力哦");
        dismisDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_black;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs the list setup before the first loadCustomers so that customers and adapter exist when
     * resp fills them.
     */
    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        customers = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemDecoration divider = new DefaultItemDecoration(mContext.getResources().getColor(R.color.divider), -1, ScreenUtils.dpToPxInt(mContext, 10));
        recyclerView.addItemDecoration(divider);

        recyclerView.setItemViewSwipeEnabled(false);
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                int width = ScreenUtils.dpToPxInt(mContext, 120);
                // -1 is the Android match-parent value, so the red item fills the row height, and
                // its width is 120dp converted to pixels.
                deleteItem.setHeight(-1);
                deleteItem.setWidth(width);
                deleteItem.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                deleteItem.setText("移除");
                deleteItem.setImage(R.mipmap.ic_action_delete);
                deleteItem.setTextColorResource(R.color.white);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge closeable, int position) {
                closeable.closeMenu();
                closeable.getDirection();
                closeable.getPosition();
                // Stored for respblackRemoveCustomer, which runs only after the dialog and the
                // network round trip.
                removePosition = position;
                // position indexes customers directly because the adapter shows that same list.
                showRemoveReasonDialog(customers.get(position));
            }
        };
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        adapter = new BlackBankCustomerAdapter(mContext, customers);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 so that resp clears the old rows before adding new
                // ones.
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
        // Only the load-more gesture is active; the pull-down refresh listener above cannot be
        // triggered by a gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        loadCustomers();
    }

    @ResponseSuccess(name = "resp")
    void resp(String response) {
        // Spinners are stopped first so they end even if the parsing below throws.
        finishRefreshing();
        try {
            JSONObject respObj = new JSONObject(response);
            if (respObj.getInt("code") == 0) {
                // Page 1 replaces the list; later pages are appended.
                if (pageNo == 1) {
                    customers.clear();
                }
                customers.addAll(JSONUtil.toBeans(respObj.getJSONArray("data"), BankCustomer.class));
                adapter.notifyDataSetChanged();
                if (customers.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = respObj.getInt("totalPage");
                totalCount = respObj.getInt("count");
                // Example: totalPage 3 and pageNo 1 turn load-more on and set pageNo to 2. Once
                // the third page arrives, pageNo is 3, which is not below 3, so load-more turns
                // off.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                // stop paging once all customers have been loaded
                if (customers.size() >= totalCount) {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Shows the server's total count, not the number of loaded rows.
                tv_page_desc.setText(totalCount + "");
            } else {
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after success, after a non-zero code and after a caught parse exception, so the
        // loading dialog is closed in each of these cases.
        dismisDialog();
    }

    @ResponseSuccess(name = "respblackRemoveCustomer")
    void respblackRemoveCustomer(String response) {
        try {
            com.alibaba.fastjson.JSONObject respObj = JSON.parseObject(response);
            if (respObj.getInteger("code") == 0) {
                ToastUtils.showToast(mContext, "移除黑名单成功");
                // Removes the stored row and animates only that item instead of rebinding the
                // whole list.
                customers.remove(removePosition);
                adapter.notifyItemRemoved(removePosition);
            } else {
                ToastUtils.showToast(mContext, "移除黑名单失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    @ResponseError(name = "uploadCustomerHistoryContatcsError")
    void uploadCustomerHistoryContatcsError(VolleyError error) {
    }

    /**
     * Success callback for uploadContacts; a zero code ends the activity with RESULT_OK for its
     * caller.
     */
    @ResponseSuccess(name = "uploadCustomerHistoryContatcsResp")
    void uploadCustomerHistoryContatcsResp(String response) {
        try {
            JSONObject respObj = new JSONObject(response);
            if (respObj.getInt("code") == 0) {
                setResult(RESULT_OK);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends both gestures because the same response handlers serve the first load, refresh and
     * load-more.
     */
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Sends a contacts batch save with an empty contactRemarks; its replies go by name to the two
     * upload callbacks above.
     */
    private void uploadContacts() {
        BaseJzyVO jzyVO = new BankCustomerUserContactsBatchSaveJzyVO();
        jzyVO.addParameter("contactRemarks", "");
        jzyVO.request(this, "uploadCustomerHistoryContatcsResp", "uploadCustomerHistoryContatcsError");
    }

    /**
     * Requests the page in pageNo with pageSize rows and black set to true; the loading dialog it
     * opens is closed by resp or error.
     */
    private void loadCustomers() {
        showDialog("正在加载...");
        BaseJzyVO jzyVO = new BankCustomerListJzyVO();
        jzyVO.addParameter("pageNo", pageNo);
        jzyVO.addParameter("pageSize", pageSize);
        jzyVO.addParameter("black", true);
        jzyVO.request(this, "resp", "error");
    }

    /**
     * The confirm listener captures customer, so the id sent later belongs to the row that was
     * tapped, separately from the removePosition field.
     */
    private void showRemoveReasonDialog(BankCustomer customer) {
        DialogUtils.showInputDialog(mContext, "请输入移除黑名单原因", new DialogUtils.CancelListener() {
            @Override
            public void onCanceled() {

            }
        }, new DialogUtils.InputConfirmListener() {
            @Override
            public void onInputConfirmed(Dialog dialog, String input) {
                // Empty input shows a toast and returns without dismissing, so the dialog stays
                // open for another try.
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showToast(mContext, "请输入移除黑名单原因");
                    return;
                }
                dialog.dismiss();
                removeFromBlackList(customer, input);
            }
        });
    }

    /**
     * Sends the customer id and the reason; either removal callback closes the processing dialog.
     */
    private void removeFromBlackList(BankCustomer customer, String reason) {
        showDialog("正在处理...");
        BaseJzyVO jzyVO = new BlackRemoveCustomerVO();
        jzyVO.addParameter("id", customer.getId());
        jzyVO.addParameter("blackRemoveReason", reason);
        jzyVO.request(this, "respblackRemoveCustomer", "errorblackRemoveCustomer");
    }
}
