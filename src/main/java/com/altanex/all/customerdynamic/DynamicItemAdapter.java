/*
 * Renders each BankCustomerMonitorDynamic as a card whose content depends on its monitor type
 * string. The JSON held in the monitor target is parsed with JSONUtil into the entity class for
 * that type, which then fills a title, a date subtitle and a multi-line description. The
 * inspection type shows a three-column image grid and hides the arrow; every other handled type
 * shows the arrow and hides the grid. Taps on the row's root view go to the
 * DynamicItemClickListener, which CustomerDynamicAdapter wraps to add the customer and row
 * position.
 */
package com.altanex.all.customerdynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.inspection.adapter.InspectionImageAdapter;
import com.altanex.all.widget.AdvGridVerticalHorizonSpace;
import com.altanex.dao.entity.AdministrativeSanction;
import com.altanex.dao.entity.BankCustomerInspection;
import com.altanex.dao.entity.BankCustomerMonitorDynamic;
import com.altanex.dao.entity.CourtAnnouncement;
import com.altanex.dao.entity.CustomerBaseChangeRecord;
import com.altanex.dao.entity.CustomerBaseLandBuy;
import com.altanex.dao.entity.CustomerBusinessRiskAbnormalManagement;
import com.altanex.dao.entity.CustomerJudicialRiskCourtSession;
import com.altanex.dao.entity.CustomerJudicialRiskLegalProceedings;
import com.altanex.dao.entity.Executor;
import com.altanex.utils.JSONUtil;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class DynamicItemAdapter extends BaseRecyclerAdapter<DynamicItemAdapter.DynamicViewHolder> {

    /**
     * Held as passed in; a null list gives zero rows.
     */
    private List<BankCustomerMonitorDynamic> dynamics;
    private Context context;
    DynamicItemClickListener itemOperationListener;

    public DynamicItemAdapter(Context context, List<BankCustomerMonitorDynamic> customers) {
        this.dynamics = customers;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        return dynamics != null ? dynamics.size() : 0;
    }


    public DynamicItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    @Override
    public void onBindViewHolder(DynamicViewHolder holder, int position, boolean confirm) {
        BankCustomerMonitorDynamic item = dynamics.get(position);
        // Types are matched by exact, case-sensitive equals. A type none of the branches names
        // runs no branch, so the holder keeps the texts and visibilities from whatever it showed
        // before.
        if(item.getMonitorType().equals("legalProceedings")) {
            // The monitor target is a JSON string whose shape matches the entity class chosen for
            // this type.
            CustomerJudicialRiskLegalProceedings legalProceedings = JSONUtil.toBean(item.getMonitorTarget(), CustomerJudicialRiskLegalProceedings.class);
            holder.titleText.setText("法律诉讼");
            holder.subtitleText.setText(legalProceedings.getPublishDate() );
            holder.descText.setText(legalProceedings.getCaseNo());

            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.detailList.setVisibility(View.GONE);
        }else if( item.getMonitorType().equals("inspection")){
            BankCustomerInspection inspection = JSONUtil.toBean(item.getMonitorTarget(), BankCustomerInspection.class);
            holder.titleText.setText("场景巡视");
            // A null or empty inspection date leaves only the label, so the text never shows the
            // word null.
            holder.subtitleText.setText("巡视时间："+(TextUtils.isEmpty(inspection.getInspectionDate())?"":inspection.getInspectionDate()));
            holder.descText.setText(inspection.getContent());

            // Three columns: for example, 7 inspection images fill three rows of 3, 3 and 1.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
            holder.detailList.setLayoutManager(linearLayoutManager);
            holder.detailList.setHasFixedSize(true);
            holder.detailList.setItemAnimator(new DefaultItemAnimator());
            holder.detailList.addItemDecoration(new AdvGridVerticalHorizonSpace(0, 0, false));
            // The grid shows the image list parsed from the inspection JSON.
            InspectionImageAdapter itemAdapter = new InspectionImageAdapter(context, inspection.getInspectionImages());
            holder.detailList.setAdapter(itemAdapter);

            // Each branch sets both the arrow and the grid visibility because a recycled holder
            // may come from the other kind of card.
            holder.arrowIcon.setVisibility(View.GONE);
            holder.detailList.setVisibility(View.VISIBLE);
        }else if( item.getMonitorType().equals("changeRecord")){
            CustomerBaseChangeRecord changeRecord = JSONUtil.toBean(item.getMonitorTarget(), CustomerBaseChangeRecord.class);
            holder.titleText.setText("变更记录");
            holder.subtitleText.setText(changeRecord.getChangeDate() );
            // The \r\n sequences break the description into lines within one TextView. The space
            // after some breaks is part of the string and shows as a leading space on the next
            // line.
            holder.descText.setText( String.format("变更项: %s \r\n" +
                    "变更前：%s  \r\n " +
                    "变更后：%s",changeRecord.getChangeItem(),changeRecord.getChangeBefore(),changeRecord.getChangeAfter()));

            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.detailList.setVisibility(View.GONE);
        }else if( item.getMonitorType().equals("administrativeSanction")){
            AdministrativeSanction administrativeSanction = JSONUtil.toBean(item.getMonitorTarget(), AdministrativeSanction.class);
            holder.titleText.setText("行政处罚");
            holder.subtitleText.setText(administrativeSanction.getDecisionDate() );
            holder.descText.setText( String.format("决定文书号: %s \r\n" +
                    "违法行为类型：%s  \r\n " +
                    "处罚原由：%s",administrativeSanction.getDecisionNo(),administrativeSanction.getSanctionType(),administrativeSanction.getSanctionReason()));

            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.detailList.setVisibility(View.GONE);
        }else if( item.getMonitorType().equals("executor")){
            Executor administrativeSanction = JSONUtil.toBean(item.getMonitorTarget(), Executor.class);
            holder.titleText.setText("被执行人");
            holder.subtitleText.setText(administrativeSanction.getCaseCreateTime() );
            holder.descText.setText( String.format("执行案号: %s \r\n" +
                    "执行法院：%s  \r\n " +
                    "行为具体情形：%s",administrativeSanction.getCaseCode(),administrativeSanction.getExecCourtName(),administrativeSanction.getExceReason()));

            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.detailList.setVisibility(View.GONE);
        }else if( item.getMonitorType().equals("courtAnnouncement")){
            CourtAnnouncement administrativeSanction = JSONUtil.toBean(item.getMonitorTarget(), CourtAnnouncement.class);
            holder.titleText.setText("法院公告");
            holder.subtitleText.setText(administrativeSanction.getPublishDate() );
            holder.descText.setText( String.format("案件号: %s \r\n" +
                    "案由：%s  \r\n " +
                    "案件内容：%s",administrativeSanction.getCaseNo(),administrativeSanction.getCaseReason(),administrativeSanction.getCaseContent()));

            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.detailList.setVisibility(View.GONE);
        }else if( item.getMonitorType().equals("abnormalManagement")){
            CustomerBusinessRiskAbnormalManagement administrativeSanction = JSONUtil.toBean(item.getMonitorTarget(), CustomerBusinessRiskAbnormalManagement.class);
            holder.titleText.setText("经营异常");
            holder.subtitleText.setText(administrativeSanction.getAbnormalInDate() );
            // This type has only two description lines: the deciding organisation and the reason.
            holder.descText.setText( String.format("列入决定机关: %s \r\n" +
                    "异常原因：%s ",administrativeSanction.getDecisionInOrg(),administrativeSanction.getAbnormalInReason()));

            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.detailList.setVisibility(View.GONE);
        }else if( item.getMonitorType().equals("landbuy")){
            CustomerBaseLandBuy administrativeSanction = JSONUtil.toBean(item.getMonitorTarget(), CustomerBaseLandBuy.class);
            holder.titleText.setText("购地信息");
            holder.subtitleText.setText(administrativeSanction.getSignDate() );
            // The area is formatted with %s, so it shows whatever text the value's string form
            // gives.
            holder.descText.setText( String.format("项目名称: %s \r\n" +
                    "项目位置：%s  \r\n " +
                    "面积（公顷）：%s",administrativeSanction.getProjectName(),administrativeSanction.getProjectLoaction(),administrativeSanction.getArea()));

            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.detailList.setVisibility(View.GONE);
        }else if( item.getMonitorType().equals("courtSession")){
            CustomerJudicialRiskCourtSession administrativeSanction = JSONUtil.toBean(item.getMonitorTarget(), CustomerJudicialRiskCourtSession.class);
            holder.titleText.setText("开庭公告");
            holder.subtitleText.setText(administrativeSanction.getCourtDate() );
            // Four lines: case number, case reason, court and court room.
            holder.descText.setText( String.format("案件号: %s \r\n" +
                    "案由：%s  \r\n " +
                    "法院：%s \r\n " +
                    "法庭：%s  ",
                    administrativeSanction.getCaseNo(),administrativeSanction.getCaseReason(),
                    administrativeSanction.getCourt(),administrativeSanction.getCourtRoom()));

            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.detailList.setVisibility(View.GONE);
        }

        // Runs for every row, including types no branch handled, so each row stays clickable.
        bindClickListener(holder, position);

    }


    @Override
    public DynamicViewHolder getViewHolder(View view) {
        return new DynamicViewHolder(view, false);
    }

    @Override
    public DynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean confirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_dynamic_item_item, parent, false);
        return new DynamicViewHolder(view, true);
    }

    private void bindClickListener(final DynamicViewHolder holder, final int position) {
        // The click target is the rl_item view inside the item, not the item view itself.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOperationListener != null) {
                    // Reports the dynamic at the position captured when the row was bound.
                    itemOperationListener.onItemClick(dynamics.get(position));
                }
            }
        });
    }

    public void setItemOperationListener(DynamicItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }


    public static class DynamicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public TextView descText;
        public ImageView arrowIcon;
        public RecyclerView detailList;

        /**
         * Private, yet the enclosing adapter reads it because it is a nested class.
         */
        private View rootView;

        /**
         * With isItem false every view field stays null; only holders from onCreateViewHolder have
         * them looked up.
         */
        public DynamicViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                rootView = itemView.findViewById(R.id.rl_item);
                titleText = itemView.findViewById(R.id.tv_title);
                subtitleText = itemView.findViewById(R.id.tv_title_sub);
                descText = itemView.findViewById(R.id.tv_desc);
                arrowIcon = itemView.findViewById(R.id.iv_right);
                detailList = itemView.findViewById(R.id.recyclerView);


            }
        }
    }

    public interface DynamicItemClickListener {
        void onItemClick(BankCustomerMonitorDynamic dynamic);
    }

}
