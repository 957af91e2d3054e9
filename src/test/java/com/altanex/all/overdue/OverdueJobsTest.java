/*
 * Exercises the overdue screens under Robolectric against the records seeded by data(): the
 * overdue tab inside MainActivity and the standalone screen, the filter and area picker, adding a
 * case with litigation and a progress entry, the read-only view, litigation editing, the progress
 * list, editing progress entries, messages and the image viewer. Screens are built from Intents
 * with start(), launches are captured with next(), and picker results are fed back through
 * pickResult() or pickPhoto(), so each screen runs alone while data passes between screens in
 * Intent extras. Tests that reach the server call login() first, and saved payloads are read back
 * through server.records.
 */
package com.altanex.all.overdue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.main.MainActivity;
import com.altanex.all.overdue.activity.AddCustomerOverdueActivity;
import com.altanex.all.overdue.activity.AddCustomerOverdueProgressActivity;
import com.altanex.all.overdue.activity.CustomerOverdueInfoActivity;
import com.altanex.all.overdue.activity.CustomerOverdueLitigationActivity;
import com.altanex.all.overdue.activity.OverdueActivity;
import com.altanex.all.overdue.activity.OverdueFilterParamActivity;
import com.altanex.all.overdue.activity.OverdueMsgActivity;
import com.altanex.all.overdue.activity.OverdueProgressImgsActivity;
import com.altanex.all.overdue.activity.OverdueProgressListActivity;
import com.altanex.all.overdue.activity.SelectOverdueProvinceCityDistrictIndustryAreaActivity;
import com.altanex.all.overdue.entity.OverdueSelectSortParam;
import com.altanex.all.user.activity.BankUserSearchOnlyActivity;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.Overdue;
import com.altanex.dao.entity.OverdueProgress;
import com.altanex.dao.entity.ProvinceCityIndustryArea;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Overdue list and screen, filter, area picker, add, view, litigation, progress, messages, images. */
public class OverdueJobsTest extends JobTest {

    /**
     * Seeds eleven overdue records, o1 to o11, where record i has overdueDays i×20 and
     * overdueMoney i×100; only o10 belongs to manager u2 and only o2 to city ct2. All eleven
     * progress entries belong to o1, which also has one litigation and one message. Both areas are
     * in province p1.
     */
    @Override
    protected String data() {
        StringBuilder overdue = new StringBuilder("[");
        for (int i = 1; i <= 11; i++) {
            // The separating comma is left out for the first element only, which keeps the array
            // literal valid.
            overdue.append(i > 1 ? "," : "").append("{\"id\":\"o").append(i).append("\",\"customerName\":\"企业").append(i)
                    .append("\",\"bankCustomerId\":\"c").append(i).append("\",\"overdueDays\":").append(i * 20)
                    .append(",\"overdueMoney\":").append(i * 100).append(",\"moneyWithdraw\":5000,\"bankUserId\":\"").append(i == 10 ? "u2" : "u1")
                    .append("\",\"bankUserName\":\"张晓明\",\"overdueDate\":\"2024-01-01\",\"provinceId\":\"p1\",\"cityId\":\"").append(i == 2 ? "ct2" : "ct1").append("\"}");
        }
        overdue.append("]");
        StringBuilder progress = new StringBuilder("[");
        for (int i = 1; i <= 11; i++) {
            // Entry i has money i and a date padded by %02d, so i = 11 gives 2024-03-11. Only g1
            // gets images, as a JSON array written inside a string with escaped quotes, to match
            // the text field OverdueProgress.overdueImgs.
            progress.append(i > 1 ? "," : "").append("{\"id\":\"g").append(i).append("\",\"overdueId\":\"o1\",\"title\":\"电话催收").append(i)
                    .append("\",\"description\":\"第").append(i).append("次联系\",\"money\":").append(i)
                    .append(",\"progressDate\":\"2024-03-").append(String.format("%02d", i)).append("\",\"logUserName\":\"李催收\"")
                    .append(i == 1 ? ",\"overdueImgs\":\"[{\\\"url\\\":\\\"{server}/files/a.jpg\\\"},{\\\"url\\\":\\\"{server}/files/b.jpg\\\"}]\"" : "")
                    .append("}");
        }
        progress.append("]");
        return "{\"bankCustomerType\":[{\"id\":\"t20\",\"name\":\"已拜访\",\"type\":\"20\"}],\"overdue\":" + overdue + ",\"overdueProgress\":" + progress
                + ",\"litigation\":[{\"id\":\"l1\",\"overdueId\":\"o1\",\"sueDate\":\"2024-02-01\",\"sueCost\":300.0,\"sueCostState\":\"2\"}]"
                + ",\"overdueMessage\":[{\"id\":\"m1\",\"overdueId\":\"o1\",\"messagerName\":\"王行长\",\"content\":\"尽快催收\",\"createDate\":1714000000000}]"
                + ",\"area\":[{\"provinceId\":\"p1\",\"provinceName\":\"江苏省\",\"cityId\":\"ct1\",\"cityName\":\"南京市\",\"districtId\":\"d1\",\"districtName\":\"玄武区\",\"industryArea\":\"新街口\"},"
                + "{\"provinceId\":\"p1\",\"provinceName\":\"江苏省\",\"cityId\":\"ct2\",\"cityName\":\"苏州市\",\"districtId\":\"d2\",\"districtName\":\"姑苏区\",\"industryArea\":\"观前街\"}]"
                + "}";
    }

