/*
 * Drives the case-library screens under Robolectric against the records seeded by data(): paging
 * and filtering the list by industry, sharing and opening a case, adding or editing a case through
 * the source, industry and tag pickers, and the tag picker on its own. Each screen is built with
 * Robolectric.buildActivity from the Intent the previous one started, and picker results are
 * handed back with receiveResult, so no real activity stack runs. signIn() runs before every test
 * and caches a business card, which sharing and opening depend on. Saved payloads are read back
 * through server.records.
 */
package com.altanex.all.caseLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.brochure.activity.BrochureActivity;
import com.altanex.all.caseLibrary.activity.AddCaseActivity;
import com.altanex.all.caseLibrary.activity.BankCaseIndustryActivity;
import com.altanex.all.caseLibrary.activity.BankCaseTagsActivity;
import com.altanex.all.caseLibrary.activity.CaseDetailWebViewActivity;
import com.altanex.all.caseLibrary.activity.CaseLibraryListActivity;
import com.altanex.all.product.activity.PuHuiProductListActivity;
import com.app.all.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Case library, add a case, industry picker, case detail, tag picker. */
public class CaseJobsTest extends JobTest {

    /**
     * Seeds twelve cases, k0 followed by k1 to k11 from the loop; only k1 is in industry d2 (农业)
     * and the rest are in d1, so filtering on 农业 leaves exactly one row. Also seeds two
     * industries, two tags and one brochure.
     */
    @Override
    protected String data() {
        StringBuilder cases = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            // Each entry starts with a comma because the loop output is spliced into the array
            // right after k0's object.
            cases.append(",{\"id\":\"k").append(i).append("\",\"name\":\"案例").append(i)
                    .append("\",\"industryId\":\"").append(i == 1 ? "d2" : "d1").append("\",\"industryName\":\"").append(i == 1 ? "农业" : "制造业").append("\"}");
        }
        // k0 has source 3 and an article sourceTarget; the detail test looks for that article's
        // HTML content.
        return "{\"case\":[{\"id\":\"k0\",\"name\":\"小微贷款案例\",\"industryId\":\"d1\",\"industryName\":\"制造业\",\"coverUrl\":\"c.png\",\"source\":\"3\","
                + "\"sourceTarget\":{\"id\":\"a1\",\"title\":\"文章\",\"content\":\"<p>正文内容</p>\"}}" + cases + "],"
                + "\"caseIndustry\":[{\"id\":\"d1\",\"name\":\"制造业\"},{\"id\":\"d2\",\"name\":\"农业\"}],"
                + "\"caseTag\":[{\"id\":\"g1\",\"name\":\"普惠\"},{\"id\":\"g2\",\"name\":\"科创\"}],"
                + "\"brochure\":[{\"id\":\"b1\",\"name\":\"春季海报\",\"url\":\"b1.png\"}]}";
    }

    /**
     * Runs before each test; casesNeedTheCachedBusinessCardToOpenOrShare overwrites the cached
     * card with an empty string.
     */
    @Before
    public void signIn() throws Exception {
        login();
        AppSettings.putString(AppSettings.KEY_BUSINESS_CARD, "{\"id\":\"bc1\",\"shortId\":\"S9\",\"name\":\"张晓明\"}");
    }

    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // Measure specs of 0 mean unspecified with no size; the layout that follows gives 1080 by
        // 10000 px, so rows up to that height get view holders, without which
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        return rv;
    }

    /**
     * The adapter count is known without any layout pass, so await can poll it while a page loads.
     */
    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * Lays the list out first; a position that was not bound yields null and the itemView access
     * throws.
     */
    private static View row(View root, int position) {
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(Activity a, int position) {
        return row(a.getWindow().getDecorView(), position);
    }

    /**
     * A short 400 px viewport cannot hold every row; scrolling far past the end reaches the last
     * row, and callers then wait for the count to grow by the next page.
     */
    private static void loadMore(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 400);
        rv.scrollBy(0, 100000);
    }

    /**
     * Pops the next Intent that was started, or null if there is none; each call consumes one, so
     * call it once per expected launch.
     */
    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void caseLibraryPagesSearchesByIndustryOpensAndShares() {
        Activity cases = Robolectric.buildActivity(CaseLibraryListActivity.class).setup().get();
        await(() -> count(cases) == 10);
        // The screen shows the total of 12 even though the first page holds only 10.
        assertTrue(shown(cases).contains("12"));
        loadMore(cases);
        // The second page adds the remaining 2 cases.
        await(() -> count(cases) == 12);

        click(cases.findViewById(R.id.tv_search));
        View industries = cases.findViewById(R.id.cb_industry_types);
        // Row 1 of the industry grid is 农业 (d2), the second seeded industry; only k1 carries it.
        click(row(industries, 1).findViewById(R.id.tv));
        click(cases.findViewById(R.id.btn_confirm));
        await(() -> count(cases) == 1);
        assertTrue(shown(row(cases, 0)).contains("案例1"));

        click(row(cases, 0).findViewById(R.id.tv_share));
        // Sharing works here because signIn() cached a card.
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        click(row(cases, 0).findViewById(R.id.ll_item));
        Intent open = started(cases);
        assertEquals(CaseDetailWebViewActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen gets the whole case object as a serializable extra, not just its id.
        assertEquals("k1", ((com.altanex.dao.entity.BankCase) open.getSerializableExtra(CaseDetailWebViewActivity.caseExtra)).getId());
    }

    @Test
    public void casesNeedTheCachedBusinessCardToOpenOrShare() {
        AppSettings.putString(AppSettings.KEY_BUSINESS_CARD, "");
        Activity cases = Robolectric.buildActivity(CaseLibraryListActivity.class).setup().get();
        await(() -> count(cases) == 10);
        click(row(cases, 0).findViewById(R.id.tv_share));
        click(row(cases, 0).findViewById(R.id.ll_item));
        // Runs pending main-thread work so that any toast or launch queued by the two clicks would
        // already be recorded before the null checks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(started(cases));
    }

    @Test
    public void caseDetailShowsItsSourceAndShares() {
        Activity cases = Robolectric.buildActivity(CaseLibraryListActivity.class).setup().get();
        await(() -> count(cases) == 10);
        click(row(cases, 0).findViewById(R.id.ll_item));
        // Built from the exact Intent the list started, so the detail screen receives k0.
        Activity detail = Robolectric.buildActivity(CaseDetailWebViewActivity.class, started(cases)).setup().get();
        assertTrue(shown(detail).contains("小微贷款案例"));
        WebView web = findWebView(detail.findViewById(R.id.simpleWebView));
        // k0 cites an article, whose HTML is loaded as data with a base URL; await because that
        // load can come after setup.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("正文内容"));
        click(detail.findViewById(R.id.btn_share));
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Depth-first search for the first WebView under v, since the view with id simpleWebView wraps
     * it; returns null when none is found.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void addCaseFromBrochureWithIndustryAndTags() {
        Activity cases = Robolectric.buildActivity(CaseLibraryListActivity.class).setup().get();
        await(() -> count(cases) == 10);
        click(cases.findViewById(R.id.tv_add_case));
        Intent addIntent = started(cases);
        Activity add = Robolectric.buildActivity(AddCaseActivity.class, addIntent).setup().get();

        // The add screen shows its source dialog as soon as it opens; the brochure button starts
        // the brochure screen as a picker.
        Dialog source = ShadowDialog.getLatestDialog();
        click(source.findViewById(R.id.btn_brochure));
        Intent pickBrochure = started(add);
        assertTrue(pickBrochure.getBooleanExtra(BrochureActivity.EXTRA_SELECT, false));
        // EXTRA_SELECT makes the brochure screen offer a radio button per row and a confirm
        // button.
        Activity brochures = Robolectric.buildActivity(BrochureActivity.class, pickBrochure).setup().get();
        await(() -> count(brochures) == 1);
        click(row(brochures.getWindow().getDecorView(), 0).findViewById(R.id.rb));
        click(brochures.findViewById(R.id.tv_confirm));
        // Confirming sets a result and finishes; that result is then delivered to the add screen
        // by hand.
        assertTrue(brochures.isFinishing());
        shadowOf(add).receiveResult(pickBrochure, Activity.RESULT_OK, shadowOf(brochures).getResultIntent());
        // Picking a brochure also fills the case name with the brochure's name.
        assertEquals("春季海报", ((EditText) add.findViewById(R.id.et_name)).getText().toString());

        // Save checks the industry first and the tags next, so each step below satisfies one check
        // and exposes the next.
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择案例行业", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.tv_industry_select));
        Intent pickIndustry = started(add);
        Activity industry = Robolectric.buildActivity(BankCaseIndustryActivity.class, pickIndustry).setup().get();
        View grid = industry.findViewById(R.id.cb_industry_types);
        await(() -> ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        // Confirming with nothing selected is refused with a toast.
        click(industry.findViewById(R.id.tv_confirm));
        assertEquals("请选择行业", ShadowToast.getTextOfLatestToast());
        click(row(grid, 1).findViewById(R.id.tv));
        click(industry.findViewById(R.id.tv_confirm));
        shadowOf(add).receiveResult(pickIndustry, Activity.RESULT_OK, shadowOf(industry).getResultIntent());
        assertTrue(shown(add).contains("农业"));

        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择案例标签", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.tv_tag_select));
        Intent pickTags = started(add);
        Activity tags = Robolectric.buildActivity(BankCaseTagsActivity.class, pickTags).setup().get();
        View tagGrid = tags.findViewById(R.id.cb_tags);
        await(() -> ((RecyclerView) tagGrid.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        click(row(tagGrid, 0).findViewById(R.id.tv));
        click(row(tagGrid, 1).findViewById(R.id.tv));
        // Both tags are selected, which the saved record lists as ["g1","g2"].
        click(tags.findViewById(R.id.tv_confirm));
        shadowOf(add).receiveResult(pickTags, Activity.RESULT_OK, shadowOf(tags).getResultIntent());

        click(add.findViewById(R.id.tv_save));
        await(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = server.records("case").get(0);
        assertEquals("春季海报", saved.getString("name"));
        // A brochure source is stored as "2", with the brochure id b1 in sourceId.
        assertEquals("2", saved.getString("source"));
        assertEquals("b1", saved.getString("sourceId"));
        assertEquals("d2", saved.getString("industryId"));
        assertEquals("[\"g1\",\"g2\"]", saved.getJSONArray("tags").toJSONString());
        // RESULT_OK makes the list reload, and the new case comes back as its first row.
        shadowOf(cases).receiveResult(addIntent, Activity.RESULT_OK, null);
        await(() -> shown(row(cases, 0)).contains("春季海报"));
        // The new case opens with the brochure it cites.
        click(row(cases, 0).findViewById(R.id.ll_item));
        Activity detail = Robolectric.buildActivity(CaseDetailWebViewActivity.class, started(cases)).setup().get();
        WebView web = findWebView(detail.findViewById(R.id.simpleWebView));
        // A case citing a brochure makes the detail screen load the brochure's own url, b1.png.
        await(() -> "b1.png".equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void editedCaseKeepsItsSourceAndSavesUnderItsId() {
        // Passing an existing case opens the screen for editing; only the id and source are set,
        // so the name, industry and tags come from this test.
        com.altanex.dao.entity.BankCase edited = new com.altanex.dao.entity.BankCase();
        edited.setId("k1");
        edited.setSource("2");
        Activity add = Robolectric.buildActivity(AddCaseActivity.class,
                new Intent().putExtra(AddCaseActivity.BANK_CASE_EXTRA, edited)).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("秋季海报");
        com.altanex.dao.entity.BankCaseIndustry farming = new com.altanex.dao.entity.BankCaseIndustry();
        farming.setId("d2");
        click(add.findViewById(R.id.tv_industry_select));
        // The picker screens never run: started() takes the Intent each select click launched, and
        // a hand-built result is delivered for it.
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK, new Intent().putExtra(BankCaseIndustryActivity.INDUSTRY_EXTRA, farming));
        com.altanex.dao.entity.BankCaseTag tag = new com.altanex.dao.entity.BankCaseTag();
        tag.setId("g1");
        click(add.findViewById(R.id.tv_tag_select));
        shadowOf(add).receiveResult(started(add), Activity.RESULT_OK,
                new Intent().putExtra(BankCaseTagsActivity.tagExtraKey, new ArrayList<>(List.of(tag))));
        click(add.findViewById(R.id.tv_save));
        await(add::isFinishing);
        // Looks the saved record up by id k1 to show the edit saved under the existing id.
        JSONObject saved = server.records("case").stream().filter(c -> "k1".equals(c.getString("id"))).findFirst().get();
        assertEquals("秋季海报", saved.getString("name"));
        // The source stays "2" even though no brochure was picked in this run.
        assertEquals("2", saved.getString("source"));
    }

    @Test
    public void addCaseChecksSourceAndTitleAndCancelCloses() {
        Activity add = Robolectric.buildActivity(AddCaseActivity.class).setup().get();
        // With no source chosen, save stops at its first check.
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择案例引用", ShadowToast.getTextOfLatestToast());
        // The dialog opened on start is still the latest one; its product button starts the
        // loan-product list as a picker.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_product));
        Intent pickProduct = started(add);
        assertEquals(PuHuiProductListActivity.class.getName(), pickProduct.getComponent().getClassName());
        assertTrue(pickProduct.getBooleanExtra(PuHuiProductListActivity.intentSelectKey, false));
        // An empty product object is enough to pass the source check, so the missing title is
        // reported next.
        com.altanex.dao.entity.PuHuiLoanProduct product = new com.altanex.dao.entity.PuHuiLoanProduct();
        shadowOf(add).receiveResult(pickProduct, Activity.RESULT_OK, new Intent().putExtra(PuHuiProductListActivity.puHuiLoanProductKey, product));
        click(add.findViewById(R.id.tv_save));
        assertEquals("请填写案例标题", ShadowToast.getTextOfLatestToast());

        Activity other = Robolectric.buildActivity(AddCaseActivity.class).setup().get();
        // Cancel on the source dialog of a fresh screen closes it with RESULT_CANCELED.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }

    @Test
    public void tagPickerAddsTagKeepsSelectionAndNeedsOne() {
        // Preselects g2 by id alone; the result carries the name 科创, so the picker returns the
        // loaded tag that matches that id.
        ArrayList<com.altanex.dao.entity.BankCaseTag> chosen = new ArrayList<>();
        com.altanex.dao.entity.BankCaseTag g2 = new com.altanex.dao.entity.BankCaseTag();
        g2.setId("g2");
        chosen.add(g2);
        Activity tags = Robolectric.buildActivity(BankCaseTagsActivity.class,
                new Intent().putExtra(BankCaseTagsActivity.tagExtraKey, chosen)).setup().get();
        View grid = tags.findViewById(R.id.cb_tags);
        await(() -> ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        click(tags.findViewById(R.id.tv_add));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et)).setText("绿色");
        // Adding 绿色 through the input dialog grows the list from 2 to 3 but does not select the
        // new tag.
        click(input.findViewById(R.id.btn_confirm));
        await(() -> ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        assertEquals("添加标签成功", ShadowToast.getTextOfLatestToast());
        click(tags.findViewById(R.id.tv_confirm));
        ArrayList<?> result = (ArrayList<?>) shadowOf(tags).getResultIntent().getSerializableExtra(BankCaseTagsActivity.tagExtraKey);
        // Only the preselected g2 comes back.
        assertEquals(1, result.size());
        assertEquals("科创", ((com.altanex.dao.entity.BankCaseTag) result.get(0)).getName());

        // A fresh picker without the extra loads 3 tags, the added one included, and confirming
        // with none chosen sets no result.
        Activity none = Robolectric.buildActivity(BankCaseTagsActivity.class).setup().get();
        await(() -> ((RecyclerView) none.findViewById(R.id.cb_tags).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        click(none.findViewById(R.id.tv_confirm));
        assertEquals("请选择案例标签", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(none).getResultIntent());
    }
}
