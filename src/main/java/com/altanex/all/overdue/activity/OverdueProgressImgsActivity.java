/*
 * Reads one serialized progress entry from the intent, parses its image JSON into a list of files
 * and shows them in a three-column grid through the nested ImagesAdapter. Parsing happens once, in
 * preInitData. The adapter only reads the list it is given, loads each URL with Glide and falls
 * back to a placeholder drawable.
 */
package com.altanex.all.overdue.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.dao.entity.FyjfFile;
import com.altanex.dao.entity.OverdueProgress;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * All images of one collection-progress entry (the "overdueProgress" extra), three to a row; the
 * list row itself shows only the first three.
 */
public class OverdueProgressImgsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_overdue_progress_imgs;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        OverdueProgress progress = (OverdueProgress) getIntent().getSerializableExtra("overdueProgress");
        // getOverdueImgs holds a JSON array of FyjfFile, as in OverdueProgressAdapter.
        List<FyjfFile> files = new ArrayList<>();
        // A missing extra or an empty image string leaves the empty list, so the grid shows
        // nothing instead of failing.
        if (progress != null && !TextUtils.isEmpty(progress.getOverdueImgs())) {
            files = JSON.parseArray(progress.getOverdueImgs(), FyjfFile.class);
        }
        // Span count 3 lays files out in rows of three; for example, seven files fill rows of 3, 3
        // and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(new ImagesAdapter(mContext, files));
    }

    /**
     * Keeps a reference to the list passed in, without copying it; item count and binding both
     * read it directly.
     */
    static class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {
        private final Context context;
        private final List<FyjfFile> files;

        ImagesAdapter(Context context, List<FyjfFile> files) {
            this.context = context;
            this.files = files;
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView adds the item view itself.
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_image_item_overdue, parent, false));
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            FyjfFile file = files.get(position);
            // A null or empty URL sets the img_empty drawable instead of a Glide load, so a
            // recycled holder is always given a new image for its row.
            if (!TextUtils.isEmpty(file.getUrl())) {
                Glide.with(context).load(file.getUrl()).into(holder.imageView);
            } else {
                holder.imageView.setImageResource(R.drawable.img_empty);
            }
        }

        static class ImageViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            ImageViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv);
            }
        }
    }
}
