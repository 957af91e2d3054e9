/*
 * Binds a list of bank customers into RecyclerView rows and fills in each row's logo, name, type,
 * registration status, an optional remark, score, source label and phone, Wx and black tags. Each
 * row also holds a nested list of the customer's phone-number contacts, shown by a
 * ContactPhoneAdapter that is rebuilt on every bind. onCreateViewHolder inflates the row and the
 * holder resolves its views, then onBindViewHolder fills them. Taps on the name, the row and a
 * contact's call or copy buttons all go to the single OnItemOperationListener set through
 * setItemOperationListener. Without a listener, a tap at most marks an entity as selected and
 * redraws.
 */
package com.altanex.all.m.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import com.bumptech.glide.request.RequestOptions;
import com.app.all.R;
import com.altanex.all.customer.view.CustomerLogoView;
import com.altanex.all.utils.PhoneUtils;
import com.altanex.all.utils.RemarkUtils;
import com.altanex.all.widget.badgeview.BGABadgeTextView;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CustomerBaseContactInformation;
import com.altanex.utils.DateUtils;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BankCustomerAdapter extends BaseRecyclerAdapter<BankCustomerAdapter.BankCustomerViewHolder> {

    /**
     * Kept by reference as the constructor received it; a null list counts as zero items.
     */
    private List<BankCustomer> customers;
    private Context context;
    /**
     * Today's date as a yyyy-MM-dd string, fixed when the adapter is constructed.
     */
    private String today;

    /**
     * May be null; every callback path checks it before calling.
     */
    OnItemOperationListener listener;

    /**
     * Glide options that show the same mipmap while loading and on failure, scaled with fitCenter.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.icon_gongsi_blue)
            .error(R.mipmap.icon_gongsi_blue)
            .fitCenter();

    public BankCustomerAdapter(Context context, List<BankCustomer> customers) {
        this.customers = customers;
        this.context = context;
        today = DateUtils.formatDateFromLong(new Date(), "yyyy-MM-dd");
    }

    @Override
    public int getAdapterItemCount() {
        return customers != null ? customers.size() : 0;
    }

    public OnItemOperationListener getItemOperationListener() {
        return listener;
    }

    @Override
    public BankCustomerViewHolder getViewHolder(View view) {
        // A holder built with isItem false looks up no views, so all its fields stay null; only
        // holders from onCreateViewHolder have the views onBindViewHolder writes to.
        return new BankCustomerViewHolder(view,false);
    }

    @Override
    public BankCustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        // Passing the parent with attachToRoot false applies its layout params and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_item_add_wx, parent, false);
        return new BankCustomerViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(final BankCustomerViewHolder holder, final int position, boolean isItem) {
        // position must lie within customers; the click listeners below capture this value as of
        // this bind.
        final BankCustomer customer = customers.get(position);

        holder.logoView.setData(new CustomerLogoView.LogoModel(customer.getCustomeIcon2(), customer.getAbbreviation()));

        holder.nameView.setText(customer.getName());

        holder.customerTypeTag.setText(customer.getCustomerType());

        holder.regStatusView.setText(customer.getRegStatus());


        // The remark's colour and background come from RemarkUtils.isPositiveRemark. If the remark
        // text equals the registration status, for example both "X", it is hidden so the same text
        // does not show twice.
        if (!TextUtils.isEmpty(customer.getManageRemarks())) {
            holder.manageRemarksView.setText(customer.getManageRemarks());
            if (RemarkUtils.isPositiveRemark(customer.getManageRemarks())) {
                holder.manageRemarksView.setTextColor(context.getResources().getColor(R.color.app_color));
                holder.manageRemarksView.setBackgroundResource(R.drawable.bg_txt_small_blue_round);
            } else {
                holder.manageRemarksView.setTextColor(context.getResources().getColor(R.color.red));
                holder.manageRemarksView.setBackgroundResource(R.drawable.bg_txt_small_red_round);
            }

            // Visibility is set in both branches because holders are recycled and may still carry
            // the last customer's state.
            if (customer.getManageRemarks().equals(customer.getRegStatus())) {
                holder.manageRemarksView.setVisibility(View.GONE);
            }
            else{
                holder.manageRemarksView.setVisibility(View.VISIBLE);
            }


        } else {
            holder.manageRemarksView.setText("");
            holder.manageRemarksView.setVisibility(View.GONE);
        }

        // Only a positive score is shown, so 85 shows as "85" while 0 or a negative value hides
        // the view.
        if (customer.getScore() > 0) {
            holder.scoreView.setText(customer.getScore() + "");
            holder.scoreView.setVisibility(View.VISIBLE);
        } else {
            holder.scoreView.setText("");
            holder.scoreView.setVisibility(View.GONE);
        }

        // Only source 1 leaves the source label visible; 0, any other value and null all end with
        // it hidden.
        if (customer.getSource() != null) {
            if (1 == customer.getSource()) {
                holder.dataSourceView.setVisibility(View.VISIBLE);
                holder.dataSourceView.setText("自建数据");
            } else if (customer.getSource() == 0) {
                holder.dataSourceView.setText("平台数据");
                holder.dataSourceView.setVisibility(View.GONE);
            } else {
                holder.dataSourceView.setVisibility(View.GONE);
            }
        } else {
            holder.dataSourceView.setVisibility(View.GONE);
        }

        // The Boolean flags may be null, and null is treated like false.
        if (customer.getHasPhoneContact() != null && customer.getHasPhoneContact()) {
            holder.phoneTag.setVisibility(View.VISIBLE);
        } else {
            holder.phoneTag.setVisibility(View.GONE);
        }

        if (customer.getRelationWx() != null && customer.getRelationWx()) {
            holder.wxTag.setVisibility(View.VISIBLE);
        } else {
            holder.wxTag.setVisibility(View.GONE);
        }

        if (customer.getBlack() != null && customer.getBlack()) {
            holder.blackTag.setVisibility(View.VISIBLE);
        } else {
            holder.blackTag.setVisibility(View.GONE);
        }

        // The extra layout is hidden on every bind.
        holder.moreLayout.setVisibility(View.GONE);

        // Marks the customer as selected and redraws this row before handing the name to the
        // listener.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customer.setSelected(true);
                notifyItemChanged(position);
                if (listener != null) {
                    listener.onNameClick(customer.getName());
                }
            }
        });


        // only contact entries whose value passes the phone number check are listed
        final List<CustomerBaseContactInformation> list = new ArrayList<>();
        if (customer.getContactInformations() != null) {

            list.addAll(Stream.of(customer.getContactInformations())
                    .filter(item -> PhoneUtils.isPhoneNumber(item.getContactValue())).toList());

        }

        // A new layout manager and child adapter are made on every bind, so no child adapter state
        // outlives a rebind. Selection that must last is kept as the selected flag on the contact
        // entities.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.contactRecycler.setLayoutManager(layoutManager);
        final ContactPhoneAdapter contactAdapter = new ContactPhoneAdapter(context, list);
        holder.contactRecycler.setAdapter(contactAdapter);

        // subPosition indexes the filtered list, the same one the child adapter shows. For
        // example, if the raw contacts are an email then a phone, subPosition 0 is the phone.
        contactAdapter.setItemOperationListener(new ContactPhoneAdapter.ContactActionListener() {
            @Override
            public void onCallClick(int subPosition) {
                String phone = list.get(subPosition).getContactValue();
                if (listener != null) {
                    listener.onContactCall(phone);
                }
            }

            @Override
            public void onCopyClick(int subPosition) {
                // The selected flag goes on the entity first. The child row is redrawn, and the
                // parent row is rebound, which builds a new child adapter that reads the flag back
                // from the entity.
                CustomerBaseContactInformation contact = list.get(subPosition);
                String phone = contact.getContactValue();
                contact.setSelected(true);
                contactAdapter.notifyItemChanged(subPosition);
                notifyItemChanged(position);
                if (listener != null) {
                    listener.onContactSelected(phone);
                }
            }
        });

        // item点击效果
        bindItemClick(holder, position);
    }

    /**
     * The row tap reports the adapter position captured when this row was bound.
     */
    private void bindItemClick(BankCustomerViewHolder holder, final int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public void setItemOperationListener(OnItemOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Phone strings passed here are the raw contact values, because masking happens only in the
     * text the child rows display.
     */
    public interface OnItemOperationListener {

        void onContactSelected(String phone);

        void onNameClick(String name);

        void onContactCall(String phone);

        void onItemClick(int position);

    }


    public static class BankCustomerViewHolder extends RecyclerView.ViewHolder {

        private View itemLayout;
        private CustomerLogoView logoView;
        private BGABadgeTextView nameView;
        private TextView customerTypeTag;
        private TextView regStatusView;
        private TextView manageRemarksView;
        private TextView scoreView;
        private TextView dataSourceView;
        private TextView phoneTag;
        private TextView wxTag;
        private TextView blackTag;
        private CheckBox recommendCheckBox;
        private TextView aiRecommendView;
        private TextView visitRecommendView;
        private View moreLayout;
        private RecyclerView contactRecycler;

        /**
         * With isItem false no lookups run and every field stays null.
         */
        public BankCustomerViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {

                // These IDs come from layout_bank_customer_item_add_wx, the layout inflated in
                // onCreateViewHolder.
                itemLayout = itemView.findViewById(R.id.ll_item);

                logoView = (CustomerLogoView) itemView.findViewById(R.id.v_customer_logo);

                nameView = (BGABadgeTextView) itemView.findViewById(R.id.tv_customer_name);

                customerTypeTag = (TextView) itemView.findViewById(R.id.tv_customer_type_tag);

                regStatusView = (TextView) itemView.findViewById(R.id.tv_reg_sate);

                manageRemarksView = (TextView) itemView.findViewById(R.id.tv_manage_remarks);

                scoreView = (TextView) itemView.findViewById(R.id.tv_score);

                dataSourceView = (TextView) itemView.findViewById(R.id.tv_data_source);

                phoneTag = (TextView) itemView.findViewById(R.id.tv_has_phone);

                wxTag = (TextView) itemView.findViewById(R.id.tv_has_wx);

                blackTag = (TextView) itemView.findViewById(R.id.tv_black);

                recommendCheckBox = (CheckBox) itemView.findViewById(R.id.cb_recommend);

                aiRecommendView = (TextView) itemView.findViewById(R.id.tv_ai_recommend);

                visitRecommendView = (TextView) itemView.findViewById(R.id.tv_visit_recommend);

                moreLayout = itemView.findViewById(R.id.rl_m);

                contactRecycler = (RecyclerView) itemView.findViewById(R.id.recyclerView);

            }
        }
    }
}
