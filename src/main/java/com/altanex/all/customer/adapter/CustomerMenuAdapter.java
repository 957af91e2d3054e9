/*
 * Renders customer info menu entries (CustomerInfoMenuModel) as rows with an icon, a title and a
 * count, and passes the tapped model itself to MenuItemListener. Each row's look depends on three
 * values of the model: the promote count, the force-clickable flag and the warning flag. A zero or
 * missing count gives an empty count text and either a normal or a grey look. Any other count
 * shows the number in red or in the app color. The menu list is kept by reference and read at bind
 * time.
 */
package com.altanex.all.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerInfoMenuModel;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CustomerMenuAdapter extends BaseRecyclerAdapter<CustomerMenuAdapter.MenuViewHolder> {

    private List<CustomerInfoMenuModel> menuItems;
    private Context context;
    /**
     * -1 means nothing is selected, and setting a value rebinds all rows.
     */
    private int selectedPosition = -1;

    public CustomerMenuAdapter(Context context, List<CustomerInfoMenuModel> menuItems) {
        this.menuItems = menuItems;
        this.context = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // A null list is reported as zero rows.
        return menuItems != null ? menuItems.size() : 0;
    }

    @Override
    public MenuViewHolder getViewHolder(View view) {
        // With needLoadView false the lookups are skipped, so this holder's fields stay null and
        // it must not be bound.
        return new MenuViewHolder(view, false);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_customer_info_menu_item, parent, false);
        return new MenuViewHolder(root, true);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position, boolean isItem) {
        final CustomerInfoMenuModel menuItem = menuItems.get(position);
        holder.titleText.setText(menuItem.getTitle());
        // Without a promote count the item is greyed out unless it is forced clickable
        if (menuItem.getPromote() == null || menuItem.getPromote() == 0) {
            // Only TRUE counts as forced; a null flag is treated as false. Example: promote null
            // with forceClickable null gives the grey icon and a color_a3 title, while
            // forceClickable TRUE gives the normal icon and a black title.
            if (menuItem.getForceClickable() != null && menuItem.getForceClickable()) {
                holder.iconView.setImageResource(menuItem.getDrawable());
                holder.titleText.setTextColor(context.getResources().getColor(R.color.black));
            }else {
                holder.iconView.setImageResource(menuItem.getDrawableGrey());
                holder.titleText.setTextColor(context.getResources().getColor(R.color.color_a3));
            }
            // The count text is cleared and its color is reset so that a recycled row does not
            // keep an earlier count or color.
            holder.promoteText.setText("");
            holder.promoteText.setTextColor(context.getResources().getColor(R.color.color_c8));
        }else {
            // Concatenating with an empty string turns the count into text, so a count of 5 is
            // shown as 5.
            holder.promoteText.setText(menuItem.getPromote() + "");
            holder.iconView.setImageResource(menuItem.getDrawable());
            holder.titleText.setTextColor(context.getResources().getColor(R.color.black));
            // A null warning counts as false. Example: promote 3 with warning TRUE shows a red 3,
            // and promote 3 with warning null or FALSE shows 3 in app_color.
            if (menuItem.getWarning() != null && menuItem.getWarning()) {
                holder.promoteText.setTextColor(context.getResources().getColor(R.color.red));
            }else {
                holder.promoteText.setTextColor(context.getResources().getColor(R.color.app_color));
            }
        }

        // The handler passes the model captured at bind time, so the callback does not depend on
        // the row index still matching the list.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOperationListener != null) {
                    itemOperationListener.onMenuClick(menuItem);
                }
            }
        });
    }

    MenuItemListener itemOperationListener;

    public MenuItemListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(MenuItemListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }


    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView iconView;
        TextView titleText;
        TextView promoteText;
        public MenuViewHolder(View itemView, boolean needLoadView) {
            super(itemView);
            if (needLoadView) {
                rootView = itemView.findViewById(R.id.rl_item);
                iconView = (ImageView) itemView.findViewById(R.id.iv_type);
                titleText = (TextView) itemView.findViewById(R.id.tv_title);
                promoteText = (TextView) itemView.findViewById(R.id.tv_promote);
            }
        }
    }

    public interface MenuItemListener {
        void onMenuClick(CustomerInfoMenuModel model);
    }
}
