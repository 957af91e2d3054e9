/*
 * Lists court session records in a RecyclerView through BaseRecyclerAdapter, showing six text
 * fields per row. onCreateViewHolder inflates the session row layout and constructs a holder that
 * resolves its TextViews. onBindViewHolder fetches the record at the given position from the list
 * given to the constructor and copies each value into its TextView. getAdapterItemCount derives
 * the row count from the same list. The stored click listener is only read or replaced through its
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
import com.altanex.dao.entity.CustomerJudicialRiskCourtSession;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CourtSessionAdapter extends BaseRecyclerAdapter<CourtSessionAdapter.CourtSessionViewHolder> {

    /**
     * Callback for a clicked row, identified by position.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }

    private Context context;
    /**
     * The adapter shares this list with the caller rather than copying it, so the caller's edits
     * change what rows show.
     */
    private List<CustomerJudicialRiskCourtSession> courtSessions;

    /**
     * Package-private, null until assigned.
     */
    ItemClickListener itemOperationListener;

    public CourtSessionAdapter(Context context, List<CustomerJudicialRiskCourtSession> courtSessions) {
        this.courtSessions = courtSessions;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CourtSessionViewHolder holder, final int pos, boolean isItem) {
        // pos has to be a valid index into the list; List.get throws for anything outside
        // 0..size-1.
        CustomerJudicialRiskCourtSession courtSession = courtSessions.get(pos);
        holder.caseNo.setText(courtSession.getCaseNo());
        // The publish date lands in the view with id tv_date.
        holder.publishDate.setText(courtSession.getPublishDate());
        holder.caseReason.setText(courtSession.getCaseReason());
        holder.caseAppellant.setText(courtSession.getCaseAppellant());
        holder.caseDefendant.setText(courtSession.getCaseDefendant());
        holder.caseContent.setText(courtSession.getCaseContent());
    }

    @Override
    public int getAdapterItemCount() {
        // Guards against a null list by reporting 0 rows; 5 records report 5.
        return courtSessions != null ? courtSessions.size() : 0;
    }

    @Override
    public CourtSessionViewHolder getViewHolder(View view) {
        // isItem false skips findViewById, leaving all six TextViews null.
        return new CourtSessionViewHolder(view, false);
    }

    @Override
    public CourtSessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates with attachToRoot false so the parent only gives layout params.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_court_session, parent, false);
        return new CourtSessionViewHolder(view, true);
    }

    public static class CourtSessionViewHolder extends RecyclerView.ViewHolder {
        private TextView caseNo;
        private TextView publishDate;
        private TextView caseReason;
        private TextView caseAppellant;
        private TextView caseDefendant;
        private TextView caseContent;


        public CourtSessionViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // Views are resolved once per inflated row; an id absent from the layout yields null.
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
