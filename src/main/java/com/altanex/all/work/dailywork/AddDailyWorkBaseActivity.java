/*
 * Collects a daily work report, made of four text fields plus photos, and submits it to the
 * server. The images list drives a horizontal photo strip whose trailing entry is the add-photo
 * cell; new photos go in before it, and photos are removed only after a confirm dialog. On save,
 * submit uploads every photo without a server URL in one request, merges the returned references
 * with the existing URLs, and submitDailyWork then posts the form. The resp or error callback
 * closes the progress dialog and, on success, finishes with RESULT_OK.
 */
package com.altanex.all.work.dailywork;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.android.volley.ext.UploadFileInfo;
import com.android.volley.toolbox.ResponseListener;
import com.android.volley.toolbox.Volley;
import com.app.all.AppConfig;
import com.app.all.R;
import com.altanex.all.adapter.ImageAdapter;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.SelectPhotoBaseActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.user.BankUserDailyWorkJzyVO;
import com.altanex.dao.entity.Image;
import com.altanex.widget.refreshview.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddDailyWorkBaseActivity extends SelectPhotoBaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.et_done)
    EditText et_done;

    @BindView(R.id.et_undone)
    EditText et_undone;

    @BindView(R.id.et_need_harmonize)
    EditText et_need_harmonize;

    @BindView(R.id.et_remarks)
    EditText et_remarks;

    @BindView(R.id.lv_photos)
    RecyclerView lv_photos;
    ImageAdapter photoAdapter;

    private List<Image> images;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_work_daily_add;
    }

    @Override
    protected int getContainerId() {
        return R.id.content;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Parent setup runs before this class wires its own views.
        super.preInitData(savedInstanceState);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // the last entry is the placeholder for the "add photo" cell
        images = new ArrayList<>();
        // An empty Image acts as that cell; the size() - 1 arithmetic in submit and
        // onPhotoSelected depends on it staying last.
        Image defaultImage = new Image();
        images.add(defaultImage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal so the photos scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lv_photos.setLayoutManager(layoutManager);
        photoAdapter = new ImageAdapter(mContext, images);
        lv_photos.setAdapter(photoAdapter);
        photoAdapter.setListener(new ImageAdapter.ImageActionListener() {
            @Override
            public void onItemClick(int itemAdapterIndex) {

            }

            @Override
            public void onDeleteClick(int index) {
                removePhoto(index);
            }

            @Override
            public void selectPhoto() {
                openPhotoPicker(false);
            }
        });

        // Makes the adapter draw the initial list, which holds only the placeholder.
        refreshPhotoList();
    }


    private void removePhoto(final int index) {
        // The index is captured when the dialog opens and used only if the user confirms;
        // otherwise the list is left unchanged.
        DialogUtils.showTwoButtonPromptDialog(mContext, "请确认是否删除", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                images.remove(index);
                refreshPhotoList();
            }
        });
    }


    /**
     * Counts the photos queued for upload in the current submit; it is reset at the start of each
     * submit.
     */
    private int uploadCount = 0;

    public void submit() {
        // Only the done field is required; the other text fields may be empty.
        if (TextUtils.isEmpty(et_done.getText().toString())) {
            ToastUtils.show(mContext, "请填写今日完成内容");
            return;
        }
        showDialog("正在处理，请稍等...");
        UploadFileInfo uploadFileInfo = new UploadFileInfo(AppConfig.serverUrl + RequestUrl.upload_files, 1);
        uploadCount = 0;
        final JSONArray pictures = new JSONArray();
        // Stops one short of the end to skip the placeholder. Example: for [A without URL, B with
        // URL, placeholder], i takes 0 and 1, so A is queued (uploadCount 1) and B's URL goes
        // straight into pictures.
        for (int i = 0; i < images.size() - 1; i++) {
            Image image = images.get(i);
            if (TextUtils.isEmpty(image.getUrl())) {
                uploadFileInfo.putFile("file", new File(image.getLocalPath()));
                uploadCount++;
            } else {
                pictures.put(image.getUrl());
            }
        }
        // With nothing to upload, the form is posted directly with only the existing URLs.
        if (uploadCount > 0) {
            Volley.uploadFile(uploadFileInfo, new ResponseListener() {
                @Override
                public void onResponse(String resp) {
                    try {
                        JSONObject object = new JSONObject(resp);
                        // Code 0 marks success; any other code, a malformed body or a network
                        // error shows the failure toast and closes the dialog without posting the
                        // form.
                        if (object.getInt("code") == 0) {
                            JSONArray array = object.getJSONArray("data");
                            // Returned entries are appended after the already known URLs, walking
                            // the data array from its last element to its first.
                            for (int i = array.length() - 1; i >= 0; i--) {
                                pictures.put(array.get(i));
                            }
                            // The form is posted only after a successful upload, so pictures then
                            // holds both kinds of reference.
                            submitDailyWork(pictures);
                        } else {
                            ToastUtils.show(mContext, "上传照片失败");
                            dismisDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(mContext, "上传照片失败");
                        dismisDialog();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtils.show(mContext, "上传照片失败");
                    dismisDialog();
                }
            }, null);
        } else {
            submitDailyWork(pictures);
        }
    }

    private void submitDailyWork(JSONArray pictures) {
        BaseJzyVO vo = new BankUserDailyWorkJzyVO();
        // Sends the type daily, the stored account value and the current text of all four fields;
        // the resp and error names match the annotated callbacks below.
        vo.addParameter("workType", "daily");
        vo.addParameter("bankCustomerVisitor", AppSettings.getValue("account"));
        vo.addParameter("done", et_done.getText().toString());
        vo.addParameter("undone", et_undone.getText().toString());
        vo.addParameter("harmonize", et_need_harmonize.getText().toString());
        vo.addParameter("remarks", et_remarks.getText().toString());
        vo.addParameter("pictures", pictures);
        vo.request(this, "resp", "error");
    }

    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        try {
            JSONObject jsonObject = new JSONObject(resp);
            LogUtils.d("resp:" + jsonObject);
            if (jsonObject.getInt("code") == 0) {
                ToastUtils.show(mContext, "上传日报成功");
                // setResult has to come before finish for the result to reach the calling screen.
                setResult(RESULT_OK);
                finish();
                dismisDialog();
            } else {
                ToastUtils.show(mContext, "上传日报失败");
                dismisDialog();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "上传日报失败");
            dismisDialog();
        }
    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        ToastUtils.show(mContext, "上传日报失败");
        dismisDialog();
    }

    private void refreshPhotoList() {
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPhotoSelected(String photoFilePath) {
        Image photo = new Image();
        photo.setLocalPath(new File(photoFilePath).toURI());
        // Inserts just before the placeholder: with [placeholder] the photo lands at index 0,
        // giving [photo, placeholder]. It has only a local path, so submit will upload it.
        images.add(images.size() - 1, photo);
        refreshPhotoList();
    }
}
