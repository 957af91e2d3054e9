/*
 * Shows the user's name and avatar from AppSettings, links to settings, and lets the user replace
 * the avatar. A new avatar takes two requests. Volley.uploadFile sends the picked file first, and
 * on code 0 the returned data goes to updateHeader. updateHeader then submits the URL through a
 * request object routed to respSubmit or errorSubmit. A successful submit saves the URL in
 * AppSettings and reloads the image. The progress dialog opened in uploadAvatar is dismissed on
 * every ending path.
 */
package com.altanex.all.customerUser.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.android.volley.ext.UploadFileInfo;
import com.android.volley.toolbox.ResponseListener;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.app.all.AppConfig;
import com.app.all.R;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseImagePickerFragment;
import com.altanex.all.customerUser.activity.CustomerUserSettingActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.customerUser.CustomerUserUpdateHeaderJzyVO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.json.JSONObject;

public class CustomerUserMineFragment extends BaseImagePickerFragment {
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.iv_head)
	CircleImageView iv_head;
	@BindView(R.id.tv_name)
	TextView tv_name;
	@BindView(R.id.tv_settings)
	TextView tv_settings;


	/**
	 * Carries the uploaded URL from updateHeader to respSubmit and stays empty until the first
	 * upload.
	 */
	private String  avatarUrl = "";
	@Override
	protected int getContentLayout() {
		return R.layout.fragment_customer_user_mine;
	}

	@Override
	protected void preInitData(Bundle savedInstanceState) {
		initViews();
	}

	/**
	 * The name matches the error callback name passed in updateHeader.
	 */
	@ResponseError(name = "errorSubmit")
	void errorSubmit(VolleyError error) {
		ToastUtils.show(mContext, "上传失败");
		dismisDialog();
	}

	@ResponseSuccess(name = "respSubmit")
	void respSubmit(String response) {
		// Dismissing first means the dialog closes on success, on an error code and on a parse
		// failure alike.
		dismisDialog();
		try {
			JSONObject jsonObject = new JSONObject(response);
			int code = jsonObject.getInt("code");
			if(code==0){
				ToastUtils.show(mContext,"上传成功");
				// The URL is stored before loadAvatar runs, because loadAvatar reads it back from
				// AppSettings and not from the field.
				AppSettings.put(AppSettings.KEY_HEADER_URL,avatarUrl);
				loadAvatar();
			}else {
				ToastUtils.show(mContext,"上传失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(mContext,"上传失败");
		}

	}

	private void initViews() {
		refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
											   @Override
											   public void onRefresh(@NonNull RefreshLayout refreshlayout) {
												   // Refresh only ends the animation; name and avatar
												   // are not reloaded here.
												   finishLoading();
											   }
										   }
		);
		iv_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both choices hand off to the picker methods of the base class.
				DialogUtils.showPhotoSourceDialog(mContext, new DialogUtils.PhotoSourceListener() {
					@Override
					public void onTakePhoto() {
						openCamera();
					}

					@Override
					public void onSelectPhoto() {
						openAlbum();
					}
				});
			}
		});

		tv_settings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(CustomerUserSettingActivity.class);
			}
		});

		// Read once at setup under the "userName" key.
		tv_name.setText(AppSettings.get("userName"));

		loadAvatar();

	}

	private void finishLoading() {
		refreshLayout.finishRefresh();
		refreshLayout.finishLoadMore();
	}


	private void loadAvatar() {
		String url = AppSettings.get(AppSettings.KEY_HEADER_URL);
		// With no stored URL the view keeps its layout image; otherwise Glide shows the default
		// mipmap while loading and on failure.
		if (!TextUtils.isEmpty(url)) {
			Glide.with(mContext).load(url).error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang).into(iv_head);
		}
	}

	/**
	 * 上传图片
	 */
	public void uploadAvatar(String filePath) {
		// This dialog stays open across both requests until a failure path or respSubmit closes
		// it.
		showDialog("正在处理，请稍等...");
		final UploadFileInfo uploadFileInfo = new UploadFileInfo(AppConfig.serverUrl + RequestUrl.upload_file, 1);
		uploadFileInfo.putFile("file", new File(filePath));
		uploadFileInfo.put("type", "userHeader");
		Volley.uploadFile(uploadFileInfo, new ResponseListener() {

			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					int code = jsonObject.getInt("code");
					// The dialog is left open on success because updateHeader continues the flow.
					if (code == 0) {
						JSONObject jsonObject1 = jsonObject.getJSONObject("data");
						updateHeader(jsonObject1);
					} else {
						ToastUtils.show(mContext, "上传失败");
						dismisDialog();
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show(mContext, "上传失败");
					dismisDialog();
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtils.show(mContext, "上传失败");
				dismisDialog();
			}
		}, null);
	}

	@Override
	protected void onImagePicked(String path) {
		uploadAvatar(path);
	}

	private void updateHeader(JSONObject jsonObject) {
		try {
			// getString throws when "url" is absent, and the catch below reports the failure and
			// closes the dialog.
			avatarUrl = jsonObject.getString("url");
			BaseJzyVO baseJzyVO = new CustomerUserUpdateHeaderJzyVO();
			baseJzyVO.addParameter("header", avatarUrl);
			baseJzyVO.request(this,"respSubmit","errorSubmit");
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(mContext,"上传失败");
			dismisDialog();
		}
	}
}
