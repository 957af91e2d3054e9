/*
 * An Android screen where the user picks the filter and sort options for overdue items and hands
 * them back to the caller as an OverdueSelectSortParam under EXTRA_SORT_PARAM. preInitData reads
 * any earlier param from the launching intent and uses it to preselect the three check-box groups.
 * The area and bank-user choices come from child activities through onActivityResult. Both the
 * back icon and the system back press go through confirmAndFinish, which merges the current
 * choices into the param and finishes with RESULT_OK.
 */
package com.altanex.all.overdue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.overdue.entity.OverdueSelectSortParam;
import com.altanex.all.user.activity.BankUserSearchOnlyActivity;
import com.altanex.all.widget.CheckBoxTitleGridView;
import com.altanex.dao.entity.BankCustomerTypeTag;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.dao.entity.ProvinceCityIndustryArea;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索逾期任务筛选条件
 */
public class OverdueFilterParamActivity extends BaseActivity {
    /**
     * The same key is used to read the incoming param and to return the result, so callers can
     * pass back what they received.
     */
    public static final String EXTRA_SORT_PARAM = "overdueSelectSortParam";

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_select_area)
    TextView tv_select_area;

    @BindView(R.id.tv_select_bank_user)
    TextView tv_select_bank_user;

    @BindView(R.id.cb_customer_type_tags)
    CheckBoxTitleGridView cb_customer_type_tags;

    @BindView(R.id.cb_overdue_dj_state)
    CheckBoxTitleGridView cb_overdue_dj_state;

    @BindView(R.id.cb_sort)
    CheckBoxTitleGridView cb_sort;

    /**
     * Set only by the area picker result; while null, confirmAndFinish leaves the param's existing
     * area as it is.
     */
    private ProvinceCityIndustryArea selectedArea;

    /**
     * Like selectedArea, but for the bank-user picker; null means no user was picked on this
     * visit.
     */
    BankUser selectedBankUser;


    /**
     * These request codes are how onActivityResult tells the two picker results apart.
     */
    public static final int REQUEST_CODE_AREA = 16;
    public static final int REQUEST_CODE_BANK_USER = 18;

    /**
     * Comes from the launching intent or is created in confirmAndFinish, then changed in place and
     * returned, so options the user did not touch keep their earlier values.
     */
    private OverdueSelectSortParam sortParam;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        switch (requestCode) {
            case REQUEST_CODE_AREA:
                // Only an OK result is read, so a cancelled picker keeps the earlier choice and
                // label.
                if (resultCode == RESULT_OK) {
                    selectedArea = (ProvinceCityIndustryArea) data.getSerializableExtra("provinceCityIndustryArea");
                    if (selectedArea != null) {
                        // Missing parts become empty strings, so the dashes stay in place:
                        // province "P", city "C", with no district or industry area, shows
                        // "P-C--".
                        tv_select_area.setText(String.format("%s-%s-%s-%s", selectedArea.getProvinceName() != null ? selectedArea.getProvinceName() : "", selectedArea.getCityName() != null ? selectedArea.getCityName() : "", selectedArea.getDistrictName() != null ? selectedArea.getDistrictName() : "", selectedArea.getIndustryArea() != null ? selectedArea.getIndustryArea() : ""));
                    }
                }
                break;
            case REQUEST_CODE_BANK_USER:
                if (resultCode == RESULT_OK) {
                    selectedBankUser = (BankUser) data.getSerializableExtra("BankUser");
                    if (selectedBankUser != null) {
                        tv_select_bank_user.setText(String.format("%s-%s", selectedBankUser.getOfficeName() != null ? selectedBankUser.getOfficeName() : "", selectedBankUser.getName() != null ? selectedBankUser.getName() : ""));
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not cancel; it saves and returns the current choices, just like the back icon.
        confirmAndFinish();
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // May be null when the screen is opened without an earlier param; the init methods then
        // keep their default choices.
        sortParam = (OverdueSelectSortParam) getIntent().getSerializableExtra(EXTRA_SORT_PARAM);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmAndFinish();
            }
        });
        tv_select_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(SelectOverdueProvinceCityDistrictIndustryAreaActivity.class, REQUEST_CODE_AREA);
            }
        });
        tv_select_bank_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(BankUserSearchOnlyActivity.class, REQUEST_CODE_BANK_USER);
            }
        });
        // These must run after sortParam is read, because each one preselects its entries from it.
        initCustomerTypeCheckBoxes();
        initOverdueStateCheckBoxes();
        initSortCheckBoxes();
    }

    private void initOverdueStateCheckBoxes() {
        List<CheckBoxEntity> checkBoxEntities = new ArrayList<>();
        // The leading "all" entry has a null value and is the default choice.
        checkBoxEntities.add(new CheckBoxEntity(true, "全部", null));
        checkBoxEntities.add(new CheckBoxEntity(false, "关注", "0-90"));
        checkBoxEntities.add(new CheckBoxEntity(false, "次级", "90-180"));
        checkBoxEntities.add(new CheckBoxEntity(false, "可疑", "180-720"));
        checkBoxEntities.add(new CheckBoxEntity(false, "损失", "720-"));
        // With a stored state, the entry whose value matches it, ignoring case, is selected and
        // every other entry is cleared, including the default; for example "90-180" selects only
        // the third entry. If nothing matches, no entry is selected.
        if (sortParam != null && sortParam.getOverdueState() != null) {
            Stream.of(checkBoxEntities).forEach(e -> {
                if (e.getValue() != null && sortParam.getOverdueState().equalsIgnoreCase(e.getValue().toString())) {
                    e.setSelected(true);
                } else {
                    e.setSelected(false);
                }

            });
        }
        cb_overdue_dj_state.initData("五级分类", checkBoxEntities);

    }

    private void initSortCheckBoxes() {
        List<CheckBoxEntity> checkBoxEntities = new ArrayList<>();
        checkBoxEntities.add(new CheckBoxEntity(true, "默认", null));
        checkBoxEntities.add(new CheckBoxEntity(false, "逾期日期降序", "1"));
        checkBoxEntities.add(new CheckBoxEntity(false, "逾期日期升序", "2"));
        checkBoxEntities.add(new CheckBoxEntity(false, "逾期金额降序", "3"));
        checkBoxEntities.add(new CheckBoxEntity(false, "逾期金额升序", "4"));
        // Unlike the other two groups, this match is case-sensitive.
        if (sortParam != null && sortParam.getSortType() != null) {
            Stream.of(checkBoxEntities).forEach(e -> {
                if (e.getValue() != null && e.getValue().toString().equals(sortParam.getSortType())) {
                    e.setSelected(true);
                } else {
                    e.setSelected(false);
                }

            });
        }
        cb_sort.initData("排序", checkBoxEntities);
    }

    /**
     * Only non-null choices overwrite the param, so an option with no choice keeps the value it
     * came in with.
     */
    private void confirmAndFinish() {
        Intent data = new Intent();
        if (sortParam == null) {
            sortParam = new OverdueSelectSortParam();
        }
        if (selectedArea != null) {
            sortParam.setArea(selectedArea);
        }
        if (selectedBankUser != null) {
            sortParam.setBankUserSelected(selectedBankUser);
        }
        // getSeleted is read from each grid; a null result leaves the matching field unchanged.
        Object sortStateSelected = cb_sort.getSeleted();
        Object overdueStateSelected = cb_overdue_dj_state.getSeleted();
        if (overdueStateSelected != null) {
            sortParam.setOverdueState(overdueStateSelected.toString());
        }
        Object customerTypeSelected = cb_customer_type_tags.getSeleted();
        if (customerTypeSelected != null) {
            sortParam.setType(customerTypeSelected.toString());
        }
        if (sortStateSelected != null) {
            sortParam.setSortType(sortStateSelected.toString());
        }
        data.putExtra(EXTRA_SORT_PARAM, sortParam);
        setResult(RESULT_OK, data);
        finish();
    }

    private void initCustomerTypeCheckBoxes() {

        // The customer-type tags come from JSON kept in AppSettings; each tag is added as a
        // CheckBoxEntity, so the list order follows the stored array.
        List<BankCustomerTypeTag> types = JSON.parseArray(AppSettings.getString(AppSettings.customerTypeTagsKey), BankCustomerTypeTag.class);
        List<CheckBoxEntity> checkBoxEntities = new ArrayList<>();
        checkBoxEntities.add(new CheckBoxEntity(true, "全部", null));
        checkBoxEntities.addAll(types);
        // Clears any selected flags the parsed tags carry, so only the "all" entry set just below
        // starts out selected.
        Stream.of(checkBoxEntities).forEach(e -> {
            e.setSelected(false);

        });
        checkBoxEntities.get(0).setSelected(true);
        // Like the overdue-state group, this match ignores case and clears every non-matching
        // entry.
        if (sortParam != null && sortParam.getCustomerType() != null) {
            Stream.of(checkBoxEntities).forEach(e -> {
                if (e.getValue() != null && sortParam.getCustomerType().equalsIgnoreCase(e.getValue().toString())) {
                    e.setSelected(true);
                } else {
                    e.setSelected(false);
                }

            });
        }

        cb_customer_type_tags.initData("企业类型", checkBoxEntities);

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_overdue_search_param;
    }

}
