/*
 * Feeds a small image grid with the first three files of a visit, loading each URL through Glide
 * or showing a placeholder. An optional listener receives the tapped image's position.
 */
package com.altanex.all.visitlog.adapter;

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

public class VisitImageAdapter extends RecyclerView.Adapter<VisitImageAdapter.ImageViewHolder> {

    private ImageClickListener listener;

    public interface ImageClickListener {
        void onItemClick(int position);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;


        public ImageViewHolder(View itemView) {

            super(itemView);
            image = itemView.findViewById(R.id.iv);
        }
    }

    /**
     * May be null. It is kept by reference, not copied.
     */
    private List<FyjfFile> files = null;

    private Context context;

    public VisitImageAdapter(Context context, List<FyjfFile> files) {
        this.files = files;
        this.context = context;
    }

    /**
     * Caps the count at three, so five files show as 3. A null list gives 0. Because of the cap,
     * binding only ever reads positions 0 to 2.
     */
    @Override
    public int getItemCount() {
        // Show at most three images
        if(files != null && files.size() > 3) {
            return 3;
        }
        return files != null ? files.size() : 0;
    }

    @Override public void onBindViewHolder(ImageViewHolder holder, final int position) {
        FyjfFile fyjfFile = files.get(position);

        // A null or empty URL shows the empty-image drawable, which also clears any image left
        // from a reused holder.
        if(!TextUtils.isEmpty(fyjfFile.getUrl())) {
            Glide.with(this.context).load(fyjfFile.getUrl()).into(holder.image);
        } else {
            holder.image.setImageResource(R.drawable.img_empty);
        }

        // The listener is read on click, not at bind time, so one set later still receives taps.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    /**
     * The viewType argument is not used, so every cell uses the same layout.
     */
    @Override public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_item_overdue, viewGroup, false);
        return new ImageViewHolder(view);
    }

    public ImageClickListener getItemOperationListener() {
        return listener;
    }

    public void setItemOperationListener(ImageClickListener listener) {
        this.listener = listener;
    }

}
