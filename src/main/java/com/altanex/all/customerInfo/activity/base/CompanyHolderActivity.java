/*
 * Shows a paged, pull-to-refresh list of CustomerBaseHolder rows for the bank customer whose id
 * comes from the launching intent. preInitData reads the extras, sets up the list and the refresh
 * layout, then calls loadPage for page 1. loadPage sends a request whose reply is delivered by
 * name to resp or error. resp replaces the rows on page 1, appends them on later pages, and
 * advances pageNo while more pages remain. pageNo, totalPage and records are shared across these
 * callbacks, so pageNo must hold the page to fetch before each loadPage.
 */
package com.altanex.all.customerInfo.activity.base;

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
import com.altanex.all.customerInfo.adapter.HolderAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerHolderGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CustomerBaseHolder;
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

public class CompanyHolderActivity extends BaseActivity implements View.OnClickListener{

    private BankCustomer bankCustomer;
    private String bankCustomerId;

    private String title;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HolderAdapter adapter;
    private List<CustomerBaseHolder> records;

    /**
     * pageNo is the next page loadPage asks for and starts at 1. totalPage starts at 1 and is
     * overwritten from each successful reply.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;

    /**
     * Ends both the pull-down and the pull-up animation, because either gesture may have started
     * the request.
     */
    private void stopRefreshing(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Failure handler, matched by the name "error". pageNo stays as it was, so a later load-more
     * retries the same page.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        stopRefreshing();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_info_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        bankCustomerId = getIntent().getStringExtra("bankCustomerId");
        title = getIntent().getStringExtra("title");
        bankCustomer = (BankCustomer) getIntent().getSerializableExtra("bankCustomer");

        tv_title.setText(title);

        iv_back.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);

        // The list is created before the adapter is built with it; resp changes this list and then
        // notifies the adapter.
        records = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        DividerDecoration decoration = new DividerDecoration(this, 1, getResources().getDimensionPixelOffset(R.dimen.divider), 0);
        recyclerView.addItemDecoration(decoration);
        adapter = new HolderAdapter(mContext, records);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext)
                .setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent)
                .setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext)
                .setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        // Pull-down sets pageNo back to 1 so that resp clears the old rows first.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadPage();
            }
        });
        // Pull-up fetches the current pageNo, which resp already advanced after the previous page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPage();
            }
        });

        loadPage();
    }

    /**
     * Success handler, matched by the name "resp"; a code 0 reply carries data, totalPage and
     * count. The animations stop first and the dialog is dismissed after the try block, so both
     * end even when parsing throws and the exception is only printed.
     */
    @ResponseSuccess(name = "resp")
    void resp(String json){
        stopRefreshing();

        try {
            JSONObject object = new JSONObject(json);
            int code = object.getInt("code");
            if (code == 0) {
                // Page 1 comes from a first load or a pull-down, so older rows are removed; later
                // pages are appended.
                if(pageNo == 1){
                    records.clear();
                }
                records.addAll(JSONUtil.toBeans(object.getJSONArray("data"),CustomerBaseHolder.class));

                adapter.notifyDataSetChanged();

                // The list view is hidden when there are no rows at all after this page.
                if (records.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // Example with totalPage 2: the reply to page 1 turns load-more on and moves
                // pageNo to 2. The reply to page 2 finds 2 < 2 false, turns load-more off and
                // leaves pageNo at 2 until a pull-down.
                totalPage = object.getInt("totalPage");
                count = object.getInt("count");

                // pageNo now points at the page the next load-more will request
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                // A non-zero code leaves records, pageNo and the load-more state unchanged.
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    /**
     * Shows a loading dialog and requests one page for this customer; resp or error dismisses the
     * dialog.
     */
    private void loadPage() {
        showDialog("正在加载...");

        BaseJzyVO baseJzyVO = new BankCustomerHolderGetJzyVO();
        baseJzyVO.addParameter("id", bankCustomerId);
        baseJzyVO.addParameter("pageNo", pageNo);
        baseJzyVO.addParameter("pageSize", pageSize);

        // "resp" and "error" match the name attributes on the annotated handlers, which route the
        // reply to them.
        baseJzyVO.request(this, "resp", "error");
    }
}
