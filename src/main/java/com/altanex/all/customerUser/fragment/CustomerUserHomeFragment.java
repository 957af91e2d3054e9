/*
 * Shows the signed-in customer user's devices in a three-column grid, with pull-to-refresh and
 * paged load-more. loadDevices sends the current pageNo and pageSize through a request object, and
 * its result is routed by method name to resp on success or to error on failure. resp either
 * replaces or extends the devices list that the adapter shares, then advances pageNo while pages
 * remain. Tapping a grid item opens the device screen with that device attached as an extra.
 */
package com.altanex.all.customerUser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.all.customerUser.activity.CustomerUserDeviceOnlineActivity;
import com.altanex.all.userdevice.adapter.CustomerDeviceAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.customerUser.CustomerUserDeviceListJzyVO;
import com.altanex.all.widget.AdvGridVerticalHorizonSpace;
import com.altanex.dao.entity.BankCustomerUserDevice;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomerUserHomeFragment extends BaseFragment {
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.lv_devices)
	RecyclerView lv_devices;

	CustomerDeviceAdapter adapter;
	private List<BankCustomerUserDevice> devices;

	/**
	 * pageNo is the next page to request and starts at 1; resp copies totalPage and totalCount
	 * from each successful response.
	 */
	private int pageSize = 10;
	private int pageNo = 1;
	private int totalPage = 1;
	private int totalCount =0;

	@Override
	protected int getContentLayout() {
		return R.layout.fragment_customer_user_home;
	}

	@Override
	protected void preInitData(Bundle savedInstanceState) {
		initViews();
	}

	/**
	 * Both animations are ended because refresh and load-more use the same callbacks, and either
	 * one may have started the request.
	 */
	private void finishLoading() {
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
	}

	/**
	 * Reached through the name "error" passed in loadDevices; pageNo is left unchanged, so the
	 * next load-more asks for the same page again.
	 */
	@ResponseError(name = "error")
	void error(VolleyError error) {
		finishLoading();
		dismisDialog();
		ToastUtils.show(mContext, "网络不给力哦");
	}

	/**
	 * Example with totalPage 3: page 1 clears the list, appends, enables load-more and sets pageNo
	 * to 2; page 2 appends and sets pageNo to 3; page 3 appends and disables load-more.
	 */
	@ResponseSuccess(name = "resp")
	void resp(String response) {
		finishLoading();
		try {
			JSONObject obj = new JSONObject(response);
			int code = obj.getInt("code");
			if (code == 0) {

				// Clearing only on page 1 lets pull-to-refresh replace the grid while load-more
				// appends to it.
				if (pageNo == 1) {
					devices.clear();
				}
				// devices is the same list instance handed to the adapter in initViews, so
				// appending here and notifying redraws the grid.
				devices.addAll(JSONUtil.toBeans(obj.getJSONArray("data"), BankCustomerUserDevice.class));
				adapter.notifyDataSetChanged();


				totalPage = obj.getInt("totalPage");
				totalCount = obj.getInt("count");

				if (pageNo < totalPage) {
					refreshLayout.setEnableLoadMore(true);
					pageNo++;
				} else {
					refreshLayout.setEnableLoadMore(false);
				}
			} else {
				ToastUtils.show(mContext, "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dismisDialog();

	}

	private void loadDevices() {
		BaseJzyVO jzyvo = new CustomerUserDeviceListJzyVO();
		jzyvo.addParameter("pageNo", pageNo);
		jzyvo.addParameter("pageSize", pageSize);
		jzyvo.request(this, "resp", "error");

	}

	private void initViews() {

		refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
									   @Override
									   public void onRefresh(@NonNull RefreshLayout refreshlayout) {
										   // Resetting pageNo before the request makes resp clear
										   // the list instead of appending to it.
										   pageNo = 1;
										   loadDevices();
									   }
								   }
		);
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				// Uses pageNo as already advanced by the previous successful resp.
				loadDevices();
			}
		});
		GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
		lv_devices.setLayoutManager(layoutManager);
		lv_devices.setHasFixedSize(true);
		lv_devices.setItemAnimator(new DefaultItemAnimator());
		lv_devices.addItemDecoration(new AdvGridVerticalHorizonSpace(0, 0, false));


		devices = new ArrayList<>();
		adapter = new CustomerDeviceAdapter(mContext, devices);
		lv_devices.setAdapter(adapter);
		adapter.setItemOperationListener(new CustomerDeviceAdapter.ItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				Intent intent = new Intent(mContext, CustomerUserDeviceOnlineActivity.class);
				// position indexes the shared devices list, and the cast needs
				// BankCustomerUserDevice to implement Serializable.
				intent.putExtra("DEVICE", (Serializable) devices.get(position));
				startActivity(intent);
			}
		});

		// First load requests page 1 as soon as the views are set up.
		loadDevices();

	}

}
