/*
 * Shows bank file records in a refreshable RecyclerView list. Each row shows an icon chosen from
 * the file-name extension, the file name, its creation date and its size in megabytes. Row clicks
 * and long clicks are passed to an optional ItemOperationListener, along with the position
 * captured when the row was bound. The adapter keeps the list it was given and reads it on every
 * bind, so changes to that list appear only after the host notifies the adapter.
 */
package com.altanex.all.bankfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.BankFileRepertory;
import com.altanex.utils.NumberUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class BankFileAdapter extends BaseRecyclerAdapter<BankFileAdapter.FileViewHolder> {

    /**
     * Held by reference and not copied; a null list counts as zero rows.
     */
    private List<BankFileRepertory> files;
    private Context context;
    /**
     * Package-private and may stay null, in which case taps and long presses are ignored.
     */
    ItemOperationListener itemOperationListener;

    public BankFileAdapter(Context context, List<BankFileRepertory> files){
        this.files = files;
        this.context = context;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        View view = LayoutInflater.from(context).inflate(R.layout.bank_file_item, parent, false);
        // Passing true makes the holder look up its child views; holders from getViewHolder skip
        // this.
        return new FileViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, final int position, boolean footer) {
        BankFileRepertory file = files.get(position);
        // The extension is everything after the last dot: "report.final.PDF" gives "PDF". A name
        // with no dot makes lastIndexOf return -1, so substring(0) yields the whole name.
        String ext = file.getFileName().substring(file.getFileName().lastIndexOf(".") + 1);
        // Checks run in order and the first match wins; anything unmatched falls through to the
        // generic file icon. Each helper lower-cases the extension, so "DOCX" still picks the Word
        // icon.
        if (isPdf(ext)){
            holder.iconView.setImageResource(R.mipmap.pdf);
        } else if(isWord(ext)){
            holder.iconView.setImageResource(R.mipmap.word);
        }else if(isExcel(ext)){
            holder.iconView.setImageResource(R.mipmap.excel);
        } else if(isImageFile(ext)){
            holder.iconView.setImageResource(R.mipmap.tupian);
        }else{
            holder.iconView.setImageResource(R.mipmap.wenjian);
        }
        holder.nameView.setText(file.getFileName());
        holder.dateView.setText(file.getCreateDate());
        // bytes to megabytes
        holder.sizeView.setText(NumberUtils.badFormat(file.getFileSize()/(1024f*1024f)) + "MB");

        // Listeners are reset on every bind because holders are recycled, so each callback reports
        // the position of the record it now shows.
        bindClickListeners(holder, position);
    }

    @Override
    public int getAdapterItemCount() {
        return files!=null ?files.size():0;
    }

    @Override
    public FileViewHolder getViewHolder(View view) {
        // Builds a holder with inflateView false, so all its view fields stay null.
        return new FileViewHolder(view, false);
    }

    private boolean isExcel(String ext) {
        return ext.toLowerCase().equals("xls") || ext.toLowerCase().equals("xlsx");
    }

    private boolean isPdf(String ext) {
        return ext.toLowerCase().equals("pdf");
    }

    private boolean isWord(String ext) {
        return ext.toLowerCase().equals("doc") || ext.toLowerCase().equals("docx");
    }

    /**
     * Compares the lower-cased extension with the first entry of each pair in the table. For
     * example, "JPG" matches "jpg" and returns true, while "svg" matches nothing and returns
     * false.
     */
    public static boolean isImageFile(String ext) {
        String imgeArray[][] = {{"bmp", "0"}, {"dib", "1"}, {"gif", "2"}, {"jfif", "3"}, {"jpe", "4"}, {"jpeg", "5"},
                {"jpg", "6"}, {"png", "7"}, {"tif", "8"}, {"tiff", "9"}, {"ico", "10"}};
        for (int i = 0; i < imgeArray.length; i++) {
            if (imgeArray[i][0].equals(ext.toLowerCase())) {
                return true;
            }
        }
        return false;
    }


    /**
     * The position is fixed when the row is bound and is not looked up again when the click
     * happens.
     */
    private void bindClickListeners(FileViewHolder holder, final int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOperationListener!=null){
                    itemOperationListener.onItemClick(position);
                }
            }
        });
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(itemOperationListener!=null){
                    itemOperationListener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so a plain click is not also delivered
                // for the same gesture.
                return true;
            }
        });

    }

    public ItemOperationListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(ItemOperationListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder{
        private View itemLayout;
        private ImageView iconView;
        private TextView nameView;
        private TextView dateView;
        private TextView sizeView;
        /**
         * When inflateView is false, none of the lookups run and every view field remains null.
         */
        public FileViewHolder(View itemView, boolean inflateView) {
            super(itemView);
            if(inflateView){
                itemLayout = itemView.findViewById(R.id.item);
                iconView = (ImageView)itemView.findViewById(R.id.iv);
                nameView = (TextView)itemView.findViewById(R.id.tv);
                dateView = (TextView)itemView.findViewById(R.id.tv_date);
                sizeView = (TextView)itemView.findViewById(R.id.tv_size);
            }
        }
    }

    public interface ItemOperationListener {
        void onItemLongClick(int position);
        void onItemClick(int position);
    }
}
