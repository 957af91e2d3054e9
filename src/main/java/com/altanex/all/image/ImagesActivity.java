/*
 * Full-screen image browser: the Intent supplies an optional title and a list of image URLs, and
 * each URL becomes one swipeable page in a HackyViewPager. ImagePagerAdapter creates a PhotoView
 * for each page on demand, loads the image with Glide, and removes the view when the pager drops
 * that page.
 */
package com.altanex.all.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.widget.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览组件
 */
public class ImagesActivity extends BaseActivity {

    /**
     * These are Intent extra keys: a caller puts a String under EXTRA_TITLE and a String ArrayList
     * under EXTRA_URLS.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URLS = "urls";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_pager)
    HackyViewPager view_pager;
    private ArrayList<String> imageUrls;
    private String title;

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        title = intent.getStringExtra(EXTRA_TITLE);
        // An empty or missing title leaves the title view's layout text unchanged.
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        // This is null when the extra is absent, and the adapter then reports zero pages.
        imageUrls = intent.getStringArrayListExtra(EXTRA_URLS);
        view_pager.setAdapter(new ImagePagerAdapter(imageUrls, mContext));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_images_show;
    }




    static class ImagePagerAdapter extends PagerAdapter {

        private List<String> urls;
        private Context context;

        public ImagePagerAdapter(ArrayList<String> urls, Context context) {
            this.urls = urls;
            this.context = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urls != null ? urls.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // An empty URL still gets a page, just with no image loaded.
            String url = urls.get(position);
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(url).into(photoView);
            }
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The returned view also serves as the page key: isViewFromObject matches it by
            // identity, and destroyItem removes that same view.
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


}
