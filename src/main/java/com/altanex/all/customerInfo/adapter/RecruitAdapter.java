/*
 * Turns a list of CustomerBusinessRecruit postings into RecyclerView rows for BaseRecyclerAdapter.
 * onCreateViewHolder inflates layout_recruit_item and builds a holder that finds six info rows.
 * onBindViewHolder writes one posting's getter values into them by position, passing each value
 * through unchanged. The adapter keeps the caller's list by reference rather than copying it.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.all.customer.view.CustomerItemVerticalInfoView;
import com.altanex.dao.entity.CustomerBusinessRecruit;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

/**
 * Lists a customer's job postings: position, salary, education, experience, city and publish
 * date.
 */
public class RecruitAdapter extends BaseRecyclerAdapter<RecruitAdapter.RecruitViewHolder> {

    /**
     * Used only to inflate new rows.
     */
    private Context context;
    private List<CustomerBusinessRecruit> recruits;

    public RecruitAdapter(Context context, List<CustomerBusinessRecruit> recruits) {
        this.recruits = recruits;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecruitViewHolder holder, final int pos, boolean isItem) {
        // Every value, salary included, goes to set() as returned by its getter, with no null
        // handling here.
        CustomerBusinessRecruit recruit = recruits.get(pos);
        holder.position.set(recruit.getPosition());
        holder.salary.set(recruit.getSalary());
        holder.education.set(recruit.getEducation());
        holder.experience.set(recruit.getExperience());
        holder.city.set(recruit.getCity());
        holder.publishDate.set(recruit.getPublishDate());
    }

    @Override
    public int getAdapterItemCount() {
        // A null list yields a count of 0, so an adapter built before the postings arrive shows no
        // rows.
        return recruits != null ? recruits.size() : 0;
    }

    @Override
    public RecruitViewHolder getViewHolder(View view) {
        // isItem=false leaves all six row fields null, so such a holder cannot be passed to
        // onBindViewHolder.
        return new RecruitViewHolder(view, false);
    }

    @Override
    public RecruitViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_recruit_item, parent, false);
        // The row is inflated against parent without attaching it, because RecyclerView attaches
        // it itself.
        return new RecruitViewHolder(view, true);
    }

    public static class RecruitViewHolder extends RecyclerView.ViewHolder {
        private CustomerItemVerticalInfoView position;
        private CustomerItemVerticalInfoView salary;
        private CustomerItemVerticalInfoView education;
        private CustomerItemVerticalInfoView experience;
        private CustomerItemVerticalInfoView city;
        private CustomerItemVerticalInfoView publishDate;

        public RecruitViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only item rows look up their six views; other holders keep null fields.
            if (isItem) {
                position = itemView.findViewById(R.id.v_position);
                salary = itemView.findViewById(R.id.v_salary);
                education = itemView.findViewById(R.id.v_education);
                experience = itemView.findViewById(R.id.v_experience);
                city = itemView.findViewById(R.id.v_city);
                publishDate = itemView.findViewById(R.id.v_publishDate);
            }
        }
    }
}
