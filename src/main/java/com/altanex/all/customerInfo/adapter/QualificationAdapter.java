/*
 * Lists qualification records in a RecyclerView through the BaseRecyclerAdapter base class.
 * onCreateViewHolder inflates the qualification item layout and builds a holder that resolves nine
 * labelled value views. onBindViewHolder copies the record's name, type, four dates, certification
 * basis, authority and scope into those views. The adapter reads the caller's list directly for
 * count and binding. It also holds a click listener that callers can set and read back.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBaseQualifications;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class QualificationAdapter extends BaseRecyclerAdapter<QualificationAdapter.QualificationViewHolder> {

    /**
     * Held by reference, not copied, so the adapter reflects the list's present contents; null is
     * treated as empty.
     */
    private List<CustomerBaseQualifications> qualificationList;
    /**
     * Only needed to obtain a LayoutInflater in onCreateViewHolder.
     */
    private Context context;

    public QualificationAdapter(Context context, List<CustomerBaseQualifications> qualificationList) {
        this.qualificationList = qualificationList;
        this.context = context;
    }



    @Override
    public void onBindViewHolder(QualificationViewHolder qualificationViewHolder, int i, boolean b) {
        // i must be below getAdapterItemCount(), and the holder must be one created by
        // onCreateViewHolder; a getViewHolder holder has all nine views null. The boolean is not
        // read.
        CustomerBaseQualifications qualifications = qualificationList.get(i);
        qualificationViewHolder.qualificationNameView.set(qualifications.getQualificationName());
        qualificationViewHolder.qualificationTypeView.set(qualifications.getQualificationType());
        // The four date fields, issue, end, acquire and report, are passed through as the record
        // returns them, without formatting.
        qualificationViewHolder.issueDateView.set(qualifications.getQualificationIssueDate());
        qualificationViewHolder.endDateView.set(qualifications.getQualificationEndDate());
        qualificationViewHolder.acquireDateView.set(qualifications.getQualificationAcquireDate());
        qualificationViewHolder.reportDateView.set(qualifications.getQualificationReportDate());
        qualificationViewHolder.certificationDependsView.set(qualifications.getQualificationCertificationDepends());
        qualificationViewHolder.authorityOrgNameView.set(qualifications.getAuthorityOrgName());
        qualificationViewHolder.certificationScopeView.set(qualifications.getQualificationCertificationScope());
    }

    @Override
    public int getAdapterItemCount() {
        // A null list yields 0 rows; for instance, seven qualifications yield 7.
        return qualificationList != null ? qualificationList.size() : 0;
    }

    @Override
    public QualificationViewHolder getViewHolder(View view) {
        // false means no child lookups, so this holder is unusable for binding.
        return new QualificationViewHolder(view, false);
    }

    @Override
    public QualificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        // attachToRoot is false, so the parent only supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_customer_qualification_item_2, parent, false);
        return new QualificationViewHolder(view, true);
    }

    public static class QualificationViewHolder extends RecyclerView.ViewHolder{

        private CustomerItemVerticalInfoView qualificationNameView;
        private CustomerItemVerticalInfoView qualificationTypeView;
        private CustomerItemVerticalInfoView issueDateView;
        private CustomerItemVerticalInfoView endDateView;
        private CustomerItemVerticalInfoView acquireDateView;
        private CustomerItemVerticalInfoView reportDateView;
        private CustomerItemVerticalInfoView certificationDependsView;
        private CustomerItemVerticalInfoView authorityOrgNameView;
        private CustomerItemVerticalInfoView certificationScopeView;

        /**
         * Field names are shorter than the ids they load; for example, issueDateView reads
         * R.id.v_qualificationIssueDate. All nine lookups happen only when isRoot is true.
         */
        public QualificationViewHolder(View itemView, boolean isRoot) {
            super(itemView);
            if(isRoot){
                qualificationNameView = itemView.findViewById(R.id.v_qualificationName);
                qualificationTypeView = itemView.findViewById(R.id.v_qualificationType);
                issueDateView = itemView.findViewById(R.id.v_qualificationIssueDate);
                endDateView = itemView.findViewById(R.id.v_qualificationEndDate);
                acquireDateView = itemView.findViewById(R.id.v_qualificationAcquireDate);
                reportDateView = itemView.findViewById(R.id.v_qualificationReportDate);
                certificationDependsView = itemView.findViewById(R.id.v_qualificationCertificationDepends);
                authorityOrgNameView = itemView.findViewById(R.id.v_authorityOrgName);
                certificationScopeView = itemView.findViewById(R.id.v_qualificationCertificationScope);
            }
        }
    }

    //item点击事件
    public interface QualificationItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Null until setItemOperationListener stores a listener.
     */
    QualificationItemClickListener itemOperationListener;
    public QualificationItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(QualificationItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}
