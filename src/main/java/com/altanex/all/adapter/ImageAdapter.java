/*
 * Shows up to three image thumbnails in a RecyclerView, each with an optional delete button, plus
 * a camera tile that asks the listener to pick a photo. In a list of at most three, the last
 * element is rendered as the camera tile instead of its image. Other positions load a remote or
 * local image with Glide. Clicks on tiles and delete buttons go to the ImageActionListener by
 * position when one is set, and showDelete toggles the delete buttons and the camera tile
 * together.
 */
package com.altanex.all.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.Image;

import java.io.File;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder>{


    private List<Image> images =null;

    private Context context;

    /**
     * When false, the delete buttons are hidden and so is the camera tile.
     */
    private boolean showDelete=true;



    public interface ImageActionListener{


        void selectPhoto();

        void onItemClick(int position);

        void onDeleteClick(int position);

    }

    private ImageActionListener listener;



    public ImageAdapter(Context context, List<Image> images) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Caps the list at three rows. With four or more images the last bound position is 2, so
        // the camera branch in onBindViewHolder is never taken.
        if (images!=null&&images.size()>3){
            return   3;
        }else {
            return  images!=null?images.size():0;
        }
    }


    public void setShowDelete(boolean showDelete){
        this.showDelete=showDelete;
        // Rebinds all rows so the new visibility reaches views already on screen.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //初始化视图

        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_item, parent, false);

        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  ImageViewHolder holder, int position) {

        //绑定数据
        if (position==images.size()-1&&images.size()<=3){
            holder.deleteButton.setVisibility(View.GONE);
            holder.image.setImageResource(R.mipmap.img_camera);
            holder.image.setVisibility(showDelete?View.VISIBLE:View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.selectPhoto();
                    }
                }
            });
        }else {

            holder.deleteButton.setVisibility(showDelete?View.VISIBLE:View.GONE);
            holder.image.setVisibility(View.VISIBLE);

            Image image=images.get(position);
            // A file-record URL is loaded first. The chain below then runs one more branch on the
            // same view, loading the URL or local path or setting the empty placeholder.
            if (image.getFyjfFile() !=null&&!TextUtils.isEmpty(image.getFyjfFile().getUrl())){
                Glide.with(context).
                        load(image.getFyjfFile().getUrl()).into(holder.image);
            }
            // A URL containing "http" is loaded as remote. Otherwise a non-null local path is
            // loaded as a file, and with neither the empty placeholder is shown.
            if (!TextUtils.isEmpty(image.getUrl())&&(image.getUrl().contains("http")||image.getUrl().contains("https"))){
                Glide.with(context).
                        load(image.getUrl()).into(holder.image);
            } else if (image.getLocalPath() !=null){
                Glide.with(context).
                        load(new File(image.getLocalPath())).into(holder.image);
            }else {
                holder.image.setImageResource(R.drawable.img_empty);
            }
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        // The callback receives the position captured when this row was bound.
                        listener.onItemClick(position);
                    }
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onDeleteClick(position);
                    }
                }
            });

        }


    }

    public static class ImageViewHolder extends  RecyclerView.ViewHolder{


        public ImageView image;

        public ImageView deleteButton;

        public ImageViewHolder(@NonNull  View itemView) {

            super(itemView);

            this.image=itemView.findViewById(R.id.iv);

            this.deleteButton=itemView.findViewById(R.id.iv_delete);

        }
    }

    public ImageActionListener getListener() {
        return listener;
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }
}
