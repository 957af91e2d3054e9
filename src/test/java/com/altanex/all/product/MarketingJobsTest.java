/*
 * Exercises the brochure, article and PuHui loan product screens against the records that data()
 * seeds. Each collection holds eleven items, so a first page of ten and a second page of one can
 * both be checked. Helpers lay out the RecyclerView so row holders exist, read the adapter count,
 * scroll to the end to load the next page, and confirm that a share click ends in the success
 * toast. List tests check paging, sharing, opening an item and, in select mode, the toast for no
 * choice and the chosen item's result Intent. The product test then builds the detail screen from
 * the Intent the list started.
 */
package com.altanex.all.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.article.activity.BankArticleActivity;
import com.altanex.all.brochure.activity.BrochureActivity;
import com.altanex.all.product.activity.ProductDetailWebViewActivity;
import com.altanex.all.product.activity.PuHuiProductListActivity;
import com.altanex.dao.entity.BankArticle;
import com.altanex.dao.entity.PuHuiLoanProduct;
import com.app.all.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Brochures, articles, PuHui loan products, product detail. */
public class MarketingJobsTest extends JobTest {

    @Override
    protected String data() {
        // The three builders are filled in one loop, so item i gets ids b i, a i and p i and a
        // name ending in i. The separator is skipped when i == 1, so no array starts with a comma.
        StringBuilder brochures = new StringBuilder();
        StringBuilder articles = new StringBuilder();
        StringBuilder products = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            brochures.append(i > 1 ? "," : "").append("{\"id\":\"b").append(i).append("\",\"name\":\"海报").append(i).append("\",\"url\":\"b").append(i).append(".png\"}");
            articles.append(i > 1 ? "," : "").append("{\"id\":\"a").append(i).append("\",\"title\":\"文章").append(i).append("\",\"coverUrl\":\"a.png\"}");
            products.append(i > 1 ? "," : "").append("{\"id\":\"p").append(i).append("\",\"productName\":\"经营贷").append(i)
                    .append("\",\"loanTypeName\":\"信用\",\"loanMoneyMin\":50000,\"loanMoneyMax\":300000,\"annualizedRateBase\":0.085,")
                    .append("\"loanDuration\":30,\"loanTermMin\":1,\"loanTermMax\":12,\"productImg\":\"p.png\",\"applyCondition\":\"<p>年满18周岁").append(i).append("</p>\"}");
        }
        // The keys brochure, article and puHuiProduct name the collections the screens load, 11
        // records in each.
        return "{\"brochure\":[" + brochures + "],\"article\":[" + articles + "],\"puHuiProduct\":[" + products + "]}";
    }

    @Before
    public void signIn() throws Exception {
        // login runs first, then a business card JSON is stored under BUSINESS_CARD_KEY, so every
        // test starts signed in with a card in AppSettings.
        login();
        AppSettings.putString(AppSettings.BUSINESS_CARD_KEY, "{\"id\":\"bc1\",\"shortId\":\"S9\",\"name\":\"张晓明\"}");
    }

    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // Measuring and laying out the list in a 1080 by 10000 area is tall enough to bind every
        // row of a ten-item page. Without it, findViewHolderForAdapterPosition can return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        return rv;
    }

    /**
     * Counts adapter items rather than bound rows, so it shows how many records have loaded: 10
     * after the first page and 11 after loadMore.
     */
    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static View row(Activity a, int position) {
        // The list is laid out again from the decor view before each lookup; the holder is null
        // for any position outside the laid-out area.
        return list(a.getWindow().getDecorView()).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void loadMore(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        // A 400-pixel list cannot show ten rows, so the large scrollBy really reaches the end,
        // which is what makes the list load its next page, as the later waits for 11 items show.
        rv.layout(0, 0, 1080, 400);
        rv.scrollBy(0, 100000);
    }

    private static void shareShowsSuccess(View shareButton) {
        // Clearing earlier toasts means only a toast raised by this click can end the wait.
        ShadowToast.reset();
        click(shareButton);
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void brochuresPageShareAndOpenImages() {
        Activity brochures = Robolectric.buildActivity(BrochureActivity.class).setup().get();
        await(() -> count(brochures) == 10);
        // Outside select mode the confirm button is hidden.
        assertEquals(View.GONE, brochures.findViewById(R.id.tv_confirm).getVisibility());
        shareShowsSuccess(row(brochures, 0).findViewById(R.id.tv_share));
        // Row 1 is the second brochure, so the image screen gets title 海报2 and a one-element url
        // list holding b2.png.
        click(row(brochures, 1).findViewById(R.id.ll_item));
        Intent images = shadowOf(brochures).getNextStartedActivity();
        assertEquals("海报2", images.getStringExtra("title"));
        assertEquals("[b2.png]", images.getSerializableExtra("urls").toString());
        loadMore(brochures);
        await(() -> count(brochures) == 11);
    }

    @Test
    public void brochureSelectModeNeedsAChoice() {
        Activity brochures = Robolectric.buildActivity(BrochureActivity.class,
                new Intent().putExtra(BrochureActivity.EXTRA_SELECT, true)).setup().get();
        await(() -> count(brochures) == 10);
        // Confirming with nothing picked only shows a toast and sets no result Intent.
        click(brochures.findViewById(R.id.tv_confirm));
        assertEquals("请选择宣传海报", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(brochures).getResultIntent());
    }

    @Test
    public void articlesPageShareAndSelect() {
        Activity articles = Robolectric.buildActivity(BankArticleActivity.class,
                new Intent().putExtra(BankArticleActivity.selectExtraKey, true)).setup().get();
        await(() -> count(articles) == 10);
        assertTrue(shown(row(articles, 0)).contains("文章1"));
        shareShowsSuccess(row(articles, 0).findViewById(R.id.tv_share));
        click(articles.findViewById(R.id.tv_confirm));
        assertEquals("请选择文章", ShadowToast.getTextOfLatestToast());
        // Picking row 2 and then row 1 leaves only row 1 selected, so the result carries a2, not
        // a3: the choice is single.
        click(row(articles, 2).findViewById(R.id.rb));
        click(row(articles, 1).findViewById(R.id.rb));
        click(articles.findViewById(R.id.tv_confirm));
        assertTrue(articles.isFinishing());
        assertEquals("a2", ((BankArticle) shadowOf(articles).getResultIntent().getSerializableExtra(BankArticleActivity.articleExtraKey)).getId());
        loadMore(articles);
        await(() -> count(articles) == 11);
    }

    @Test
    public void productsPageShareSelectAndOpenDetail() {
        Activity products = Robolectric.buildActivity(PuHuiProductListActivity.class).setup().get();
        await(() -> count(products) == 10);
        // The row text joins product name and loan type with a line break, and the 50000 to 300000
        // range is shown in units of ten thousand as 5-30.
        assertTrue(shown(row(products, 0)).contains("经营贷1\n信用"));
        assertTrue(shown(row(products, 0)).contains("5-30万"));
        shareShowsSuccess(row(products, 0).findViewById(R.id.tv_share));
        click(row(products, 1).findViewById(R.id.ll_item));
        Intent open = shadowOf(products).getNextStartedActivity();
        assertEquals(ProductDetailWebViewActivity.class.getName(), open.getComponent().getClassName());
        loadMore(products);
        await(() -> count(products) == 11);

        // The detail screen is built from the exact Intent the list started for row 1, so it shows
        // p2. Its applyCondition HTML goes through loadDataWithBaseURL, and its name appears on
        // screen.
        Activity detail = Robolectric.buildActivity(ProductDetailWebViewActivity.class, open).setup().get();
        WebView web = findWebView(detail.findViewById(R.id.simpleWebView));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("年满18周岁2"));
        assertTrue(shown(detail).contains("经营贷2"));
        shareShowsSuccess(detail.findViewById(R.id.btn_share));
    }

    @Test
    public void productSelectModeReturnsThePickedProduct() {
        Activity products = Robolectric.buildActivity(PuHuiProductListActivity.class,
                new Intent().putExtra(PuHuiProductListActivity.intentSelectKey, true)).setup().get();
        await(() -> count(products) == 10);
        click(products.findViewById(R.id.tv_confirm));
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        // Row 3 is the fourth product, so the returned PuHuiLoanProduct has id p4.
        click(row(products, 3).findViewById(R.id.rb));
        click(products.findViewById(R.id.tv_confirm));
        assertEquals("p4", ((PuHuiLoanProduct) shadowOf(products).getResultIntent().getSerializableExtra(PuHuiProductListActivity.puHuiLoanProductKey)).getId());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none. It is needed because the WebView sits inside the simpleWebView container.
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
}
