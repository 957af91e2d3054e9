/*
 * Shows at most the first three FyjfFile images of one progress entry. Each image loads its url
 * with Glide, or a fixed empty drawable when the url is empty. Taps are passed on by position to
 * an optional RiskImageListener. Because getItemCount caps the count, onBindViewHolder is only
 * asked for positions below three.
 */
package com.altanex.all.customerdynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.app.all.R;
import com.altanex.dao.entity.FyjfFile;

import java.util.List;

public class RiskProgressImageAdapter extends RecyclerView.Adapter<RiskProgressImageAdapter.RiskProgressImageViewHolder> {

	private List<FyjfFile> files = null;

	private Context context;

	public RiskProgressImageAdapter(Context context, List<FyjfFile> files) {
		this.files = files;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		// Caps at three: five files give 3, two give 2, and a null list gives 0.
		if (files != null && files.size() > 3) {
			return 3;
		}
		return files != null ? files.size() : 0;
	}

	@Override
	public void onBindViewHolder(RiskProgressImageViewHolder holder,final int position) {
		FyjfFile file = files.get(position);
		if (!TextUtils.isEmpty(file.getUrl())) {
			Glide.with(this.context).load(file.getUrl()).into(holder.imageView);
		} else {
			// Setting the drawable directly also replaces any image left over in a recycled view.
			holder.imageView.setImageResource(R.drawable.img_empty);
		}
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at tap time, so one set after binding still receives
				// clicks; the position is the one captured at bind.
				if(operationListener!=null){
					operationListener.onItemClick(position);
				}
			}
		});
	}

	@Override
	public RiskProgressImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.layout_image_item_risk_progress, parent, false);
		return new RiskProgressImageViewHolder(itemView);
	}

	public static class RiskProgressImageViewHolder extends RecyclerView.ViewHolder {

		public ImageView imageView;

		public RiskProgressImageViewHolder(View itemView) {
			super(itemView);
			this.imageView = (ImageView) itemView.findViewById(R.id.iv);
		}

	}


	private RiskImageListener operationListener;

	public RiskImageListener getItemOperationListener() {
		return operationListener;
	}

	public void setItemOperationListener(RiskImageListener operationListener) {
		this.operationListener = operationListener;
	}

	public interface RiskImageListener {
		void onItemClick(int position);
	}


}
