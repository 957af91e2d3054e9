/*
 * Shows a list of customer device records, each row with the customer name and a captured image,
 * and reports row taps. The containing framework creates item rows through onCreateViewHolder,
 * which inflates the row and looks up its child views, and fills them through onBindViewHolder.
 * Holders made through getViewHolder skip that lookup. The click listener is kept in a field and
 * read only when a tap happens, so it can be set before or after rows are bound.
 */
package com.altanex.all.userdevice.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.BankCustomerUserDevice;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CustomerDeviceAdapter extends BaseRecyclerAdapter<CustomerDeviceAdapter.DeviceViewHolder> {

    /**
     * Caches the child views of one device row. When bind is false, every field stays null.
     */
    public static class DeviceViewHolder extends RecyclerView.ViewHolder {

        public View itemLayout;
        private ImageView icon;
        public TextView customerName;


        public DeviceViewHolder(View itemView, boolean bind) {

            super(itemView);
            // Only item holders look up their child views
            if(bind) {
                itemLayout = itemView.findViewById(R.id.ll_item);
                icon = itemView.findViewById(R.id.iv_icon);
                customerName = itemView.findViewById(R.id.tv_customer_name);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


     /**
      * Held by reference, not copied, so changes the caller makes to this list show up on the next
      * count or bind.
      */
     private List<BankCustomerUserDevice> devices;

    private Context context;
    ItemClickListener itemOperationListener;

    public CustomerDeviceAdapter(Context context, List<BankCustomerUserDevice> deviceRecords) {
        this.devices = deviceRecords;
        this.context = context;
    }

    /**
     * Any exception while binding, for example from a holder created without bind, is printed and
     * swallowed. The row is then left only partly filled.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position, boolean isHeader) {

        try {
            BankCustomerUserDevice device = devices.get(position);
            holder.customerName.setText(device.getDeviceCustomerName());
            // A null or empty image URL falls back to the bundled device icon. Setting it in both
            // branches also replaces any image left over from a recycled row.
            if(!TextUtils.isEmpty(device.getDeviceCaptureImage())) {
                Glide.with(context).load(device.getDeviceCaptureImage()).into(holder.icon);
            } else {
                holder.icon.setImageResource(R.mipmap.icon_device);
            }
            bindItemClick(holder, position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public int getAdapterItemCount() {

        // A null list counts as zero rows instead of failing.
        return devices != null ? devices.size() : 0;
    }

    public ItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public DeviceViewHolder getViewHolder(View view) {

        // Creates a holder without looking up child views, so binding it would find null fields.
        return new DeviceViewHolder(view, false);
    }


    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_customer_user_device_item, parent, false);
        return new DeviceViewHolder(view, true);
    }

    /**
     * Captures the position at bind time. The listener field is read only on click, so setting it
     * after binding still takes effect.
     */
    private void bindItemClick(final DeviceViewHolder holder, final int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOperationListener != null) {
                    itemOperationListener.onItemClick(v, position);
                }
            }
        });
    }


    public void setItemOperationListener(ItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}
