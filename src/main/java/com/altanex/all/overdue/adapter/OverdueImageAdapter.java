/*
 * Shows at most three image thumbnails from a list of file records, loading each URL with Glide or
 * showing a placeholder image when the URL is empty. Taps are passed to an optional
 * ItemClickListener as the bound position.
 */
package com.altanex.all.overdue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.FyjfFile;

import java.util.List;

public class OverdueImageAdapter extends RecyclerView.Adapter<OverdueImageAdapter.ImageViewHolder> {

    /**
     * Kept by reference from the caller. A null list yields zero items.
     */
    private List<FyjfFile> files = null;
    private Context context;

    public OverdueImageAdapter(Context context, List<FyjfFile> files) {
        this.files = files;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is capped, so with five files only positions 0 to 2 are bound. With two files,
        // both are shown.
        if (files != null && files.size() > 3) {
            return 3;
        } else {
            return files != null ? files.size() : 0;
        }
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        FyjfFile file = files.get(position);
        // The empty URL branch also clears an image left over in a recycled view.
        if (!TextUtils.isEmpty(file.getUrl())) {
            Glide.with(context).load(file.getUrl()).into(holder.imageView);
        } else {
            holder.imageView.setImageResource(R.drawable.img_empty);
        }
        // The position is captured at bind time, and the listener is read when the tap happens.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_item_overdue, parent, false);
        return new ImageViewHolder(view);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Optional. While it is null, taps do nothing.
     */
    private ItemClickListener itemListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public ItemClickListener getItemListener() {
        return itemListener;
    }

    /**
     * Replaces any earlier listener. Passing null disables clicks.
     */
    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
}