    // ---- helpers ----

    private Fragment overdueTab(FragmentActivity main) {
        // The tab button is only clicked once the fragments are attached.
        await(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        // the bottom bar's tab; the customer tab has a quick-entry button under the same id
        click(((View) main.findViewById(R.id.btn_mine).getParent()).findViewById(R.id.btn_overdue));
        // A one-element array lets the lambda pass the found fragment out, because a lambda cannot
        // assign a local variable.
        Fragment[] tab = new Fragment[1];
        // Waits until the fragment tagged FRAGMENT_OVERDUE exists, has a view and shows its first
        // page of 10 rows.
        await(() -> (tab[0] = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_OVERDUE")) != null
                && tab[0].getView() != null && rows(tab[0].getView()) == 10);
        return tab[0];
    }

    private static RecyclerView list(View root) {
        return laidOut(root.findViewById(R.id.recyclerView));
    }

    /** Lays the list out tall enough for every row to be bound, as a long screen would. */
    private static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY specs force the list to 1000 by 40000 px, whatever its layout params ask for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 40000);
        return list;
    }

    /**
     * Runs a layout pass before reading the item count; callers poll this with await while pages
     * load.
     */
    private static int rows(View root) {
        return list(root).getAdapter().getItemCount();
    }

    /** Scrolls the list to its end and drags up, as a user reaches the next page. */
    private static void loadMore(View root) {
        // The gesture goes to the refresh layout that wraps the list.
        View layout = root.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // Down at y 600, moved to y 100, released at y 100: a 500 px upward drag spread over 20 ms
        // of event time.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /**
     * Fixed values that the screens display and the tests look for, such as JJ-001, 2024-01-01 and
     * a withdrawn amount of 5000.
     */
    private static Overdue overdue(String id, String name) {
        Overdue o = new Overdue();
        o.setId(id);
        o.setCustomerName(name);
        o.setBankUserName("张晓明");
        o.setOverdueDate("2024-01-01");
        o.setOverdueMoney(1000.0);
        o.setLoanAmount(200000.0);
        o.setLoanBalance(150000.0);
        o.setReceiptLoanNo("JJ-001");
        o.setMoneyWithdraw(5000.0);
        return o;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() creates, starts and resumes the activity and makes it visible, so its views are
        // ready when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        // Read through the application's shadow, so launches made from a hosted fragment are
        // caught too; each call removes the Intent it returns, and null means nothing was started.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    /**
     * Fills a date field as the date dialog's confirm does (DateDialogJobsTest picks one through
     * the dialog itself).
     */
    private static void confirmDate(Activity activity, int dateView) {
        ((TextView) activity.findViewById(dateView)).setText("2024-05-06");
    }

    private File image(Activity activity, String name) throws Exception {
        // Writes a five-byte file into the app's files directory; fileUrl later finds the upload
        // by this name.
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return file;
    }

    /** Taps the list's "add" tile, chooses the gallery and hands back the file as the gallery would. */
    private void pickPhoto(Activity activity, int listId, File file) {
        RecyclerView photos = laidOut(activity.findViewById(listId));
        // The last item of a photo list is the add tile, so its position is the item count minus
        // one.
        click(photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv));
        Dialog source = ShadowDialog.getLatestDialog();
        click(source.findViewById(R.id.tv_select_photos));
        Intent pick = next(activity);
        // The file Uri comes back as the Intent's data, the way a gallery returns a picked image.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Clicks the field that opens a picker, takes the launched Intent and answers it with
     * RESULT_OK and a single extra under key, so the picker screen itself never runs.
     */
    private static void pickResult(Activity activity, int viewId, String key, java.io.Serializable value) {
        click(activity.findViewById(viewId));
        Intent picker = next(activity);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(key, value));
    }

