/*
 * Main screen that hosts six tab fragments, switched by radio buttons, and fetches the signed-in
 * user's profile and reference lists at startup. preInitData starts every request at once. Each
 * request names the methods that will handle its success and its error, and those handlers parse
 * the JSON reply and cache the payload in AppSettings. Only the user-info reply decides when the
 * tabs appear: it leads to routeAfterUserInfo, which may first fetch customer types and then calls
 * initFragments. The back key is taken over so that two presses within three seconds send the task
 * to the background.
 */
package com.altanex.all.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseFragmentActivity;
import com.altanex.all.app.AppSettings;
import com.app.all.AppConfig;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.customer.fragment.BankCustomerFragment;
import com.altanex.all.message.fragment.MessageGroupFragment;
import com.altanex.all.overdue.fragment.OverdueFragment;
import com.altanex.all.radar.fragment.FragmentRadar;
import com.altanex.all.risk.fragment.RiskFragment;
import com.altanex.all.service.CheckUpdateService;
import com.altanex.all.user.fragment.MineFragment2;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.bank.BankUserBusinessCardDetailVO;
import com.altanex.all.vo.customerType.CustomerManageStateListJzyVO;
import com.altanex.all.vo.customerType.CustomerTypeListJzyVO;
import com.altanex.all.vo.customerType.CustomerTypeTagListJzyVO;
import com.altanex.all.vo.system.BankDictJzyVO;
import com.altanex.all.vo.system.BankLoanTypesJzyVO;
import com.altanex.all.vo.system.BankUserScriptTagsQyyxVO;
import com.altanex.all.vo.system.BankVisitTypesJzyVO;
import com.altanex.all.vo.system.SystemConfigJzyVO;
import com.altanex.all.vo.user.UserInfoGet;
import com.altanex.utils.UmengStatisticsUtils;
import com.taobao.sophix.SophixManager;

