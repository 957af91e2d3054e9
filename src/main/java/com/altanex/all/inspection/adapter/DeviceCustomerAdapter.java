/*
 * Binds DeviceCameraBankCustomer items into grid cells that show the customer name and a capture
 * image. Glide loads the image from getDeviceCaptureImage, and icon_device is shown when that
 * value is empty. A tap on the cell's ll_item layout reports the item's position to the
 * DeviceItemClickListener, which RiskCustomerDeviceListActivity uses to open the live view.
 */
package com.altanex.all.inspection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.DeviceCameraBankCustomer;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class DeviceCustomerAdapter extends BaseRecyclerAdapter<DeviceCustomerAdapter.DeviceViewHolder>  {

    private List<DeviceCameraBankCustomer> devices = null;
    private Context context;
    /**
     * The list is kept by reference, so the caller's later clear and addAll are seen on the next
     * bind.
     */
    public DeviceCustomerAdapter(Context context, List<DeviceCameraBankCustomer> devices) {
        this.devices = devices;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(DeviceViewHolder holder, final int position, final boolean isItem) {
        DeviceCameraBankCustomer item = devices.get(position);
        holder.nameView.setText(item.getCustomName());
        // Both branches set an image, so a recycled cell never keeps the previous device's
        // picture.
        if(!TextUtils.isEmpty(item.getDeviceCaptureImage())){
            Glide.with(context).load(item.getDeviceCaptureImage()).into(holder.iconView);
        }else{
            holder.iconView.setImageResource(R.mipmap.icon_device);
        }
        // position is captured at bind time and reported as is. The listener indexes its own list
        // with it.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOperationListener != null){
                    itemOperationListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list gives zero items.
        return devices != null ? devices.size() : 0;
    }

    public DeviceItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(DeviceItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    /**
     * Passing false skips the view lookups, so nameView, iconView and itemLayout stay null.
     */
    @Override
    public DeviceViewHolder getViewHolder(View view) {
        return new DeviceViewHolder(view, false);
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_device_item, parent, false);
        return new DeviceViewHolder(view, true);
    }

    DeviceItemClickListener itemOperationListener;

    public interface DeviceItemClickListener {
        void onItemClick(int position);
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView iconView;
        private View itemLayout;

        /**
         * Only with bindViewNow true are the three views looked up in itemView.
         */
        public DeviceViewHolder(View itemView, boolean bindViewNow) {
            super(itemView);
            if (bindViewNow) {
                itemLayout = (View) itemView.findViewById(R.id.ll_item);
                nameView = (TextView) itemView.findViewById(R.id.tv_customer_name);
                iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            }
        }
    }
}
