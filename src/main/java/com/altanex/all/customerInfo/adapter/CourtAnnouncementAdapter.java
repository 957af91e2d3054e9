/*
 * Lists court announcements in a RecyclerView built on BaseRecyclerAdapter, one row of plain-text
 * fields per record. onCreateViewHolder inflates the row and has the holder look up its six
 * TextViews. onBindViewHolder takes the announcement at the requested position from the
 * constructor's list and writes the case number, date, cause, both parties and content into those
 * views. getAdapterItemCount reports that list's size, and a click listener is kept behind a
 * getter and setter.
 */
package com.altanex.all.customerInfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.all.R;
import com.altanex.dao.entity.CourtAnnouncement;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CourtAnnouncementAdapter extends BaseRecyclerAdapter<CourtAnnouncementAdapter.CourtAnnouncementViewHolder> {

    /**
     * Row-click callback that receives the clicked position.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }

    private Context context;
    /**
     * Held by reference, so later changes the caller makes to this list show up in the count and
     * in binding.
     */
    private List<CourtAnnouncement> courtAnnouncements;

    /**
     * Null until a caller sets it through setItemOperationListener.
     */
    ItemClickListener itemOperationListener;

    public CourtAnnouncementAdapter(Context context, List<CourtAnnouncement> courtAnnouncements) {
        this.courtAnnouncements = courtAnnouncements;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CourtAnnouncementViewHolder holder, final int pos, boolean isItem) {
        // Indexes the list directly, so pos outside 0..size-1 throws from List.get.
        CourtAnnouncement courtAnnouncement = courtAnnouncements.get(pos);
        holder.caseNo.setText(courtAnnouncement.getCaseNo());
        // The date goes into the view with id tv_date.
        holder.publishDate.setText(courtAnnouncement.getPublishDate());
        holder.caseReason.setText(courtAnnouncement.getCaseReason());
        holder.caseAppellant.setText(courtAnnouncement.getCaseAppellant());
        holder.caseDefendant.setText(courtAnnouncement.getCaseDefendant());
        holder.caseContent.setText(courtAnnouncement.getCaseContent());
    }

    @Override
    public int getAdapterItemCount() {
        // Null list means zero rows; otherwise the row count equals the list size, e.g. 7 records
        // give 7 rows.
        return courtAnnouncements != null ? courtAnnouncements.size() : 0;
    }

    @Override
    public CourtAnnouncementViewHolder getViewHolder(View view) {
        // Built with isItem false, so none of its TextViews are looked up and all stay null.
        return new CourtAnnouncementViewHolder(view, false);
    }

    @Override
    public CourtAnnouncementViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The parent provides layout params only; attachToRoot false leaves attaching to the
        // RecyclerView.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_court_announce, parent, false);
        return new CourtAnnouncementViewHolder(view, true);
    }

    public static class CourtAnnouncementViewHolder extends RecyclerView.ViewHolder {
        private TextView caseNo;
        private TextView publishDate;
        private TextView caseReason;
        private TextView caseAppellant;
        private TextView caseDefendant;
        private TextView caseContent;


        public CourtAnnouncementViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // Only inflated rows get their views resolved; a missing id in the layout leaves that
            // field null.
            if (isItem) {
                caseNo = itemView.findViewById(R.id.tv_caseNo);
                publishDate = itemView.findViewById(R.id.tv_date);
                caseReason = itemView.findViewById(R.id.tv_caseReason);
                caseAppellant = itemView.findViewById(R.id.tv_caseAppellant);
                caseDefendant = itemView.findViewById(R.id.tv_caseDefendant);
                caseContent = itemView.findViewById(R.id.tv_caseContent);
            }
        }
    }

    public ItemClickListener getItemOperationListener() {
        return itemOperationListener;
    }

    public void setItemOperationListener(ItemClickListener itemOperationListener) {
        this.itemOperationListener = itemOperationListener;
    }
}