import java.util.Set;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

    @BindView(R.id.btn_radar)
    RadioButton btn_radar;
    @BindView(R.id.btn_customer)
    RadioButton btn_customer;
    @BindView(R.id.btn_monitor_risk)
    RadioButton btn_monitor_risk;
    @BindView(R.id.btn_overdue)
    RadioButton btn_overdue;
    @BindView(R.id.btn_message)
    RadioButton btn_message;
    @BindView(R.id.btn_mine)
    RadioButton btn_mine;

    /**
     * The tab fragments stay null until initFragments runs, which happens only after the user-info
     * request (and possibly the customer-type request) has answered.
     */
    private Fragment radarFragment;
    private Fragment customerFragment;
    private Fragment riskFragment;
    private Fragment overdueFragment;
    private Fragment messageFragment;
    private Fragment mineFragment;

    // 上次按下返回键的时间，用于双击返回退到后台
    private long lastBackPressTime = 0;

    /**
     * A lastBackPressTime of 0 makes the first press always show the hint. For example, a press at
     * 10000 ms stores 10000; a press at 12500 ms is 2500 apart, at most 3000, so the task moves
     * back and the time resets to 0, meaning the next press starts over with the hint.
     */
    private void exitOnBackPress() {
        long curTime = System.currentTimeMillis();

        if (curTime - lastBackPressTime <= 3 * 1000) {
            moveTaskToBack(true);
            lastBackPressTime = 0;
        } else {
            ToastUtils.show(mContext, "再次点击返回退出");
            lastBackPressTime = curTime;
        }
    }

    private void requestBankDict() {
        new BankDictJzyVO().request(this, "respBankDict", "errorBankDict");
    }

    private void requestBusinessCard() {
        new BankUserBusinessCardDetailVO().request(this, "respBusinessCard", "errorBusinessCard");
    }

    private void requestCustomerTypeTag() {
        new CustomerTypeTagListJzyVO().request(this, "respCustomerTypeTag", "errorCustomerTypeTag");
    }

    /**
     * The only request that shows a progress dialog; both of its handlers dismiss it before
     * building the tabs.
     */
    private void requestCustomerTypes() {
        showDialog("正在加载");
        new CustomerTypeListJzyVO().request(this, "respCustomerTypes", "errorCustomerTypes");
    }

    private void requestLoanTypes() {
        new BankLoanTypesJzyVO().request(this, "respLoanTypes", "errorLoanTypes");
    }

    private void requestManageStateTypes() {
        new CustomerManageStateListJzyVO().request(this, "respManageStateType", "errorManageStateType");
    }

    private void requestSystemConfig() {
        new SystemConfigJzyVO().request(this, "respSystemConfi", "errorSystemConfi");
    }

    private void requestUserInfo() {
        new UserInfoGet().request(this, "respUserInfoSuccess", "respUserInfoError");
    }

    private void requestUserScriptTags() {
        new BankUserScriptTagsQyyxVO().request(this, "respUserScriptTags", "errorUserScriptTags");
    }

    private void requestVisitTypes() {
        new BankVisitTypesJzyVO().request(this, "respVisitTypes", "errorVisitTypes");
    }

    @Override
    protected void showFragment(String tag) {

    }

    /**
     * Creates fresh instances each time it is called and opens the customer tab under the tag
     * FRAGMENT_HOME, the same tag onClick uses for it.
     */
    private void initFragments() {
        radarFragment = new FragmentRadar();
        customerFragment = new BankCustomerFragment();
        riskFragment = new RiskFragment();
        overdueFragment = new OverdueFragment();
        messageFragment = new MessageGroupFragment();
        mineFragment = new MineFragment2();
        switchContent(customerFragment, "FRAGMENT_HOME");
    }

    /**
     * Customer types are fetched only when nothing is cached yet; after the first successful
     * fetch, later starts build the tabs straight away.
     */
    private void routeAfterUserInfo() {
        final String customerType = AppSettings.getString(AppSettings.CUSTOMER_TYPES_KEY);

        if (TextUtils.isEmpty(customerType)) {
            requestCustomerTypes();
        } else {
            initFragments();
        }
    }

    /**
     * The dictionary error handlers store nothing, so any value cached on an earlier run stays in
     * AppSettings.
     */
    @ResponseError(name = "errorBankDict")
    void errorBankDict(VolleyError error) {

    }

    @ResponseError(name = "errorBusinessCard")
    void errorBusinessCard(VolleyError error) {

    }

    @ResponseError(name = "errorCustomerTypeTag")
    void errorCustomerTypeTag(VolleyError error) {
        if (error != null) {
            String str = error.getMessage();
        }
    }

    /**
     * Builds the tabs even when customer types could not be loaded, so the screen does not stay
     * empty.
     */
    @ResponseError(name = "errorCustomerTypes")
    void errorCustomerTypes(VolleyError error) {
        dismisDialog();
        initFragments();
    }

    @ResponseError(name = "errorLoanTypes")
    void errorLoanTypes(VolleyError error) {

    }

    @ResponseError(name = "errorManageStateType")
    void errorManageStateType(VolleyError error) {

    }

    @ResponseError(name = "errorSystemConfi")
    void errorSystemConfi(VolleyError error) {
        if (error != null) {
            String str = error.getMessage();
        }
    }

    @ResponseError(name = "errorUserScriptTags")
    void errorUserScriptTags(VolleyError error) {

    }

    @ResponseError(name = "errorVisitTypes")
    void errorVisitTypes(VolleyError error) {

    }

    /**
     * View id and layout handed to the base activity; the id names the view that holds the
     * switched fragments.
     */
    @Override
    protected int getContentId() {
        return R.id.fl_content;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main_v4;
    }

    /**
     * Each button pairs one fragment with a fixed tag for switchContent and logs a Umeng event
     * named after that tab.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_customer:
                switchContent(customerFragment, "FRAGMENT_HOME");
                UmengStatisticsUtils.event(mContext, "fragment_home", null);
                break;
            case R.id.btn_message:
                switchContent(messageFragment, "FRAGMENT_MESSAGE");
                UmengStatisticsUtils.event(mContext, "fragment_message", null);
                break;
            case R.id.btn_mine:
                switchContent(mineFragment, "FRAGMENT_MINE");
                UmengStatisticsUtils.event(mContext, "fragment_mine", null);
                break;
            case R.id.btn_monitor_risk:
                switchContent(riskFragment, "FRAGMENT_MONITOR_RISK");
                UmengStatisticsUtils.event(mContext, "fragment_monitor_risk", null);
                break;
            case R.id.btn_overdue:
                switchContent(overdueFragment, "FRAGMENT_OVERDUE");
                UmengStatisticsUtils.event(mContext, "fragment_overdue", null);
                break;
            case R.id.btn_radar:
                switchContent(radarFragment, "FRAGMENT_RADAR");
                UmengStatisticsUtils.event(mContext, "fragment_radar", null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling never finishes the
        // activity; it can only be sent to the background.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnBackPress();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // The hot-patch check and the update service start before any UI wiring or network
        // request.
        SophixManager.getInstance().queryAndLoadNewPatch();

        startService(new Intent(mContext, CheckUpdateService.class));

        //设置极光推送别名
        JPushInterface.setAlias(mContext, AppSettings.getString("account"), new TagAliasCallback() {
            // The alias result is ignored; success or failure changes nothing on this screen.
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
        // All six buttons share this activity as their listener, which dispatches on the view id
        // in onClick.
        btn_radar.setOnClickListener(this);
        btn_customer.setOnClickListener(this);
        btn_monitor_risk.setOnClickListener(this);
        btn_overdue.setOnClickListener(this);
        btn_message.setOnClickListener(this);
        btn_mine.setOnClickListener(this);
        // The requests run concurrently; only the user-info reply leads on to building the tabs,
        // and the rest just fill the cache.
        requestUserInfo();
        requestCustomerTypeTag();
        requestSystemConfig();
        requestManageStateTypes();

        //拿银行字典
        requestBankDict();
        //拿拜访类型
        requestVisitTypes();
        //产品字典
        requestLoanTypes();
        //用户话术
        requestUserScriptTags();
        //业务员名片
        requestBusinessCard();
    }

    @ResponseSuccess(name = "respBankDict")
    void respBankDict(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            // getInteger yields an Integer, so a reply with no code fails on unboxing and falls
            // into the catch, storing nothing.
            int code = object.getInteger("code");
            if (code == 0) {
                JSONArray data = object.getJSONArray("data");
                AppSettings.putString(AppSettings.BANK_DICT_KEY, data.toJSONString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseSuccess(name = "respBusinessCard")
    void respBusinessCard(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            // getIntValue gives 0 for a missing code, so such a reply passes the check; a missing
            // data object then fails on toJSONString inside the try.
            int code = object.getIntValue("code");
            if (code == 0) {
                JSONObject data = object.getJSONObject("data");
                AppSettings.putString(AppSettings.BUSINESS_CARD_KEY, data.toJSONString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @ResponseSuccess(name = "respCustomerTypeTag")
    void respCustomerTypeTag(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            int code = object.getInteger("code");
            if (code == 0) {
                JSONArray data = object.getJSONArray("data");
                // JSON.toJSONString accepts a null array, so a reply with code 0 and no data
                // stores the text null here instead of throwing.
                AppSettings.putString(AppSettings.CUSTOMER_TYPE_TAGS_KEY, JSON.toJSONString(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseSuccess(name = "respCustomerTypes")
    void respCustomerTypes(String result) {
        try {
            // The dialog is closed first so that it is gone even if parsing throws.
            dismisDialog();
            JSONObject object = JSON.parseObject(result);
            int code = object.getInteger("code");
            if (code == 0) {
                JSONArray data = object.getJSONArray("data");
                // A null or empty list is not cached, so the next start asks again.
                if (data != null && data.size() != 0) {
                    AppSettings.putString(AppSettings.CUSTOMER_TYPES_KEY, JSON.toJSONString(data));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on success, with an empty list, on a non-zero code, and after any exception.
        initFragments();
    }

    @ResponseSuccess(name = "respLoanTypes")
    void respLoanTypes(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            int code = object.getInteger("code");
            if (code == 0) {
                JSONArray data = object.getJSONArray("data");
                AppSettings.putString(AppSettings.LOAN_TYPES_KEY, data.toJSONString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseSuccess(name = "respManageStateType")
    void respManageStateType(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            int code = object.getInteger("code");
            if (code == 0) {
                JSONArray data = object.getJSONArray("data");
                // Same parse-and-cache pattern as the other handlers; a non-zero code leaves the
                // earlier cached value untouched.
                AppSettings.putString(AppSettings.MANAGE_STATE_TYPES_KEY, JSON.toJSONString(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseSuccess(name = "respSystemConfi")
    void respSystemConfi(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            int code = object.getInteger("code");
            if (code == 0) {
                JSONArray data = object.getJSONArray("data");
                AppSettings.putString(AppSettings.SYSTEM_CONFIG_KEY, JSON.toJSONString(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseError(name = "respUserInfoError")
    void respUserInfoError(VolleyError error) {
        // Routes the same way as a success, using whatever customer types were cached before.
        routeAfterUserInfo();
    }

    @ResponseSuccess(name = "respUserInfoSuccess")
    void respUserInfoSuccess(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            int code = object.getInteger("code");
            if (code == 0) {
                JSONObject data = object.getJSONObject("data");
                // The whole data object is cached under user as well as the separate name, header
                // and id entries.
                AppSettings.putString("userName", data.getString("name"));
                AppSettings.putString(AppSettings.HEADER_KEY, data.getString("header"));
                AppSettings.putString("user", data.toString());
                AppSettings.putString("userId", data.getString("id"));

                // The position, score and contract fields are cached only for a bank user, and
                // getBoolean on a missing key fails on unboxing inside this try.
                if (AppConfig.userLevel == AppConstants.BANK_USER) {
                    // officeName is optional and only overwritten when present, whereas the
                    // position entries are written even when absent, as null strings.
                    if (data.containsKey("officeName"))
                        AppSettings.putString("officeName", data.getString("officeName"));
                    AppSettings.putString(AppSettings.POSITION_ID_KEY, data.getString("positionId"));
                    AppSettings.putString(AppSettings.POSITION_NAME_KEY, data.getString("positionName"));
                    AppSettings.putString(AppSettings.POSITION_DATA_SCOPE_KEY, data.getString("positionDataScope"));
                    AppSettings.putBoolean(AppSettings.SCORE_ENABLE_KEY, data.getBoolean("scoreEnable"));
                    AppSettings.putBoolean(AppSettings.BANK_CONTRACT_VALID_KEY, data.getBoolean("bankContractValid"));
                } else if (AppConfig.userLevel == AppConstants.CUSTOMER_USER) {

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always called after the try, so navigation proceeds even when parsing failed. The user
        // info error callback routes the same way.
        routeAfterUserInfo();
    }

    @ResponseSuccess(name = "respUserScriptTags")
    void respUserScriptTags(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            int code = object.getInteger("code");
            if (code == 0) {
                JSONArray data = object.getJSONArray("data");
                // data.toJSONString throws when data is missing, so a reply without it is caught
                // and nothing is cached.
                AppSettings.putString(AppSettings.USER_SCRIPT_TAGS_KEY, data.toJSONString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseSuccess(name = "respVisitTypes")
    void respVisitTypes(String result) {
        try {
            JSONObject object = JSON.parseObject(result);
            int code = object.getInteger("code");
            if (code == 0) {
                JSONArray data = object.getJSONArray("data");
                // Same handling as the other list replies: only code 0 with a data array updates
                // the cached visit types.
                AppSettings.putString(AppSettings.VISIT_TYPES_KEY, data.toJSONString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
