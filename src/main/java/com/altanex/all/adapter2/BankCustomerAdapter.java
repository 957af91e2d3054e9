/*
 * Feeds a RecyclerView list of bank customers through BaseRecyclerAdapter. onCreateViewHolder
 * inflates each row and looks up its views. onBindViewHolder fills in the logo, name, mobile
 * number, management status and customer type from the BankCustomer at that position, paints the
 * row blue when it is selected, and wires a row click to the listener. The adapter keeps a
 * reference to the caller's list rather than a copy, so it always reads the list as it currently
 * stands.
 */
package com.altanex.all.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.app.all.R;
import com.altanex.all.customer.view.CustomerLogoView;
import com.altanex.all.widget.badgeview.BGABadgeTextView;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.utils.DateUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.Date;
import java.util.List;

public class BankCustomerAdapter extends BaseRecyclerAdapter<BankCustomerAdapter.CustomerViewHolder> {
    /**
     * Held by reference; a null list gives a count of zero, but binding indexes the list directly.
     */
    private List<BankCustomer> customers;
    private Context context;
    /**
     * Today's date as yyyy-MM-dd, computed once when the adapter is constructed, so it keeps that
     * value however long the adapter lives.
     */
    private String dateString;

    public BankCustomerAdapter(Context context, List<BankCustomer> customers) {
        this.customers = customers;
        this.context = context;

        // 获取日期
        dateString = DateUtils.formatDateFromLong(new Date(), "yyyy-MM-dd");
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty instead of throwing.
        return customers == null ? 0 : customers.size();
    }

    @Override
    public CustomerViewHolder getViewHolder(View view) {
        // Holders built here pass isItem false, so none of their view fields are looked up and all
        // of them stay null.
        return new CustomerViewHolder(view, false);
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_item_sms, parent, false);
        // isItem true makes the holder look up every view that onBindViewHolder later fills.
        return new CustomerViewHolder(view, true);
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById each time a row is
     * reused.
     */
    public static class CustomerViewHolder extends RecyclerView.ViewHolder {
        private View itemLayout;
        private CustomerLogoView logoView;
        private BGABadgeTextView nameView;
        private TextView statusView;
        private TextView typeView;
        private TextView mobileView;

        public CustomerViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                itemLayout = itemView.findViewById(R.id.ll_item);
                logoView = (CustomerLogoView) itemView.findViewById(R.id.v_customer_logo);
                nameView = (BGABadgeTextView) itemView.findViewById(R.id.tv_customer_name);
                mobileView = (TextView) itemView.findViewById(R.id.tv_customer_mobile);
                statusView = (TextView) itemView.findViewById(R.id.tv_customer_manage_state);
                typeView = (TextView) itemView.findViewById(R.id.tv_customer_type);
            }
        }
    }

    /**
     * Glide options that show the same company icon while loading and on error, scaled with
     * fitCenter.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.icon_gongsi_blue)
            .error(R.mipmap.icon_gongsi_blue)
            .fitCenter();

    @Override
    public void onBindViewHolder(CustomerViewHolder holder, int position, boolean isItem) {
        // position indexes customers directly, so it must lie within 0 to size minus 1.
        BankCustomer customer = customers.get(position);

        // 客户 logo
        holder.logoView.setData(new CustomerLogoView.LogoModel(customer.getCustomeIcon2(), customer.getAbbreviation()));

        // 背景
        if (customer.getSelected() != null && customer.getSelected()) {
            // getSelected returns a Boolean, so null is handled like false; for example
            // Boolean.TRUE gives the blue background and null leaves the row white.
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.blue_btn_bg_color));
        } else {
            // Both branches set a colour so that a recycled row never keeps the previous
            // customer's highlight.
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // 客户名称
        holder.nameView.setText(customer.getName());
        holder.mobileView.setText(customer.getMobilePhone());

        // 管理状态
        holder.statusView.setText(customer.getRegStatus());

        // 客户类型
        holder.typeView.setText(customer.getCustomerType());

        // 点击回调
        bindItemClick(holder, position);
    }

    /**
     * Package-visible and null until setItemOperationListener is called; clicks before then are
     * ignored.
     */
    OnItemClickListener listener;

    /**
     * Re-registers the click handler on every bind, so a recycled row reports the position it is
     * now showing. The listener field is read at click time, so a listener set after binding still
     * receives clicks.
     */
    private void bindItemClick(final CustomerViewHolder viewholder,
                               final int position) {
        viewholder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public OnItemClickListener getItemOperationListener() {
        return listener;
    }

    public void setItemOperationListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the adapter position of the tapped row; the caller looks up the customer in the
     * same list it passed to the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
