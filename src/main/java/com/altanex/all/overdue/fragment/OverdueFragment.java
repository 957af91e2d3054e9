/*
 * Shows a paged, searchable list of overdue records loaded over the network. Each request is built
 * from the search text, the current page number and the filter and sort choices returned by the
 * filter screen. preInitData wires the listeners and makes the first load, and both refresh and
 * load-more go through loadData. The "resp" handler then fills the shared overdueList, which the
 * adapter draws, and decides whether another page exists. A pull-to-refresh resets pageNo to 1 so
 * the list is replaced, and a load-more reuses the pageNo that resp has already advanced. Coming
 * back from the add screen, or with an OK result from the filter screen, starts a fresh refresh.
 */
package com.altanex.all.overdue.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.app.all.R;
import com.altanex.all.app.BaseFragment3;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.overdue.activity.AddCustomerOverdueActivity;
import com.altanex.all.overdue.activity.OverdueFilterParamActivity;
import com.altanex.all.overdue.adapter.OverdueAdapter;
import com.altanex.all.overdue.entity.OverdueSelectSortParam;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.overdue.OverduesListJzyVO;
import com.altanex.dao.entity.Overdue;
import com.altanex.dao.entity.ProvinceCityIndustryArea;
import com.altanex.utils.JSONUtil;
import com.altanex.utils.UmengStatisticsUtils;
import com.github.clans.fab.FloatingActionButton;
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

