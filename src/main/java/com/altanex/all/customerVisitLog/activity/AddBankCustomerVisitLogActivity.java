/*
 * Lets the user create or edit a visit log for a bank customer. A log has free text (typed, or
 * dictated through iFlytek speech recognition), one required visit type and any number of photos.
 * preInitData reads the customer and an optional existing log from the intent, builds the photo
 * strip and the type selector, and prefills the fields when editing. The images list is shared
 * with ImageAdapter and is built to end with an empty placeholder Image that serves as the
 * add-photo cell, so new photos go before it and submit skips it. On save, new local photos are
 * uploaded first and the returned file records are merged with the ones already stored; only then
 * is the log posted, and the server's code field decides success.
 */
package com.altanex.all.customerVisitLog.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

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
import com.blankj.utilcode.util.PermissionUtils;
import com.app.all.AppConfig;
import com.app.all.R;
import com.altanex.all.adapter.ImageAdapter;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.SelectPhotoBaseActivity;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.speech.result.util.SpeechResultParser;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
import com.altanex.all.vo.bank.BankCustomerVisitLogJzyVO;
import com.altanex.all.widget.MultCheckBoxSelectOneView;
import com.altanex.all.widget.MultiCheckBoxSeletedOneItemAdapter;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankCustomerVisitLog;
import com.altanex.dao.entity.BankCustomerVisitType;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.dao.entity.FyjfFile;
import com.altanex.dao.entity.Image;
import com.altanex.widget.refreshview.utils.LogUtils;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddBankCustomerVisitLogActivity extends SelectPhotoBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_speech)
    TextView tv_speech;

    @BindView(R.id.cb_visit_types)
    MultCheckBoxSelectOneView cb_visit_types;

    @BindView(R.id.lv_photos)
    RecyclerView lv_photos;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_customer_visit_log;
    }

    ImageAdapter photoAdapter;
    /**
     * List backing photoAdapter. Entries with a FyjfFile are already stored on the server, entries
     * with only a local path are new photos, and the last entry is the empty add-photo
     * placeholder.
     */
    private List<Image> images;

    private BankCustomer bankCustomer;
    private BankCustomerVisitLog visitLog;
    /**
     * selectedType is the type tapped most recently. lastSelectedType is the type whose "[title]"
     * prefix was last written into the content, so the next tap can swap that prefix.
     */
    private CheckBoxEntity selectedType, lastSelectedType;

    @Override
    protected int getContainerId() {
        return R.id.content;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                submit();
                break;
            case R.id.tv_speech:
                startSpeechInput();
                break;
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * Setup runs in this order: intent extras, click listeners, photo strip, type selector, then
     * the prefill for edits. The prefill has to come after the adapter is created, because it
     * refills the same images list the adapter holds, and refreshPhotoList then redraws it.
     */
    @Override
    protected void preInitData(Bundle savedInstanceState) {
        super.preInitData(savedInstanceState);
        bankCustomer = (BankCustomer) getIntent().getSerializableExtra("bankCustomer");
        // visitLog is null when a new log is being created. A non-null value puts the screen in
        // edit mode, which prefills the fields and sends the log's id on save.
        visitLog = (BankCustomerVisitLog) getIntent().getSerializableExtra("bankCustomerVisitLogs");

        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_speech.setOnClickListener(this);


        images = new ArrayList<>();
        // the last item is the "add photo" placeholder
        Image photo = new Image();
        images.add(photo);
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        lv_photos.setLayoutManager(linearLayoutManagers);
        photoAdapter = new ImageAdapter(mContext, images);
        lv_photos.setAdapter(photoAdapter);
        photoAdapter.setListener(new ImageAdapter.ImageActionListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onDeleteClick(int position) {
                confirmDeleteImage(position);
            }

            @Override
            public void selectPhoto() {
                selectPhotoWithCamera(false);
            }
        });


        // Visit types come from a JSON array cached in AppSettings. When parsing yields null, the
        // selector receives an empty list.
        List<BankCustomerVisitType> visitTypes = JSON.parseArray(AppSettings.getString(AppSettings.KEY_VISIT_TYPES), BankCustomerVisitType.class);
        List<CheckBoxEntity> entities = new ArrayList<>();
        if (visitTypes != null) {
            entities.addAll(Stream.of(visitTypes).map(r -> {
                CheckBoxEntity entity = new CheckBoxEntity();
                entity.setValue(r.getId());
                entity.setTitle(r.getName());
                // When editing, only the entity whose id equals the log's visitTypeId starts
                // selected. For a new log, every entity starts unselected.
                if (visitLog != null) {
                    if (r.getId().equals(visitLog.getVisitTypeId())) {
                        entity.setSelected(true);
                    } else {
                        entity.setSelected(false);
                    }
                } else {
                    entity.setSelected(false);
                }

                return entity;
            }).toList());
        }

        cb_visit_types.initData("营销标记", entities);
        cb_visit_types.setListener(new MultiCheckBoxSeletedOneItemAdapter.ItemOperationListener() {

            @Override
            public void onItemClick(int position) {
                // position indexes the same entities list that was passed to initData, so the
                // selector and this list must stay in step.
                selectedType = entities.get(position);
                String current = et_content.getText().toString();
                // keep a "[type] " prefix on the content in sync with the selected type
                if (!TextUtils.isEmpty(current)) {
                    // A prefix is swapped only when the text starts with "[" and contains both the
                    // previous title and "]". Example with previous "Call" and new "Visit":
                    // "[Call] met owner" becomes "[Visit] met owner", "met owner" becomes "[Visit]
                    // met owner", and empty text becomes "[Visit] ". replace changes every
                    // "[Call]" in the text, not only the first.
                    if (lastSelectedType != null && current.indexOf("[") == 0 && current.contains(lastSelectedType.getTitle()) && current.contains("]")) {
                        current = current.replace("[" + lastSelectedType.getTitle() + "]", "[" + selectedType.getTitle() + "]");
                    } else {
                        current = "[" + selectedType.getTitle() + "] " + current;
                    }
                } else {
                    current = "[" + selectedType.getTitle() + "] ";
                }
                et_content.setText(current);
                // Moves the cursor to the end so that typing continues after the prefix.
                et_content.setSelection(current.length());
                lastSelectedType = entities.get(position);

            }
        });
        if (visitLog != null) {
            loadExistingVisitLog();
        }
        refreshPhotoList();
    }

    /**
     * Removes the image only after the user confirms. position comes from the adapter and indexes
     * images directly.
     */
    private void confirmDeleteImage(int position) {

        DialogUtils.showTwoButtonPromptDialog(mContext, "请确认是否删除", null, new DialogUtils.ConfirmListener() {
            @Override
            public void onConfirmed() {
                images.remove(position);
                refreshPhotoList();
            }
        });


    }

    /**
     * Asks for the microphone permission group. Recognition starts only from onGranted, so the
     * speech dialog opens only once the permission is held.
     */
    private void requestMicrophonePermission() {

        // 权限申请
        PermissionUtils.permission("android.permission-group.MICROPHONE").rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(final ShouldRequest shouldRequest) {
                // The rationale dialog decides whether to ask again: cancelling passes false and
                // confirming passes true.
                DialogUtils.showTwoButtonPromptDialog(mContext, "请开启权限", new DialogUtils.CancelListener() {
                    @Override
                    public void onCanceled() {
                        shouldRequest.again(false);
                    }
                }, new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmed() {
                        shouldRequest.again(true);
                    }
                });
            }
        }).callback(new PermissionUtils.FullCallback() {

            @Override
            public void onGranted(List<String> permissionsGranted) {
                startSpeechRecognition();

            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (!permissionsDeniedForever.isEmpty()) {
                    DialogUtils.showPermissionDeniedDialog(mContext);
                } else {
                    // A denial that is not permanent shows a short message. Only a
                    // permanent denial shows the settings dialog.
                    ToastUtils.show(mContext, "请开启权限");
                }
            }
        }).request();
    }

    public void startSpeechInput() {
        requestMicrophonePermission();
    }

    /**
     * Sets up a RecognizerDialog for cloud Mandarin recognition with JSON results, and records the
     * audio as a wav file under external storage.
     */
    private void startSpeechRecognition() {
        RecognizerDialog dialog = new RecognizerDialog(mContext, null);
        dialog.setParameter("params", null);
        dialog.setParameter("engine_type", "cloud");
        dialog.setParameter("result_type", "json");
        dialog.setParameter("language", "zh_cn");
        dialog.setParameter("accent", "mandarin");
        dialog.setParameter("vad_bos", "4000");
        dialog.setParameter("vad_eos", "3000");
        dialog.setParameter("asr_ptt", "1");

        dialog.setParameter("audio_format", "wav");
        dialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/visitapp/speech/speech.wav");
        dialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {

                try {
                    StringBuffer sb = new StringBuffer().append(et_content.getText()).
                            append(parseSpeechResult(results));
                    et_content.setText(sb.toString());
                    et_content.setSelection(et_content.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SpeechError error) {
                ToastUtils.show(mContext, error.getPlainDescription(true));
            }

        });
        dialog.show();
        // After show(), clears the text of the dialog's view tagged "textlink".
        TextView txt = (TextView) dialog.getWindow().getDecorView().findViewWithTag("textlink");
        txt.setText("");

    }

    private void refreshPhotoList() {
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Prefills the content, then rebuilds images from the log's stored files, wrapping each
     * FyjfFile in an Image. The placeholder is added back at the end because clear() removed it.
     */
    private void loadExistingVisitLog() {
        if (!TextUtils.isEmpty(visitLog.getContent())) {
            et_content.setText(visitLog.getContent());
            et_content.setSelection(visitLog.getContent().length());
        }

        images.clear();
        if (visitLog.getVisitImages() != null) {
            for (int i = 0; i < visitLog.getVisitImages().size(); i++) {
                Image image = new Image();
                image.setFyjfFile((FyjfFile) visitLog.getVisitImages().get(i));
                images.add(image);
            }
        }
        Image image = new Image();
        images.add(image);

    }


    /**
     * Checks the input before any network call: the content must be non-blank after trimming, and
     * a type must be selected. If either check fails, a toast is shown and the method returns
     * before the progress dialog opens.
     */
    public void submit() {


        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            ToastUtils.show(mContext, "请填写日志内容");
            return;
        }
        if (cb_visit_types.getSeleted() == null) {
            ToastUtils.show(mContext, "请选择营销标记");
            return;
        }
        showDialog("正在处理，请稍等...");
        UploadFileInfo uploadFileInfo = new UploadFileInfo(AppConfig.serverUrl + RequestUrl.upload_files, 1);
        uploadFileInfo.put("type", "customerVisit");
        // Reset on every submit so that a previous attempt's count does not carry over.
        uploadCount = 0;
        final JSONArray array = new JSONArray();
        // skip the trailing "add photo" placeholder
        for (int i = 0; i < images.size() - 1; i++) {
            Image image = images.get(i);
            // An image without a FyjfFile is a new local photo and is queued for upload. One with
            // a FyjfFile is already stored and goes into array as JSON. Example: 2 stored photos
            // plus 1 new one plus the placeholder gives size 4; the loop visits i from 0 to 2,
            // array gets 2 entries and uploadCount becomes 1.
            if (image.getFyjfFile() == null) {
                uploadFileInfo.putFile("file", new File(image.getLocalPath()));
                uploadCount++;
            } else {
                array.add(JSON.toJSON(image.getFyjfFile()));

            }
        }
        if (uploadCount > 0) {

            Volley.uploadFile(uploadFileInfo, new ResponseListener() {
                @Override
                public void onResponse(String s) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(s);
                        if (jsonObject.getIntValue("code") == 0) {
                            JSONArray fileArray = jsonObject.getJSONArray("data");
                            // Uploaded file records are appended last to first, after the existing
                            // ones. Example: existing [E1, E2] and server data [A, B] give [E1,
                            // E2, B, A], which is what saveVisitLog sends.
                            for (int i = fileArray.size() - 1; i >= 0; i--) {
                                array.add(fileArray.get(i));
                            }
                            saveVisitLog(array);
                        } else {
                            ToastUtils.show(mContext, "上传照片失败");
                            // saveVisitLog is not reached on any failure path, so each of them
                            // closes the progress dialog itself.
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
            // With no new photos the upload is skipped, and the log is saved with only the
            // existing file records, which may be an empty array.
            saveVisitLog(array);
        }


    }

    private String parseSpeechResult(RecognizerResult result) {
        String json = result.getResultString();
        String ret = SpeechResultParser.parseResult(json);
        return ret;

    }

    /**
     * Number of new photos queued by the current submit. It is only compared with zero, to decide
     * whether an upload must come first.
     */
    private int uploadCount = 0;

    @Override
    protected void onPhotoSelected(String filePath) {
        Image image = new Image();
        // Stores the picked file as a URI local path. The image has no FyjfFile until submit
        // uploads it.
        image.setLocalPath(new File(filePath).toURI());
        // Inserts before the placeholder so that the add-photo cell stays last.
        images.add(images.size() - 1, image);
        refreshPhotoList();
    }


    /**
     * The images parameter here is the JSON array of file records built in submit, and it hides
     * the field of the same name.
     */
    private void saveVisitLog(JSONArray images) {

        BaseJzyVO req = new BankCustomerVisitLogJzyVO();

        req.addParameter("bankCustomerId", bankCustomer.getId());
        req.addParameter("bankCustomerVisitor", AppSettings.getString("account"));
        req.addParameter("content", et_content.getText().toString().trim());
        req.addParameter("visitTypeId", cb_visit_types.getSeleted().getValue().toString());
        // id is sent only when an existing log is being edited.
        if (visitLog != null) {
            req.addParameter("id", visitLog.getId());
        }

        req.addParameter("visitImages", images);

        // The names "resp" and "error" match the @ResponseSuccess and @ResponseError names on the
        // two handlers below, which receive the reply.
        req.request(this, "resp", "error");


    }

    @ResponseSuccess(name = "resp")
    void resp(String result) {

        try {
            JSONObject jsonObject = JSON.parseObject(result);
            LogUtils.d("resp:" + jsonObject);
            // Only code 0 counts as success. getInteger returns null when code is absent; unboxing
            // that throws into the catch, which reports failure.
            if (jsonObject.getInteger("code") == 0) {
                ToastUtils.show(mContext, "上传日志成功");
                // RESULT_OK tells the calling screen that a log was saved before this activity
                // closes.
                setResult(Activity.RESULT_OK);
                finish();
                dismisDialog();
            } else {
                ToastUtils.show(mContext, "上传日志失败");
                dismisDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "上传日志失败");
            dismisDialog();
        }
    }


    @ResponseError(name = "error")
    void error(VolleyError volleyError) {
        ToastUtils.show(mContext, "上传日志失败");
        dismisDialog();
    }
}
