/*
 * Turns a list of LandBuy records into RecyclerView rows for BaseRecyclerAdapter.
 * onCreateViewHolder inflates layout_land_buy_item and builds a holder that looks up its seven
 * info rows. onBindViewHolder then copies one record's fields into those rows by position. The
 * constructor keeps the caller's list by reference, so later changes to it are seen by the next
 * count or bind.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.LandBuy;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * Lists a customer's land purchases: project, location, use, area, supply mode, price and signing
 * date.
 */
public class LandBuyAdapter extends BaseRecyclerAdapter<LandBuyAdapter.LandBuyViewHolder> {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;
    private List<LandBuy> landBuys;

    public LandBuyAdapter(Context context, List<LandBuy> landBuys) {
        this.landBuys = landBuys;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(LandBuyViewHolder holder, final int pos, boolean isItem) {
        // pos must be below getAdapterItemCount(). The record is fetched on every bind because
        // holders are reused for different positions.
        LandBuy landBuy = landBuys.get(pos);
        holder.projectName.set(landBuy.getProjectName());
        holder.projectLoaction.set(landBuy.getProjectLoaction());
        holder.landUse.set(landBuy.getLandUse());
        holder.landArea.set(landBuy.getLandArea());
        holder.landSupplyMode.set(landBuy.getLandSupplyMode());
        // dealPrice is the only value converted here. A null price becomes an empty string instead
        // of the text "null" that String.valueOf would give; any other price is shown through
        // String.valueOf.
        holder.dealPrice.set(landBuy.getDealPrice() == null ? "" : String.valueOf(landBuy.getDealPrice()));
        holder.signDate.set(landBuy.getSignDate());
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty, so the adapter can exist before its data does.
        return landBuys != null ? landBuys.size() : 0;
    }

    @Override
    public LandBuyViewHolder getViewHolder(View view) {
        // Holders made here pass isItem=false, so their info-row fields stay null; only holders
        // from onCreateViewHolder have rows to fill.
        return new LandBuyViewHolder(view, false);
    }

    @Override
    public LandBuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the row's layout params are resolved against it.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_land_buy_item, parent, false);
        return new LandBuyViewHolder(view, true);
    }

    public static class LandBuyViewHolder extends RecyclerView.ViewHolder {
        private CustomerItemVerticalInfoView projectName;
        private CustomerItemVerticalInfoView projectLoaction;
        private CustomerItemVerticalInfoView landUse;
        private CustomerItemVerticalInfoView landArea;
        private CustomerItemVerticalInfoView landSupplyMode;
        private CustomerItemVerticalInfoView dealPrice;
        private CustomerItemVerticalInfoView signDate;

        public LandBuyViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Lookups run only for real item rows. For any other view, all seven fields are left
            // null.
            if (isItem) {
                projectName = itemView.findViewById(R.id.v_projectName);
                projectLoaction = itemView.findViewById(R.id.v_projectLoaction);
                landUse = itemView.findViewById(R.id.v_landUse);
                landArea = itemView.findViewById(R.id.v_landArea);
                landSupplyMode = itemView.findViewById(R.id.v_landSupplyMode);
                dealPrice = itemView.findViewById(R.id.v_dealPrice);
                signDate = itemView.findViewById(R.id.v_signDate);
            }
        }
    }
}
