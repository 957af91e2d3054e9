/*
 * Lets the user choose an industry and then a middle industry category from two linked string
 * lists, and returns the pair as a BankCustomerIndustry extra. preInitData sets up both lists and
 * fetches the rows. resp stores the rows in industries, and buildIndustryList derives the distinct
 * industry names, then buildMiddleList derives the middle categories of selectedIndustry. The
 * selection is kept in selectedIndustry and selectedMiddle, and the "全部" row means no filter; save
 * copies neither field whose selection is that row.
 */
package com.altanex.all.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.bank.GenericDropDownAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.bank.BankCustomerIndustryJzyVO;
import com.altanex.dao.entity.BankCustomerIndustry;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

import java.util.ArrayList;
import java.util.List;

public class SelectIndustryActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.firstListView)
    RecyclerView firstListView;
    @BindView(R.id.secondListView)
    RecyclerView secondListView;
    @BindView(R.id.tv_save)
    TextView tv_save;


    GenericDropDownAdapter industryAdapter;
    /**
     * Left list: "全部" first, then each distinct non-null industry in the order it is first seen.
     */
    List<String> industryList;
    GenericDropDownAdapter middleAdapter;
    /**
     * Right list: "全部", then the distinct middle categories of selectedIndustry only.
     */
    List<String> middleList;

    private List<BankCustomerIndustry> industries = new ArrayList<>();
    public static final String EXTRA_INDUSTRY = "industry";

    /**
     * Null until the matching row is tapped; save copies each value unless it equals "全部".
     */
    String selectedIndustry;
    String selectedMiddle;


    /**
     * Deduplicates by exact string through contains. Example: industries A, B, A and null give the
     * rows 全部, A, B.
     */
    private void buildIndustryList() {
        industryList.clear();

        industryList.add("全部");

        for (BankCustomerIndustry industry : industries) {
            if (industry.getIndustry() != null && !industryList.contains(industry.getIndustry())) {
                industryList.add(industry.getIndustry());
            }
        }

        industryAdapter.notifyDataSetChanged();

        // Chained so the middle list always matches the rebuilt industries.
        buildMiddleList();
    }

    private void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Filters rows by selectedIndustry, ignoring case. When selectedIndustry is null,
     * equalsIgnoreCase returns false for every row, so only "全部" is listed. Duplicates are dropped
     * by exact match.
     */
    private void buildMiddleList() {

        middleList.clear();

        middleList.add("全部");

        for (BankCustomerIndustry industry : industries) {
            if (industry.getIndustryMiddle() != null && industry.getIndustry() != null) {
                // Rows without an industry are skipped, as in the industry list.
                if (industry.getIndustry().equalsIgnoreCase(selectedIndustry) && !middleList.contains(industry.getIndustryMiddle())) {
                    middleList.add(industry.getIndustryMiddle());
                }
            }
        }

        middleAdapter.notifyDataSetChanged();
        // Highlights "all" after each rebuild; an industry tap also clears selectedMiddle.
        middleAdapter.setSelectedPosition(0);
    }

    /**
     * Paired by name with the "error" string in loadIndustries; it resets the refresh state and
     * the dialog, then shows the network toast.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        stopRefreshing();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    public static String INTENT_TYPE_KEY = "intentType";

    private int intentType = 1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;

            case R.id.tv_save:

                // Example: industry A with middle "全部" gives a result with industry A and no
                // middle category.
                BankCustomerIndustry bankCustomerIndustry = new BankCustomerIndustry();
                if (!"全部".equals(selectedIndustry)) {
                    bankCustomerIndustry.setIndustry(selectedIndustry);
                }

                if (!"全部".equals(selectedMiddle)) {
                    bankCustomerIndustry.setIndustryMiddle(selectedMiddle);
                }

                Intent intent = new Intent();

                intent.putExtra(EXTRA_INDUSTRY, bankCustomerIndustry);
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        intentType = getIntent().getIntExtra(INTENT_TYPE_KEY, 1);
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        firstListView.setHasFixedSize(true);

        industryList = new ArrayList<>();
        // 创建布局管理
        RecyclerView.LayoutManager mFirstLayoutManager = new LinearLayoutManager(SelectIndustryActivity.this);
        firstListView.setLayoutManager(mFirstLayoutManager);

        industryAdapter = new GenericDropDownAdapter(this, industryList);
        firstListView.setAdapter(industryAdapter);
        // The string rows carry no selected flag, so the highlight is kept by the adapter through
        // setSelectedPosition.
        industryAdapter.setItemClickListener(new GenericDropDownAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIndustry = industryList.get(position);
                selectedMiddle = null;
                industryAdapter.setSelectedPosition(position);
                buildMiddleList();
            }
        });


        secondListView.setHasFixedSize(true);


        middleList = new ArrayList<>();
        // 创建布局管理
        RecyclerView.LayoutManager mSecondLayoutManager = new LinearLayoutManager(SelectIndustryActivity.this);
        secondListView.setLayoutManager(mSecondLayoutManager);

        middleAdapter = new GenericDropDownAdapter(this, middleList);
        secondListView.setAdapter(middleAdapter);
        middleAdapter.setItemClickListener(new GenericDropDownAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Any exception from the lookup is printed, and the previous selectedMiddle is
                // kept.
                try {
                    selectedMiddle = middleList.get(position);
                    middleAdapter.setSelectedPosition(position);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });


        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent)
                .setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);


        // Called after both adapters exist, because resp notifies them.
        loadIndustries();
    }

    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        stopRefreshing();
        try {
            JSONObject jsonObject = JSON.parseObject(resp);
            // getInteger is boxed, so a missing code throws into the catch below.
            if (jsonObject.getInteger("code") == 0) {

                // Cleared only after a successful code, so a failure keeps the earlier rows.
                industries.clear();
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // The data array is serialized back to text so it can bind to
                // BankCustomerIndustry; if parseArray gives no list, addAll throws and the catch
                // absorbs it.
                industries.addAll(JSON.parseArray(JSON.toJSONString(jsonArray), BankCustomerIndustry.class));

                buildIndustryList();
            } else {
                ToastUtils.show(mContext, "");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Closes the dialog on both the success and the failure path, including parse errors.
        dismisDialog();
    }


    private void loadIndustries() {
        showDialog("正在加载...");
        new BankCustomerIndustryJzyVO().request(this, "resp", "error");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_industry;
    }
}
