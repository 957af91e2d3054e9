/*
 * Counts down on a TextView for a verification-code button, keeping it unclickable and showing the
 * seconds left on each tick, then restoring the prompt text and clickability when time runs out.
 */
package com.altanex.all.user;

import android.os.CountDownTimer;
import android.widget.TextView;

public class VerifyCodeTimer extends CountDownTimer {
    private TextView textView;

    /**
     * This constructor leaves textView null; both callbacks use textView without checking it.
     */
    public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Clickability is set again on every tick, so the view stays locked for the whole
        // countdown.
        textView.setClickable(false);
        // Integer division drops the fraction, e.g. 59,400 ms left shows "重新获取(59s)".
        textView.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
    }
}
