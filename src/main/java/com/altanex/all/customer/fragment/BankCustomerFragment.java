/*
 * Runs the bank-customer screen: a tab strip over a ViewPager of customer list pages, a sort
 * drop-down, a filter entry, a search entry and a set of shortcut buttons that open other
 * activities. Filter and sort state lives in one JSON string stored in AppSettings under
 * KEY_CUSTOMER_FILTER_PARAM. preInitData clears it, the filter activity's result replaces it, and
 * applyOrder merges the chosen sort code into it and then posts a CustomerFilterParamChange event
 * on EventBus. The click handler checks bankContractValid before acting, and shows a toast instead
 * when the contract is not valid.
 */
package com.altanex.all.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Stream;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.all.app.AppSettings;
import com.altanex.all.brochure.activity.BrochureActivity;
import com.altanex.all.businessCard.activity.BusinessCardActivity;
import com.altanex.all.caseLibrary.activity.CaseLibraryListActivity;
import com.altanex.all.creditVillage.activity.CreditVillageListActivity;
import com.altanex.all.customer.activity.BankCustomerBlackListActivity;
import com.altanex.all.customer.activity.BankCustomerRemindActivity;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.customer.activity.NearbyBankCustomerActivity;
import com.altanex.all.customer.adapter.TabPagerAdapter;
import com.altanex.all.customerVisitLog.activity.BankCustomerVisitLogHistoryListActivity;
import com.altanex.all.dropDownMenu.DropDownAdapter;
import com.altanex.all.industryPark.activity.IndustryParkListActivity;
import com.altanex.all.overdue.activity.OverdueActivity;
import com.altanex.all.product.activity.PuHuiProductListActivity;
import com.altanex.all.push.CustomerFilterParamChange;
import com.altanex.all.statistics.activity.BankCustomerStatisticsActivity;
import com.altanex.all.statistics.activity.BankScoreStatisticsActivity;
import com.altanex.all.store.activity.ProductListActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.visitPlan.activity.VisitPlanActivity;
import com.altanex.dao.entity.BankCustomerType;
import com.altanex.dao.entity.Sort;
import com.altanex.utils.UmengStatisticsUtils;
import com.gxz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BankCustomerFragment extends BaseFragment {
    /**
     * Request code passed by the tv_filter case to startActivityForResult and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_FILTER = 100;

    /**
     * Sort options in display order, so a ListView position indexes straight into this list.
     */
    List<Sort> sortList;

    DropDownAdapter sortAdapter;

    /**
     * Sort code of the chosen option. It starts null, and null means the default sort, which
     * removes "order" from the stored filter param.
     */
    private Integer orderBy;

    /**
     * Built in preInitData from the two fixed tabs followed by the configured customer types.
     */
    private TabPagerAdapter pagerAdapter;

    @BindView(R.id.tv_filter)
    TextView tv_filter;

    @BindView(R.id.tv_sort)
    TextView tv_sort;

    @BindView(R.id.ll_sort)
    View ll_sort;

    @BindView(R.id.lv_sort)
    ListView lv_sort;

    @BindView(R.id.rl_content)
    View rl_content;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.search_et)
    TextView search_et;

    @BindView(R.id.btn_ai_statistics)
    Button btn_ai_statistics;

    @BindView(R.id.btn_score_statistics)
    Button btn_score_statistics;

    @BindView(R.id.btn_set_visit_plan)
    Button btn_set_visit_plan;

    @BindView(R.id.btn_visit_log)
    Button btn_visit_log;

    @BindView(R.id.btn_visit_remind)
    Button btn_visit_remind;

    @BindView(R.id.btn_blacklist)
    Button btn_blacklist;

    @BindView(R.id.btn_send_msg)
    Button btn_send_msg;

    @BindView(R.id.btn_add_wx)
    Button btn_add_wx;

    @BindView(R.id.btn_set_ai_recommend)
    Button btn_set_ai_recommend;

    @BindView(R.id.btn_case_library)
    Button btn_case_library;

    @BindView(R.id.btn_store)
    Button btn_store;

    @BindView(R.id.btn_product)
    Button btn_product;

    @BindView(R.id.btn_brochure)
    Button btn_brochure;

    @BindView(R.id.btn_business_card)
    Button btn_business_card;

    @BindView(R.id.btn_customer_nearby)
    Button btn_customer_nearby;

    @BindView(R.id.btn_customer_industry_area)
    Button btn_customer_industry_area;

    @BindView(R.id.btn_overdue)
    Button btn_overdue;

    @BindView(R.id.btn_credit_village)
    Button btn_credit_village;

    /**
     * Builds the sort drop-down and wires its clicks. Each Sort pairs a label with an order code.
     * Codes pair up by field, with the x0 code on the descending label and x1 on the ascending
     * one, for example 10 and 11 for registered capital.
     */
    private void initSortMenu() {

        sortList = new ArrayList<>();
        // The default option carries a null code, so choosing it clears the sort rather than
        // storing a value.
        sortList.add(new Sort("默认排序",null));
        sortList.add(new Sort("按注册资本降序", 10));
        sortList.add(new Sort("按注册资本升序", 11));
        sortList.add(new Sort("按成立日期降序", 20));
        sortList.add(new Sort("按成立日期升序", 21));

        sortList.add(new Sort("按走访时间降序", 30));
        sortList.add(new Sort("按走访时间升序", 31));

        sortList.add(new Sort("按客户评分降序", 40));
        sortList.add(new Sort("按客户评分升序", 41));

        sortAdapter = new DropDownAdapter(getContext(), sortList);
        lv_sort.setAdapter(sortAdapter);
        // Preselects row 0 to agree with orderBy starting as null.
        sortAdapter.setSelectedPosition(0);
        // For example, tapping position 3 picks the Sort with code 20, so orderBy becomes 20. The
        // row is highlighted, the menu is hidden, and the order is written into the filter param.
        lv_sort.setOnItemClickListener((parent, itemView, position, id) -> {
            Sort sort = sortList.get(position);
            orderBy = sort.getOrderBy();
            sortAdapter.setSelectedPosition(position);
            ll_sort.setVisibility(View.GONE);
            applyOrder();
        });
    }

    //将当前选中的order放到filter  param里面
    private void applyOrder() {
        // When nothing parseable is stored, parsing yields null and a fresh empty object is used
        // instead.
        JSONObject filterParam = JSON.parseObject(AppSettings.getString(AppSettings.KEY_CUSTOMER_FILTER_PARAM));
        if(filterParam==null){
            filterParam  = new JSONObject();
        }
        // With orderBy 41 the param gains "order":41 and other keys are left as they are. With
        // null the key is dropped, so the default sort applies.
        if(orderBy!=null) {
            filterParam.put("order", orderBy);
        }else{
            filterParam.remove("order");
        }
        // The setting is saved before the event is posted, so any subscriber that reads it on the
        // event sees the new value.
        AppSettings.putString(AppSettings.KEY_CUSTOMER_FILTER_PARAM, JSON.toJSONString(filterParam));
        EventBus.getDefault().post(new CustomerFilterParamChange());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter screen is handled. Cancelled results leave the stored
        // param untouched.
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK) {
            try {
                // A null data intent or an unparsable string throws before the store, so the catch
                // keeps the previous filter in place.
                String returnParam = data.getStringExtra("return_param");
                JSONObject returnJson = JSON.parseObject(returnParam);
                // The filter screen's result replaces the whole param. applyOrder then re-adds the
                // current orderBy, so the chosen sort survives a new filter.
                AppSettings.putString(AppSettings.KEY_CUSTOMER_FILTER_PARAM, JSON.toJSONString(returnJson));
                applyOrder();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Single click handler for every listed view. Most ids launch an activity, some also log an
     * analytics event, and the filter, sort and search ids drive the filter state.
     */
    @OnClick({R.id.btn_customer_industry_area,
            R.id.btn_credit_village,
            R.id.btn_ai_statistics, R.id.btn_overdue, R.id.btn_score_statistics, R.id.btn_visit_log, R.id.btn_visit_remind, R.id.tv_filter, R.id.tv_sort,
            R.id.btn_set_visit_plan,
            R.id.ll_sort, R.id.btn_blacklist, R.id.btn_send_msg,
            R.id.btn_add_wx, R.id.btn_set_ai_recommend, R.id.search_et,R.id.btn_case_library, R.id.btn_store, R.id.btn_product, R.id.btn_brochure, R.id.btn_customer_nearby,
            R.id.btn_business_card
    })
    public void onClick(View view) {
        // This guard runs before the switch, so when the contract is invalid even the sort toggle
        // and the search entry do nothing except show the toast.
        if(!bankContractValid()){
            ToastUtils.show(mContext,"贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_overdue:
                startActivity(OverdueActivity.class);
                break;
            case R.id.btn_send_msg: {
                // Several entries open CustomerFilterActivity and differ only in the "pagefor"
                // extra: 100 filter, 200 here, 300, 500 search and 800. Only the 100 entry also
                // passes the current filter and waits for a result.
                Intent intent = new Intent(mContext, CustomerFilterActivity.class);
                intent.putExtra("pagefor", 200);
                startActivity(intent);
                // The analytics event is logged after the launch, under a key specific to each
                // button.
                UmengStatisticsUtils.event(mContext, "mine_sms", null);
                break;
            }

            case R.id.btn_blacklist:
                startActivity(BankCustomerBlackListActivity.class);
                break;

            case R.id.btn_add_wx: {
                Intent intent = new Intent(mContext, CustomerFilterActivity.class);
                intent.putExtra("pagefor", 800);
                startActivity(intent);
                UmengStatisticsUtils.event(mContext, "mine_add_wx", null);
                break;
            }

            case R.id.btn_case_library:
                startActivity(CaseLibraryListActivity.class);
                break;

            case R.id.btn_brochure:
                startActivity(BrochureActivity.class);
                break;

            case R.id.btn_business_card:
                startActivity(BusinessCardActivity.class);
                break;
            case R.id.btn_store:
                startActivity(ProductListActivity.class);
                UmengStatisticsUtils.event(mContext, "mine_store", null);
                break;
            case R.id.btn_customer_nearby:
                startActivity(NearbyBankCustomerActivity.class);
                break;
            case R.id.btn_product:
                startActivity(PuHuiProductListActivity.class);
                break;

            case R.id.btn_set_ai_recommend: {
                Intent intent = new Intent(mContext, CustomerFilterActivity.class);
                intent.putExtra("pagefor", 300);
                startActivity(intent);
                UmengStatisticsUtils.event(mContext, "mine_recommend", null);
                break;
            }

            case R.id.btn_ai_statistics:
                startActivity(BankCustomerStatisticsActivity.class);
                UmengStatisticsUtils.event(mContext, "mine_statistics_analysis", null);
                break;

            case R.id.btn_visit_log:
                startActivity(BankCustomerVisitLogHistoryListActivity.class);
                UmengStatisticsUtils.event(mContext, "work_visit_log_history", null);
                break;

            case R.id.btn_visit_remind:
                startActivity(BankCustomerRemindActivity.class);
                break;

            case R.id.btn_set_visit_plan:
                startActivity(VisitPlanActivity.class);
                UmengStatisticsUtils.event(mContext, "mine_visit_plan", null);
                break;

            case R.id.btn_score_statistics:
                startActivity(BankScoreStatisticsActivity.class);
                UmengStatisticsUtils.event(mContext, "mine_statistics_score", null);
                break;

            case R.id.btn_credit_village:
                startActivity(CreditVillageListActivity.class);
                break;

            case R.id.btn_customer_industry_area: {
                startActivity(IndustryParkListActivity.class);
                break;
            }

            case R.id.tv_filter: {
                Intent intent = new Intent(mContext, CustomerFilterActivity.class);
                intent.putExtra("pagefor", 100);
                // The current filter param is passed along so the filter screen can start from it.
                // An empty string, as left by preInitData, is not sent.
                String filterParam = AppSettings.getString(AppSettings.KEY_CUSTOMER_FILTER_PARAM);
                if (!TextUtils.isEmpty(filterParam)) {
                    intent.putExtra("intent_filter_param", filterParam);
                }
                // Started for a result. The returned "return_param" is handled in onActivityResult
                // under REQUEST_CODE_FILTER.
                startActivityForResult(intent, REQUEST_CODE_FILTER);
                UmengStatisticsUtils.event(mContext, "home_filter", null);
                break;
            }
            case R.id.tv_sort:
                // The same tap toggles the menu, and the analytics event is logged only when the
                // menu opens.
                if (ll_sort.getVisibility() == View.GONE) {
                    ll_sort.setVisibility(View.VISIBLE);
                    UmengStatisticsUtils.event(mContext, "home_sort", null);
                } else {
                    ll_sort.setVisibility(View.GONE);
                }
                break;
            // Tapping the sort container outside the list closes the menu and leaves orderBy
            // unchanged.
            case R.id.ll_sort:
                ll_sort.setVisibility(View.GONE);
                break;
            case R.id.search_et: {
                Intent intent = new Intent(mContext, CustomerFilterActivity.class);
                intent.putExtra("pagefor", 500);
                startActivity(intent);
                UmengStatisticsUtils.event(mContext, "home_search", null);
                break;
            }
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // initSortMenu uses the bound lv_sort, and it leaves orderBy null and row 0 selected, in
        // step with the param reset below.
        initSortMenu();
        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0);

        // The stored filter is cleared on each initialization, so a filter or sort from an earlier
        // screen does not carry into the new tabs.
        AppSettings.putString(AppSettings.KEY_CUSTOMER_FILTER_PARAM, "");

        List<String> titleList = new ArrayList<>();
        // The list is left raw because it holds fragments of several classes.
        List fragmentList = new ArrayList<>();

        // The two fixed tabs always come first, at positions 0 and 1.
        titleList.add("关注");
        fragmentList.add(BankCustomerFollowedListFragment.newInstance());

        titleList.add("推荐");
        fragmentList.add(BankCustomerRecommendListFragment.newInstance());

        // If KEY_BANK_CUSTOMER_TYPES is empty or absent, only the two fixed tabs appear.
        List<BankCustomerType> bankCustomerTypeList = JSON.parseArray(AppSettings.getString(AppSettings.KEY_BANK_CUSTOMER_TYPES), BankCustomerType.class);
        if (bankCustomerTypeList == null) {
            bankCustomerTypeList = new ArrayList<>();
        }
        // Titles and fragments are appended together in each branch, which keeps the two lists
        // index-aligned for TabPagerAdapter. For example, types [A of type "10", B of type "20"]
        // with an invalid contract give the tabs 关注, 推荐 and B.
        Stream.of(bankCustomerTypeList).forEach(type -> {
            // type "10" tabs are only shown while the bank contract is valid
            if("10".equals(type.getType())){
                if(bankContractValid()){
                    titleList.add(type.getName());
                    fragmentList.add(BankCustomerListFragment.newInstance(type));
                }
            }else {
                titleList.add(type.getName());
                fragmentList.add(BankCustomerListFragment.newInstance(type));
            }
        });

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        // The limit is set to the full page count, so every page fragment stays alive once created
        // and switching tabs does not rebuild its list.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.setAdapter(pagerAdapter);
        // The strip is attached after the adapter is set, because it builds its tabs from the
        // pager's adapter.
        tabs.setViewPager(viewpager);
    }

    @Override
    protected int getContentLayout() {
        // Layout holding the tabs, the pager, the sort menu and the shortcut buttons bound above.
        return R.layout.fragment_bank_customer_viewpager;
    }
}
