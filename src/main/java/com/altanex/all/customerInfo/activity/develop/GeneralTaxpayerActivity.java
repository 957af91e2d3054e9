/*
 * Shows a pull-to-refresh list of CustomerBusinessGeneralTaxpayer records for one bank customer,
 * fetched from the server ten per page. preInitData reads the customer id and title from the
 * Intent, connects the adapter to the shared items list, installs the refresh and load-more
 * listeners, and sends the first request. Replies arrive by name in resp or error. pageNo is the
 * shared state: refresh resets it to 1, and each successful page advances it.
 */
package com.altanex.all.customerInfo.activity.develop;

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
import com.altanex.all.customerInfo.adapter.GeneralTaxpayerAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.GeneralTaxpayerGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CustomerBusinessGeneralTaxpayer;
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

/**
 * 一般纳税人
 */
public class GeneralTaxpayerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned by GeneralTaxpayerActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * pageNo is the next page to request, and totalPage is replaced by each successful reply.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;

    private GeneralTaxpayerAdapter adapter;
    /**
     * The adapter holds this same list, so it is only cleared and appended to, never reassigned.
     */
    private List<CustomerBusinessGeneralTaxpayer> items;

    private String bankCustomerId;
    private String title;
    private BankCustomer bankCustomer;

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
        items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration dividerDecoration = new DividerDecoration(this, 1,
                getResources().getDimensionPixelOffset(R.dimen.divider), 0);
        recyclerView.addItemDecoration(dividerDecoration);
        adapter = new GeneralTaxpayerAdapter(mContext, items);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes resp clear the list instead of appending to it, so a
                // pull-to-refresh replaces the contents.
                pageNo = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is left alone here because the previous resp already advanced it to the
                // next page.
                loadData();
            }
        });

        loadData();
    }

    /**
     * Example: with totalPage 3, the first reply turns pageNo 1 into 2 and enables load-more. The
     * second reply makes it 3. The third finds 3 < 3 false, disables load-more and leaves pageNo
     * at 3.
     */
    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        // Called first so the header and footer animations end even if parsing fails.
        stopRefreshAndLoad();
        try {
            JSONObject jsonObject = new JSONObject(resp);
            // A non-zero code leaves the list, pageNo and the load-more state unchanged.
            if (jsonObject.getInt("code") == 0) {
                if (pageNo == 1) {
                    items.clear();
                }
                items.addAll(JSONUtil.toBeans(jsonObject.getJSONArray("data"), CustomerBusinessGeneralTaxpayer.class));
                adapter.notifyDataSetChanged();
                if (items.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // These are read after the items are shown, so a reply missing these keys still
                // shows its data but skips the pageNo advance.
                totalPage = jsonObject.getInt("totalPage");
                count = jsonObject.getInt("count");
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try so the loading dialog closes on every success callback, whether
        // or not it parsed.
        dismisDialog();
    }

    /**
     * pageNo is left unchanged, so the next refresh or load-more asks for the same page again.
     */
    @ResponseError(name = "error")
    void error(VolleyError err) {
        stopRefreshAndLoad();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    private void loadData() {
        showDialog("正在加载...");
        BaseJzyVO baseJzyVO = new GeneralTaxpayerGetJzyVO();
        baseJzyVO.addParameter("id", bankCustomerId);
        baseJzyVO.addParameter("pageNo", pageNo);
        baseJzyVO.addParameter("pageSize", pageSize);
        // These strings match the name values on the annotations of resp and error, so keep both
        // sides in step when renaming.
        baseJzyVO.request(this, "resp", "error");
    }


    private void stopRefreshAndLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
