/*
 * Shows a list of FyjfFile entries as image rows in a RecyclerView. Glide loads each entry's url
 * into the row's ImageView. Taps are passed on by position to an optional ProgressImageListener.
 * The listener can be set or replaced at any time, because each click reads the field only when it
 * fires.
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
import com.bumptech.glide.request.RequestOptions;
import com.app.all.R;
import com.altanex.dao.entity.FyjfFile;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class ProgressImageAdapter extends BaseRecyclerAdapter<ProgressImageAdapter.ProgressImageViewHolder> {

	/**
	 * The list is held as given, not copied, so later changes show only after the adapter is
	 * notified. A null list makes getAdapterItemCount return 0.
	 */
	private List<FyjfFile> files;

	private Context context;

	ProgressImageListener operationListener;

	public ProgressImageListener getItemOperationListener() {
		return operationListener;
	}

	public void setItemOperationListener(ProgressImageListener operationListener) {
		this.operationListener = operationListener;
	}


	public ProgressImageAdapter(Context context, List<FyjfFile> files) {
		this.files = files;
		this.context = context;
	}

	@Override
	public void onBindViewHolder(ProgressImageViewHolder holder, int position, boolean header) {
		FyjfFile file = files.get(position);
		// A null or empty url loads the empty-image drawable directly. Otherwise that drawable is
		// the placeholder until Glide finishes loading the url.
		if (TextUtils.isEmpty(file.getUrl())) {
			Glide.with(context).load(R.drawable.img_empty).into(holder.imageView);
		} else {
			Glide.with(context).load(file.getUrl()).apply(RequestOptions.placeholderOf(R.drawable.img_empty)).into(holder.imageView);
		}
		bindClickListener(holder, position);
	}


	@Override
	public ProgressImageViewHolder getViewHolder(View view) {
		// Holders built here skip the image lookup, so their imageView stays null and binding one
		// would fail.
		return new ProgressImageViewHolder(view, false);
	}

	@Override
	public ProgressImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean header) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.layout_progress_img, parent, false);
		return new ProgressImageViewHolder(itemView, true);
	}

	@Override
	public int getAdapterItemCount() {
		return files != null ? files.size() : 0;
	}


	public static class ProgressImageViewHolder extends RecyclerView.ViewHolder {

		public ImageView imageView;

		public ProgressImageViewHolder(View itemView, boolean isNormalItem) {
			super(itemView);
			if (isNormalItem) {
				this.imageView = (ImageView) itemView.findViewById(R.id.iv);
			}
		}

	}

	/**
	 * The position is captured when the row is bound. If items are inserted or removed, rows must
	 * be rebound for the reported position to stay correct.
	 */
	private void bindClickListener(ProgressImageViewHolder holder, final int position) {
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(operationListener!=null){
					operationListener.onImageClick(position);
				}
			}
		});
	}

	public interface ProgressImageListener {
		void onImageClick(int position);
	}

}
