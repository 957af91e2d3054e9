/*
 * Shows a paged, pull-to-refresh list of bank cases from the server, filtered by an optional name
 * and one industry chosen in a search panel that can be toggled. preInitData sets up the adapter
 * and refresh layout, reads the stored business card, then requests the first page and the
 * industry list. Responses reach resp or respCaseIndustry, and failures reach error or
 * errorCaseIndustry, matched by the name strings passed to request. The shared pageNo counter
 * decides whether a page replaces or extends caseList, and it advances after each successful page
 * so the next load-more asks for the following one.
 */
package com.altanex.all.caseLibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.bankcase.BankCaseAdapter;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ShareUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.caseLib.BankCaseIndustryListVO;
import com.altanex.all.vo.caseLib.BankCaseListVO;
import com.altanex.all.widget.MultCheckBoxSelectOneView;
import com.altanex.dao.entity.BankCase;
import com.altanex.dao.entity.BankCaseIndustry;
import com.altanex.dao.entity.BankUserBusinessCard;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CaseLibraryListActivity extends BaseActivity {
    /**
     * Passed when opening AddCaseActivity; onActivityResult refreshes on any RESULT_OK without
     * checking this code.
     */
    public static final int REQUEST_CODE_ADD_CASE=100;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.tv_add_case)
    TextView tv_add_case;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BankCaseAdapter caseAdapter;

    /**
     * The same instance is handed to the adapter, so it is only changed in place (clear/addAll)
     * and then followed by notifyDataSetChanged.
     */
    private List<BankCase> caseList;

    private int pageSize=10;
    /**
     * Page the next loadCases call will request: set to 1 for pull-to-refresh and for a confirmed
     * search, and raised in resp only while more pages remain.
     */
    private int pageNo = 1;
    /**
     * totalPage and totalCount are copied from the last successful case-list response.
     */
    private int totalPage = 1;
    private int totalCount=0;

    @BindView(R.id.ll_search_param)
    View ll_search_param;
    @BindView(R.id.cb_industry_types)
    MultCheckBoxSelectOneView cb_industry_types;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;

    /**
     * Filled by respCaseIndustry and turned into the options of cb_industry_types.
     */
    private List<BankCaseIndustry> industries=new ArrayList<>();

    private BankUserBusinessCard userCard;
    /**
     * Set in loadCases from the checked option; respCaseIndustry uses its id to re-check the
     * matching option when the options are rebuilt.
     */
    private BankCaseIndustry selectedIndustry;


    @OnClick({R.id.btn_confirm,R.id.tv_search,R.id.ll_search_param,R.id.iv_back,R.id.tv_add_case})
    public void onClick(View view){
        // One handler serves five views, dispatched by view id.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                if(ll_search_param.getVisibility()==View.VISIBLE){
                    ll_search_param.setVisibility(View.GONE);
                }else{
                    ll_search_param.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_confirm:
                //搜索参数的确认按钮
                ll_search_param.setVisibility(View.GONE);
                // Starting again at page 1 makes resp replace the list instead of appending to it.
                pageNo=1;
                loadCases();
                break;
            // Tapping the panel's own area closes it.
            case R.id.ll_search_param:
                if(ll_search_param.getVisibility()==View.VISIBLE){
                    ll_search_param.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_add_case:
                startActivityForResult(AddCaseActivity.class,REQUEST_CODE_ADD_CASE);
                break;
        }
    }



    /**
     * Named "error" in loadCases; it stops both refresh animations and the loading dialog so the
     * user can pull again, and it leaves pageNo unchanged so a retry asks for the same page.
     */
    @ResponseError(name = "error")
    void error(VolleyError error){
        finishRefreshing();
        dismisDialog();
        ToastUtils.showToast(mContext,"网络不给力哦");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // autoRefresh goes through onRefresh, so pageNo is reset to 1 and the first page is
            // reloaded.
            refreshLayout.autoRefresh();
        }

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_case_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {

        recyclerView.setHasFixedSize(true);
        caseList=new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        caseAdapter = new BankCaseAdapter(mContext, caseList);
        recyclerView.setAdapter(caseAdapter);
        // Both callbacks do nothing when userCard is null, and both index caseList with the
        // adapter position.
        caseAdapter.setItemOperationListener(new BankCaseAdapter.BankCaseClickListener() {
            @Override
            public void onItemClick(int position) {
                if (userCard == null) {
                    return;
                }
                BankCase bankCase = caseList.get(position);
                Intent intent = new Intent(mContext, CaseDetailWebViewActivity.class);
                intent.putExtra(CaseDetailWebViewActivity.businessCardExtra, userCard);
                intent.putExtra(CaseDetailWebViewActivity.caseExtra, bankCase);
                startActivity(intent);
            }

            @Override
            public void onShareClick(int position) {
                if (userCard == null) {
                    return;
                }
                BankCase bankCase = caseList.get(position);
                // The shared mini-program path carries the case id and the card's short id.
                String url = "pages/caseLib/caseLib?pId=" + bankCase.getId() + "&us="+userCard.getShortId();
                ShareUtils.shareMiniProgram(CaseLibraryListActivity.this, bankCase.getCoverUrl(),bankCase.getName(),bankCase.getName(), url, new ShareUtils.OnShareListener() {
                    @Override
                    public void onShared(SHARE_MEDIA share_media) {
                        ToastUtils.showToast(mContext, "分享成功");
                    }
                });
            }
        });

        BezierRadarHeader radarHeader=new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white);

        refreshLayout.setRefreshHeader(radarHeader);
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        // Pulling down reloads from page 1, while load-more uses pageNo as already advanced by
        // resp.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadCases();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCases();
            }
        });
        // The business card is read from settings as JSON; when userCard is null, item taps and
        // sharing do nothing.
        userCard = JSON.parseObject(AppSettings.getString(AppSettings.KEY_BUSINESS_CARD), BankUserBusinessCard.class);
        loadCases();
        loadIndustries();
    }

    /**
     * Example: with pageNo=1 and a response of totalPage=3, the list is cleared and filled,
     * load-more is enabled and pageNo becomes 2. After page 3 arrives, 3 is not less than 3, so
     * load-more is disabled and pageNo stays 3.
     */
    @ResponseSuccess(name = "resp")
    void resp(String resp){
        // Called before parsing so the animations end even if parsing throws.
        finishRefreshing();
        try {
            JSONObject res=new JSONObject(resp);
            if(res.getInt("code")==0){
                if(pageNo==1){
                    caseList.clear();
                }
                caseList.addAll(JSONUtil.toBeans(res.getJSONArray("data"),BankCase.class));
                caseAdapter.notifyDataSetChanged();

                // An empty result hides the RecyclerView entirely.
                if (caseList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage=res.getInt("totalPage");
                totalCount=res.getInt("count");
                if(pageNo<totalPage){
                    refreshLayout.setEnableLoadMore(true);
                    pageNo+=1;
                }else{
                    refreshLayout.setEnableLoadMore(false);
                }

                // Shows the server's total count across all pages, not the number of rows loaded.
                tv_page_desc.setText(""+totalCount);
            }else{
                ToastUtils.showToast(mContext,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    /**
     * Named "respCaseIndustry" in loadIndustries; it replaces industries and rebuilds the checkbox
     * options, each holding the industry id as value and its name as title.
     */
    @ResponseSuccess(name = "respCaseIndustry")
    void respCaseIndustry(String resp){
        try {
            JSONObject res=new JSONObject(resp);
            if(res.getInt("code")==0){
                industries.clear();
                industries.addAll(JSONUtil.toBeans(res.getJSONArray("data"),BankCaseIndustry.class));

                List<CheckBoxEntity> types=new ArrayList<>();
                CheckBoxEntity all=new CheckBoxEntity();
                all.setTitle("全部");
                types.add(all);
                // The list is emptied here, so only the industries from the response become
                // options.
                types.clear();
                if(null!=industries){
                    types.addAll(Stream.of(industries).map(industry -> {
                        CheckBoxEntity c=new CheckBoxEntity();
                        c.setValue(industry.getId());
                        c.setTitle(industry.getName());
                        // Keeps an earlier choice checked after the options are rebuilt, matched
                        // by id.
                        if (selectedIndustry != null && industry.getId().equals(selectedIndustry.getId())) {
                            c.setSelected(true);
                        } else {
                            c.setSelected(false);
                        }
                        return c;
                    }).toList());
                }
                cb_industry_types.initData("行业分类",types);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a page request from pageNo, pageSize and the optional filters, behind a loading
     * dialog that resp or error dismisses.
     */
    private void loadCases() {
        showDialog("正在加载...");
        BaseJzyVO caseListVO=new BankCaseListVO();
        caseListVO.addParameter("pageNo", pageNo);
        caseListVO.addParameter("pageSize", pageSize);

        String name=et_name.getText().toString();
        // An empty name sends no name parameter.
        if(!TextUtils.isEmpty(name)){
            caseListVO.addParameter("name", name);
        }
        CheckBoxEntity s = cb_industry_types.getSeleted();
        // When no option is checked, no industryId is sent and selectedIndustry keeps its previous
        // value.
        if (null != s) {
            selectedIndustry = new BankCaseIndustry();
            selectedIndustry.setId(s.getValue().toString());
            selectedIndustry.setName(s.getTitle());
            caseListVO.addParameter("industryId",selectedIndustry.getId());
        }
        // The strings name the annotated handlers for success and failure.
        caseListVO.request(this,"resp","error");
    }



    private void loadIndustries() {
        // Failures go to errorCaseIndustry, which does nothing, so the options stay as they were.
        new BankCaseIndustryListVO().request(this, "respCaseIndustry", "errorCaseIndustry");
    }

    @ResponseError(name = "errorCaseIndustry")
    void errorCaseIndustry(VolleyError errorCaseIndustry) {

    }

    /**
     * Called on both success and failure, so whichever animation is running (refresh or load more)
     * ends.
     */
    private void finishRefreshing(){
        refreshLayout.finishRefresh();

        refreshLayout.finishLoadMore();
    }
}
