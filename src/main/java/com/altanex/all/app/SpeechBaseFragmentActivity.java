/*
 * Lets a fragment activity collect dictated text: startSpeech calls requestPermission for the
 * microphone group. A grant opens a new iFlytek recognizer dialog set to cloud recognition with
 * JSON results, and each result is parsed by SpeechResultParser and sent to the abstract
 * onSpeechResult. A refusal or recognition error is shown to the user instead, and nothing is
 * delivered for it.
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

public abstract class SpeechBaseFragmentActivity extends BaseFragmentActivity{

    /**
     * 申请麦克风权限
     */
    private void requestPermission(){
        // Building the chain asks for nothing; the final request() call starts it.
        PermissionUtils.permission(Manifest.permission_group.MICROPHONE).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // Shown when the library asks for a rationale; the two buttons decide whether
                // again() repeats the request (confirm) or stops it (cancel).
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
                SpeechBaseFragmentActivity.this.showRecognizerDialog();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Forever-denied is checked before plain denial, so a mix of both shows the denied
                // dialog and returns before the toast.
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
     * 显示语音听写对话框
     */
    private void showRecognizerDialog(){
        // A new dialog per session means none of these parameters carry over from a previous call.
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
        // A fixed file name under the external storage root, so each session points at the same
        // speech.wav; for a root of /sdcard the path is /sdcard/fyjf/speech/speech.wav.
        dialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/fyjf/speech/"+"speech"+".wav");
        dialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean b) {
                // Every onResult call, whatever its boolean, is parsed and forwarded, so a
                // subclass can receive several texts per session.
                SpeechBaseFragmentActivity.this.onSpeechResult(SpeechBaseFragmentActivity.this.parseResult(recognizerResult));
            }

            @Override
            public void onError(SpeechError speechError) {
                ToastUtils.show(mContext,speechError.getPlainDescription(true));
            }
        });
        dialog.show();
        // Looks up the view tagged textlink only after the dialog is shown and sets its text to
        // empty.
        TextView textLink= dialog.getWindow().getDecorView().findViewWithTag("textlink");
        textLink.setText("");
    }

    /**
     * 开始语音
     */
    public void startSpeech(){
        requestPermission();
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
