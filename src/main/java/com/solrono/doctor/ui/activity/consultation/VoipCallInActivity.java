/*
 * Runs the incoming VoIP call screen: the caller number and callId come from Intent extras, and
 * the activity finishes when the extras or either value are missing. The screen starts with the
 * accept/reject panel showing; accepting swaps in the in-call panel and syncs the speaker and mute
 * buttons with VoipHelper. callId serves as the live-call marker. Reject, hang-up and onDestroy
 * each end the call only while it is non-null, and then set it to null. The activity registers
 * with VoipHelper as the status callback in onCreate and unregisters in onDestroy.
 */
package com.solrono.doctor.ui.activity.consultation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseActivity;
import com.yuntongxun.ecsdk.ECMessage;

import unnamed.ChatEventListener;
import unnamed.VoipCallInHandler;
import unnamed.VoipHelper;

@SuppressLint("HandlerLeak")
public class VoipCallInActivity extends BaseActivity implements View.OnClickListener, ChatEventListener {
    private static final String TEL_PREFIX = "tel";
    private static final String NICKNAME_PREFIX = "nickname";

    /**
     * Same value as the literal 1000 passed to sendEmptyMessageDelayed after a reject, a hang-up
     * or status 8199.
     */
    private static final int HANGUP_DELAY_WHAT = 1000;

    private TextView talkTimeText;
    private TextView userNameText;
    private TextView stateText;

    private RelativeLayout callLayout;
    private FrameLayout operationLayout;
    private Button speakerButton, muteButton;
    private LinearLayout hangupLayout;
    private TextView rejectText, acceptText;
    private String callerNumber;
    private String callId;
    private Intent callIntent;
    /**
     * Starting values only; syncCallControls replaces both with VoipHelper's current state once a
     * call is accepted.
     */
    private boolean muted = true;
    private boolean speakerOn = false;

