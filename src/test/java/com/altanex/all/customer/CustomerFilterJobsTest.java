/*
 * Exercises the customer filter form in each of its modes, and the pickers it opens, against
 * canned server data. The modes are return the filter, nearby sort, return only, recommend
 * settings, search and pick. Most tests first log in through the main screen so that the
 * customer-type, tag, manage-state and visit-type dictionaries are cached in AppSettings. The form
 * builds its choice groups from that cache. Choices are made with tap, which finds a visible text
 * and clicks its nearest clickable ancestor. The results are then read back from the finished
 * activity's result Intent as JSON, from AppCache, or from the records the test server kept.
 * Picker results are fed back into the form with receiveResult, and Intents passed between screens
 * are run through a Parcel first.
 */
package com.altanex.all.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.app.AppCache;
import com.altanex.all.app.AppSettings;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.customer.activity.BankCustomerSearchActivity;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.customer.activity.SelectBankCustomerManagerActivity;
import com.altanex.all.customer.activity.SelectIndustryActivity;
import com.altanex.all.customer.activity.SelectProvinceCityDistrictIndustryAreaActivity;
import com.altanex.all.main.MainActivity;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankCustomerIndustry;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.ProvinceCityIndustryArea;
import com.app.all.AppConfig;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Customer filter / search form, AI recommendation settings, area picker, industry
 * picker, customer-manager picker, customer search results / picker.
 */
public class CustomerFilterJobsTest extends JobTest {

