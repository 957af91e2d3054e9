/*
 * Adds voice dictation to an activity: startSpeech asks for the microphone permission group, and a
 * grant opens a freshly configured iFlytek recognizer dialog. Each recognition result string is
 * turned into text by SpeechResultParser and handed to the abstract onSpeechResult, which
 * subclasses implement. A refusal ends in a dialog or a toast, and a recognition error in a toast,
 * with no result delivered.
 */
package com.altanex.all.app;

import android.Manifest;
import android.os.Environment;
import android.widget.TextView;

import com.altanex.all.speech.result.util.SpeechResultParser;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.List;

/**
 * 语音识别基类
 */
public abstract class SpeechBaseActivity extends BaseActivity{

    /**
     * 显示语音听写对话框
     */
    private void showRecognizerDialog(){
        RecognizerDialog dialog=new RecognizerDialog(mContext,null);
        dialog.setParameter("params",null);
        dialog.setParameter("engine_type","cloud");
        dialog.setParameter("result_type","json");
        dialog.setParameter("language","zh_cn");
        dialog.setParameter("accent","mandarin");
        dialog.setParameter("vad_bos","4000");
        dialog.setParameter("vad_eos","3000");
        dialog.setParameter("asr_ptt","0");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，

        dialog.setParameter("audio_format","wav");
        // The recording path is fixed, so every session targets the same file; with a storage root
        // of /storage/emulated/0 it is /storage/emulated/0/fyjf/speech/speech.wav.
        dialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/fyjf/speech/"+"speech"+".wav");
        dialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                // isLast is not checked, so every result callback is parsed and delivered on its
                // own, and one session can call onSpeechResult more than once.
                SpeechBaseActivity.this.onSpeechResult(SpeechBaseActivity.this.parseResult(recognizerResult));
            }

            @Override
            public void onError(SpeechError speechError) {
                ToastUtils.show(mContext,speechError.getPlainDescription(true));
            }
        });
        dialog.show();
        // Runs only after show(), clearing the text of the view tagged textlink inside the
        // dialog's window.
        TextView textLink= dialog.getWindow().getDecorView().findViewWithTag("textlink");
        textLink.setText("");
    }

    /**
     * 申请麦克风权限
     */
    private void requestMicPermission(){
        // The chain only configures the request; request() at its end starts it, and the outcome
        // arrives in the FullCallback.
        PermissionUtils.permission(Manifest.permission_group.MICROPHONE).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // The prompt's buttons answer the rationale: cancel passes false to again(), and
                // confirm passes true.
                DialogUtils.showTwoButtonPromptDialog(mContext, "\u8bf7\u5f00\u542f\u6743\u9650", new DialogUtils.CancelListener() {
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
                SpeechBaseActivity.this.showRecognizerDialog();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The forever list wins: if one permission is denied forever and another only
                // denied, the denied dialog shows and return skips the toast.
                if(!permissionsDeniedForever.isEmpty()){
                    DialogUtils.showPermissionDeniedDialog(mContext);
                    return;
                }
                // A plain denial only shows a prompt; the next tap asks again.
                ToastUtils.show(mContext, "请开启权限");
            }
        }).request();
    }

    /**
     * 开始语音
     */
    public void startSpeech(){
        requestMicPermission();
    }

    private String parseResult(RecognizerResult recognizerResult){
        String resultString=recognizerResult.getResultString();
        return SpeechResultParser.parse(resultString);
    }

    /**
     * 语音识别结果
     * @param speechResult 识别出的文本
     */
    public abstract void onSpeechResult(String speechResult);
}
