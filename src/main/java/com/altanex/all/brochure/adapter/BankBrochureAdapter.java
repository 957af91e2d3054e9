/*
 * Binds a list of BankBrochure entries into recycler rows, each with an image loaded from the
 * brochure's URL through Glide and its name. In editable mode a row shows a radio selector;
 * otherwise it shows a share button. Row and share clicks go by position to an optional
 * ItemOperationListener. Tapping a radio clears every selected brochure, marks the tapped one and
 * redraws the list. getSelectedBrochure then reads the selection back from the same list object
 * the caller supplied.
 */
package com.altanex.all.brochure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.BankBrochure;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class BankBrochureAdapter extends BaseRecyclerAdapter<BankBrochureAdapter.BrochureViewHolder> {
    private List<BankBrochure> brochures;
    /**
     * Boxed flag that is unboxed during binding, so it must be set to a non-null value.
     */
    private Boolean editable;
    private Context context;
    public interface ItemOperationListener{
        void onItemClick(int position);
        void onShareClick(int position);
    }
    ItemOperationListener operationListener;
    public BankBrochureAdapter(Context context,List<BankBrochure> data, Boolean editable) {
        brochures = data;
        this.editable = editable;
        this.context = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null list is treated as empty, giving zero rows.
        return brochures!=null?brochures.size():0;
    }
    public ItemOperationListener getItemOperationListener() {
        return operationListener;
    }
    @Override
    public void onBindViewHolder(BrochureViewHolder holder, final int position, boolean isItem) {
        BankBrochure brochure = brochures.get(position);
        Glide.with(context).load(brochure.getUrl()).into(holder.cover);
        holder.title.setText(brochure.getName());
        // Editable mode shows only the radio and read-only mode shows only the share button; the
        // two are mutually exclusive.
        holder.checkBox.setVisibility(editable?View.VISIBLE:View.GONE);
        holder.shareButton.setVisibility(editable?View.GONE:View.VISIBLE);
        // Checked state is applied only in editable mode; in read-only mode the hidden radio's
        // state is left untouched.
        if(editable)holder.checkBox.setChecked(brochure.isSelected());
        // Rebinding listeners on every bind keeps the captured position in step with the row a
        // recycled holder now shows.
        bindItemClicks(holder,position);
    }

    @Override
    public BrochureViewHolder getViewHolder(View view) {
        // Passing isItem false skips all findViewById calls, leaving the holder's view fields
        // null.
        return new BrochureViewHolder(view,false);
    }

    @Override
    public BrochureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bank_brochure_item,viewGroup,false);
        return new BrochureViewHolder(view,true);
    }

    public static class BrochureViewHolder extends RecyclerView.ViewHolder {
        private ImageView cover;
        private TextView title;
        private RadioButton checkBox;
        private Button shareButton;
        private View itemLayout;
        public BrochureViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(!isItem)return;
            itemLayout = itemView.findViewById(R.id.ll_item);
            cover = itemView.findViewById(R.id.iv);
            title = itemView.findViewById(R.id.tv);
            checkBox = itemView.findViewById(R.id.rb);
            shareButton = itemView.findViewById(R.id.tv_share);
        }
    }
    /**
     * Each listener captures the position given at bind time and reports that index when clicked.
     */
    private void bindItemClicks(BrochureViewHolder holder,final int position){
    holder.shareButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (operationListener!=null)operationListener.onShareClick(position);
        }
    });
    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (operationListener!=null)operationListener.onItemClick(position);
        }
    });
    holder.checkBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // single choice: clear the previous selection first
            Stream.of(brochures).filter(brochure -> brochure.isSelected()).forEach(brochure -> {
                brochure.setSelected(false);
            });
            // Only the tapped brochure is flagged once the stream above has cleared the others.
            brochures.get(position).setSelected(true);
            // A full redraw is needed so the row that was selected before also rebinds and shows
            // its radio unchecked.
            notifyDataSetChanged();
        }
    });
    }

    public BankBrochure getSelectedBrochure() {
        Optional<BankBrochure> selected = Stream.of(brochures).filter(brochure -> brochure.isSelected()).findFirst();
        // Yields the first flagged brochure, or null if nothing is selected.
        return selected.isPresent()?selected.get():null;
    }

    public void setItemOperationListener(ItemOperationListener listener) {
        this.operationListener = listener;
    }
}
