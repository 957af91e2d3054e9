/*
 * Shows industry parks in a refreshable RecyclerView list. Each row shows the name, the province,
 * city and district, the address, and the area converted to mu. Two buttons per row report
 * navigate and detail taps, with the bound position, to an optional ItemOperationListener. The
 * caller's list is read directly on every bind.
 */
package com.altanex.all.park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.IndustryPark;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class IndustryParkAdapter extends BaseRecyclerAdapter<IndustryParkAdapter.IndustryParkViewHolder> {

    private List<IndustryPark> parks;
    private Context context;
    ItemOperationListener itemOperationListener;

    public IndustryParkAdapter(Context context, List<IndustryPark> parks){
        this.parks = parks;
        this.context = context;
    }

    @Override
    public IndustryParkViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_industry_park_item, parent, false);
        // True makes the holder look up every child view and both buttons.
        return new IndustryParkViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(IndustryParkViewHolder holder, final int position, boolean footer) {
        // An area of 6670 shows as 10.0 after its label, because 6670 / 667.0 = 10.0. A null area
        // leaves only the label.
        IndustryPark industryPark = parks.get(position);
        holder.nameView.setText(industryPark.getName());
        // The three region names are joined with no separator between them.
        holder.regionView.setText("省/市/区：" + industryPark.getProvinceName() + industryPark.getCityName() + industryPark.getDistrictName());
        holder.addressView.setText("地址：" + industryPark.getAddress());
        // square metres to mu
        holder.areaView.setText("面积：" + (industryPark.getArea()!=null? industryPark.getArea().doubleValue() / 667.0 + "亩":""));

        // Listeners are reassigned on every bind, so a recycled holder reports the position it now
        // shows.
        bindClickListeners(holder, position);
    }

    @Override
    public int getAdapterItemCount() {
        // A null park list counts as zero rows.
        return parks!=null ?parks.size():0;
    }

    @Override
    public IndustryParkViewHolder getViewHolder(View view) {
        // The false flag leaves every view field, including both buttons, null.
        return new IndustryParkViewHolder(view, false);
    }


    /**
     * Only the navigate and detail buttons get listeners; tapping elsewhere in the row sends no
     * callback.
     */
    private void bindClickListeners(final IndustryParkViewHolder holder, final int position) {
        holder.navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOperationListener!=null){
                    itemOperationListener.onNavigateClick(position);
                }
            }
        });
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOperationListener!=null){
                    itemOperationListener.onDetailClick(position);
                }
            }
        });
    }

    public ItemOperationListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(ItemOperationListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }

    public static class IndustryParkViewHolder extends RecyclerView.ViewHolder{
        private View itemLayout;
        private TextView nameView;
        private TextView regionView;
        private TextView addressView;
        private TextView areaView;
        private Button navButton;
        private Button detailButton;

        /**
         * The lookups run only when inflateView is true, which is the case for holders made in
         * onCreateViewHolder.
         */
        public IndustryParkViewHolder(View itemView, boolean inflateView) {
            super(itemView);
            if(inflateView){
                itemLayout = itemView.findViewById(R.id.ll_item);
                nameView = (TextView)itemView.findViewById(R.id.tv_name);
                regionView = (TextView)itemView.findViewById(R.id.tv_p_c_d);
                areaView = (TextView)itemView.findViewById(R.id.tv_area);
                addressView = (TextView)itemView.findViewById(R.id.tv_address);
                navButton = (Button)itemView.findViewById(R.id.btn_nav);
                detailButton = (Button)itemView.findViewById(R.id.btn_detail);
            }
        }
    }

    /**
     * The host implements this interface to receive button taps, each with the row position
     * captured when it was bound.
     */
    public interface ItemOperationListener {
        void onDetailClick(int position);
        void onNavigateClick(int position);
    }
}
