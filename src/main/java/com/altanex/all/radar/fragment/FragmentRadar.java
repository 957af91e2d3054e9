/*
 * Shows a paged list of PuHuiRadar records in a pull-to-refresh RecyclerView, with the total
 * record count in a text view. preInitData wires the list, the adapter and the refresh header and
 * footer, then requests the first page. Pull-down resets to page 1 and pull-up asks for the next
 * page, both through requestRadarList. A reply reaches resp on success or error on failure. resp
 * replaces or appends the rows, advances pageNo and turns load-more on or off, so pageNo,
 * totalPage and radarList are state shared between these callbacks.
 */
package com.altanex.all.radar.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.all.radar.RadarAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.radar.RadarListVO;
import com.altanex.dao.entity.PuHuiRadar;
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

public class FragmentRadar extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;



    private RadarAdapter adapter;
    private List<PuHuiRadar> radarList;



    private int pageSize = 10;
    /**
     * One-based page sent on the next request; resp advances it after each successful page, and
     * pull-down resets it to 1.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int totalCount = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_radar;
    }



    @Override
    protected void preInitData(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        // Created before the adapter, which receives it; resp later clears and fills this list and
        // then calls notifyDataSetChanged.
        radarList = new ArrayList<>();
        //使用线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager); //设置布局管理器
        adapter = new RadarAdapter(mContext, radarList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo=1;
                requestRadarList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No reset here, because resp has already moved pageNo to the next page.
                requestRadarList();
            }
        });

        requestRadarList();
    }


    private void requestRadarList() {
        BaseJzyVO vo = new RadarListVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        // The names "resp" and "error" match the annotation names on the callback methods below
        // and must stay in step with them.
        vo.request(this, "resp", "error");
    }


    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        // Stopped first so that the refresh and load-more animations end even if parsing below
        // throws.
        finishRefreshAndLoad();
        try {
            JSONObject mainObj = new JSONObject(resp);
            if (mainObj.getInt("code") == 0) {
                // Page 1 means a first load or a refresh, so old rows are dropped; later pages
                // append.
                if(pageNo==1){
                    radarList.clear();
                }
                radarList.addAll(JSONUtil.toBeans(mainObj.getJSONArray("data"), PuHuiRadar.class));
                adapter.notifyDataSetChanged();
                if (radarList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = mainObj.getInt("totalPage");
                totalCount = mainObj.getInt("count");
                // Example: with totalPage 3, the replies for pages 1 and 2 move pageNo to 2 and
                // then 3 and keep load-more on; the page-3 reply fails 3 < 3, so load-more is
                // turned off and pageNo stays 3.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                tv_page_desc.setText(totalCount +"");
            } else {

                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            // A malformed reply, or one lacking totalPage or count, is only logged; rows already
            // added stay, pageNo is not advanced, and the lines after the catch still run.
            e.printStackTrace();
        }
        dismisDialog();
    }


    private void finishRefreshAndLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @ResponseError(name = "error")
    void error(VolleyError ex) {
        finishRefreshAndLoad();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

}
