/*
 * Shows a paged list of administrative licensing records for the bank customer whose id arrives in
 * the launching intent. preInitData reads the intent extras, attaches an adapter over the
 * licensings list, installs pull-to-refresh and load-more listeners and sends the first request.
 * loadData posts the id with the current pageNo and pageSize, and the reply reaches resp on
 * success or error on a network failure. resp replaces or extends licensings and moves pageNo
 * forward, so between requests pageNo holds the page that the next load-more will ask for.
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
import com.altanex.all.customerInfo.adapter.LicensingAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.AdministrativeLicensingGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CustomerBusinessAdministrativeLicensing;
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
 * 行政许可
 */

public class AdministrativeLicensingActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LicensingAdapter adapter;
    private List<CustomerBusinessAdministrativeLicensing> licensings;
    private String bankCustomerId;
    private String title;
    private BankCustomer bankCustomer;

    /**
     * Rows asked for per request, sent as pageSize.
     */
    private int pageSize = 10;
    /**
     * 1-based page the next request fetches; refresh resets it to 1 and resp advances it only
     * while more pages remain.
     */
    private int pageNo = 1;
    /**
     * Page count taken from the last successful reply.
     */
    private int totalPage = 1;
    private int totalCount = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_info_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // getStringExtra yields null when the extra is missing; the id is then passed unchanged to
        // every request.
        bankCustomerId = getIntent().getStringExtra("bankCustomerId");
        title = getIntent().getStringExtra("title");
        bankCustomer = (BankCustomer) getIntent().getSerializableExtra("bankCustomer");
        // Uses the bound views, so view binding must already have run when preInitData is called.
        tv_title.setText(title);
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        licensings = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration decoration = new DividerDecoration(this, 1,
                getResources().getDimensionPixelOffset(R.dimen.divider), 0);
        recyclerView.addItemDecoration(decoration);
        // resp changes licensings in place rather than replacing it, then calls
        // notifyDataSetChanged.
        adapter = new LicensingAdapter(mContext, licensings);
        recyclerView.setAdapter(adapter);


        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so resp clears the old rows before adding the fresh
                // page.
                pageNo = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo was already advanced by the previous reply, so this fetches the following
                // page.
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back){
            finish();
        }
    }

    /**
     * Ends both the refresh and the load-more animation, since either gesture may have started the
     * request.
     */
    private void stopRefreshing(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @ResponseError(name = "error")
    void error(VolleyError error){
        // pageNo is left as it was, so a later load-more asks for the same page again.
        stopRefreshing();
        dismisDialog();
        ToastUtils.show(mContext,"网络不给力哦");
    }



    /**
     * 加载数据
     */
    private void loadData(){
        showDialog("正在加载...");
        BaseJzyVO vo = new AdministrativeLicensingGetJzyVO();
        vo.addParameter("id" , bankCustomerId);
        vo.addParameter("pageNo" , pageNo);
        vo.addParameter("pageSize" , pageSize);
        // These handler names pair with the name values of the @ResponseSuccess and @ResponseError
        // annotations on resp and error.
        vo.request(this,"resp","error");
    }

    @ResponseSuccess(name = "resp")
    void resp(String result){
        // Stopped before parsing so the spinner ends even if parsing throws.
        stopRefreshing();
        try {
            JSONObject oj = new JSONObject(result);
            int code = oj.getInt("code");
            // Only code 0 is treated as a page of data; any other code shows a toast and leaves
            // the list and pageNo untouched.
            if(code == 0){
                if(pageNo == 1){
                    licensings.clear();
                }

                licensings.addAll(JSONUtil.toBeans(oj.getJSONArray("data"),CustomerBusinessAdministrativeLicensing.class));
                adapter.notifyDataSetChanged();
                // An empty result hides the list entirely.
                if(licensings.size() == 0){
                    recyclerView.setVisibility(View.GONE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Worked example with totalPage 2: the first reply sees 1 < 2, enables load-more
                // and sets pageNo to 2; the second finds 2 < 2 false, disables load-more and
                // leaves pageNo at 2 until a refresh resets it to 1.
                totalPage = oj.getInt("totalPage");
                totalCount = oj.getInt("count");
                //分页信息
                if(pageNo < totalPage){
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }else{
                    refreshLayout.setEnableLoadMore(false);
                }
            }else{
                ToastUtils.show(mContext,"");
            }
        }catch(Exception e){
            // A missing key or malformed body only prints the trace; control still falls through
            // to dismisDialog.
            e.printStackTrace();
        }
        // Reached on every path through resp, closing the dialog opened by loadData.
        dismisDialog();
    }
}
