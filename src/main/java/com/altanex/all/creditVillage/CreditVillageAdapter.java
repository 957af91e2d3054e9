/*
 * Shows CreditVillage records in a RecyclerView, each row giving the village name, its province,
 * city and district run together, its address and its area converted to mu. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder from the list given to the constructor. Two
 * buttons per row, detail and navigation, report the row's position to an optional
 * CreditVillageClickListener registered through setItemOperationListener; with no listener set,
 * taps are ignored.
 */
package com.altanex.all.creditVillage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.CreditVillage;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * 信用村列表的RecyclerView适配器
 */
public class CreditVillageAdapter extends BaseRecyclerAdapter<CreditVillageAdapter.CreditVillageViewHolder> {

    private Context context;
    CreditVillageAdapter.CreditVillageClickListener listener;
    private List<CreditVillage> creditVillageList;

    public CreditVillageAdapter(Context context, List<CreditVillage> creditVillageList) {
        this.creditVillageList = creditVillageList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CreditVillageAdapter.CreditVillageViewHolder holder, int position, boolean isItem) {
        CreditVillage creditVillage = creditVillageList.get(position);
        holder.nameText.setText(creditVillage.getVillage());
        // The province, city and district names are joined with no separator, and a null part
        // appears as the text "null" through string concatenation.
        holder.pcdText.setText("省/市/区："+creditVillage.getProvinceName()+creditVillage.getCityName()+creditVillage.getDistrictName());
        holder.addressText.setText("地址：" + creditVillage.getAddress());
        // 面积以平方米存储，换算为亩
        holder.areaText.setText("面积：" + ((creditVillage.getArea()!=null) ? (creditVillage.getArea().doubleValue() / 667) + "亩" : ""));
        // Both button listeners are replaced on every bind and capture the position the row was
        // bound at.
        bindClickListeners(holder, position);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        if (creditVillageList != null) return creditVillageList.size();
        return 0;
    }

    public CreditVillageAdapter.CreditVillageClickListener getItemOperationListener() {
        return listener;
    }

    @Override
    public CreditVillageAdapter.CreditVillageViewHolder getViewHolder(View view) {
        // With init false no view is looked up, so every holder field stays null and the holder
        // cannot be bound.
        return new CreditVillageAdapter.CreditVillageViewHolder(view, false);
    }

    @Override
    public CreditVillageAdapter.CreditVillageViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_credit_village_item, parent,
                false);
        return new CreditVillageAdapter.CreditVillageViewHolder(view, true);
    }

    private void bindClickListeners(CreditVillageAdapter.CreditVillageViewHolder holder, final int position) {
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDetailClick(position);
            }
        });
        holder.navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onNavClick(position);
            }
        });
    }

    public void setItemOperationListener(CreditVillageAdapter.CreditVillageClickListener listener) {
        this.listener = listener;
    }

    public interface CreditVillageClickListener {
        public void onDetailClick(int position);

        public void onNavClick(int position);
    }


    /**
     * Holds the row's views, found once when init is true.
     */
    public static class CreditVillageViewHolder extends RecyclerView.ViewHolder {

        private View itemLayout;
        private TextView nameText;
        private TextView pcdText;
        private TextView areaText;
        private TextView addressText;
        private Button navButton;
        private Button detailButton;

        public CreditVillageViewHolder(View itemView, boolean init) {
            super(itemView);
            if (init) {
                itemLayout = itemView.findViewById(R.id.ll_item);
                nameText = (TextView) itemView.findViewById(R.id.tv_name);
                pcdText = (TextView) itemView.findViewById(R.id.tv_p_c_d);
                areaText = (TextView) itemView.findViewById(R.id.tv_area);
                addressText = (TextView) itemView.findViewById(R.id.tv_address);
                navButton = (Button) itemView.findViewById(R.id.btn_nav);
                detailButton = (Button) itemView.findViewById(R.id.btn_detail);
            }
        }

    }
}