public class OverdueFragment extends BaseFragment3 implements OverdueAdapter.OverdueItemListener {


    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_speech)
    ImageView iv_speech;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The same instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged. Assigning a new list would leave the adapter drawing the old one.
     */
    private List<Overdue> overdueList;
    private OverdueAdapter adapter;
    private int pageSize = 10;
    /**
     * The page the next loadData asks for. It is reset to 1 on refresh and increased only in resp,
     * after a full page arrives.
     */
    private int pageNo = 1;
    private int totalCount = 0;
    /**
     * Request codes let onActivityResult tell a return from the add screen apart from a return
     * from the filter screen.
     */
    private int addRequestCode = 100;
    private int filterRequestCode = 1;
    /**
     * Stays null until the filter screen returns OK, and while null, loadData sends no filter or
     * sort parameters.
     */
    private OverdueSelectSortParam selectSortParam;

    @ResponseError(name = "error")
    void error(VolleyError error) {
        ToastUtils.showError(mContext, "网络不给力哦");
        finishRefreshing();
        dismisDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code, so even a cancelled add refreshes the list.
        if (requestCode == addRequestCode) {
            refreshLayout.autoRefresh();
        }
        if (requestCode == filterRequestCode && resultCode == Activity.RESULT_OK) {
            // Replaces all earlier choices with the object the filter screen sends back.
            selectSortParam = (OverdueSelectSortParam) data.getSerializableExtra("overdueSelectSortParam");
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes overdueList, which is the list the adapter shows, so the two stay
        // aligned.
        Overdue overdue = overdueList.get(position);
        Intent intent = new Intent(getContext(), BankCustomerDetailActivity.class);
        intent.putExtra("PAGE", 3);
        intent.putExtra("OVERDUE", overdue);
        intent.putExtra(BankCustomerDetailActivity.EXTRA_BANK_CUSTOMER_ID, overdue.getBankCustomerId());
        startActivity(intent);
        UmengStatisticsUtils.event(mContext, "overdue_detail", null);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_overdue_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OverdueFilterParamActivity.class);
                // Sends the current choices so the filter screen can open with them already set.
                if (selectSortParam != null) {
                    intent.putExtra("overdueSelectSortParam", selectSortParam);
                }
                startActivityForResult(intent, filterRequestCode);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change, clearing the field included, starts a refresh and so reloads
                // page 1 with the new search text.
                refreshLayout.autoRefresh();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An IME search action also refreshes, but only when text is present. Returning
                // false leaves the key event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(et_search.getText())) {
                    refreshLayout.autoRefresh();
                }
                return false;
            }
        });

        iv_speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSpeech();
            }
        });
        recyclerView.setHasFixedSize(true);
        overdueList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        adapter = new OverdueAdapter(mContext, overdueList);
        adapter.setItemListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Setting page 1 makes resp clear the old rows before adding the new ones.
                pageNo = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is not touched here because resp has already moved it past the
                // last loaded page.
                loadData();
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add screen does not open when the contract check fails, and a warning is
                // shown instead.
                if(!bankContractValid()){
                    ToastUtils.showWarning(mContext,"贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
                    return;
                }
                Intent intent = new Intent(mContext, AddCustomerOverdueActivity.class);
                startActivityForResult(intent, addRequestCode);
                UmengStatisticsUtils.event(mContext, "overdue_add", null);
            }
        });
        // The first load calls loadData directly with pageNo 1 instead of going through the
        // refresh header.
        loadData();
    }

    @ResponseSuccess(name = "resp")
    void resp(String response) {
        try {
            // The dialog and animations are stopped first, so they also end when the code check or
            // the JSON parsing fails.
            dismisDialog();
            finishRefreshing();
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 0) {
                if (pageNo == 1) {
                    overdueList.clear();
                }
                // The server's "count" is the total shown in tv_count, not the number of rows
                // loaded.
                totalCount = jsonObject.getInt("count");
                tv_count.setText(totalCount+"");
                int lastSize = overdueList.size();
                overdueList.addAll(JSONUtil.toBeans(jsonObject.getJSONArray("data"), Overdue.class));
                adapter.notifyDataSetChanged();
                // Only the rows this response added are counted. With pageSize 10, 10 new rows
                // enable load-more and move pageNo from 1 to 2. If 7 or 0 rows come back,
                // load-more is disabled and pageNo stays the same.
                int thisSize = overdueList.size() - lastSize;
                if(thisSize > 0 && thisSize == pageSize){
                    refreshLayout.setEnableLoadMore(true);
                    pageNo ++;
                }else{
                    refreshLayout.setEnableLoadMore(false);
                }
            }else{
                // A non-zero code leaves the list as it was and only shows an error toast.
                ToastUtils.showError(mContext, "");
            }

        } catch(Exception e) {
            // Parse errors, such as a missing "count" or "data" key, are only printed, and the
            // list keeps its earlier contents.
            e.printStackTrace();
        }
    }

    private void loadData(){
        showDialog("正在加载...");
        BaseJzyVO vo = new OverduesListJzyVO();
        vo.addParameter("pageSize", pageSize);
        vo.addParameter("pageNo", pageNo);
        // The text is trimmed, so input made only of spaces sends no name filter.
        String bankCustomerName = et_search.getText().toString().trim();
        if(!TextUtils.isEmpty(bankCustomerName)){
            vo.addParameter("bankCustomerName", bankCustomerName);
        }
        if (selectSortParam != null ) {
            if (selectSortParam.getType() != null) {
                vo.addParameter("bankCustomerTagType", selectSortParam.getType());
            }
            if (selectSortParam.getProvinceCityIndustryAreaSelected() != null) {
                ProvinceCityIndustryArea provinceCityIndustryAreaSelected = selectSortParam.getProvinceCityIndustryAreaSelected();
                // Each part of the area is sent only when it is non-empty, so a choice with only a
                // province sends only provinceId.
                if(!TextUtils.isEmpty(provinceCityIndustryAreaSelected.getProvinceId())){
                    vo.addParameter("provinceId",provinceCityIndustryAreaSelected.getProvinceId());
                }
                if(!TextUtils.isEmpty(provinceCityIndustryAreaSelected.getCityId())){
                    vo.addParameter("cityId",provinceCityIndustryAreaSelected.getCityId());
                }
                if(!TextUtils.isEmpty(provinceCityIndustryAreaSelected.getDistrictId())){
                    vo.addParameter("districtId",provinceCityIndustryAreaSelected.getDistrictId());
                }
                if(!TextUtils.isEmpty(provinceCityIndustryAreaSelected.getIndustryArea())){
                    vo.addParameter("industryArea",provinceCityIndustryAreaSelected.getIndustryArea());
                }
            }
            if (selectSortParam.getBankUserSelected() != null) {
                vo.addParameter("overdueManagerId", selectSortParam.getBankUserSelected().getId());
            }
            if (selectSortParam.getOverdueDays() != null ) {
                // "30-60" splits into ["30","60"] and sends both bounds. "90" or "90-" splits into
                // ["90"] and sends only overdueDaysMin.
                String[] str = selectSortParam.getOverdueDays().split("-");
                if(str != null){
                    vo.addParameter("overdueDaysMin", str[0]);
                    if(str.length == 2){
                        vo.addParameter("overdueDaysMax", str[1]);
                    }
                }
            }
            if (selectSortParam.getOrder() != null) {
                vo.addParameter("orderBy", selectSortParam.getOrder());
            }
        }
        // The strings name the handlers by their @ResponseSuccess and @ResponseError names, so
        // renaming either one on only one side breaks the callback.
        vo.request(this, "resp", "error");
    }

    private void finishRefreshing() {
        // Both are finished because the same callbacks serve a pull-to-refresh and a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSpeechResult(String speech) {
        if (!TextUtils.isEmpty(speech)) {
            // Speech is added after the existing text. setText fires afterTextChanged, and that
            // starts a refresh.
            et_search.setText(et_search.getText().toString() + speech);
            et_search.setSelection(et_search.getText().length());
        }
    }

}