    /**
     * Built with this activity; it receives what=1000 messages 500 ms after the call ends on this
     * screen.
     */
    private Handler handler = new VoipCallInHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voip_call_in);
        // 添加Activity界面元素
        initResourceRefs();

        // Registered before the Intent is read, so status callbacks can reach this screen while it
        // is still ringing.
        VoipHelper.getInstance().setRegistCallback(this);
        callIntent = getIntent();
        handleIntent(callIntent);
    }

    private void initResourceRefs() {
        talkTimeText = (TextView) findViewById(R.id.tv_talk_time_tips);
        // Placeholder talk time shown before any call time is displayed.
        talkTimeText.setText("00：00");
        userNameText = (TextView) findViewById(R.id.tv_call_user_name);
        stateText = (TextView) findViewById(R.id.tv_call_state_tips);
        stateText.setText(getResources().getString(R.string.call_phone_call_dialing));
        // 初始化呼叫界面元素
        callLayout = (RelativeLayout) findViewById(R.id.view_call_layout);
        // Starts in the ringing state, with the in-call panel hidden and the accept/reject panel
        // shown. onDestroy later treats a visible callLayout as meaning the call was accepted.
        callLayout.setVisibility(View.GONE);
        operationLayout = (FrameLayout) findViewById(R.id.fl_callin_opr);
        operationLayout.setVisibility(View.VISIBLE);
        speakerButton = (Button) findViewById(R.id.speaker_open_flag);
        hangupLayout = (LinearLayout) findViewById(R.id.btn_hangup_call);
        muteButton = (Button) findViewById(R.id.mute_flag);
        rejectText = (TextView) findViewById(R.id.iv_callin_reject);
        acceptText = (TextView) findViewById(R.id.iv_callin_accept);
        speakerButton.setOnClickListener(this);
        hangupLayout.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        rejectText.setOnClickListener(this);
        // Both the pre-accept controls (reject, accept) and the in-call controls (speaker,
        // hang-up, mute) share onClick and are told apart by view id.
        acceptText.setOnClickListener(this);
    }

    /**
     * 处理意图信息
     */
    private void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // finish() only returns from this method. onCreate has no more steps after handleIntent,
        // so nothing else runs on a screen that is finishing.
        if (extras == null) {
            finish();
        } else {
            callerNumber = extras.getString("com.ccp.phone.caller");
            callId = extras.getString("com.ccp.phone.callId");
            userNameText.setText(callerNumber);

            // Both extras are needed: without callId there is nothing to accept, reject or
            // release.
            if (null == callerNumber || null == callId) {
                finish();
                // 参数有错误
            } else {
                String[] strings = extras.getStringArray("com.ccp.phone.remote");
                if (strings != null && strings.length > 0) {
                    for (String str : strings) {
                        // 远端信息目前未使用
                        if (str.startsWith(TEL_PREFIX)) {
                        } else if (str.startsWith(NICKNAME_PREFIX)) {
                        }
                    }
                }
            }
        }
    }

    /**
     * A callId that is still set here has not been rejected or hung up, including after accept.
     * Rejecting it with code 3, or releasing it once accepted, and clearing it keeps the call from
     * outliving the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the setRegistCallback from onCreate, before any remaining call is ended.
        VoipHelper.getInstance().clearRegistCallback(this);
        if (callId != null) {
            if (callLayout.getVisibility() == View.VISIBLE) {
                VoipHelper.releaseCall(callId);
            } else {
                VoipHelper.rejectCall(callId, 3);
            }
            callId = null;

            // Only runs when a call was still open, so a screen that ended its call through a
            // button keeps the text it already had.
            stateText.setText(getResources().getString(R.string.call_phone_call_over));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_callin_reject:
                // callId is null once the call has been rejected or hung up, so a second tap does
                // nothing and sends no second message.
                if (callId != null) {
                    VoipHelper.rejectCall(callId, 3);
                    callId = null;
                    stateText.setText(getResources().getString(R.string.call_phone_call_over));
                    handler.sendEmptyMessageDelayed(1000, 500);
                }
                break;
            case R.id.iv_callin_accept:
                // Accept is ignored when the call has already ended here, which leaves the ringing
                // panel in place.
                if (callId == null) {
                    break;
                }
                VoipHelper.acceptCall(callId);
                callLayout.setVisibility(View.VISIBLE);
                operationLayout.setVisibility(View.GONE);
                // Called after the panel swap, so the in-call buttons show VoipHelper's real
                // speaker and mute state instead of the field defaults (muted true, speakerOn
                // false).
                syncCallControls();

                stateText.setText(getResources().getString(R.string.call_phone_calling));
                break;
            case R.id.speaker_open_flag:
                // 修改扬声器状态
                speakerOn = !speakerOn;
                VoipHelper.enableLoudSpeaker(speakerOn);
                if (speakerOn) {
                    speakerButton.setText(getResources().getString(R.string.call_phone_speaker_close));
                    // getCompoundDrawables returns the left, top, right and bottom drawables in
                    // that order; only index 1 (top) is replaced, so the other three stay as they
                    // were.
                    Drawable[] drawable = speakerButton.getCompoundDrawables();
                    drawable[1] = getResources().getDrawable(R.drawable.voip_speaker_open);
                    speakerButton.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], drawable[2], drawable[3]);
                } else {
                    speakerButton.setText(getResources().getString(R.string.call_phone_speaker_open));
                    Drawable[] drawable = speakerButton.getCompoundDrawables();
                    drawable[1] = getResources().getDrawable(R.drawable.voip_speaker_close);
                    speakerButton.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], drawable[2], drawable[3]);
                }
                break;
            case R.id.btn_hangup_call:
                if (callId != null) {
                    // Hang-up uses releaseCall rather than rejectCall because this button lives in
                    // the in-call panel, which only shows after accept.
                    VoipHelper.releaseCall(callId);
                    callId = null;
                    stateText.setText(getResources().getString(R.string.call_phone_call_over));
                    handler.sendEmptyMessageDelayed(1000, 500);
                }
                break;
            case R.id.mute_flag:
                // 修改Mute状态
                muted = !muted;
                VoipHelper.setMute(muted);

                // Mute状态修改文本
                if (muted) {
                    muteButton.setText(getResources().getString(R.string.call_phone_mute));
                    Drawable[] drawable = muteButton.getCompoundDrawables();
                    drawable[1] = getResources().getDrawable(R.drawable.voip_mute_off_icon_1080);
                    muteButton.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], drawable[2], drawable[3]);
                } else {
                    muteButton.setText(getResources().getString(R.string.call_phone_voice));

                    Drawable[] drawable = muteButton.getCompoundDrawables();
                    drawable[1] = getResources().getDrawable(R.drawable.voip_mute_on_icon_1080);
                    muteButton.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], drawable[2], drawable[3]);
                }
                break;
        }

    }


    @Override
    public void onCallStatus(int id, String msg) {
        switch (id) {
            // Status 8199 gets the same on-screen handling as a local hang-up, but callId is left
            // as it is, so onDestroy still releases or rejects it.
            case 8199: {
                stateText.setText(getResources().getString(R.string.call_phone_call_over));
                handler.sendEmptyMessageDelayed(1000, 500);
                break;
            }
        }
    }

    @Override
    public void onMessage(String arg0, ECMessage arg1) {

    }

    /**
     * Reads the speaker and mute state back from VoipHelper, writes each value back through the
     * matching setter, and redraws both buttons using the same value-to-text and value-to-icon
     * mapping as the onClick toggles. Later toggles then start from the real state.
     */
    private void syncCallControls() {
        // 同步扬声器设置
        speakerOn = VoipHelper.isLoudSpeakerOn();
        VoipHelper.enableLoudSpeaker(speakerOn);
        if (speakerOn) {
            speakerButton.setText(getResources().getString(R.string.call_phone_speaker_close));
            Drawable[] drawable = speakerButton.getCompoundDrawables();
            drawable[1] = getResources().getDrawable(R.drawable.voip_speaker_open);
            speakerButton.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], drawable[2], drawable[3]);
        } else {
            speakerButton.setText(getResources().getString(R.string.call_phone_speaker_open));
            Drawable[] drawable = speakerButton.getCompoundDrawables();
            drawable[1] = getResources().getDrawable(R.drawable.voip_speaker_close);
            speakerButton.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], drawable[2], drawable[3]);
        }
        // 同步Mute
        muted = VoipHelper.isMuted();
        VoipHelper.setMute(muted);

        // Mute状态修改文本
        if (muted) {
            muteButton.setText(getResources().getString(R.string.call_phone_mute));
            Drawable[] drawable = muteButton.getCompoundDrawables();
            drawable[1] = getResources().getDrawable(R.drawable.voip_mute_off_icon_1080);
            muteButton.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], drawable[2], drawable[3]);
        } else {
            muteButton.setText(getResources().getString(R.string.call_phone_voice));
            Drawable[] drawable = muteButton.getCompoundDrawables();
            drawable[1] = getResources().getDrawable(R.drawable.voip_mute_on_icon_1080);
            muteButton.setCompoundDrawablesWithIntrinsicBounds(drawable[0], drawable[1], drawable[2], drawable[3]);
        }
    }
}
