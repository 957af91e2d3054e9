/*
 * Builds a customer filter form from cached option lists and an optional saved config, then turns
 * the user's choices into a JSON parameter object whose destination depends on the launch mode.
 * preInitData reads the mode and an optional JSON RecommendConfig from the intent, wires listeners
 * and hides mode-specific views. It then fills the form at once, or in recommend mode first
 * fetches the user's saved config and fills the form from the success callback. The selected area,
 * industry and bank user are kept in fields, set either from the config or from picker activities
 * through onActivityResult. On confirm, submitFilter gathers the text fields and grid selections
 * and returns them, forwards them to a search or messaging screen, or saves them to the server.
 */
package com.altanex.all.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.AppCache;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customerWx.activity.BankCustomerSelectedToAddWxActivity;
import com.altanex.all.sms.activity.BankCustomerSelectedToSendSmsActivity;
import com.altanex.all.utils.KeyboardUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.GetBankUserRecommendConfigJzyVO;
import com.altanex.all.vo.bank.SaveBankUserRecommendConfigJzyVO;
import com.altanex.all.widget.CheckBoxTitleGridView;
import com.altanex.dao.entity.BankCustomerIndustry;
import com.altanex.dao.entity.BankCustomerType;
import com.altanex.dao.entity.BankCustomerTypeTag;
import com.altanex.dao.entity.BankCustomerVisitType;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.BankUserRecommendConfig;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.dao.entity.CustomerBusinessStatusType;
import com.altanex.dao.entity.ProvinceCityIndustryArea;
import com.altanex.dao.entity.RecommendConfig;
import com.altanex.dao.entity.StringCheckBoxEntity;
import com.altanex.utils.StringUtils;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Each mode constant below selects one branch of submitFilter. Modes 100, 400 and 700 return the
 * parameter JSON to the caller under RETURN_PARAM_KEY, 500 and 600 open the search screen, 200 and
 * 800 open a customer selection screen, and 300 saves the parameters as a recommend config. A mode
 * of 0, or any value not listed, builds the parameters on confirm and then does nothing with them.
 */
