/*
 * Base for screens that send and check an SMS verification code. It registers an SMS-received
 * broadcast receiver that reports to a Handler, and the VerifyCodeHandlerCallback drives the flow
 * using the msg* codes. It keeps the 60-second countdown state, which helper classes read and
 * write through the static accessors. On destroy it unregisters the receiver and cancels the
 * countdown timer before the superclass tears down.
 */
package com.solrono.doctor.ui.activity.base;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.solrono.doctor.bean.result.ValidateBeanResult;
import com.solrono.doctor.receiver.VerifyCodeReceiver;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.VerifyCodeCountDownTimer;
import unnamed.VerifyCodeHandlerCallback;

public class BaseInvalidateActivity extends BaseTitleActivity {

    protected TextView sendCodeText;
    public TextView timerText;
    public EditText phoneEdit, codeEdit = null, passwordEdit = null, confirmEdit = null;
    /**
     * Raw broadcast action for incoming SMS, used to build the receiver's filter.
     */
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Cast to int for IntentFilter.setPriority. A higher priority receives ordered broadcasts
     * before lower-priority receivers.
     */
    protected final long smsPriority = 1000;
    /**
     * Message what codes for the handler. Of these, the shown code passes only msgSmsReceived,
     * handing it to the receiver.
     */
    protected final int msgCountdown = 1000;
    protected final int msgSendCode = 1001;
    protected final int msgVerifyCode = 1002;
    protected final int msgSmsReceived = 1003;
    protected final int msgSubmit = 1004;
    protected final int msgError = 1005;
    protected final int msgSuccess = 1006;
    protected final int msgRetry = 1007;
    protected final int msgTimeout = 1008;

    public ValidateBeanResult validateResult = null;

    /**
     * Full countdown length: 60000 ms, which is 60 s. remainingMillis starts at the same value and
     * is changed only through setRemainingMillis.
     */
    private final long countdownMillis = 60000;
    private long remainingMillis = 60000;
    public VerifyCodeCountDownTimer countDownTimer = null;
    public long elapsedTime = 0;

    private VerifyCodeReceiver smsReceiver = null;
    /**
     * Built during field initialization, before onCreate runs, so it already exists when the
     * receiver is given it.
     */
    protected Handler handler = new Handler(new VerifyCodeHandlerCallback(this));

    /**
     * Static accessors let the separate handler and timer classes reach private state. The setter
     * returns the value it stored.
     */
    public static long setRemainingMillis(BaseInvalidateActivity activity, long millis) {
        activity.remainingMillis = millis;
        return millis;
    }

    public static void stopCountDown(BaseInvalidateActivity activity) {
        activity.cancelCountDownTimer();
    }

    public static long getRemainingMillis(BaseInvalidateActivity activity) {
        return activity.remainingMillis;
    }

    @Override protected void initTitleBar(TitleBar titleBar) {
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The receiver is registered before super.onCreate, so SMS delivered while the subclass
        // builds its screen already reaches the handler.
        smsReceiver = new VerifyCodeReceiver(handler, msgSmsReceived);
        IntentFilter intentFilter = new IntentFilter(SMS_RECEIVED_ACTION);
        intentFilter.setPriority((int) smsPriority);
        registerReceiver(smsReceiver, intentFilter);
        super.onCreate(savedInstanceState);
    }

    @Override protected void onDestroy() {
        // Skips unregistering when no receiver was registered.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        cancelCountDownTimer();
        super.onDestroy();
    }

    /**
     * Nulling the field after cancel makes repeated calls no-ops and lets a fresh timer be
     * assigned later.
     */
    private void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
