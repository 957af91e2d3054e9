/*
 * Shows one inspection's images as thumbnails. Each FyjfFile URL is loaded with Glide, and
 * img_empty is shown when the URL is empty. A tap reports the image's index to an optional
 * listener.
 */
package com.altanex.all.inspection.adapter;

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

public class InspectionImageAdapter extends  RecyclerView.Adapter<InspectionImageAdapter.ImageViewHolder>{
    public interface ImageItemClickListener{
        void onItemClick(int position);
    }

    public ImageItemClickListener getListener() {
        return listener;
    }

    public void setListener(ImageItemClickListener listener) {
        this.listener = listener;
    }

    private ImageItemClickListener listener;

    private List<FyjfFile> images = null;
    private Context context;

    public InspectionImageAdapter(Context context, List<FyjfFile> images) {
        this.images = images;
        this.context = context;
    }

    /**
     * Examples: five images give 3, two give 2, and a null list gives 0.
     */
    @Override
    public int getItemCount() {
        // show at most three images
        if(images!= null && images.size() > 3){
            return 3;
        }

        return images != null ? images.size() : 0;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        // position is below getItemCount, which never exceeds images.size(), so the lookup stays
        // in range.
        FyjfFile item = images.get(position);
        if(!TextUtils.isEmpty(item.getUrl())){
            Glide.with(context).load(item.getUrl()).into(holder.imageView);
        }else{
            holder.imageView.setImageResource(R.drawable.img_empty);
        }
        // The listener is read when the tap happens, so a listener set after binding still
        // receives clicks.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_item_overdue, parent, false);
        return new ImageViewHolder(view);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageViewHolder(View itemView) {
            super(itemView);
            // The thumbnail view comes from the iv id of layout_image_item_overdue.
            imageView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

}