public class CustomerFilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra holding one of the mode constants; it is read once in preInitData, and an
     * absent extra means 0.
     */
    public static final String PAGE_FOR_KEY = "pagefor";
    /**
     * Intent extra holding a RecommendConfig as a JSON string, used to preselect the form; an
     * empty or absent extra leaves every grid on its default.
     */
    public static final String INTENT_FILTER_PARAM_KEY = "intent_filter_param";


    public static final int modeReturnParam = 100;//只是返回参数
    public static final int modeSendSms = 200;//发送短信的入口
    public static final int modeRecommend = 300;//智能推荐入口
    public static final int modeNearbySort = 400; //距离排序附近的客户入口
    public static final int modeSearchResult = 500; //搜索结果
    public static final int modeSearchResultWx = 600; //搜索结果
    public static final int modeReturnOnly = 700; //只是返回参数
    public static final int modeAddWx = 800; //添加微信

    /**
     * Result extra carrying the filter parameters serialized as a JSON string.
     */
    public static final String RETURN_PARAM_KEY = "return_param";
    /**
     * Request codes for startActivityForResult. onActivityResult handles REQUEST_SEARCH,
     * REQUEST_SEARCH_WX and the three picker codes; a reply for REQUEST_SMS matches none of its
     * branches and is ignored.
     */
    public static final int REQUEST_SMS = 1;
    public static final int REQUEST_SEARCH = 2;
    public static final int REQUEST_SEARCH_WX = 3;
    /**
     * Picker request codes; each reply replaces one of the three selection fields below and its
     * label text.
     */
    public static final int REQUEST_AREA = 16;
    public static final int REQUEST_INDUSTRY = 17;
    public static final int REQUEST_BANK_USER = 18;

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.config_state)
    CheckBox config_state;

    @BindView(R.id.cb_nearby_sort)
    CheckBoxTitleGridView cb_nearby_sort;
    @BindView(R.id.cb_data_source)
    CheckBoxTitleGridView cb_data_source;
    @BindView(R.id.cb_data_scope)
    CheckBoxTitleGridView cb_data_scope;
    @BindView(R.id.cb_customer_type_tags)
    CheckBoxTitleGridView cb_customer_type_tags;
    @BindView(R.id.cb_customer_type)
    CheckBoxTitleGridView cb_customer_type;
    @BindView(R.id.cb_customer_regist_state)
    CheckBoxTitleGridView cb_customer_regist_state;
    @BindView(R.id.cb_collateral_situation)
    CheckBoxTitleGridView cb_collateral_situation;
    @BindView(R.id.cb_telphone)
    CheckBoxTitleGridView cb_telphone;
    @BindView(R.id.cb_tax_rating)
    CheckBoxTitleGridView cb_tax_rating;
    @BindView(R.id.et_registered_capital_min)
    EditText et_registered_capital_min;
    @BindView(R.id.et_registered_capital_max)
    EditText et_registered_capital_max;
    @BindView(R.id.et_establish_time_min)
    EditText et_establish_time_min;
    @BindView(R.id.et_establish_time_max)
    EditText et_establish_time_max;

    @BindView(R.id.tv_select_area)
    TextView tv_select_area;
    @BindView(R.id.tv_select_industry)
    TextView tv_select_industry;
    @BindView(R.id.tv_select_bank_user)
    TextView tv_select_bank_user;
    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.bsb_count)
    BubbleSeekBar bsb_count;

    @BindView(R.id.v_recommend_state)
    View v_recommend_state;
    @BindView(R.id.v_recommend_count)
    View v_recommend_count;

    @BindView(R.id.cb_visit_types)
    CheckBoxTitleGridView cb_visit_types;


    /**
     * Picker selections that last until confirm. Each is rebuilt from the config in
     * fillFormFromConfig or replaced by a picker result, and stays null when neither applies,
     * which leaves its keys out of the submitted parameters.
     */
    private ProvinceCityIndustryArea selectedArea;
    BankCustomerIndustry selectedIndustry;
    BankUser selectedBankUser;

    /**
     * Launch mode from PAGE_FOR_KEY; it drives view visibility in hideViewsByMode, the loading
     * path in preInitData and the branch taken in submitFilter.
     */
    private int pageMode = 0;
    /**
     * Filter values used to preselect the grids and fields. They come from the intent extra, or in
     * recommend mode are replaced by the nested config of userConfig when the server returns one.
     */
    private RecommendConfig recommendConfig;
    /**
     * Saved recommend record returned by the server; only set in recommend mode. Its id is added
     * to the save request when present, and its state drives the config_state switch.
     */
    private BankUserRecommendConfig userConfig;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_filter;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Read first because hideViewsByMode and the branch at the end of this method both depend
        // on it.
        pageMode = getIntent().getIntExtra(PAGE_FOR_KEY, 0);
        String param = getIntent().getStringExtra(INTENT_FILTER_PARAM_KEY);
        // An empty or missing param keeps recommendConfig null, so every init method below keeps
        // its 全部 entry selected.
        if (!TextUtils.isEmpty(param)) {
            recommendConfig = JSON.parseObject(param, RecommendConfig.class);
        }

        tv_back.setOnClickListener(this);
        tv_select_area.setOnClickListener(this);
        tv_select_industry.setOnClickListener(this);
        tv_select_bank_user.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);


        // One listener shared by the five text fields. The Done key hides the keyboard and
        // consumes the event; any other action returns false so the default handling runs.
        TextView.OnEditorActionListener listener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftKeyboard(CustomerFilterActivity.this);
                    return true;
                }
                return false;
            }
        };

        et_search.setOnEditorActionListener(listener);
        et_establish_time_min.setOnEditorActionListener(listener);
        et_establish_time_max.setOnEditorActionListener(listener);
        et_registered_capital_min.setOnEditorActionListener(listener);
        et_registered_capital_max.setOnEditorActionListener(listener);


        // Visibility is decided before any data is loaded, so it does not depend on which fill
        // path runs next.
        hideViewsByMode();

        // Recommend mode needs the server config first, so the form is filled later in
        // respUserAiRecommendConfig; every other mode fills at once from the intent config.
        if (pageMode == modeRecommend) {
            requestUserConfig();
        } else {
            fillFormFromConfig();
        }
    }

    /**
     * The distance grid shows only in nearby-sort mode, and the two recommend views (switch and
     * count) only in recommend mode. For example, mode 400 keeps cb_nearby_sort and hides both
     * recommend views, while mode 300 hides cb_nearby_sort and keeps both.
     */
    private void hideViewsByMode() {
        if (pageMode == modeRecommend) {
            cb_nearby_sort.setVisibility(View.GONE);
        } else {
            if (pageMode != modeNearbySort) {
                cb_nearby_sort.setVisibility(View.GONE);
            }
            v_recommend_state.setVisibility(View.GONE);
            v_recommend_count.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the customer-type grid from the cached type list, dropping entries whose type is
     * "50", behind a leading 全部 entry with a null value. When the config carries customerTypeIds,
     * each entry whose value equals one of those ids is selected and all others, 全部 included, are
     * cleared; ids [a, b] select exactly those two entries.
     */
    private void initCustomerTypes() {
        List<CheckBoxEntity> initTypes = new ArrayList<>();
        List<BankCustomerType> types =
                Stream.of(JSON.parseArray(AppCache.get(AppCache.CUSTOMER_TYPES), BankCustomerType.class))
                        .filter(t -> !t.getType().equals("50")).toList();

        // The null value marks this as the 全部 entry, which every matching loop below skips.
        initTypes.add(new CheckBoxEntity(true, "全部", null));
        Stream.of(types).forEach(type -> {
            initTypes.add(new CheckBoxEntity(false, type.getName(), type.getId()));
        });

        if (recommendConfig != null && recommendConfig.getCustomerTypeIds() != null) {
            Stream.of(initTypes).forEach(checkBoxEntity -> {
                // The value check skips 全部. Ids are compared with equals, so a config id only
                // matches when it has the same type as the entry value as well as the same
                // content.
                if (checkBoxEntity.getValue() != null &&
                        Stream.of(recommendConfig.getCustomerTypeIds()).anyMatch(t -> {
                            return t.equals(checkBoxEntity.getValue());
                        })
                ) {
                    checkBoxEntity.setSelected(true);
                } else {
                    checkBoxEntity.setSelected(false);
                }
            });
        }
        cb_customer_type.initData("客户类别", initTypes);
    }


    /**
     * Fills four grids whose options are fixed JSON arrays parsed into StringCheckBoxEntity; the
     * first entry of each is 全部 with no value and starts selected. For collateral, telephone and
     * tax grade, a non-empty config string selects the entry whose value matches it ignoring case
     * and clears the rest. For example, telphone "4" selects 有联系方式 and deselects 全部.
     */
    private void initStaticCheckBoxes() {

        List<StringCheckBoxEntity> collaterals = new ArrayList<>();
        collaterals.addAll(JSON.parseArray("[{\"selected\":true,\"title\":\"全部\"},{\"selected\":false,\"title\":\"房产\",\"value\":\"房产\"},{\"selected\":false,\"title\":\"土地\",\"value\":\"土地\"}]", StringCheckBoxEntity.class));
        if (recommendConfig != null && !TextUtils.isEmpty(recommendConfig.getCollateralSituation())) {
            Stream.of(collaterals).forEach(checkBoxEntity -> {
                // getValue().toString() lets a numeric JSON value such as 4 compare with the
                // config string "4".
                if (checkBoxEntity.getValue() != null && recommendConfig.getCollateralSituation().equalsIgnoreCase(checkBoxEntity.getValue().toString())) {
                    checkBoxEntity.setSelected(true);
                } else {
                    checkBoxEntity.setSelected(false);
                }
            });
        }
        cb_collateral_situation.initData("担保方式", collaterals);
        List<StringCheckBoxEntity> contracts = new ArrayList<>();
        contracts.addAll(JSON.parseArray("[{\"selected\":true,\"title\":\"全部\"},{\"selected\":false,\"title\":\"有手机号码\",\"value\":1},{\"selected\":false,\"title\":\"有联系方式\",\"value\":4},{\"selected\":false,\"title\":\"无联系方式\",\"value\":5}]", StringCheckBoxEntity.class));
        if (recommendConfig != null && !TextUtils.isEmpty(recommendConfig.getTelphone())) {
            Stream.of(contracts).forEach(checkBoxEntity -> {
                if (checkBoxEntity.getValue() != null && recommendConfig.getTelphone().equalsIgnoreCase(checkBoxEntity.getValue().toString())) {
                    checkBoxEntity.setSelected(true);
                } else {
                    checkBoxEntity.setSelected(false);
                }
            });
        }
        cb_telphone.initData("联系方式", contracts);
        List<StringCheckBoxEntity> taxLevels = new ArrayList<>();
        taxLevels.addAll(JSON.parseArray("[{\"selected\":true,\"title\":\"全部\"},{\"selected\":false,\"title\":\"A级\",\"value\":\"A\"},{\"selected\":false,\"title\":\"B级\",\"value\":\"B\"}]", StringCheckBoxEntity.class));
        if (recommendConfig != null && !TextUtils.isEmpty(recommendConfig.getTaxGrade())) {
            Stream.of(taxLevels).forEach(checkBoxEntity -> {
                if (checkBoxEntity.getValue() != null && recommendConfig.getTaxGrade().equalsIgnoreCase(checkBoxEntity.getValue().toString())) {
                    checkBoxEntity.setSelected(true);
                } else {
                    checkBoxEntity.setSelected(false);
                }
            });
        }
        cb_tax_rating.initData("纳税等级", taxLevels);
        List<StringCheckBoxEntity> distances = new ArrayList<>();
        // No config field is applied to the distance grid, so it always opens on 全部. Going by the
        // titles, the values are in metres: 10公里以内 carries 10000.
        distances.addAll(JSON.parseArray("[{\"selected\":true,\"title\":\"全部\"},{\"selected\":false,\"title\":\"1公里以内\",\"value\":1000},{\"selected\":false,\"title\":\"10公里以内\",\"value\":10000},{\"selected\":false,\"title\":\"20公里以内\",\"value\":20000},{\"selected\":false,\"title\":\"50公里以内\",\"value\":50000}]", StringCheckBoxEntity.class));
        cb_nearby_sort.initData("距离", distances);
    }


    /**
     * Pushes userConfig and recommendConfig into the views, rebuilds the area, bank-user and
     * industry selections from flat config fields, then initializes every grid. It is called once
     * per screen, from preInitData or after the user config arrives. The grid init methods read
     * recommendConfig, so that field must be set before this call.
     */
    private void fillFormFromConfig() {
        if (userConfig != null) {
            // The switch and seek bar are restored only when a server record exists, which happens
            // only in recommend mode; configState 1 means checked, the same encoding
            // saveRecommendConfig sends.
            config_state.setChecked(userConfig.getConfigState() == 1);
            if (recommendConfig != null && recommendConfig.getRecommendPageSize() != null) {
                bsb_count.setProgress(recommendConfig.getRecommendPageSize());
            }
        }
        if (recommendConfig != null) {
            if (!TextUtils.isEmpty(recommendConfig.getName())) {
                et_search.setText(recommendConfig.getName());
                et_search.setSelection(recommendConfig.getName().length());
            }
            // The area is rebuilt only when a province id exists, and missing lower levels show as
            // empty segments: province A with no city, district or industry area gives "A---".
            if (!TextUtils.isEmpty(recommendConfig.getProvinceId())) {
                selectedArea = new ProvinceCityIndustryArea();
                selectedArea.setProvinceId(recommendConfig.getProvinceId());
                selectedArea.setProvinceName(recommendConfig.getProvinceName());
                selectedArea.setCityId(recommendConfig.getCityId());
                selectedArea.setCityName(recommendConfig.getCityName());
                selectedArea.setDistrictId(recommendConfig.getDistrictId());
                selectedArea.setDistrictName(recommendConfig.getDistrictName());
                selectedArea.setIndustryArea(recommendConfig.getIndustryArea());
                tv_select_area.setText(String.format("%s-%s-%s-%s",
                        selectedArea.getProvinceName() != null ? selectedArea.getProvinceName() : "",
                        selectedArea.getCityName() != null ? selectedArea.getCityName() : "",
                        selectedArea.getDistrictName() != null ? selectedArea.getDistrictName() : "",
                        selectedArea.getIndustryArea() != null ? selectedArea.getIndustryArea() : ""));
            }
            // Either a salesman id or an office id is enough to restore the selection; an
            // office-only config named X shows "X-".
            if (recommendConfig.getBankSalesmanDbId() != null || recommendConfig.getOfficeId() != null) {
                selectedBankUser = new BankUser();
                selectedBankUser.setId(recommendConfig.getBankSalesmanDbId());
                selectedBankUser.setName(recommendConfig.getBankSalesmanName());
                selectedBankUser.setOfficeId(recommendConfig.getOfficeId());
                selectedBankUser.setOfficeName(recommendConfig.getOfficeName());
                tv_select_bank_user.setText(String.format("%s-%s",
                        selectedBankUser.getOfficeName() != null ? selectedBankUser.getOfficeName() : "",
                        selectedBankUser.getName() != null ? selectedBankUser.getName() : ""));
            }
            // The industry is restored only when the top-level value is non-empty; a missing
            // middle level shows as "Industry-".
            if (!TextUtils.isEmpty(recommendConfig.getIndustry())) {
                selectedIndustry = new BankCustomerIndustry();
                selectedIndustry.setIndustry(recommendConfig.getIndustry());
                selectedIndustry.setIndustryMiddle(recommendConfig.getIndustryMiddle());
                tv_select_industry.setText(String.format("%s-%s",
                        selectedIndustry.getIndustry() != null ? selectedIndustry.getIndustry() : "",
                        selectedIndustry.getIndustryMiddle() != null ? selectedIndustry.getIndustryMiddle() : ""));
            }
            // Numbers become text through string concatenation, and the cursor moves to the end so
            // further typing appends to the restored value.
            if (this.recommendConfig.getRegisteredCapitalMin() != null) {
                et_registered_capital_min.setText(this.recommendConfig.getRegisteredCapitalMin() + "");
                et_registered_capital_min.setSelection(et_registered_capital_min.getText().length());
            }
            if (this.recommendConfig.getRegisteredCapitalMax() != null) {
                et_registered_capital_max.setText(this.recommendConfig.getRegisteredCapitalMax() + "");
                et_registered_capital_max.setSelection(et_registered_capital_max.getText().length());
            }
            if (this.recommendConfig.getEstablishTimeMin() != null) {
                et_establish_time_min.setText(this.recommendConfig.getEstablishTimeMin() + "");
                et_establish_time_min.setSelection(et_establish_time_min.getText().length());
            }
            if (this.recommendConfig.getEstablishTimeMax() != null) {
                et_establish_time_max.setText(this.recommendConfig.getEstablishTimeMax() + "");
                et_establish_time_max.setSelection(et_establish_time_max.getText().length());
            }

        }
        // Each grid reads only recommendConfig, AppCache or a fixed array, so their order among
        // themselves does not change the result.
        initDataSource();
        initDataScope();
        initCustomerTypeTags();
        initCustomerTypes();
        initManageStates();
        initStaticCheckBoxes();
        initVisitTypes();
    }

    /**
     * Scope options carry the integers 1 and 3 while the config holds a string, so matching goes
     * through toString and equalsIgnoreCase; dataScope "3" selects 共享给我的 and clears 全部.
     */
    public void initDataScope() {
        List<CheckBoxEntity> initTypes = new ArrayList<>();
        initTypes.add(new CheckBoxEntity(true, "全部", null));
        initTypes.add(new CheckBoxEntity(false, "由我负责", 1));
        initTypes.add(new CheckBoxEntity(false, "共享给我的", 3));
        if (recommendConfig != null && recommendConfig.getDataScope() != null) {
            Stream.of(initTypes).forEach(checkBoxEntity -> {
                if (checkBoxEntity.getValue() != null && recommendConfig.getDataScope().equalsIgnoreCase(checkBoxEntity.getValue().toString())) {
                    checkBoxEntity.setSelected(true);
                } else {
                    checkBoxEntity.setSelected(false);
                }
            });
        }
        cb_data_scope.initData("数据范围", initTypes);
    }

    /**
     * Source options carry the strings "1" and "0"; a config source of "0" selects 平台数据 and clears
     * the other two entries.
     */
    public void initDataSource() {
        List<StringCheckBoxEntity> initTypes = new ArrayList<>();
        initTypes.addAll(JSON.parseArray("[{\"selected\":true,\"title\":\"全部\"},{\"selected\":false,\"title\":\"自建数据\",\"value\":\"1\"},{\"selected\":false,\"title\":\"平台数据\",\"value\":\"0\"}]", StringCheckBoxEntity.class));
        if (recommendConfig != null && recommendConfig.getSource() != null) {
            Stream.of(initTypes).forEach(checkBoxEntity -> {
                if (checkBoxEntity.getValue() != null && recommendConfig.getSource().equalsIgnoreCase(checkBoxEntity.getValue().toString())) {
                    checkBoxEntity.setSelected(true);
                } else {
                    checkBoxEntity.setSelected(false);
                }
            });
        }
        cb_data_source.initData("数据来源", initTypes);
    }

    /**
     * Failure callback bound by name to the save request in saveRecommendConfig. It closes the
     * loading dialog and shows 保存失败, leaving the screen open so confirm can be pressed again.
     */
    @ResponseError(name = "errorSaveAiRecommendConfig")
    void errorSaveAiRecommendConfig(VolleyError error) {
        dismisDialog();
        ToastUtils.show(mContext, "保存失败");
        if (error != null) {
            error.getMessage();
        }
    }

    /**
     * Failure callback bound by name in requestUserConfig; it only closes the loading dialog
     * opened there.
     */
    @ResponseError(name = "errorUserAiRecommendConfig")
    void errorUserAiRecommendConfig(VolleyError error) {
        dismisDialog();
    }

    /**
     * A resultCode of -1 equals Activity.RESULT_OK. Replies from the two search screens are handed
     * straight back to this screen's caller, which also closes this screen. Picker replies replace
     * the stored selection and its label, and a cancelled picker leaves both unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH) {
            if (resultCode == -1) {
                setResult(resultCode, data);
                finish();
            }
        } else if (requestCode == REQUEST_SEARCH_WX) {
            if (resultCode == -1) {
                setResult(resultCode, data);
                finish();
            }

        } else if (requestCode == REQUEST_AREA) {
            if (resultCode == -1) {
                selectedArea = (ProvinceCityIndustryArea) data.getSerializableExtra("provinceCityIndustryArea");
                if (selectedArea != null) {
                    tv_select_area.setText(String.format("%s-%s-%s-%s",
                            selectedArea.getProvinceName() != null ? selectedArea.getProvinceName() : "",
                            selectedArea.getCityName() != null ? selectedArea.getCityName() : "",
                            selectedArea.getDistrictName() != null ? selectedArea.getDistrictName() : "",
                            selectedArea.getIndustryArea() != null ? selectedArea.getIndustryArea() : ""));
                }
            }
        } else if (requestCode == REQUEST_INDUSTRY) {
            if (resultCode == -1) {
                selectedIndustry = (BankCustomerIndustry) data.getSerializableExtra("industry");
                if (selectedIndustry != null) {
                    tv_select_industry.setText(String.format("%s-%s",
                            selectedIndustry.getIndustry() != null ? selectedIndustry.getIndustry() : "",
                            selectedIndustry.getIndustryMiddle() != null ? selectedIndustry.getIndustryMiddle() : ""));
                }
            }
        } else if (requestCode == REQUEST_BANK_USER) {
            if (resultCode == -1) {
                selectedBankUser = (BankUser) data.getSerializableExtra("customerManager");
                if (selectedBankUser != null) {
                    tv_select_bank_user.setText(String.format("%s-%s",
                            selectedBankUser.getOfficeName() != null ? selectedBankUser.getOfficeName() : "",
                            selectedBankUser.getName() != null ? selectedBankUser.getName() : ""));
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_select_area:
                // The area and industry pickers receive the current enterprise-type selection as
                // an int, so that grid's values must be integer strings. When nothing is selected
                // the extra is omitted.
                Intent intent = new Intent(mContext, SelectProvinceCityDistrictIndustryAreaActivity.class);
                Object industryType = cb_customer_type_tags.getSeleted();
                if (industryType != null) {
                    intent.putExtra(SelectProvinceCityDistrictIndustryAreaActivity.INTENT_TYPE_KEY, Integer.parseInt(industryType.toString()));
                }
                startActivityForResult(intent, REQUEST_AREA);
                break;
            case R.id.tv_select_industry:
                Intent intent2 = new Intent(mContext, SelectIndustryActivity.class);
                Object industryType2 = cb_customer_type_tags.getSeleted();
                if (industryType2 != null) {
                    intent2.putExtra(SelectIndustryActivity.INTENT_TYPE_KEY, Integer.parseInt(industryType2.toString()));
                }
                startActivityForResult(intent2, REQUEST_INDUSTRY);
                break;
            case R.id.tv_select_bank_user:
                startActivityForResult(SelectBankCustomerManagerActivity.class, REQUEST_BANK_USER);
                break;
            case R.id.tv_confirm:
                submitFilter();
                break;
        }
    }

    /**
     * Success callback for saveRecommendConfig. A code of 0 shows 保存成功 and closes the screen; any
     * other code shows an empty toast and keeps the screen open. Parse failures, including a
     * missing code field that fails to unbox, are caught and only printed.
     */
    @ResponseSuccess(name = "respSaveAiRecommendConfig")
    void respSaveAiRecommendConfig(String result) {
        dismisDialog();
        try {
            JSONObject resultObject = JSON.parseObject(result);
            if (resultObject.getInteger("code") == 0) {
                ToastUtils.show(mContext, "保存成功");
                finish();
            } else {
                ToastUtils.show(mContext, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success callback for requestUserConfig. The dialog is closed after the try block, so it goes
     * away whatever the outcome, but only a code of 0 fills the form.
     */
    @ResponseSuccess(name = "respUserAiRecommendConfig")
    void respUserAiRecommendConfig(String result) {
        try {
            JSONObject resultObject = JSON.parseObject(result);
            if (resultObject.getInteger("code") == 0) {
                // The "data" object is converted to a string and then parsed into the entity. The
                // form is prefilled only when a nested config exists, so a user with no saved
                // config gets the default form.
                userConfig = JSON.parseObject(JSON.toJSONString(resultObject.getJSONObject("data")), BankUserRecommendConfig.class);
                if (userConfig != null && userConfig.getConfig() != null) {
                    recommendConfig = userConfig.getConfig();
                }
                fillFormFromConfig();
            } else {
                ToastUtils.show(mContext, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    /**
     * Called only in recommend mode. The two strings name the annotated callbacks in this class
     * that receive the success or failure reply.
     */
    private void requestUserConfig() {
        showDialog("正在加载....");
        GetBankUserRecommendConfigJzyVO vo = new GetBankUserRecommendConfigJzyVO();
        vo.request(this, "respUserAiRecommendConfig", "errorUserAiRecommendConfig");
    }

    /**
     * Builds the business-status grid from the cached list behind a 全部 entry. The first loop
     * clears every entry and the next line reselects 全部, so cached items that arrive marked as
     * selected start unselected. A non-empty manageStates list then selects each entry whose value
     * matches any listed string ignoring case and clears 全部; ["1","3"] selects the two entries
     * with those values.
     */
    private void initManageStates() {
        String manages = AppCache.get(AppCache.BUSINESS_STATUS_TYPES);
        List<CheckBoxEntity> initTypes = new ArrayList<>();
        CheckBoxEntity all = new CheckBoxEntity();
        all.setTitle("全部");
        all.setSelected(true);
        initTypes.add(all);
        initTypes.addAll(JSON.parseArray(manages, CustomerBusinessStatusType.class));
        Stream.of(initTypes).forEach(t -> {
            t.setSelected(false);
        });
        initTypes.get(0).setSelected(true);
        // An empty manageStates list counts as no config, so 全部 stays selected.
        if (recommendConfig != null && recommendConfig.getManageStates() != null && recommendConfig.getManageStates().size() > 0) {
            Stream.of(initTypes).forEach(checkBoxEntity -> {
                if (checkBoxEntity.getValue() != null &&
                        Stream.of(recommendConfig.getManageStates()).anyMatch(t -> {
                            return t.equalsIgnoreCase(checkBoxEntity.getValue().toString());
                        })
                ) {
                    checkBoxEntity.setSelected(true);
                } else {
                    checkBoxEntity.setSelected(false);
                }
            });
        }
        cb_customer_regist_state.initData("经营状态", initTypes);
    }

    /**
     * The enterprise-type grid is preselected from the single config field type: the matching
     * entry is selected and 全部 cleared. onClick also reads this grid's selection to scope the area
     * and industry pickers.
     */
    private void initCustomerTypeTags() {
        List<CheckBoxEntity> initTypes = new ArrayList<>();

        initTypes.add(new CheckBoxEntity(Boolean.TRUE, "全部", null));
        initTypes.addAll(JSON.parseArray(AppCache.get(AppCache.CUSTOMER_TYPE_TAGS), BankCustomerTypeTag.class));
        Stream.of(initTypes).forEach(checkBoxEntity -> {
            checkBoxEntity.setSelected(false);
        });
        initTypes.get(0).setSelected(true);
        if (recommendConfig != null && !StringUtils.isEmpty(recommendConfig.getType())) {
            Stream.of(initTypes).forEach(checkBoxEntity -> {
                if (checkBoxEntity.getValue() != null && recommendConfig.getType().equalsIgnoreCase(checkBoxEntity.getValue().toString())) {
                    checkBoxEntity.setSelected(true);
                } else {
                    checkBoxEntity.setSelected(false);
                }
            });
        }

        cb_customer_type_tags.initData("企业类型", initTypes);

    }


    /**
     * Cached visit types are mapped to entries holding the id as value and the name as title. When
     * the cache parses to null, no 全部 entry is added and the grid is initialized with an empty
     * list.
     */
    private void initVisitTypes() {
        String visitTypesStr = AppCache.get(AppCache.VISIT_TYPES);
        List<BankCustomerVisitType> visitTypes = JSON.parseArray(visitTypesStr, BankCustomerVisitType.class);
        List<CheckBoxEntity> initTypes = new ArrayList<>();
        if (visitTypes != null) {
            CheckBoxEntity all = new CheckBoxEntity();
            all.setTitle("全部");
            all.setSelected(true);
            initTypes.add(all);
            initTypes.addAll(
                    Stream.of(visitTypes).map(from -> {
                        CheckBoxEntity ds = new CheckBoxEntity();
                        ds.setValue(from.getId());
                        ds.setTitle(from.getName());
                        ds.setSelected(false);
                        return ds;
                    }).toList()
            );
            initTypes.get(0).setSelected(true);
            // Ids are compared as strings ignoring case, so visitTypeIds ["7"] selects the type
            // whose id prints as "7" and clears 全部.
            if (recommendConfig != null && recommendConfig.getVisitTypeIds() != null && recommendConfig.getVisitTypeIds().size() > 0) {
                Stream.of(initTypes).forEach(checkBoxEntity -> {
                    if (checkBoxEntity.getValue() != null &&
                            Stream.of(recommendConfig.getVisitTypeIds()).anyMatch(t -> {
                                return t.equalsIgnoreCase(checkBoxEntity.getValue().toString());
                            })
                    ) {
                        checkBoxEntity.setSelected(true);
                    } else {
                        checkBoxEntity.setSelected(false);
                    }

                });
            }

        }
        cb_visit_types.initData("营销标记", initTypes);


    }

    /**
     * Gathers only filled or selected fields into param, so an untouched field leaves its key out
     * rather than sending an empty value. The name is trimmed, while the range fields are sent as
     * the typed strings. Any exception is printed and the screen stays open.
     */
    private void submitFilter() {
        try {
            JSONObject param = new JSONObject();
            if (!TextUtils.isEmpty(et_search.getText().toString())) {
                param.put("name", et_search.getText().toString().trim());
            }
            if (selectedArea != null) {
                if (!TextUtils.isEmpty(selectedArea.getProvinceId())) {
                    param.put("provinceId", selectedArea.getProvinceId());
                    param.put("provinceName", selectedArea.getProvinceName());
                }
                if (!TextUtils.isEmpty(selectedArea.getCityId())) {
                    param.put("cityId", selectedArea.getCityId());
                    param.put("cityName", selectedArea.getCityName());
                }
                if (!TextUtils.isEmpty(selectedArea.getDistrictId())) {
                    param.put("districtId", selectedArea.getDistrictId());
                    param.put("districtName", selectedArea.getDistrictName());
                }
                if (!TextUtils.isEmpty(selectedArea.getIndustryArea())) {
                    param.put("industryArea", selectedArea.getIndustryArea());
                }

            }
            if (selectedIndustry != null) {
                param.put("industry", selectedIndustry.getIndustry());
                param.put("industryMiddle", selectedIndustry.getIndustryMiddle());
            }
            // The bank-user keys are added only when the cached data permission is not "0"; with
            // "0", a salesman chosen in the picker is left out of the parameters.
            if (selectedBankUser != null && !"0".equals(AppCache.get(AppCache.USER_DATA_PERMISSION))) {
                param.put("bankSalesmanDbId", selectedBankUser.getId());
                param.put("bankSalesmanName", selectedBankUser.getName());
                param.put("officeId", selectedBankUser.getOfficeId());
                param.put("officeName", selectedBankUser.getOfficeName());
            }
            if (!TextUtils.isEmpty(et_establish_time_min.getText().toString())) {
                param.put("establishTimeMin", et_establish_time_min.getText().toString());
            }
            if (!TextUtils.isEmpty(et_establish_time_max.getText().toString())) {
                param.put("establishTimeMax", et_establish_time_max.getText().toString());
            }
            if (!TextUtils.isEmpty(et_registered_capital_min.getText().toString())) {
                param.put("registeredCapitalMin", et_registered_capital_min.getText().toString());
            }
            if (!TextUtils.isEmpty(et_registered_capital_max.getText().toString())) {
                param.put("registeredCapitalMax", et_registered_capital_max.getText().toString());
            }

            // Each grid adds its selection only when getSeleted returns non-null, and the value is
            // stored exactly as returned.
            Object dataSource = cb_data_source.getSeleted();
            if (dataSource != null) {
                param.put("source", dataSource);
            }
            Object scope = cb_data_scope.getSeleted();
            if (scope != null) {
                param.put("dataScope", scope);
            }

            Object enterpriseType = cb_customer_type_tags.getSeleted();
            if (enterpriseType != null) {
                param.put("type", enterpriseType);
            }
            Object customerTypeIds = cb_customer_type.getSeleted();
            if (customerTypeIds != null) {
                param.put("customerTypeIds", customerTypeIds);
            }

            Object manageState = cb_customer_regist_state.getSeleted();
            if (manageState != null) {
                param.put("manageStates", manageState);
            }

            Object guarantyType = cb_collateral_situation.getSeleted();
            if (guarantyType != null) {
                param.put("collateralSituation", guarantyType);
            }

            Object contractType = cb_telphone.getSeleted();
            if (contractType != null) {
                param.put("telphone", contractType);
            }
            Object taxRating = cb_tax_rating.getSeleted();
            if (taxRating != null) {
                param.put("taxGrade", taxRating);
            }

            Object visitTypeIds = cb_visit_types.getSeleted();
            if (visitTypeIds != null) {
                param.put("visitTypeIds", visitTypeIds);
            }

            // Modes 100 and 400 also cache the JSON under LAST_FILTER_PARAM; mode 700 returns the
            // same JSON without caching it.
            if (pageMode == modeReturnParam) {
                Intent data = new Intent();
                String paramStr = JSON.toJSONString(param);
                AppCache.put(AppCache.LAST_FILTER_PARAM, paramStr);
                data.putExtra(RETURN_PARAM_KEY, paramStr);
                setResult(RESULT_OK, data);
                finish();
            } else if (pageMode == modeSearchResult) {
                // Both search modes pass param as an extra and hand the search page this page's
                // own mode value (500 or 600); its RESULT_OK reply is relayed back in
                // onActivityResult.
                Intent intent1 = new Intent(mContext, BankCustomerSearchActivity.class);
                intent1.putExtra("param", param);
                intent1.putExtra(BankCustomerSearchActivity.PAGE_FOR_KEY, 500);
                startActivityForResult(intent1, REQUEST_SEARCH);

            } else if (pageMode == modeSearchResultWx) {
                Intent intent1 = new Intent(mContext, BankCustomerSearchActivity.class);
                intent1.putExtra("param", param);
                intent1.putExtra(BankCustomerSearchActivity.PAGE_FOR_KEY, 600);
                startActivityForResult(intent1, REQUEST_SEARCH_WX);

            } else if (pageMode == modeNearbySort) {
                // Only nearby-sort mode reads the distance grid, which hideViewsByMode leaves
                // visible only in this mode.
                Object distance = cb_nearby_sort.getSeleted();
                if (distance != null) {
                    param.put("distance", distance);
                }
                Intent data = new Intent();
                String paramStr = JSON.toJSONString(param);
                AppCache.put(AppCache.LAST_FILTER_PARAM, paramStr);
                data.putExtra(RETURN_PARAM_KEY, paramStr);
                setResult(RESULT_OK, data);
                finish();

            } else if (pageMode == modeReturnOnly) {
                Intent data = new Intent();
                data.putExtra(RETURN_PARAM_KEY, JSON.toJSONString(param));
                setResult(RESULT_OK, data);
                finish();
            } else if (pageMode == modeSendSms) {

                // SMS mode waits for a reply under REQUEST_SMS, and this screen stays open behind
                // the selection screen.
                Intent intent1 = new Intent(mContext, BankCustomerSelectedToSendSmsActivity.class);
                intent1.putExtra(BankCustomerSelectedToSendSmsActivity.PARAM_KEY, param);
                startActivityForResult(intent1, REQUEST_SMS);

            } else if (pageMode == modeAddWx) {

                // Add-WeChat mode opens the selection screen without waiting for a reply, then
                // finishes at once with RESULT_OK, handing the same intent back to the caller.
                Intent intent1 = new Intent(mContext, BankCustomerSelectedToAddWxActivity.class);
                intent1.putExtra(BankCustomerSelectedToSendSmsActivity.PARAM_KEY, param);
                startActivity(intent1);
                setResult(RESULT_OK, intent1);
                finish();
            } else if (pageMode == modeRecommend) {


                // Recommend mode adds the seek-bar count and saves instead of returning; the
                // screen closes only when respSaveAiRecommendConfig sees code 0.
                param.put("recommendPageSize", bsb_count.getProgress());
                saveRecommendConfig(param);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends param nested under config together with the switch state as 1 or 0. The record id is
     * attached only when a server record was loaded, so a save made without a loaded record
     * carries no id.
     */
    private void saveRecommendConfig(JSONObject param) {
        showDialog("正在处理....");
        BaseJzyVO vo = new SaveBankUserRecommendConfigJzyVO();
        vo.addParameter("config", param);
        if (userConfig != null) {
            vo.addParameter("id", userConfig.getId());
        }
        if (config_state.isChecked()) {
            vo.addParameter("configState", 1);
        } else {
            vo.addParameter("configState", 0);
        }
        vo.request(this, "respSaveAiRecommendConfig", "errorSaveAiRecommendConfig");
    }
}
