/*
 * Builds an intent that carries a title and two image urls, read from the file records the test
 * server holds, and starts the image viewer with it. Checks that the title text appears and that
 * the pager has one page per url. Then swipes to the second page and confirms the back button
 * finishes the activity.
 */
package com.altanex.all.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.altanex.all.JobTest;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Image viewer. */
public class ImagesJobsTest extends JobTest {

    @Override
    protected String data() {
        return "{\"files\":[{\"name\":\"a.png\",\"text\":\"a\"},{\"name\":\"b.png\",\"text\":\"b\"}]}";
    }

    @Test
    public void viewerShowsTheTitleAndSwipesThroughTheImages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", "海报");
        bundle.putSerializable("urls", new ArrayList<>(Arrays.asList(
                server.records("files").get(0).getString("url"), server.records("files").get(1).getString("url"))));
        intent.putExtras(bundle);
        Activity images = Robolectric.buildActivity(ImagesActivity.class, intent).setup().get();
        assertTrue(shown(images).contains("海报"));
        ViewPager pager = images.findViewById(R.id.view_pager);
        // Two urls were passed, so two pages are expected, and setCurrentItem(1) selects the last
        // one.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());

        click(images.findViewById(R.id.back));
        assertTrue(images.isFinishing());
    }
}
