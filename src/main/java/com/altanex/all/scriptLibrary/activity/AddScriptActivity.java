/*
 * Lets the user write or edit one script entry, pick one tag for it and submit it to the server,
 * with optional dictation through a speech recognition dialog. preInitData reads the entry passed
 * by the caller (null means a new one), builds the tag choices from locally stored tags and wires
 * the buttons. Saving validates the text and tag, shows a progress dialog and sends the request;
 * resp or error then dismisses the dialog, and a success returns RESULT_OK and closes the screen.
 * Dictation first obtains the microphone permission, then appends each recognized text chunk to
 * the field.
 */
package com.altanex.all.scriptLibrary.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.blankj.utilcode.util.PermissionUtils;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.app.AppSettings;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.script.BankUserScriptAddVO;
import com.altanex.all.widget.MultCheckBoxSelectOneView;
import com.altanex.all.widget.MultiCheckBoxSeletedOneItemAdapter;
import com.altanex.dao.entity.BankUserScriptLibrary;
import com.altanex.dao.entity.BankUserScriptTag;
import com.altanex.dao.entity.CheckBoxEntity;
import com.altanex.widget.refreshview.utils.LogUtils;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.List;

public class AddScriptActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_speech)
    TextView tv_speech;
    @BindView(R.id.cb_tag_types)
    MultCheckBoxSelectOneView cb_tag_types;

    /**
     * Intent extra key under which a caller passes a Serializable entry to edit; without it the
     * screen creates a new entry.
     */
    public static final String EXTRA_SCRIPT_LIBRARY = "bankUserScriptLibrary";

    /**
     * Entry being edited, or null when creating; it decides tag preselection, prefilled text and
     * whether an id is sent.
     */
    private BankUserScriptLibrary scriptLibrary;
    private CheckBoxEntity currentTag; //当前操作选中的标签
    private CheckBoxEntity selectedTag;// 标签选中项

    /**
     * Moves the cursor to the end so typing or dictation continues after the existing text; empty
     * or null content leaves the field blank.
     */
    private void fillContent() {
        if (!TextUtils.isEmpty(scriptLibrary.getContent())) {
            et_content.setText(scriptLibrary.getContent());
            et_content.setSelection(scriptLibrary.getContent().length());
        }
    }

    /**
     * Failure handler named "error" in submitScript's request; it must dismiss the progress dialog
     * that save opened.
     */
    @ResponseError(name = "error")
    void error(VolleyError volleyError) {
        ToastUtils.showMessage(mContext, "\u4e0a\u4f20\u65e5\u5fd7\u5931\u8d25");
        dismisDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_speech:
                startSpeech();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_script_add;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Null when the screen was opened without the extra, which puts it in create mode.
        scriptLibrary = (BankUserScriptLibrary) getIntent().getSerializableExtra(EXTRA_SCRIPT_LIBRARY);
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_speech.setOnClickListener(this);

        // Tags come from a JSON array stored in AppSettings; a null parse result leaves tagItems
        // empty, so the tag view is shown with no choices.
        List<BankUserScriptTag> tags = JSON.parseArray(AppSettings.getString(AppSettings.KEY_SCRIPT_TAGS), BankUserScriptTag.class);
        final List<CheckBoxEntity> tagItems = new ArrayList<>();
        if (tags != null) {
            tagItems.addAll(Stream.of(tags)
                    .map(p -> {
                        CheckBoxEntity entity = new CheckBoxEntity();
                        entity.setValue(p.getId());
                        entity.setTitle(p.getTagName());
                        // Preselects the tag whose id equals the entry's tagId; e.g. stored tags
                        // with ids 1, 2 and 3 and an entry with tagId 2 mark only the second item,
                        // while in create mode every item starts unselected.
                        if (scriptLibrary != null && p.getId().equals(scriptLibrary.getTagId())) {
                            entity.setSelected(true);
                        } else {
                            entity.setSelected(false);
                        }
                        return entity;
                    }).toList());
        }

        cb_tag_types.initData("\u8bdd\u672f\u6807\u8bb0", tagItems);
        cb_tag_types.setListener(new MultiCheckBoxSeletedOneItemAdapter.ItemOperationListener() {
            @Override
            public void onItemClick(int pos) {
                selectedTag = tagItems.get(pos);
                currentTag = tagItems.get(pos);
            }
        });
        // fillContent dereferences scriptLibrary, so it runs only in edit mode.
        if (scriptLibrary != null) {
            fillContent();
        }
    }

    /**
     * Success handler named "resp": code 0 sets RESULT_OK, which makes the list screen reload, and
     * closes this screen. Any other code, unparseable text or a missing code (the null Integer
     * fails unboxing) ends in the failure message, and every path dismisses the progress dialog.
     */
    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(resp);
            LogUtils.d("resp:" + jsonObject);
            if (jsonObject.getInteger("code") == 0) {
                ToastUtils.showMessage(mContext, "\u63d0\u4ea4\u6210\u529f");
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.showMessage(mContext, "\u63d0\u4ea4\u5931\u8d25");
            }
            dismisDialog();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessage(mContext, "\u63d0\u4ea4\u5931\u8d25");
            dismisDialog();
        }
    }


    /**
     * Re-requests itself after a plain denial, so the prompt repeats until the user grants, denies
     * forever or cancels the rationale dialog; a permanent denial sends the user to the settings
     * dialog instead.
     */
    private void requestMicrophonePermission() {
        // One-element array because the anonymous listeners can only capture effectively final
        // locals; it tells onDenied that the user cancelled the rationale, so the request is not
        // repeated.
        final boolean[] rationaleCanceled = {false};
        PermissionUtils.permission("android.permission-group.MICROPHONE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final ShouldRequest shouldRequest) {
                        DialogUtils.showConfirmDialog(mContext, "\u8bf7\u5f00\u542f\u6743\u9650", new DialogUtils.CancelListener() {
                            @Override
                            public void onCanceled() {
                                rationaleCanceled[0] = true;
                                // again(false) ends the request and leads to onDenied with the
                                // flag already set, which breaks the re-request loop.
                                shouldRequest.again(false);
                            }
                        }, new DialogUtils.ConfirmListener() {
                            @Override
                            public void onConfirmed() {
                                shouldRequest.again(true);
                            }
                        });
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        showSpeechDialog();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permission denied forever can't be prompted again, so this case takes
                        // precedence and opens the settings dialog instead of re-requesting.
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogUtils.showPermissionSettingsDialog(mContext);
                        } else if (!rationaleCanceled[0]) {
                            requestMicrophonePermission();
                        }
                    }
                })
                .request();
    }

    private void submitScript() {
        BaseJzyVO baseJzyVO = new BankUserScriptAddVO();
        baseJzyVO.addParameter("content", et_content.getText().toString().trim());
        // The selection is read without a null check, so submitScript must only run after save's
        // tag check has passed.
        CheckBoxEntity entity = cb_tag_types.getSeleted();
        baseJzyVO.addParameter("tagId", entity.getValue().toString());
        baseJzyVO.addParameter("tagName", entity.getTitle());
        if (scriptLibrary != null) {
            // Only an existing entry carries its id; a new entry is submitted without one.
            baseJzyVO.addParameter("id", scriptLibrary.getId());
        }
        // The two strings name the handlers whose response annotations carry the same names, resp
        // and error.
        baseJzyVO.request(this, "resp", "error");
    }

    // 语音转换弹框
    private void showSpeechDialog() {
        RecognizerDialog recognizerDialog = new RecognizerDialog(mContext, null);

        recognizerDialog.setParameter("params", null);
        // 设置引擎类型
        recognizerDialog.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        recognizerDialog.setParameter("result_type", "json");

        recognizerDialog.setParameter("language", "zh_cn");
        recognizerDialog.setParameter("accent", "mandarin");

        // 设置语音前端点静音超时时间
        recognizerDialog.setParameter("vad_bos", "4000");
        // 设置语音后端点静音检测时间
        recognizerDialog.setParameter("vad_eos", "3000");
        recognizerDialog.setParameter("asr_ptt", "1");
        recognizerDialog.setParameter("audio_format", "wav");
        // Sets where the recognizer stores the captured audio, in the WAV format set on the line
        // above.
        recognizerDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/fyjf/speech/speech.wav");
        recognizerDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                try {
                    StringBuffer sb = new StringBuffer().append(et_content.getText())
                            .append(parseSpeechResult(recognizerResult));
                    et_content.setText(sb.toString());
                    et_content.setSelection(et_content.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                ToastUtils.showMessage(mContext, speechError.getPlainDescription(true));
            }
        });
        recognizerDialog.show();

        // 清空弹框中 textlink 的文字
        TextView txt = (TextView) recognizerDialog.getWindow().getDecorView().findViewWithTag("textlink");
        txt.setText("");
    }


    /**
     * Checks run in order, non-blank trimmed content and then a selected tag; only when both pass
     * is the progress dialog opened and the request sent, so resp or error always has a dialog to
     * dismiss.
     */
    public void save() {
        if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
            ToastUtils.showMessage(mContext, "\u8bf7\u586b\u5199\u65e5\u5fd7\u5185\u5bb9");
            return;
        }
        if (cb_tag_types.getSeleted() == null) {
            ToastUtils.showMessage(mContext, "\u8bf7\u9009\u62e9\u6807\u8bb0");
            return;
        }
        showDialog("\u6b63\u5728\u5904\u7406\uff0c\u8bf7\u7a0d\u7b49...");
        submitScript();
    }

    // 语音转换
    public void startSpeech() {
        // Recognition never starts directly; the dialog opens only from the permission's onGranted
        // callback.
        requestMicrophonePermission();
    }

    // 解析语音转文字结果
    private String parseSpeechResult(RecognizerResult result) {
        return com.altanex.all.speech.result.util.SpeechResultParser.parseText(result.getResultString());
    }
}