    /**
     * Seeds 11 customers named 西湖科技1 to 西湖科技11 of type t20, one 西湖茶业 of type t40 and one 江南纺织 of
     * type t20. A search for 西湖 limited to t20 therefore matches exactly 11 customers, which is
     * one more than the first page of 10. The area table has one city under p1 with two districts,
     * d1 holding two areas. The industry table has two middle categories under 制造业. The
     * user-office table has two users in office o1 and one in o2.
     */
    @Override
    protected String data() {
        StringBuilder customers = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            customers.append("{\"id\":\"c").append(i).append("\",\"name\":\"西湖科技").append(i)
                    .append("\",\"type\":1,\"customerTypeId\":\"t20\"},");
        }
        customers.append("{\"id\":\"c12\",\"name\":\"西湖茶业\",\"type\":1,\"customerTypeId\":\"t40\"},");
        // This customer's id is d1, the same string as a district id in the area table; the two
        // are unrelated.
        customers.append("{\"id\":\"d1\",\"name\":\"江南纺织\",\"type\":1,\"customerTypeId\":\"t20\"}");
        return "{\"bankCustomerType\":[{\"id\":\"t20\",\"name\":\"已拜访\",\"type\":\"20\"},{\"id\":\"t30\",\"name\":\"已走访\",\"type\":\"30\"},"
                + "{\"id\":\"t40\",\"name\":\"已授信\",\"type\":\"40\"},"
                + "{\"id\":\"t50\",\"name\":\"已回收\",\"type\":\"50\"}],"
                + "\"bankCustomerTypeTag\":[{\"id\":\"g1\",\"name\":\"小微企业\",\"type\":1},{\"id\":\"g2\",\"name\":\"个体户\",\"type\":2}],"
                + "\"manageState\":[{\"id\":\"m1\",\"name\":\"存续\"},{\"id\":\"m2\",\"name\":\"注销\"}],"
                + "\"visitType\":[{\"id\":\"v1\",\"name\":\"首访\"}],"
                + "\"area\":[{\"provinceId\":\"p1\",\"provinceName\":\"浙江\",\"cityId\":\"c1\",\"cityName\":\"杭州\",\"districtId\":\"d1\",\"districtName\":\"西湖区\",\"industryArea\":\"文三路\"},"
                + "{\"provinceId\":\"p1\",\"provinceName\":\"浙江\",\"cityId\":\"c1\",\"cityName\":\"杭州\",\"districtId\":\"d1\",\"districtName\":\"西湖区\",\"industryArea\":\"黄龙\"},"
                + "{\"provinceId\":\"p1\",\"provinceName\":\"浙江\",\"cityId\":\"c1\",\"cityName\":\"杭州\",\"districtId\":\"d2\",\"districtName\":\"上城区\",\"industryArea\":\"湖滨\"},"
                + "{\"provinceId\":\"p2\",\"provinceName\":\"江苏\",\"cityId\":\"c2\",\"cityName\":\"南京\",\"districtId\":\"d3\",\"districtName\":\"玄武区\",\"industryArea\":\"新街口\"}],"
                + "\"industry\":[{\"industry\":\"制造业\",\"industryMiddle\":\"汽车制造\"},{\"industry\":\"制造业\",\"industryMiddle\":\"纺织\"},"
                + "{\"industry\":\"批发零售\",\"industryMiddle\":\"食品批发\"}],"
                + "\"userOffice\":[{\"bankUserId\":\"u1\",\"bankUserName\":\"张晓明\",\"bankOfficeId\":\"o1\",\"bankOfficeName\":\"城东支行\",\"positionName\":\"客户经理\"},"
                + "{\"bankUserId\":\"u2\",\"bankUserName\":\"李四\",\"bankOfficeId\":\"o1\",\"bankOfficeName\":\"城东支行\",\"positionName\":\"客户经理\"},"
                + "{\"bankUserId\":\"u3\",\"bankUserName\":\"王五\",\"bankOfficeId\":\"o2\",\"bankOfficeName\":\"城西支行\",\"positionName\":\"行长\"}],"
                + "\"bankCustomer\":[" + customers + "]}";
    }

    /** Logs in and lets the main screen cache the dictionaries the form is built from. */
    private void loginWithDictionaries() throws Exception {
        login();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen fills the cache asynchronously, so the login waits until each of the
        // four keys holds an id from data(). It then finishes the main screen so only the form
        // under test is left running.
        await(() -> AppSettings.getString(AppSettings.CUSTOMER_TYPES_KEY).contains("t20")
                && AppSettings.getString(AppSettings.CUSTOMER_TYPE_TAGS_KEY).contains("g1")
                && AppSettings.getString(AppSettings.MANAGE_STATE_TYPES_KEY).contains("m1")
                && AppSettings.getString(AppSettings.VISIT_TYPES_KEY).contains("v1"));
        main.finish();
    }

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent filterIntent(int pageFor) {
        // The mode travels as an int under PAGE_FOR_KEY; the form reads it at creation, so it must
        // be in the Intent before start.
        return new Intent().putExtra(CustomerFilterActivity.PAGE_FOR_KEY, pageFor);
    }

    /** An Intent as the system hands it to the next screen: its extras went through a Parcel. */
    private static Intent delivered(Intent intent) {
        // Writing and reading back through a Parcel rebuilds the extras as new objects, as they
        // would be after being handed between screens. A test then fails if the receiving screen
        // relies on the sender's own object instances.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel must be rewound to its start before reading, or createFromParcel would read
        // from the end of what was written.
        parcel.setDataPosition(0);
        Intent out = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return out;
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the row or box of a list that shows this text. */
    private static void tap(View root, String text) {
        // Runs pending main-thread work first, so list rows bound after the last change are
        // present before the search.
        ShadowLooper.idleMainLooper();
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("not shown: " + text);
        }
        View target = found;
        // The matched TextView is often a label inside a row or check box; climbing the parents
        // reaches the view that carries the click listener.
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        click(target);
    }

    private static View find(View view, String text) {
        // Hidden subtrees (GONE or INVISIBLE) are skipped, so a tap never hits a choice the user
        // could not see.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must be equal, so searching for 西湖科技1 does not match 西湖科技10 or 西湖科技11.
        // The search is depth-first and returns the first match in child order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String resultParam(Activity filter) {
        // The form returns its filter as a JSON string under RETURN_PARAM_KEY in the result Intent
        // set before it finishes.
        return shadowOf(filter).getResultIntent().getStringExtra(CustomerFilterActivity.RETURN_PARAM_KEY);
    }

    @Test
    public void filterFormShowsTheLastFilterAndReturnsWhatWasChosen() throws Exception {
        loginWithDictionaries();
        Activity filter = start(CustomerFilterActivity.class, filterIntent(CustomerFilterActivity.modeReturnParam)
                .putExtra(CustomerFilterActivity.INTENT_FILTER_PARAM_KEY, "{\"name\":\"西湖\",\"customerTypeIds\":[\"t40\"],\"taxGrade\":\"A\"}"));
        assertEquals("西湖", ((EditText) filter.findViewById(R.id.et_search)).getText().toString());
        String form = shown(filter);
        // The distance group appears only in nearby mode, and type t50 is never offered as a
        // choice.
        assertFalse(form.contains("距离"));
        assertFalse(form.contains("已回收"));

        // Tapping 已拜访 adds t20 to the t40 already chosen, giving [t20, t40]. The 个体户 tag has type
        // 2, which comes back as "type":2.
        tap(filter.findViewById(R.id.cb_customer_type), "已拜访");
        tap(filter.findViewById(R.id.cb_customer_type_tags), "个体户");
        tap(filter.findViewById(R.id.cb_customer_regist_state), "存续");
        ((EditText) filter.findViewById(R.id.et_registered_capital_min)).setText("100");
        click(filter.findViewById(R.id.tv_confirm));

        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        JSONObject returned = JSON.parseObject(resultParam(filter));
        assertEquals("西湖", returned.getString("name"));
        assertEquals(JSON.parseArray("[\"t20\",\"t40\"]"), returned.getJSONArray("customerTypeIds"));
        assertEquals(2, (int) returned.getInteger("type"));
        assertEquals(JSON.parseArray("[\"m1\"]"), returned.getJSONArray("manageStates"));
        assertEquals("A", returned.getString("taxGrade"));
        assertEquals("100", returned.getString("registeredCapitalMin"));
        // Keys for values never chosen are left out of the JSON rather than sent empty.
        assertFalse(returned.containsKey("source"));
        // In this mode the returned filter is also stored as the last filter, byte for byte.
        assertEquals(resultParam(filter), AppCache.get(AppCache.LAST_FILTER_PARAM));
    }

    @Test
    public void nearbyModeAddsDistanceAndReturnOnlyModeKeepsNoCopy() throws Exception {
        loginWithDictionaries();
        Activity nearby = start(CustomerFilterActivity.class, filterIntent(CustomerFilterActivity.modeNearbySort));
        tap(nearby.findViewById(R.id.cb_nearby_sort), "10公里以内");
        click(nearby.findViewById(R.id.tv_confirm));
        // 10公里以内 is returned in metres: 10 km × 1000 = 10000.
        assertEquals(10000, (int) JSON.parseObject(resultParam(nearby)).getInteger("distance"));
        assertEquals(resultParam(nearby), AppCache.get(AppCache.LAST_FILTER_PARAM));

        Activity returnOnly = start(CustomerFilterActivity.class, filterIntent(CustomerFilterActivity.modeReturnOnly));
        assertFalse(shown(returnOnly).contains("距离"));
        ((EditText) returnOnly.findViewById(R.id.et_search)).setText("江南");
        click(returnOnly.findViewById(R.id.tv_confirm));
        assertEquals("江南", JSON.parseObject(resultParam(returnOnly)).getString("name"));
        // Return-only mode hands back its filter but leaves the cached last filter as nearby mode
        // left it.
        assertEquals(resultParam(nearby), AppCache.get(AppCache.LAST_FILTER_PARAM));
    }

    @Test
    public void choosingEveryTypeOrNoneMeansAllTypes() throws Exception {
        loginWithDictionaries();
        Activity filter = start(CustomerFilterActivity.class, filterIntent(CustomerFilterActivity.modeReturnOnly));
        View types = filter.findViewById(R.id.cb_customer_type);
        // The taps go 拜访 on, 走访 on and 授信 on, which turns on every offered type. Then 走访 on, 走访
        // off and 拜访 on, which leaves t20 alone.
        tap(types, "已拜访");
        tap(types, "已走访");
        tap(types, "已授信");
        tap(types, "已走访");
        tap(types, "已走访");
        tap(types, "已拜访");
        // the tax grade group takes one choice: the last one tapped
        tap(filter.findViewById(R.id.cb_tax_rating), "A级");
        tap(filter.findViewById(R.id.cb_tax_rating), "B级");
        click(filter.findViewById(R.id.tv_confirm));
        JSONObject returned = JSON.parseObject(resultParam(filter));
        // all three on gave "全部" alone, so the later taps start afresh
        assertEquals(JSON.parseArray("[\"t20\"]"), returned.getJSONArray("customerTypeIds"));
        assertEquals("B", returned.getString("taxGrade"));

        Activity again = start(CustomerFilterActivity.class, filterIntent(CustomerFilterActivity.modeReturnOnly));
        View typesAgain = again.findViewById(R.id.cb_customer_type);
        tap(typesAgain, "已拜访");
        tap(typesAgain, "已走访");
        tap(typesAgain, "已授信");
        click(again.findViewById(R.id.tv_confirm));
        // All three types on is sent as an empty list, which the form treats as no type
        // restriction.
        assertTrue(JSON.parseObject(resultParam(again)).getJSONArray("customerTypeIds").isEmpty());
    }

    @Test
    public void pickedAreaIndustryAndManagerGoIntoTheFilter() throws Exception {
        loginWithDictionaries();
        Activity filter = start(CustomerFilterActivity.class, filterIntent(CustomerFilterActivity.modeReturnParam));
        // The tag chosen here has type 1, so the picked values below are checked alongside a type
        // tag already set.
        tap(filter.findViewById(R.id.cb_customer_type_tags), "小微企业");

        click(filter.findViewById(R.id.tv_select_area));
        Intent areaPicker = nextStarted(filter);
        assertEquals(SelectProvinceCityDistrictIndustryAreaActivity.class.getName(), areaPicker.getComponent().getClassName());
        // The area picker is opened with type 1 in INTENT_TYPE_KEY.
        assertEquals(1, areaPicker.getIntExtra(SelectProvinceCityDistrictIndustryAreaActivity.INTENT_TYPE_KEY, 0));
        ProvinceCityIndustryArea area = new ProvinceCityIndustryArea();
        area.setProvinceId("p1");
        area.setProvinceName("浙江");
        area.setCityId("c1");
        area.setCityName("杭州");
        shadowOf(filter).receiveResult(areaPicker, Activity.RESULT_OK,
                new Intent().putExtra(SelectProvinceCityDistrictIndustryAreaActivity.EXTRA_PROVINCE_CITY_INDUSTRY_AREA, area));
        // The label joins province, city, district and area with dashes. The result gave only
        // province and city, so the last two parts are empty.
        assertEquals("浙江-杭州--", ((TextView) filter.findViewById(R.id.tv_select_area)).getText().toString());

        click(filter.findViewById(R.id.tv_select_industry));
        Intent industryPicker = nextStarted(filter);
        assertEquals(SelectIndustryActivity.class.getName(), industryPicker.getComponent().getClassName());
        BankCustomerIndustry industry = new BankCustomerIndustry();
        industry.setIndustry("制造业");
        // Only the top-level industry is set here, and the filter below carries it as industry.
        shadowOf(filter).receiveResult(industryPicker, Activity.RESULT_OK, new Intent().putExtra(SelectIndustryActivity.EXTRA_INDUSTRY, industry));

        click(filter.findViewById(R.id.tv_select_bank_user));
        Intent managerPicker = nextStarted(filter);
        assertEquals(SelectBankCustomerManagerActivity.class.getName(), managerPicker.getComponent().getClassName());
        BankUser manager = new BankUser();
        manager.setId("u2");
        manager.setName("李四");
        manager.setOfficeId("o1");
        manager.setOfficeName("城东支行");
        shadowOf(filter).receiveResult(managerPicker, Activity.RESULT_OK,
                new Intent().putExtra(SelectBankCustomerManagerActivity.EXTRA_CUSTOMER_MANAGER, manager));
        // The manager label reads office name, dash, user name.
        assertEquals("城东支行-李四", ((TextView) filter.findViewById(R.id.tv_select_bank_user)).getText().toString());

        click(filter.findViewById(R.id.tv_confirm));
        JSONObject returned = JSON.parseObject(resultParam(filter));
        assertEquals("p1", returned.getString("provinceId"));
        assertEquals("c1", returned.getString("cityId"));
        // No district was picked, so no districtId key is written.
        assertFalse(returned.containsKey("districtId"));
        assertEquals("制造业", returned.getString("industry"));
        // The picked user becomes bankSalesmanDbId and their office becomes officeId.
        assertEquals("u2", returned.getString("bankSalesmanDbId"));
        assertEquals("o1", returned.getString("officeId"));

        // a user whose data permission is "0" filters by no manager, even one picked
        AppCache.put(AppCache.USER_DATA_PERMISSION, "0");
        Activity own = start(CustomerFilterActivity.class, filterIntent(CustomerFilterActivity.modeReturnParam)
                .putExtra(CustomerFilterActivity.INTENT_FILTER_PARAM_KEY, resultParam(filter)));
        // Reopened with the previous filter, the form still shows the manager label. The check
        // below shows the manager id is dropped only when the result is built.
        assertEquals("城东支行-李四", ((TextView) own.findViewById(R.id.tv_select_bank_user)).getText().toString());
        click(own.findViewById(R.id.tv_confirm));
        assertFalse(JSON.parseObject(resultParam(own)).containsKey("bankSalesmanDbId"));
        assertEquals("制造业", JSON.parseObject(resultParam(own)).getString("industry"));
    }

    @Test
    public void recommendSettingsSaveAndComeBack() throws Exception {
        loginWithDictionaries();
        Activity settings = start(CustomerFilterActivity.class, filterIntent(CustomerFilterActivity.modeRecommend));
        // In recommend mode the choices appear only after an asynchronous load, so the test waits
        // for a type name.
        await(() -> shown(settings).contains("已拜访"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.v_recommend_state).getVisibility());
        assertFalse(shown(settings).contains("距离"));
        // The switch starts off on a fresh form, so one click turns it on and configState is saved
        // as 1.
        click(settings.findViewById(R.id.config_state));
        ((EditText) settings.findViewById(R.id.et_search)).setText("科技");
        tap(settings.findViewById(R.id.cb_customer_type), "已授信");
        click(settings.findViewById(R.id.tv_confirm));
        await(settings::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving posts to the server, so the toast and the record are checked only after the form
        // finishes. Exactly one record is kept.
        assertEquals(1, server.records("recommendConfig").size());
        JSONObject saved = server.records("recommendConfig").get(0);
        assertEquals(1, (int) saved.getInteger("configState"));
        assertEquals("科技", saved.getJSONObject("config").getString("name"));
        assertEquals(JSON.parseArray("[\"t40\"]"), saved.getJSONObject("config").getJSONArray("customerTypeIds"));
        // The saved config carries a recommendPageSize key besides the chosen filter fields.
        assertTrue(saved.getJSONObject("config").containsKey("recommendPageSize"));

        // opened again, the form shows the saved settings; saving again updates the same record
        Activity again = start(CustomerFilterActivity.class, filterIntent(CustomerFilterActivity.modeRecommend));
        // The saved settings come back from the server, so the test waits until the name field is
        // filled.
        await(() -> "科技".equals(((EditText) again.findViewById(R.id.et_search)).getText().toString()));
        assertTrue(((CheckBox) again.findViewById(R.id.config_state)).isChecked());
        click(again.findViewById(R.id.config_state));
        click(again.findViewById(R.id.tv_confirm));
        await(again::isFinishing);
        // The second save replaces the first record, so there is still one. Its types are kept,
        // because only the switch changed.
        assertEquals(1, server.records("recommendConfig").size());
        assertEquals(0, (int) server.records("recommendConfig").get(0).getInteger("configState"));
        assertEquals(JSON.parseArray("[\"t40\"]"), server.records("recommendConfig").get(0).getJSONObject("config").getJSONArray("customerTypeIds"));
    }

    @Test
    public void recommendSettingsThatCannotBeSavedStayOpen() throws Exception {
        loginWithDictionaries();
        Activity settings = start(CustomerFilterActivity.class, filterIntent(CustomerFilterActivity.modeRecommend));
        await(() -> shown(settings).contains("已拜访"));
        // Port 1 on the local host refuses connections, so the save request fails.
        AppConfig.serverUrl = "http://127.0.0.1:1";
        click(settings.findViewById(R.id.tv_confirm));
        await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the form shows 保存失败 and stays open, and the server receives no record.
        assertFalse(settings.isFinishing());
        assertTrue(server.records("recommendConfig").isEmpty());
    }

    @Test
    public void areaPickerReturnsTheChosenLevels() throws Exception {
        login();
        Activity picker = start(SelectProvinceCityDistrictIndustryAreaActivity.class, new Intent());
        RecyclerView provinces = picker.findViewById(R.id.province);
        // Three rows: 全部 plus the two provinces in the area table.
        await(() -> provinces.getAdapter().getItemCount() == 3);
        assertTrue(shown(provinces).contains("浙江\n江苏"));

        tap(provinces, "浙江");
        // one city: chosen for the user and its list hidden
        assertEquals(View.GONE, picker.findViewById(R.id.city).getVisibility());
        tap(picker.findViewById(R.id.district), "西湖区");
        // District d1 lists 全部 followed by its two areas, each row's text ending in a newline.
        assertEquals("全部\n文三路\n黄龙\n", shown(picker.findViewById(R.id.area)));
        tap(picker.findViewById(R.id.area), "黄龙");
        click(picker.findViewById(R.id.tv_save));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ProvinceCityIndustryArea area = (ProvinceCityIndustryArea) shadowOf(picker).getResultIntent()
                .getSerializableExtra(SelectProvinceCityDistrictIndustryAreaActivity.EXTRA_PROVINCE_CITY_INDUSTRY_AREA);
        assertEquals("p1", area.getProvinceId());
        assertEquals("c1", area.getCityId());
        assertEquals("d1", area.getDistrictId());
        assertEquals("黄龙", area.getIndustryArea());

        // nothing chosen: saving cancels
        Activity untouched = start(SelectProvinceCityDistrictIndustryAreaActivity.class, new Intent());
        await(() -> ((RecyclerView) untouched.findViewById(R.id.province)).getAdapter().getItemCount() == 3);
        click(untouched.findViewById(R.id.tv_save));
        // Saving with nothing chosen sets RESULT_CANCELED rather than returning an empty area.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(untouched).getResultCode());
    }

    @Test
    public void industryPickerReturnsIndustryAndMiddleCategory() throws Exception {
        login();
        Activity picker = start(SelectIndustryActivity.class, new Intent());
        RecyclerView first = picker.findViewById(R.id.firstListView);
        await(() -> shown(first).contains("批发零售"));
        // Before an industry is chosen, the second list offers only 全部.
        assertEquals("全部\n", shown(picker.findViewById(R.id.secondListView)));
        tap(first, "制造业");
        // Choosing 制造业 fills the second list with its two middle categories after 全部.
        assertEquals("全部\n汽车制造\n纺织\n", shown(picker.findViewById(R.id.secondListView)));
        tap(picker.findViewById(R.id.secondListView), "纺织");
        click(picker.findViewById(R.id.tv_save));
        BankCustomerIndustry industry = (BankCustomerIndustry) shadowOf(picker).getResultIntent().getSerializableExtra(SelectIndustryActivity.EXTRA_INDUSTRY);
        assertEquals("制造业", industry.getIndustry());
        assertEquals("纺织", industry.getIndustryMiddle());

        // "全部" stands for no industry
        Activity all = start(SelectIndustryActivity.class, new Intent());
        await(() -> shown(all.findViewById(R.id.firstListView)).contains("批发零售"));
        tap(all.findViewById(R.id.firstListView), "全部");
        click(all.findViewById(R.id.tv_save));
        // 全部 in the first list returns an industry object whose industry is null.
        assertNull(((BankCustomerIndustry) shadowOf(all).getResultIntent().getSerializableExtra(SelectIndustryActivity.EXTRA_INDUSTRY)).getIndustry());
    }

    @Test
    public void industryPickerDropsTheMiddleCategoryOfAnIndustryLeft() throws Exception {
        login();
        Activity picker = start(SelectIndustryActivity.class, new Intent());
        RecyclerView first = picker.findViewById(R.id.firstListView);
        await(() -> shown(first).contains("批发零售"));
        tap(first, "制造业");
        tap(picker.findViewById(R.id.secondListView), "纺织");
        // Switching the top-level industry clears the middle category picked under the previous
        // one.
        tap(first, "批发零售");
        click(picker.findViewById(R.id.tv_save));
        BankCustomerIndustry industry = (BankCustomerIndustry) shadowOf(picker).getResultIntent().getSerializableExtra(SelectIndustryActivity.EXTRA_INDUSTRY);
        assertEquals("批发零售", industry.getIndustry());
        assertNull(industry.getIndustryMiddle());
    }

    @Test
    public void managerPickerReturnsOfficeAndUser() throws Exception {
        login();
        Activity picker = start(SelectBankCustomerManagerActivity.class, new Intent());
        RecyclerView offices = picker.findViewById(R.id.firstListView);
        await(() -> shown(offices).contains("城西支行"));
        // The office list holds three rows for the two offices in the data, so one row besides
        // them.
        assertEquals(1, offices.getAdapter().getItemCount() - 2);
        tap(offices, "城东支行");
        String users = shown(picker.findViewById(R.id.secondListView));
        // Choosing office o1 lists only its two users and not the user of o2.
        assertTrue(users.contains("张晓明") && users.contains("李四") && !users.contains("王五"));
        tap(picker.findViewById(R.id.secondListView), "李四");
        click(picker.findViewById(R.id.tv_save));
        BankUser manager = (BankUser) shadowOf(picker).getResultIntent().getSerializableExtra(SelectBankCustomerManagerActivity.EXTRA_CUSTOMER_MANAGER);
        assertEquals("u2", manager.getId());
        assertEquals("李四", manager.getName());
        assertEquals("o1", manager.getOfficeId());
        assertEquals("城东支行", manager.getOfficeName());
    }

    @Test
    public void managerPickerDropsTheUserOfAnOfficeLeft() throws Exception {
        login();
        Activity picker = start(SelectBankCustomerManagerActivity.class, new Intent());
        RecyclerView offices = picker.findViewById(R.id.firstListView);
        await(() -> shown(offices).contains("城西支行"));
        tap(offices, "城东支行");
        tap(picker.findViewById(R.id.secondListView), "李四");
        tap(offices, "城西支行");
        click(picker.findViewById(R.id.tv_save));
        BankUser manager = (BankUser) shadowOf(picker).getResultIntent().getSerializableExtra(SelectBankCustomerManagerActivity.EXTRA_CUSTOMER_MANAGER);
        assertEquals("o2", manager.getOfficeId());
        assertEquals("城西支行", manager.getOfficeName());
        // Switching office clears the user picked in the previous office; only the office is
        // returned.
        assertNull(manager.getId());
        assertNull(manager.getName());
    }

    @Test
    public void searchShowsMatchingCustomersByPagesAndOpensDetail() throws Exception {
        loginWithDictionaries();
        Activity form = start(CustomerFilterActivity.class, filterIntent(CustomerFilterActivity.modeSearchResult));
        ((EditText) form.findViewById(R.id.et_search)).setText("西湖");
        tap(form.findViewById(R.id.cb_customer_type), "已拜访");
        // In search mode, confirming starts the search screen instead of returning a result. The
        // filter goes along in the Intent.
        click(form.findViewById(R.id.tv_confirm));
        Intent toSearch = nextStarted(form);
        assertEquals(BankCustomerSearchActivity.class.getName(), toSearch.getComponent().getClassName());
        // TYPE_DETAIL makes a tapped row open the customer's detail screen.
        assertEquals(BankCustomerSearchActivity.TYPE_DETAIL, toSearch.getIntExtra(BankCustomerSearchActivity.PAGE_FOR_KEY, 0));

        Activity search = start(BankCustomerSearchActivity.class, delivered(toSearch));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The first page shows 10 of the 11 matches, while the page description already shows the
        // total of 11.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("11", shown(search.findViewById(R.id.tv_page_desc)).trim());
        // Pulling the refresh layout for more loads the 11th match.
        CustomerHomeJobsTest.loadMore(search.findViewById(R.id.refreshLayout), list);
        await(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(0);
        // After scrolling back to the top, the looper is idled so the top rows are bound again
        // before the list is read.
        ShadowLooper.idleMainLooper();
        // 江南纺织 has type t20 but does not match the name 西湖, so it never appears.
        assertFalse(shown(list).contains("江南纺织"));

        tap(list, "西湖科技1");
        Intent detail = nextStarted(search);
        assertEquals(BankCustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The customer reaches the detail screen as a serialized BankCustomer under the key
        // bankCustomer.
        assertEquals("c1", ((BankCustomer) detail.getSerializableExtra("bankCustomer")).getId());
    }

    @Test
    public void customerPickerReturnsTheCustomerThroughTheForm() throws Exception {
        loginWithDictionaries();
        Activity form = start(CustomerFilterActivity.class, filterIntent(CustomerFilterActivity.modeSearchResultWx));
        ((EditText) form.findViewById(R.id.et_search)).setText("江南");
        click(form.findViewById(R.id.tv_confirm));
        Intent toSearch = nextStarted(form);
        // The pick mode starts the search screen with TYPE_SELECT, so tapping a row returns that
        // customer instead of opening it.
        assertEquals(BankCustomerSearchActivity.TYPE_SELECT, toSearch.getIntExtra(BankCustomerSearchActivity.PAGE_FOR_KEY, 0));

        Activity search = start(BankCustomerSearchActivity.class, delivered(toSearch));
        await(() -> shown(search).contains("江南纺织"));
        // Only 江南纺织 matches 江南, so the total shown is 1.
        assertEquals("1", shown(search.findViewById(R.id.tv_page_desc)).trim());
        tap(search.findViewById(R.id.recyclerView), "江南纺织");
        assertTrue(search.isFinishing());

        // The search screen's result is fed back to the form, which passes it on unchanged as its
        // own RESULT_OK result and finishes.
        shadowOf(form).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The returned customer is d1, the id of 江南纺织.
        assertEquals("d1", ((BankCustomer) shadowOf(form).getResultIntent().getSerializableExtra(BankCustomerSearchActivity.BANK_CUSTOMER_KEY)).getId());
    }
}
