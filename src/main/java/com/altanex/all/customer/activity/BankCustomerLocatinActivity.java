/*
 * Lets the user pick a place on an AMap map and returns it to the caller as a LocationBean under
 * EXTRA_LOCATION, or opens an external map app to navigate to an address the caller passed in.
 * preInitData reads the incoming "locationBean" extra, wires the views, and then either starts a
 * device fix or moves the camera to the given point. Camera moves are reported to
 * onCameraChangeFinish, which reverse-geocodes the map centre into currentAddress and
 * selectedLocation and runs a nearby search with dataAdapter as the list callback. Nearby places
 * and keyword suggestions land in two LocationListCallback adapters, and tapping an entry either
 * recentres the map or finishes with a result. The MapView lifecycle is forwarded from the
 * activity callbacks.
 */
package com.altanex.all.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.blankj.utilcode.util.KeyboardUtils;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.location.AddressResolver;
import com.altanex.all.location.GeoPoint;
import com.altanex.all.location.GeocodeSearcher;
import com.altanex.all.location.LocationClients;
import com.altanex.all.location.PoiSearcher;
import com.altanex.all.location.TipsSearcher;
import com.altanex.all.utils.ToastUtils;
import com.altanex.dao.entity.LocationBean;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class BankCustomerLocatinActivity extends BaseActivity implements
		AMap.OnCameraChangeListener, AMapLocationListener {

	/**
	 * Intent extra key under which the chosen or initial LocationBean is returned to the caller.
	 */
	public static final String EXTRA_LOCATION = "LOCATION";

	@BindView(R.id.back)
	TextView back;

	@BindView(R.id.et_search)
	EditText et_search;

	@BindView(R.id.ll_map_infos)
	LinearLayout ll_map_infos;

	@BindView(R.id.lv_auto)
	ListView lv_auto;

	@BindView(R.id.ll_map)
	LinearLayout ll_map;

	@BindView(R.id.ll_nav)
	LinearLayout ll_nav;

	@BindView(R.id.ll_outer_nav)
	LinearLayout ll_outer_nav;

	@BindView(R.id.tv_baidu)
	TextView tv_baidu;

	@BindView(R.id.tv_gaode)
	TextView tv_gaode;

	@BindView(R.id.tv_cancel)
	TextView tv_cancel;

	@BindView(R.id.tv_address_nav)
	TextView tv_address_nav;

	@BindView(R.id.tv_nav)
	TextView tv_nav;


	@BindView(R.id.mapView)
	MapView mMapView;

	@BindView(R.id.address)
	TextView address;

	@BindView(R.id.addressDesc)
	TextView tvAddressDesc;

	@BindView(R.id.btn_ensure)
	Button btn_ensure;

	@BindView(R.id.lv_data)
	ListView lv_data;

	@BindView(R.id.ll_poi)
	LinearLayout ll_poi;

	/**
	 * Started only when the caller gave no address, stopped after its first successful fix, and
	 * released in onDestroy.
	 */
	private AMapLocationClient locationClient;
	private AMap map;
	/**
	 * Set by onCameraChangeFinish or by a tap in lv_data; the ensure button does nothing while it
	 * is null.
	 */
	private LocationBean selectedLocation;
	/**
	 * Latest readable address, from the device fix or from reverse geocoding; when non-empty it
	 * overwrites the address of whatever LocationBean is returned.
	 */
	private String currentAddress;
	/**
	 * Holds the nearby places shown in lv_data.
	 */
	private LocationListCallback dataAdapter;
	/**
	 * Holds the keyword suggestions shown in lv_auto.
	 */
	private LocationListCallback autoAdapter;
	/**
	 * Location passed in by the caller; may be null, and decides whether the nav row is shown and
	 * where the map starts.
	 */
	private LocationBean initialLocation;

	/**
	 * Cleared when the caller supplied usable coordinates, so that back then reports
	 * RESULT_CANCELED instead of returning the initial location.
	 */
	private boolean shouldReturnLocation = true;

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// Back never returns a newly picked place: it returns initialLocation with RESULT_OK, or
		// cancels when the caller's coordinates were already known.
		if (shouldReturnLocation) {
			intent.putExtra(EXTRA_LOCATION, initialLocation);
			setResult(RESULT_OK, intent);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	@Override
	public void onCameraChangeFinish(final CameraPosition position) {
		dismisDialog();
		// Takes the point under the map centre; with scroll and zoom gestures disabled in
		// preInitData, the centre only moves through this class's moveCamera calls.
		GeoPoint garbageCenter = new GeoPoint(position.target.latitude,
				position.target.longitude);

		AddressResolver.getInstance(mContext).reverseGeocode(garbageCenter,
				new AddressResolver.AddressCallback() {

					@Override
					public void onAddress(String address) {
						BankCustomerLocatinActivity.this.currentAddress = address;
						tvAddressDesc.setText(address);
						// The bean takes longitude before latitude, the reverse of GeoPoint above.
						selectedLocation = new LocationBean(position.target.longitude, position.target.latitude, address,"");

						// Empty keyword and type make this a search around the centre point, with
						// dataAdapter registered as the list callback.
						PoiSearcher.getInstance(mContext)
								.setListCallback(dataAdapter)
								.search("", "", position.target.latitude, position.target.longitude);
					}
				});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Stops and frees the location client only if it was created.
		mMapView.onDestroy();
		if (null != locationClient) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		// Passes null for what the search listener gave the shared TipsSearcher, so the instance
		// is not left pointing at this destroyed activity and its adapter.
		TipsSearcher.getInstance(mContext).setup(null, null);
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		dismisDialog();
		if (null != location) {
			// 判断返回参数是否成功
			if (location.getErrorCode() == 0) {
				// Centres the map on the fix at zoom 15.
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
						location.getLatitude(), location.getLongitude()), 15));

				double lat = location.getLatitude();
				double lng = location.getLongitude();
				// Joins city, district and street, then the AOI name if present, otherwise the POI
				// name plus "附近" ("nearby"); with an empty AOI and POI "Station", the text ends in
				// "Station附近".
				String text = location.getCity() + location.getDistrict()
						+ location.getStreet();
				if (!TextUtils.isEmpty(location.getAoiName())) {
					text += location.getAoiName();
				} else {
					text += location.getPoiName() + "附近";
				}
				currentAddress = text;
				tvAddressDesc.setText(text);

				// Stops the continuous client after the first good fix, so later updates do not
				// keep recentring the map.
				locationClient.stopLocation();
				PoiSearcher.getInstance(this)
						.setListCallback(dataAdapter)
						.search("", "", lat, lng);
			}
		}
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {

	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	protected void preInitData(Bundle savedInstanceState) {
		// Null when the caller passes no "locationBean" extra.
		initialLocation = (LocationBean) getIntent().getSerializableExtra("locationBean");
		// Starts with the map visible and the suggestion list hidden.
		showSearchResult(false);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// MapView must receive onCreate before getMap is used.
		mMapView.onCreate(savedInstanceState);
		map = mMapView.getMap();
		UiSettings settings = map.getUiSettings();
		settings.setZoomControlsEnabled(false);
		// With panning and zooming off, the user picks another place only through the suggestion
		// list or the nearby list.
		settings.setScrollGesturesEnabled(false);
		settings.setZoomGesturesEnabled(false);
		map.setOnCameraChangeListener(this);

		btn_ensure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Does nothing until a camera move has been reverse geocoded or a place chosen.
				if (null != selectedLocation) {
					Intent intent = new Intent();
					if (!TextUtils.isEmpty(currentAddress)) {
						selectedLocation.setAddress(currentAddress);
					}
					intent.putExtra(EXTRA_LOCATION, selectedLocation);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});

		tv_nav.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The outer panel offers Baidu or Gaode, and each choice or cancel hides it again;
				// the tv_nav row is shown only when initialLocation has an address.
				ll_outer_nav.setVisibility(View.VISIBLE);
			}
		});
		tv_baidu.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ll_outer_nav.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(initialLocation.getAddress())){
					openBaiduNav(initialLocation.getAddress());
				}
			}
		});
		tv_gaode.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ll_outer_nav.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(initialLocation.getAddress())){
					openGaodeNav(initialLocation.getAddress());
				}
			}
		});
		tv_cancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ll_outer_nav.setVisibility(View.GONE);
			}
		});

		// Created with mContext and handed to TipsSearcher on each search.
		autoAdapter = new LocationListCallback(mContext);
		et_search
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
									KeyEvent event) {
						// A hardware Enter key arrives as IME_ACTION_UNSPECIFIED, so both are
						// treated as a search; trimmed empty text just hides the suggestion list,
						// and returning true consumes the action.
						if (actionId == EditorInfo.IME_ACTION_SEARCH
								|| actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
							KeyboardUtils.hideSoftInput(et_search);
							String text = et_search.getText().toString().trim();
							if (!TextUtils.isEmpty(text)) {
								TipsSearcher.getInstance(mContext)
										.setup(BankCustomerLocatinActivity.this,
												autoAdapter).search(text, "");
							} else {
								showSearchResult(false);
							}
							return true;
						}
						return false;
					}
				});

		// auto complete
		lv_auto.setAdapter(autoAdapter);
		lv_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads the list that lv_auto shows, so position matches the tapped row; the
				// camera move then reverse-geocodes the new centre.
				LocationBean item = (LocationBean) autoAdapter.items.get(
						position);
				showSearchResult(false);
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(
						new LatLng(item.getLat(), item.getLon()), 15));
			}
		});

		// Created before startLocation and the camera moves below, whose callbacks pass
		// dataAdapter to PoiSearcher.
		dataAdapter = new LocationListCallback(this);
		lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A tapped place is returned at once, with its address replaced by currentAddress
				// when that is non-empty.
				selectedLocation = (LocationBean) dataAdapter.getItem(position);
				Intent intent = new Intent();
				if (!TextUtils.isEmpty(currentAddress)) {
					selectedLocation.setAddress(currentAddress);
				}
				intent.putExtra(EXTRA_LOCATION, selectedLocation);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		lv_data.setAdapter(dataAdapter);
		// Dismissed in onLocationChanged or onCameraChangeFinish.
		showDialog("正在定位，请稍后...");
		locationClient = LocationClients.createClient(this,
				LocationClients.createContinuousOption(), this);

		// No address: hide the nav row and locate the device. With an address: show it, use
		// non-null, non-zero latitude and longitude directly, and otherwise geocode the address
		// and city first; a latitude of 0.0 takes the geocode path.
		if (null == initialLocation
				|| TextUtils.isEmpty(initialLocation.getAddress())) {
			ll_nav.setVisibility(View.GONE);
			locationClient.startLocation();
		} else {
			tv_address_nav.setText(initialLocation.getAddress());
			ll_nav.setVisibility(View.VISIBLE);
			if (null != initialLocation.getLat()
					&& initialLocation.getLat() != 0.0
					&& null != initialLocation.getLon()
					&& initialLocation.getLon() != 0.0) {
				// The caller's coordinates were usable, so back reports RESULT_CANCELED.
				shouldReturnLocation = false;
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
						initialLocation.getLat(), initialLocation.getLon()), 15));
			} else {
				GeocodeSearcher
						.getInstance(mContext)
						.geocode(initialLocation.getAddress(), initialLocation.getCity())
						.setCallback(
								new GeocodeSearcher.GeocodeCallback() {
									@Override
									public void onGeocoded(
											GeocodeAddress geocodeAddress) {
										// Stores the geocoded point in initialLocation before
										// centring on it, so a later back press returns it with
										// coordinates.
										initialLocation.setLat(geocodeAddress.getLatLonPoint().getLatitude());
										initialLocation.setLon(geocodeAddress.getLatLonPoint()
														.getLongitude());
										map.moveCamera(CameraUpdateFactory
												.newLatLngZoom(
														new LatLng(
																initialLocation
																		.getLat(),
																initialLocation
																		.getLon()),
														15));
									}
								});
			}
		}
	}

	/** 是否安装对应应用
	 * @param packageName = "com.baidu.BaiduMap";
	 * 						"com.autonavi.minimap";
	 */
	private boolean isAppInstalled(String packageName) {
		// Asks the package manager whether the package is installed.
		try {
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/*
	 * 打开高德地图
	 * */
	public void openGaodeNav(String address) {
		// setData below replaces this navi URI, so the intent opens a poi search with the address
		// as keyword, limited to the Gaode package.
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://navi?sourceApplication=应用名称&lat=&dev=0"));
		intent.setPackage("com.autonavi.minimap");
		// 将功能Scheme以URI的方式传入data
		Uri uri = Uri.parse("androidamap://poi?sourceApplication=softname&keywords="+address);
		intent.setData(uri);
		// 启动该页面即可
		if (isAppInstalled("com.autonavi.minimap")){
			startActivity(intent);
		}else {
			ToastUtils.show(mContext,"没有安装高德地图客户端");
		}
	}
	/*
	 * 打开百度地图
	 * */
	public void openBaiduNav(String address) {
		Intent intent = null;
		try {
			// Parses an intent: URI into a driving route request for the Baidu package, with the
			// address as destination.
			intent = Intent.getIntent(
					"intent://map/direction?origin=latlng:0,0|name:我的位置&destination="
						+address+"&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		// A missing app only shows a toast.
		if (isAppInstalled("com.baidu.BaiduMap")){
			startActivity(intent);
		}else {
			ToastUtils.show(mContext,"没有安装百度地图客户端");
		}
	}

	/**
	 * Serves as list adapter and as the callback searchers fill through onLocations; items is what
	 * the list shows, and originalItems keeps the last full result that filtering starts from.
	 */
	public class LocationListCallback extends BaseAdapter implements
			Filterable {

		private Context context;

		private List<LocationBean> items = new ArrayList<LocationBean>();

		private List<LocationBean> originalItems = new ArrayList<LocationBean>();

		private LocationFilter filter;

		class LocationFilter extends Filter {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				List<LocationBean> filtered;

				// An empty constraint restores the full list; otherwise beans whose title or
				// content contains the text are kept.
				if (TextUtils.isEmpty(constraint)) {
					filtered = originalItems;
				} else {
					filtered = new ArrayList<LocationBean>();
					for (LocationBean bean : originalItems) {
						if (bean.getTitle().contains(constraint)
								|| bean.getContent().contains(constraint)) {
							filtered.add(bean);
						}
					}
				}
				filterResults.values = filtered;
				filterResults.count = filtered.size();

				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				// With no matches, items keep their previous contents and observers are told the
				// data is invalid.
				if (results.count > 0) {
					items.clear();
					items.addAll((List<LocationBean>) results.values);
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
				}
			}

		}

		public LocationListCallback(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return this.items.size();
		}

		@Override
		public Filter getFilter() {
			if (null == this.filter) {
				this.filter = new LocationFilter();
			}
			return this.filter;
		}

		@Override
		public Object getItem(int position) {
			return this.items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Reuses a recycled row through the ViewHolder stored in its tag and inflates only
			// when no row is given.
			if (null == convertView) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.layout_location_item, null);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.tv_title);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.tv_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			LocationBean bean = (LocationBean) this.getItem(position);
			holder.titleView.setText(bean.getTitle());
			holder.contentView.setText(bean.getContent());
			return convertView;
		}

		/**
		 * Replaces both the shown and the full lists; an empty result shows the toast "没有搜索结果"
		 * ("no search results") and hides the nearby panel.
		 */
		public void onLocations(List<LocationBean> data) {
			this.items.clear();
			this.items.addAll(data);
			this.originalItems.clear();
			this.originalItems.addAll(data);
			if (data.size() > 0) {
				ll_poi.setVisibility(View.VISIBLE);
			} else {
				ToastUtils.show(BankCustomerLocatinActivity.this, "没有搜索结果");
				ll_poi.setVisibility(View.GONE);
			}
			this.notifyDataSetChanged();
		}

		private class ViewHolder {
			public TextView titleView;
			public TextView contentView;
		}

	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_location2;
	}

	/**
	 * true shows the suggestion list in place of the map, and false does the reverse.
	 */
	public void showSearchResult(boolean show) {
		if (show) {
			ll_map.setVisibility(View.GONE);
			lv_auto.setVisibility(View.VISIBLE);
		} else {
			lv_auto.setVisibility(View.GONE);
			ll_map.setVisibility(View.VISIBLE);
		}
	}

}