    /**
     * A customer that is not among the seeded records, so the saved case shows c9.
     */
    private static BankCustomer customer() {
        BankCustomer c = new BankCustomer();
        c.setId("c9");
        c.setName("新逾期企业");
        return c;
    }

    private static BankUser user(String id, String name) {
        BankUser u = new BankUser();
        u.setId(id);
        u.setName(name);
        return u;
    }

    // ---- overdue list ----

    @Test
    public void overdueTabListsRecordsPagesAndOpensTheCustomer() throws Exception {
        login();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment tab = overdueTab(main);
        View root = tab.getView();
        // The first page holds 10 of the 11 records.
        assertEquals(10, rows(root));
        // tv_count shows the total of 11, not the number of rows loaded.
        assertEquals("11", ((TextView) root.findViewById(R.id.tv_count)).getText().toString());
        loadMore(root);
        // The second page brings only o11.
        await(() -> rows(root) == 11);

        RecyclerView rows = list(root);
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.customer_item));
        Intent detail = next(main);
        assertEquals(BankCustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The customer detail opens with PAGE 3, the customer id c1 and the whole o1 record.
        assertEquals(3, detail.getIntExtra("PAGE", 0));
        assertEquals("c1", detail.getStringExtra(BankCustomerDetailActivity.EXTRA_BANK_CUSTOMER_ID));
        assertEquals("o1", ((Overdue) detail.getSerializableExtra("OVERDUE")).getId());
    }

    @Test
    public void searchByNameReloadsAndAddNeedsAValidContract() throws Exception {
        login();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = overdueTab(main).getView();
        ((EditText) root.findViewById(R.id.et_search)).setText("企业11");
        // Typing alone reloads the list; no search button is pressed.
        await(() -> rows(root) == 1 && shown(list(root)).contains("企业11"));

        click(root.findViewById(R.id.fab_add));
        // Adding is refused with the expired-service message, and nothing is launched.
        assertEquals(AppConstants.SERVICE_EXPIRED_MSG, ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
    }

    @Test
    public void rowsShowTheFiveLevelClassOfTheirOverdueDays() throws Exception {
        login();
        Activity screen = start(OverdueActivity.class, new Intent());
        await(() -> rows(screen.getWindow().getDecorView()) == 10);
        RecyclerView rows = list(screen.getWindow().getDecorView());
        // 20 days, 100 days, 200 days: 关注, 次级, 可疑
        assertEquals("关注", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.overdue_state)).getText().toString());
        // Row i holds o(i+1) with (i+1)×20 days, so row 4 has 100 days and row 9 has 200.
        assertEquals("次级", ((TextView) rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.overdue_state)).getText().toString());
        assertEquals("可疑", ((TextView) rows.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.overdue_state)).getText().toString());
    }

    @Test
    public void listShowsNetworkErrorWhenServerIsGone() throws Exception {
        login();
        // The server is stopped before the screen starts, so its first load fails.
        server.stop();
        Activity screen = start(OverdueActivity.class, new Intent());
        // String.valueOf turns the toast's CharSequence into a String, since String.equals is
        // false for any other CharSequence type.
        await(() -> "网络不给力哦".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, rows(screen.getWindow().getDecorView()));
    }

    // ---- standalone overdue screen ----

    @Test
    public void standaloneOverdueScreenHostsTheListAndCloses() throws Exception {
        login();
        Activity screen = start(OverdueActivity.class, new Intent());
        // The newline after 企业1 keeps 企业10 and 企业11 from matching.
        await(() -> shown(screen).contains("企业1\n"));
        assertEquals(10, rows(screen.getWindow().getDecorView()));
        click(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
    }

    // ---- filter, area picker ----

    @Test
    public void filterReturnsClassSortAreaAndManagerAndTheListReloadsWithThem() throws Exception {
        login();
        // The cached customer type tags supply the filter's type choices.
        AppSettings.putString(AppSettings.CUSTOMER_TYPE_TAGS_KEY, "[{\"id\":\"t1\",\"name\":\"重点关注\",\"type\":2}]");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment tab = overdueTab(main);
        click(tab.getView().findViewById(R.id.tv_filter));
        Intent open = next(main);
        assertEquals(OverdueFilterParamActivity.class.getName(), open.getComponent().getClassName());

        Activity filter = start(OverdueFilterParamActivity.class, open);
        // Selects 可疑 in the five-level group and sorts by overdue money, descending, which is read
        // back below as order "3".
        tapCheckBox(filter, R.id.cb_overdue_dj_state, "可疑");
        tapCheckBox(filter, R.id.cb_sort, "逾期金额降序");
        ProvinceCityIndustryArea area = new ProvinceCityIndustryArea();
        area.setProvinceId("p1");
        area.setProvinceName("江苏省");
        area.setCityId("ct1");
        area.setCityName("南京市");
        pickResult(filter, R.id.tv_select_area, "provinceCityIndustryArea", area);
        // Only the province and city are set, so the district and area slots stay empty after the
        // last two dashes.
        assertEquals("江苏省-南京市--", ((TextView) filter.findViewById(R.id.tv_select_area)).getText().toString());
        pickResult(filter, R.id.tv_select_bank_user, "BankUser", user("u1", "张晓明"));
        assertTrue(((TextView) filter.findViewById(R.id.tv_select_bank_user)).getText().toString().endsWith("张晓明"));
        // Leaving by the back icon returns RESULT_OK with the collected choices under
        // overdueSelectSortParam.
        click(filter.findViewById(R.id.iv_back));

        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        OverdueSelectSortParam param = (OverdueSelectSortParam) shadowOf(filter).getResultIntent().getSerializableExtra("overdueSelectSortParam");
        assertEquals("3", param.getOrder());
        assertEquals("u1", param.getBankUserSelected().getId());
        // The tab gets the filter's result directly, with request code 1, rather than through the
        // activity stack.
        tab.onActivityResult(1, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        View root = tab.getView();
        // 可疑 = 180 to 720 days: 企业9..企业11 (180..220 days), of which 企业10 is handled by another manager
        await(() -> rows(root) == 2 && shown(list(root)).contains("企业9") && shown(list(root)).contains("企业11"));
        // tv_count follows the filtered total.
        assertEquals("2", ((TextView) root.findViewById(R.id.tv_count)).getText().toString());
        // 逾期金额降序: 1100 before 900
        assertTrue(shown(list(root).findViewHolderForAdapterPosition(0).itemView).contains("企业11"));
    }

    @Test
    public void filterSeesThePreviousChoicesAndBackKeyAlsoReturnsThem() {
        // No login is needed here: the filter only works on the passed choices and the cached
        // tags.
        AppSettings.putString(AppSettings.CUSTOMER_TYPE_TAGS_KEY, "[{\"id\":\"t1\",\"name\":\"重点关注\",\"type\":2}]");
        OverdueSelectSortParam before = new OverdueSelectSortParam();
        // Only the day range is preset, and it has to come through into the result unchanged.
        before.setOverdueDays("90-180");
        Activity filter = start(OverdueFilterParamActivity.class, new Intent().putExtra("overdueSelectSortParam", before));
        tapCheckBox(filter, R.id.cb_sort, "逾期日期升序");
        tapCheckBox(filter, R.id.cb_customer_type_tags, "重点关注");
        // The system back key returns the result just as the back icon does.
        filter.onBackPressed();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        OverdueSelectSortParam after = (OverdueSelectSortParam) shadowOf(filter).getResultIntent().getSerializableExtra("overdueSelectSortParam");
        assertEquals("90-180", after.getOverdueDays());
        // 逾期日期升序 comes back as order "2", and the chosen tag's type 2 comes back as type "2".
        assertEquals("2", after.getOrder());
        assertEquals("2", after.getType());
    }

    /**
     * Taps the first checkbox whose row text contains title, so a partial match counts; if no row
     * matches, the test fails.
     */
    private static void tapCheckBox(Activity activity, int groupId, String title) {
        RecyclerView boxes = laidOut(activity.findViewById(groupId).findViewById(R.id.recyclerView));
        for (int i = 0; i < boxes.getAdapter().getItemCount(); i++) {
            View item = boxes.findViewHolderForAdapterPosition(i).itemView;
            if (shown(item).contains(title)) {
                click(item.findViewById(R.id.tv));
                return;
            }
        }
        throw new AssertionError("no check box " + title);
    }

    @Test
    public void areaPickerLoadsTheTreeAndReturnsThePickedCity() throws Exception {
        login();
        Activity picker = start(SelectOverdueProvinceCityDistrictIndustryAreaActivity.class, new Intent());
        RecyclerView cities = picker.findViewById(R.id.city);
        // Three entries although the seed has two cities, so one row is not a seeded city.
        await(() -> cities.getAdapter().getItemCount() == 3);
        laidOut(cities);
        // Checks every row and clicks any row showing 苏州市.
        for (int i = 0; i < cities.getAdapter().getItemCount(); i++) {
            if (shown(cities.findViewHolderForAdapterPosition(i).itemView).contains("苏州市")) {
                click(cities.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        click(picker.findViewById(R.id.tv_save));
        // Saving returns the picked row's province p1 and city ct2.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ProvinceCityIndustryArea picked = (ProvinceCityIndustryArea) shadowOf(picker).getResultIntent().getSerializableExtra("provinceCityIndustryArea");
        assertEquals("p1", picked.getProvinceId());
        assertEquals("ct2", picked.getCityId());
    }

    // ---- add an overdue case ----

    @Test
    public void addOverdueUploadsEveryFileListThenSavesCaseLitigationAndProgress() throws Exception {
        login();
        Activity add = start(AddCustomerOverdueActivity.class, new Intent());
        // Customer, manager and collector all come from pickers; the collector u3 becomes the
        // progress entry's bankUserId.
        pickResult(add, R.id.tv_customer_name, "BankCustomer", customer());
        pickResult(add, R.id.tv_bankUser, "BankUser", user("u1", "张晓明"));
        pickResult(add, R.id.tv_progress_bankUser, "BankUser", user("u3", "李催收"));
        ((EditText) add.findViewById(R.id.et_loanMoneyAmount)).setText("200000");
        confirmDate(add, R.id.tv_overdueDate);
        ((EditText) add.findViewById(R.id.et_overdueMoney)).setText("3000");
        // A sue date alone passes validation; no judge or enforce date is needed here.
        confirmDate(add, R.id.tv_sueDate);
        ((EditText) add.findViewById(R.id.et_sueCost)).setText("500");
        confirmDate(add, R.id.tv_progress_progressDate);
        ((EditText) add.findViewById(R.id.et_progress_title)).setText("上门催收");
        ((EditText) add.findViewById(R.id.et_progress_description)).setText("约定月底还款");
        // One file each for the sue files and the progress photos, giving two uploads.
        pickPhoto(add, R.id.lv_sueFiles, image(add, "sue.jpg"));
        pickPhoto(add, R.id.lv_photos, image(add, "visit.jpg"));

        click(add.findViewById(R.id.tv_save));
        await(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        List<JSONObject> files = server.records("files");
        // Both files are uploaded before the overdue record is saved.
        assertEquals(2, files.size());
        JSONObject saved = server.records("overdue").get(0);
        assertEquals("c9", saved.getString("bankCustomerId"));
        // The typed amount comes through as 3000, with no decimal part.
        assertEquals("3000", saved.getString("overdueMoney"));
        JSONObject litigation = saved.getJSONObject("litigation");
        assertEquals(500.0, litigation.getDoubleValue("sueCost"), 0);
        // The litigation and the progress entry each keep the url returned for their upload, found
        // by file name.
        assertTrue(litigation.getString("sueFiles").contains(fileUrl(files, "sue.jpg")));
        JSONObject progress = saved.getJSONObject("overdueProgress");
        assertEquals("u3", progress.getString("bankUserId"));
        assertTrue(progress.getString("overdueImgs").contains(fileUrl(files, "visit.jpg")));
    }

    /**
     * Finds the upload record by its file name and returns its url; the test fails when no upload
     * had that name.
     */
    private static String fileUrl(List<JSONObject> files, String name) {
        for (JSONObject f : files) {
            if (name.equals(f.getString("name"))) {
                return f.getString("url");
            }
        }
        throw new AssertionError("no uploaded " + name);
    }

    @Test
    public void addOverdueAsksForEachRequiredFieldInOrder() {
        // No login: the save never gets past validation in this test.
        Activity add = start(AddCustomerOverdueActivity.class, new Intent());
        View save = add.findViewById(R.id.tv_save);
        // Each save stops at the first missing field; the steps below fill the fields one at a
        // time, in the order the screen checks them.
        click(save);
        assertEquals("请选择逾期客户", ShadowToast.getTextOfLatestToast());
        pickResult(add, R.id.tv_customer_name, "BankCustomer", customer());
        click(save);
        assertEquals("请选择管户人员", ShadowToast.getTextOfLatestToast());
        pickResult(add, R.id.tv_bankUser, "BankUser", user("u1", "张晓明"));
        click(save);
        assertEquals("请输入贷款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_loanMoneyAmount)).setText("1");
        click(save);
        assertEquals("请选择开始逾期日期", ShadowToast.getTextOfLatestToast());
        confirmDate(add, R.id.tv_overdueDate);
        click(save);
        assertEquals("请输入逾期金额", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_overdueMoney)).setText("1");
        // An enforce date makes the sue and judge dates required, whereas the add test above saves
        // with a sue date alone.
        confirmDate(add, R.id.tv_enforceDate);
        click(save);
        assertEquals("请选择起诉日期", ShadowToast.getTextOfLatestToast());
        confirmDate(add, R.id.tv_sueDate);
        click(save);
        assertEquals("请选择判决日期", ShadowToast.getTextOfLatestToast());
        confirmDate(add, R.id.tv_judgeDate);
        click(save);
        assertEquals("请选择催收人员", ShadowToast.getTextOfLatestToast());
        pickResult(add, R.id.tv_progress_bankUser, "BankUser", user("u3", "李催收"));
        click(save);
        assertEquals("请选择催收日期", ShadowToast.getTextOfLatestToast());
        confirmDate(add, R.id.tv_progress_progressDate);
        click(save);
        assertEquals("请选择催收标题", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_progress_title)).setText("t");
        click(save);
        assertEquals("请选择催收描述", ShadowToast.getTextOfLatestToast());
        // With no loan types configured, the loan-type field only shows a toast.
        click(add.findViewById(R.id.tv_loan_type));
        assertEquals("请联系管理员配置贷种", ShadowToast.getTextOfLatestToast());
        // None of the saves went through, so the screen stays open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void failedUploadStopsTheChainBeforeAnySave() throws Exception {
        login();
        Activity add = start(AddCustomerOverdueActivity.class, new Intent());
        pickResult(add, R.id.tv_customer_name, "BankCustomer", customer());
        pickResult(add, R.id.tv_bankUser, "BankUser", user("u1", "张晓明"));
        pickResult(add, R.id.tv_progress_bankUser, "BankUser", user("u3", "李催收"));
        ((EditText) add.findViewById(R.id.et_loanMoneyAmount)).setText("1");
        ((EditText) add.findViewById(R.id.et_overdueMoney)).setText("1");
        confirmDate(add, R.id.tv_overdueDate);
        confirmDate(add, R.id.tv_progress_progressDate);
        ((EditText) add.findViewById(R.id.et_progress_title)).setText("t");
        ((EditText) add.findViewById(R.id.et_progress_description)).setText("d");
        // A judge file without a judge date still passes validation, since no enforce date is set.
        pickPhoto(add, R.id.lv_judgeFiles, image(add, "judge.jpg"));
        // Counts the saved overdue records first, so the check below does not depend on earlier
        // state.
        int before = server.records("overdue").size();
        // With the server down, the upload, which comes first in the chain, fails.
        server.stop();
        click(add.findViewById(R.id.tv_save));
        await(() -> "上传照片失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(add.isFinishing());
        // The failed upload left no new overdue record.
        assertEquals(before, server.records("overdue").size());
    }

    // ---- view an overdue record ----

    @Test
    public void overdueInfoShowsTheRecordLocked() {
        // Passing a record opens the view filled in and locked.
        Activity info = start(CustomerOverdueInfoActivity.class,
                new Intent().putExtra("overdue", overdue("o1", "企业1")).putExtra("title", "逾期信息"));
        String text = shown(info);
        assertTrue(text.contains("逾期信息"));
        assertTrue(text.contains("企业1"));
        assertTrue(text.contains("JJ-001"));
        assertTrue(text.contains("2024-01-01"));
        assertFalse(info.findViewById(R.id.tv_customer_name).isEnabled());
        assertFalse(info.findViewById(R.id.et_overdueMoney).isEnabled());
    }

    @Test
    public void overdueInfoShowsTheChosenCustomerAndManager() {
        // Without a record, the fields can still be picked and show what was picked.
        Activity info = start(CustomerOverdueInfoActivity.class, new Intent());
        pickResult(info, R.id.tv_customer_name, "BankCustomer", customer());
        pickResult(info, R.id.tv_bankUser, "BankUser", user("u2", "王经理"));
        assertTrue(shown(info).contains("新逾期企业"));
        assertTrue(shown(info).contains("王经理"));
    }

    // ---- litigation ----

    @Test
    public void litigationShowsStoredFieldsAndSavesAddedJudgeFile() throws Exception {
        login();
        Activity lit = start(CustomerOverdueLitigationActivity.class,
                new Intent().putExtra("overdue", overdue("o1", "企业1")).putExtra("title", "诉保执"));
        // Waits for o1's stored litigation l1 to load into the form.
        await(() -> "2024-02-01".contentEquals(((TextView) lit.findViewById(R.id.tv_sueDate)).getText()));
        // The stored sueCostState "2" is shown as 减半收取.
        assertEquals("减半收取", ((TextView) lit.findViewById(R.id.tv_sueCostState)).getText().toString());
        // The stored sue date cannot be changed, while the judge date and its files still can.
        assertFalse(lit.findViewById(R.id.tv_sueDate).isEnabled());
        confirmDate(lit, R.id.tv_judgeDate);
        pickPhoto(lit, R.id.lv_judgeFiles, image(lit, "judgement.jpg"));
        click(lit.findViewById(R.id.tv_save));
        await(lit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(lit).getResultCode());
        JSONObject saved = server.records("litigation").get(0);
        // The save updates l1 for o1 instead of creating another record.
        assertEquals("l1", saved.getString("id"));
        assertEquals("o1", saved.getString("overdueId"));
        assertTrue(saved.getString("judgeFiles").contains(fileUrl(server.records("files"), "judgement.jpg")));
    }

    @Test
    public void litigationDatesMustBeFilledInOrder() {
        Activity lit = start(CustomerOverdueLitigationActivity.class, new Intent());
        // A judge date without a sue date is refused.
        confirmDate(lit, R.id.tv_judgeDate);
        click(lit.findViewById(R.id.tv_save));
        assertEquals("请选择起诉日期", ShadowToast.getTextOfLatestToast());
        confirmDate(lit, R.id.tv_sueDate);
        confirmDate(lit, R.id.tv_enforceDate);
        ((TextView) lit.findViewById(R.id.tv_judgeDate)).setText("");
        // Once sue and enforce dates are set, the cleared judge date is required.
        click(lit.findViewById(R.id.tv_save));
        assertEquals("请选择判决日期", ShadowToast.getTextOfLatestToast());
    }

    // ---- progress list ----

    @Test
    public void progressListPagesAndOpensAddMessagesAndImages() throws Exception {
        login();
        // The add form later takes the customer c1 and manager u1 set on this record.
        Overdue record = overdue("o1", "企业1");
        record.setBankCustomerId("c1");
        record.setBankUserId("u1");
        Activity progress = start(OverdueProgressListActivity.class, new Intent().putExtra("overdue", record));
        View root = progress.getWindow().getDecorView();
        // The first page shows g1 to g10.
        await(() -> rows(root) == 10);
        assertTrue(shown(progress).contains("催收人员：李催收"));
        // 5000 is the withdrawn amount on o1, both in the passed record and in the seed; the entry
        // amounts would sum to 1 + … + 11 = 66.
        assertEquals("5000", ((TextView) progress.findViewById(R.id.tv_total_money)).getText().toString());
        loadMore(root);
        // The second page brings g11.
        await(() -> rows(root) == 11);

        click(progress.findViewById(R.id.tv_add));
        Intent add = next(progress);
        assertEquals(AddCustomerOverdueActivity.class.getName(), add.getComponent().getClassName());
        // The add form receives the whole overdue record.
        assertEquals("o1", ((Overdue) add.getSerializableExtra("overdue")).getId());
        // the form takes the record's customer and manager, so a progress entry is all it needs
        Activity form = start(AddCustomerOverdueActivity.class, add);
        pickResult(form, R.id.tv_progress_bankUser, "BankUser", user("u1", "张晓明"));
        confirmDate(form, R.id.tv_progress_progressDate);
        ((EditText) form.findViewById(R.id.et_progress_title)).setText("上门催收");
        ((EditText) form.findViewById(R.id.et_progress_description)).setText("约定月底还款");
        click(form.findViewById(R.id.tv_save));
        await(form::isFinishing);
        // Saved under o1, with c1 and u1 taken from the record.
        JSONObject saved = server.records("overdue").get(0);
        assertEquals("o1", saved.getString("id"));
        assertEquals("c1", saved.getString("bankCustomerId"));
        assertEquals("u1", saved.getString("bankUserId"));
        assertEquals("上门催收", saved.getJSONObject("overdueProgress").getString("title"));
        // Hands the form's own result code and Intent back to the list, which then reloads.
        shadowOf(progress).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // The new entry comes first, ahead of g1 to g11.
        await(() -> shown(list(root).findViewHolderForAdapterPosition(0).itemView).contains("约定月底还款"));
        assertTrue(shown(list(root).findViewHolderForAdapterPosition(0).itemView).contains("催收人员：张晓明"));

        // the saved entry opened again keeps its collector on a second save
        OverdueProgress entry = server.records("overdueProgress").get(0).toJavaObject(OverdueProgress.class);
        // new Intent(add) copies the earlier launch's extras; adding overdue_progress opens the
        // form on the saved entry.
        Activity again = start(AddCustomerOverdueActivity.class, new Intent(add).putExtra("overdue_progress", entry));
        // Saves without touching the collector field.
        click(again.findViewById(R.id.tv_save));
        await(again::isFinishing);
        // The collector is still u1 after the second save.
        assertEquals("u1", server.records("overdue").get(0).getJSONObject("overdueProgress").getString("bankUserId"));
        click(progress.findViewById(R.id.tv_overdue_msg));
        Intent msg = next(progress);
        assertEquals(OverdueMsgActivity.class.getName(), msg.getComponent().getClassName());
        // The messages screen gets only the overdue id.
        assertEquals("o1", msg.getStringExtra("overdueId"));

        // g1, now below the new entry
        RecyclerView images = list(root).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_view);
        laidOut(images);
        // Taps the first thumbnail of g1 to open the image screen.
        click(images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv));
        Intent imgs = next(progress);
        assertEquals(OverdueProgressImgsActivity.class.getName(), imgs.getComponent().getClassName());
        // The image screen receives the whole entry, including its overdueImgs text.
        assertEquals("g1", ((OverdueProgress) imgs.getSerializableExtra("overdueProgress")).getId());
    }

    // ---- add or edit a progress entry ----

    @Test
    public void progressEntryEditSavesChangesWithNewPhoto() throws Exception {
        login();
        // Sets only what the form shows; id g2 makes this an edit of the seeded g2.
        OverdueProgress entry = new OverdueProgress();
        entry.setId("g2");
        entry.setTitle("电话催收2");
        entry.setDescription("第2次联系");
        entry.setMoney(2.0);
        entry.setProgressDate("2024-03-02");
        Activity edit = start(AddCustomerOverdueProgressActivity.class, new Intent()
                .putExtra("overdue", overdue("o1", "企业1")).putExtra("overdue_progress", entry).putExtra("title", "编辑催收"));
        // The form opens filled in from the entry.
        assertEquals("电话催收2", ((EditText) edit.findViewById(R.id.et_progress_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_progress_description)).setText("已还一部分");
        pickPhoto(edit, R.id.lv_photos, image(edit, "receipt.jpg"));
        click(edit.findViewById(R.id.tv_save));
        await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        JSONObject saved = null;
        // If several records have id g2, the last one read wins.
        for (JSONObject r : server.records("overdueProgress")) {
            if ("g2".equals(r.getString("id"))) {
                saved = r;
            }
        }
        assertNotNull(saved);
        assertEquals("已还一部分", saved.getString("description"));
        // The new photo's upload url is added to overdueImgs.
        assertTrue(saved.getString("overdueImgs").contains(fileUrl(server.records("files"), "receipt.jpg")));
    }

    @Test
    public void newProgressEntryAsksForDateTitleAndDescription() {
        // Without a progress extra, the form is for a new entry.
        Activity add = start(AddCustomerOverdueProgressActivity.class, new Intent().putExtra("overdue", overdue("o1", "企业1")));
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择催收日期", ShadowToast.getTextOfLatestToast());
        confirmDate(add, R.id.tv_progress_progressDate);
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择催收标题", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_progress_title)).setText("t");
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择催收描述", ShadowToast.getTextOfLatestToast());
    }

    // ---- messages ----

    @Test
    public void messagesListAndSendReloadsWithTheNewOne() throws Exception {
        login();
        Activity msg = start(OverdueMsgActivity.class, new Intent().putExtra("overdueId", "o1"));
        // Waits for o1's seeded message to load.
        await(() -> shown(msg).contains("尽快催收"));
        click(msg.findViewById(R.id.tv_send));
        // An empty message is refused before anything is sent.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) msg.findViewById(R.id.et_send_msg)).setText("已约谈法人");
        click(msg.findViewById(R.id.tv_send));
        // After sending, the list reloads to the seeded message plus the new one.
        await(() -> rows(msg.getWindow().getDecorView()) == 2 && shown(list(msg.getWindow().getDecorView())).contains("已约谈法人"));
        // The input is cleared after a successful send.
        assertEquals("", ((EditText) msg.findViewById(R.id.et_send_msg)).getText().toString());
        assertEquals("o1", server.records("overdueMessage").get(0).getString("overdueId"));
    }

    // ---- progress images ----

    @Test
    public void progressImagesShowsEveryImageOfTheEntry() {
        OverdueProgress entry = new OverdueProgress();
        // The array goes through a fastjson parse and serialize to give the string form that
        // overdueImgs stores; the third entry has an empty url.
        entry.setOverdueImgs(JSON.toJSONString(JSON.parseArray("[{\"url\":\"http://127.0.0.1:1/a.jpg\"},{\"url\":\"http://127.0.0.1:1/b.jpg\"},{\"url\":\"\"}]")));
        Activity imgs = start(OverdueProgressImgsActivity.class, new Intent().putExtra("overdueProgress", entry));
        // There is one row per entry, the empty-url one included, giving 3.
        assertEquals(3, rows(imgs.getWindow().getDecorView()));
        click(imgs.findViewById(R.id.back));
        assertTrue(imgs.isFinishing());
    }
}
