/*
 * Lets the user add or edit one progress entry under an overdue record, with a date, title,
 * description, money amount and attached photos. preInitData builds the horizontal photo strip,
 * wires the clicks and, when an Overdue comes in through the intent, fills the form from it and
 * from any OverdueProgress passed with it. Saving checks the three text fields, then uploadImages
 * sends the photos not yet on the server and hands one JSON array of all photos to saveProgress,
 * which posts the form. The images list is shared by the adapter, the picker callback and the
 * upload step, and the code treats its last entry as the add-photo placeholder.
 */
package com.altanex.all.overdue.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.android.volley.ext.UploadFileInfo;
import com.android.volley.toolbox.ResponseListener;
import com.android.volley.toolbox.Volley;
import com.app.all.AppConfig;
import com.app.all.R;
import com.altanex.all.app.SelectPhotoBaseActivity;
import com.altanex.all.adapter.ImageAdapter;
import com.altanex.all.user.activity.BankUserSearchOnlyActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.KeyboardUtils2;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.overdue.SaveCustomerOverdueProgressJzyVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.Image;
import com.altanex.dao.entity.Overdue;
import com.altanex.dao.entity.OverdueProgress;
import com.altanex.utils.NumberUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddCustomerOverdueProgressActivity extends SelectPhotoBaseActivity implements View.OnClickListener {
    /**
     * Intent key for the Serializable Overdue read in preInitData; OVERDUE_PROGRESS_EXTRA below is
     * read the same way.
     */
    public static String OVERDUE_EXTRA = "overdue";
    public static String OVERDUE_PROGRESS_EXTRA = "overdue_progress";
    /**
     * Matched in onActivityResult, where the result carries a BankCustomer under the
     * "BankCustomer" key.
     */
    private static final int REQUEST_CUSTOMER = 100;
    /**
     * Passed to startActivityForResult when the bank user field is clicked.
     */
    private static final int REQUEST_BANK_USER = 102;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_progress_description)
    EditText et_progress_description;
    @BindView(R.id.et_progress_money)
    EditText et_progress_money;
    @BindView(R.id.et_progress_title)
    EditText et_progress_title;
    @BindView(R.id.lv_photos)
    RecyclerView lv_photos;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_progress_progressDate)
    TextView tv_progress_progressDate;
    ImageAdapter photoAdapter;
    private Overdue overdue;
    private String title;
    private OverdueProgress overdueProgress;
    /**
     * Set by the upload callback just before saveProgress runs; holds the server file entries for
     * kept photos and newly uploaded ones.
     */
    private JSONArray uploadedImages;
    /**
     * Backing list of photoAdapter; new photos go in before its last entry, which uploadImages
     * skips.
     */
    private List<Image> images;
    /**
     * Set to 4 by the adapter's selectPhoto; onPhotoSelected only adds a photo while it is 4, so
     * picks made with the initial value 1 are dropped.
     */
    private int photoPickMode = 1;
    private BankCustomer bankCustomer;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_add_overdue_progress;
    }

    /**
     * Named as the error handler in saveProgress; it closes the dialog opened by submit and leaves
     * the form as it is, so the user can tap save again.
     */
    @ResponseError(name = "errorSaveCustomerRiskInfo")
    void errorSaveCustomerRiskInfo(VolleyError error) {
        dismisDialog();

        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful customer pick changes anything; on RESULT_OK the result intent is
        // expected to hold the customer.
        if (requestCode == REQUEST_CUSTOMER && resultCode == RESULT_OK) {
            bankCustomer = (BankCustomer) data.getSerializableExtra("BankCustomer");
            tv_customer_name.setText(bankCustomer.getName());
        }
    }

    @Override
    protected int getPhotoContainerId() {
        return R.id.content;
    }


    @Override
    public void onClick(View v) {
        // The keyboard is hidden before every click action, so it does not stay over the date
        // dialog or a new screen.
        KeyboardUtils2.hideKeyboard(this);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_progress_bankUser:
                startActivityForResult(BankUserSearchOnlyActivity.class, REQUEST_BANK_USER);
                break;
            case R.id.tv_progress_progressDate:
                // The picked date string goes straight into the TextView, and submit later reads
                // it from there as progressDate.
                DialogUtils.showDateTimeDialog(mContext, null, new DialogUtils.DateConfirmListener() {
                    @Override
                    public void onDateConfirmed(Dialog dialog, String date) {
                        tv_progress_progressDate.setText(date);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_save:
                submit();
                break;
            default:
                break;
        }

    }


    @Override
    protected void preInitData(Bundle savedInstanceState) {
        super.preInitData(savedInstanceState);
        images = new ArrayList<>();
        // One blank Image seeds the list as the placeholder entry that onPhotoSelected inserts
        // before and uploadImages leaves out.
        Image image = new Image();
        images.add(image);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        lv_photos.setLayoutManager(layoutManager);
        photoAdapter = new ImageAdapter(mContext, images);
        lv_photos.setAdapter(photoAdapter);
        photoAdapter.setListener(new ImageAdapter.ImageActionListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onDeleteClick(int position) {
                removeImage(position);
            }

            @Override
            public void selectPhoto() {
                // Marks the pick as coming from this strip, so onPhotoSelected accepts its result.
                photoPickMode = 4;
                KeyboardUtils2.hideKeyboard(AddCustomerOverdueProgressActivity.this);
                openPhotoPicker(false);
            }
        });
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_progress_progressDate.setOnClickListener(this);
        // Both extras may be absent; without an Overdue the form starts empty and the customer
        // field stays enabled.
        overdue = (Overdue) getIntent().getSerializableExtra(OVERDUE_EXTRA);
        overdueProgress = (OverdueProgress) getIntent().getSerializableExtra(OVERDUE_PROGRESS_EXTRA);

        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // Fields are filled from overdueProgress only when an Overdue is also present; a progress
        // passed alone is not shown.
        if(overdue != null){
            tv_customer_name.setText(overdue.getCustomerName());
            tv_customer_name.setEnabled(false);
            tv_customer_name.setClickable(false);
            if(overdueProgress != null){
                tv_progress_progressDate.setText(overdueProgress.getProgressDate());
                et_progress_title.setText(overdueProgress.getTitle());
                et_progress_description.setText(overdueProgress.getDescription());
                // Appending "" turns the money value into text for the EditText.
                et_progress_money.setText(overdueProgress.getMoney()+"");
            }
        }
    }

    @ResponseSuccess(name = "respSaveCustomerRiskInfo")
    void respSaveCustomerRiskInfo(String response) {
        try {
            dismisDialog();
            // The dialog is closed before parsing, so it goes away even if the response cannot be
            // read and the catch below takes over.
            JSONObject result = JSON.parseObject(response);
            Integer code = result.getInteger("code");
            // Only code 0 counts as success; RESULT_OK tells the calling screen the save went
            // through before this screen closes.
            if (0 == code) {
                ToastUtils.showToast(mContext, "保存成功");
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submit() {
        // Checks run in order date, title, description, and the first empty one shows a toast and
        // returns before any dialog or upload; money and photos may be left empty.
        if (TextUtils.isEmpty(tv_progress_progressDate.getText())) {
            ToastUtils.showToast(mContext, "请选择催收日期");
            return;
        }
        if (TextUtils.isEmpty(et_progress_title.getText())) {
            ToastUtils.showToast(mContext, "请选择催收标题");
            return;
        }
        if (TextUtils.isEmpty(et_progress_description.getText())) {
            ToastUtils.showToast(mContext, "请选择催收描述");
            return;
        }
        // The dialog stays open until the save response, a save error or an upload failure
        // dismisses it.
        showDialog("正在处理，请稍等...");
        uploadImages(images, new ImagesUploadCallback() {
            @Override
            public void onImagesUploaded(JSONArray array) {
                // Saving waits for the uploads, so the request carries the final server file list.
                uploadedImages = array;
                saveProgress();
            }
        });
    }


    @Override
    protected void onPhotoSelected(String fileName) {
        Image image = new Image();
        // The path is kept as a file URI, which uploadImages turns back into a File.
        image.setLocalPath(new File(fileName).toURI());
        if(photoPickMode == 4){
            // Inserting at size - 1 keeps the placeholder last: with [A, placeholder], size 2, the
            // new photo goes to index 1, giving [A, new, placeholder].
            images.add(images.size() - 1, image);
            refreshPhotos();
        }
    }

    /**
     * Splits the photos into those already on the server, whose getFyjfFile entry goes into imgs
     * as JSON, and local ones, which all go into a single multipart request.
     */
    private void uploadImages(List<Image> images, final ImagesUploadCallback callback) {
        String url = AppConfig.serverUrl + RequestUrl.upload_files;
        // 设置需要上传的文件
        final UploadFileInfo info = new UploadFileInfo(url, 1);
        info.put("type", "customerVisit");
        final JSONArray imgs = new JSONArray();
        int uploadCount = 0;
        // the last entry is the "add photo" placeholder
        for (int i = 0; i < images.size() - 1; i++) {
            Image image = images.get(i);
            // A null getFyjfFile marks a photo picked on this device that has not been uploaded
            // yet.
            if (image.getFyjfFile() == null) {
                info.putFile("file", new File(image.getLocalPath()));
                uploadCount++;
            } else {
                imgs.add(JSON.toJSON(image.getFyjfFile()));
            }
        }

        // With nothing to upload, the callback runs at once with just the kept entries, possibly
        // an empty array, so saving still goes ahead.
        if (uploadCount > 0) {
            Volley.uploadFile(info, new ResponseListener() {
                @Override
                public void onResponse(String response) {
                    try {
                        // A missing code or data field makes this block throw, and the catch below
                        // handles it as a failed upload.
                        JSONObject result = JSON.parseObject(response);
                        Integer code = result.getInteger("code");
                        if (0 == code) {
                            JSONArray files = result.getJSONArray("data");
                            // Server entries are appended in reverse: with kept [k] and data [x,
                            // y, z], imgs becomes [k, z, y, x].
                            for (int i = files.size() - 1; i >= 0; i--) {
                                imgs.add(files.get(i));
                            }
                            // The callback only runs on code 0; on any failure a toast is shown,
                            // the dialog closes and nothing is saved.
                            if (callback != null)
                                callback.onImagesUploaded(imgs);
                        } else {
                            ToastUtils.showToast(mContext, "上传照片失败");
                            dismisDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mContext, "上传照片失败");
                        dismisDialog();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtils.showToast(mContext, "上传照片失败");
                    dismisDialog();
                }

            }, null);
        } else {
            if (callback != null)
                callback.onImagesUploaded(imgs);
        }
    }



    /**
     * The photo is removed only after the user confirms; the position is the one captured when
     * delete was tapped.
     */
    private void removeImage(final int position) {

        DialogUtils.showTwoButtonPromptDialog(mContext, "请确认是否删除", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                images.remove(position);
                refreshPhotos();
            }
        });

    }

    private void refreshPhotos() {
        // The whole strip is redrawn, since inserts and removals both shift positions.
        photoAdapter.notifyDataSetChanged();
    }
    private void saveProgress(){
        BaseJzyVO custReqVO = new SaveCustomerOverdueProgressJzyVO();
        // An id is sent only when an existing progress came in through the intent.
        if(overdueProgress != null){
            custReqVO.addParameter("id", overdueProgress.getId());
        }
        // overdue must have come in through the intent, as its id is read here without a check.
        custReqVO.addParameter("overdueId", overdue.getId());
        custReqVO.addParameter("title", et_progress_title.getText().toString());
        custReqVO.addParameter("description", et_progress_description.getText().toString());
        custReqVO.addParameter("money", NumberUtils.getTextMoney(et_progress_money.getText().toString()));
        custReqVO.addParameter("progressDate", tv_progress_progressDate.getText().toString());
        if(uploadedImages != null) {
            // The array built by uploadImages is sent as a JSON string and may be empty.
            custReqVO.addParameter("overdueImgs", JSON.toJSONString(uploadedImages));
        }
        // These handler names must match the names in the @ResponseSuccess and @ResponseError
        // annotations above; renaming either side stops the response from reaching its method.
        custReqVO.request(this, "respSaveCustomerRiskInfo", "errorSaveCustomerRiskInfo");
    }

    /**
     * Called at most once per uploadImages call, and only when every upload succeeded or none was
     * needed.
     */
    public interface ImagesUploadCallback {
        public void onImagesUploaded(JSONArray imgs);
    }
}
