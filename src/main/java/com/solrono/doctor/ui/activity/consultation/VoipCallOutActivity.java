/*
 * Runs an outgoing VoIP consultation call to the patient of the consultation stored in
 * DoctorApplication. When the call ends it shows a panel for writing remarks, cancelling,
 * redialing or moving on to the next patient. onCreate binds the views, reads the phone number,
 * shows the patient, registers this activity for call-status callbacks and sends the request that
 * starts the call. From then on onCallStatus drives the screen: it saves the call SID, starts the
 * timer on connect and switches to the hangup panel on release or failure. Switching to that panel
 * requests the next consultation item, whose listener classes write results back through the
 * public static accessors, and an upward drag or fling on the illness text opens the call details
 * screen.
 */
package com.solrono.doctor.ui.activity.consultation;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.VoipAccountResult.VoipAccount;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;
import com.solrono.doctor.bean.result.AdvisoryCancelRersult;
import com.solrono.doctor.bean.result.PhoneConsultationNextItemResult;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.base.BaseActivity;
import com.yuntongxun.ecsdk.ECMessage;

import java.util.ArrayList;

import unnamed.CancelReasonDialog;
import unnamed.Logger;
import unnamed.ToastUtil;
import unnamed.PhoneConsultationApi;
import unnamed.VoipHelper;
import unnamed.ChatEventListener;
import unnamed.VoipCallOutHandler;
import unnamed.NextConsultationErrorListener;
import unnamed.CallTimerTickListener;
import unnamed.CancelReasonDialogListener;
import unnamed.VoipCancelCallback;
import unnamed.VoipCancelResponseListener;
import unnamed.VoipCancelErrorListener;
import unnamed.BindVoipIdResponseListener;
import unnamed.BindVoipIdErrorListener;
import unnamed.NextConsultationResponseListener;

/**
 * Implements the gesture callbacks for the draggable illness text and the click handler for the
 * buttons bound in setChineseLocale. It also implements ChatEventListener, and initCallState
 * registers it with VoipHelper so call status arrives in onCallStatus.
 */
public class VoipCallOutActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener, ChatEventListener {
    
    /** 是否是静音 */
    private boolean                                                              muted                        = false;
    /** 是否是扬声器 */
    private boolean                                                              speakerOn                    = false;
    
    /** 是否跳转到通话  详细界面 */
    private boolean                                                              transitionPending            = false;
    /**
     * True until the first touch-down records the illness text's original bounds in onDown. Every
     * later drag and fling positions the text relative to those recorded edges.
     */
    private boolean                                                              boundsUnset                  = true;
    /** 通话 详细 */
    private boolean                                                              detailsOpened                = false;
    /** 电话是否接通 */
    private boolean                                                              callConnected                = false;
    /**
     * Mirrors the flag last passed to showHangupView and is true once the call is over or has
     * failed. onKeyDown reads it to decide whether back is allowed, and both gesture handlers read
     * it to keep the details screen from opening after the call.
     */
    private boolean                                                              hangupShown                  = false;
    /** 手势识别*/
    private GestureDetector                                                      gestureDetector              = null;
    /**
     * Original edges of seeIllnessText within its parent, in pixels, captured once in onDown.
     * onScroll shifts only the top and bottom by the drag distance, and onFling restores all four.
     */
    private float                                                                initialLeft;
    private float                                                                initialRight;
    private float                                                                initialTop;
    private float                                                                initialBottom;
    /**
     * Dragged top and bottom of the text, computed in the last onScroll as the initial edges plus
     * the vertical drag distance.
     */
    private float                                                                currentTop;
    private float                                                                currentBottom;
    
    private ImageView                                                            patientHeadPhoto;
    private TextView                                                             patientNameText;
    private TextView                                                             callStateText;
    private TextView                                                             talkTimeText;
    private Chronometer                                                          callTimer;
    private TextView                                                             seeIllnessText;
    private RelativeLayout                                                       callLayout;
    private RelativeLayout                                                       hangupLayout;
    private LinearLayout                                                         hangupButton;
    private Button                                                               speakerButton;
    private Button                                                               muteButton;
    private TextView                                                             callBackText;
    private TextView                                                             writeRemarksText;
    private TextView                                                             cancelText;
    private TextView                                                             callAgainText;
    private TextView                                                             appointmentTimeText;
    private TextView                                                             nextPatientNameText;
    private ImageView                                                            nextPatientHeadPhoto;
    private TextView                                                             nextPatientText;
    /**
     * Number to dial, filled in by loadConsultationInfo. It stays empty when the consultation has
     * no usable number, and startCall then takes its failure branch.
     */
    private String                                                               phoneNumber                  = "";
    /**
     * Set when the call-again button starts a redial, and while it is true further presses only
     * show a toast. In this class it is cleared only in onCreate and through setRedialing.
     */
    private boolean                                                              redialing                    = false;
    /**
     * Consultation being called, read from DoctorApplication. A non-empty id is required by
     * startCall, by requestNextPatient and by the cancel action.
     */
    private ConsultationListItemInfo                                             consultation                 = null;
    /**
     * Next consultation item, stored through setNextConsultationInfo after the call ends. While it
     * is null, the panel shows the no-next text and a next-patient tap simply closes this screen.
     */
    private ConsultationListItemInfo                                             nextConsultationInfo         = null;
    /**
     * Shared loader that draws both head photos with displayOptions below. Images are stretched to
     * the view, cached in memory and on disk, replaced by the default user photo on failure and
     * given a corner radius of 100 times the screen density in pixels, e.g. 300 px at density 3.
     */
    private ImageLoader                                                          imageLoader                  = ImageLoader.getInstance();
    /**显示图片的参数设置*/
    private DisplayImageOptions                                                  displayOptions               = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheInMemory(true)
            .cacheOnDisk(true).considerExifParams(true).showImageOnFail(R.drawable.default_user_photo2)
            .displayer(new RoundedBitmapDisplayer((int)(100 * DoctorApplication.getScreenDensity()))).build();
    
    /**
     * Receives the CALL_AGAIN_DELAY_WHAT message that the call-again button posts 2.5 seconds
     * after a redial. The value 1000 in that constant is only the message tag and is not the
     * delay.
     */
    private Handler                                                              redialHandler                = new VoipCallOutHandler(this);
    
    /**What字段：重新拨打电话的延时*/
    private static final int                                                     CALL_AGAIN_DELAY_WHAT        = 1000;
    /**保存当前通话SID*/
    private String                                                               callSid;
    /**
     * 取消咨询Response
     */
    private Listener<AdvisoryCancelRersult>                                      cancelResponseListener       = new VoipCancelResponseListener(this);
    
    /**
     * 取消咨询失败Error
     */
    private ErrorListener                                                        cancelErrorListener          = new VoipCancelErrorListener(this);
    /**
     * 拨打电话Response
     */
    private Listener<StringResult>                                               callResponseListener         = new BindVoipIdResponseListener(this);
    
    /**
     * 拨打电话失败Error
     */
    private ErrorListener                                                        callErrorListener            = new BindVoipIdErrorListener(this);
    
    /**
     * Listener pair for the next-consultation request sent by requestNextPatient. They are created
     * once with the activity and reused for every such request.
     */
    private Listener<PhoneConsultationNextItemResult>                            nextPatientResponseListener  = new NextConsultationResponseListener(this);
    
    private ErrorListener                                                        nextPatientErrorListener     = new NextConsultationErrorListener(this);
    
    //供监听器调用
    public static boolean setCallConnected(VoipCallOutActivity a, boolean connected) {
        // Each accessor below exposes one private member to the helper listener classes, which are
        // given only this activity instance. The setters assign the value and also return it.
        return a.callConnected = connected;
    }
    
    /**
     * Read when a number is needed outside this class; it is empty if loadConsultationInfo found
     * none.
     */
    public static String getPhoneNumber(VoipCallOutActivity a) {
        return a.phoneNumber;
    }
    
    public static void setHangupView(VoipCallOutActivity a, boolean isShowFlag, String callState) {
        a.showHangupView(isShowFlag, callState);
    }
    
    /**
     * Writes the inherited isBackEnabled flag, which requestNextPatient uses as its in-flight
     * guard. Clearing it through this setter lets a later hangup send another next-item request.
     */
    public static boolean setRequestPending(VoipCallOutActivity a, boolean pending) {
        return a.isBackEnabled = pending;
    }
    
    /**
     * Only stores the item. The panel changes only when refreshNextPatient redraws it from this
     * field.
     */
    public static ConsultationListItemInfo setNextConsultationInfo(VoipCallOutActivity a, ConsultationListItemInfo info) {
        return a.nextConsultationInfo = info;
    }
    
    public static void refreshNextPatient(VoipCallOutActivity a) {
        a.updateNextPatientPanel();
    }
    
    public static boolean setRedialing(VoipCallOutActivity a, boolean redialing) {
        return a.redialing = redialing;
    }
    
    public static TextView getTalkTimeText(VoipCallOutActivity a) {
        return a.talkTimeText;
    }
    
    public static Listener<AdvisoryCancelRersult> getCancelResponseListener(VoipCallOutActivity a) {
        return a.cancelResponseListener;
    }
    
    public static ErrorListener getCancelErrorListener(VoipCallOutActivity a) {
        return a.cancelErrorListener;
    }
    
    
    
    /* (non-Javadoc)
     * @see com.solrono.doctor.ui.activity.base.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these steps matters. The view fields must be bound in setChineseLocale
        // before showPatientInfo and initCallState write to them, and initCallState places the
        // call, so it runs last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voip_call_out);
        // Reset here so the first touch re-reads the text bounds, and so a drag can open the
        // details screen again.
        boundsUnset = true;
        gestureDetector = new GestureDetector(this);
        detailsOpened = false;
        redialing = false;
        setChineseLocale();
        loadConsultationInfo();//咨询信息
        showPatientInfo();
        initCallState();
    }
    
    private void setChineseLocale() {
        // Binds the view fields and click handlers, then puts the screen into its dialing state
        // with the hangup panel hidden. It also draws the next-patient panel, which shows the
        // no-next text because nextConsultationInfo is still null.
        talkTimeText = (TextView)findViewById(R.id.call_out_tv_talk_time_tips_text);
        talkTimeText.setVisibility(View.INVISIBLE);
        callTimer = (Chronometer)findViewById(R.id.call_out_tv_talk_time_tips);
        callTimer.setOnChronometerTickListener(new CallTimerTickListener(this));
        // Base is the elapsed-realtime point the chronometer counts from. onCallStatus resets it
        // again on connect, and showHangupView resets it whenever the call layout comes back.
        callTimer.setBase(SystemClock.elapsedRealtime());
        patientHeadPhoto = (ImageView)findViewById(R.id.call_out_image_patient_head_photo);
        patientNameText = (TextView)findViewById(R.id.call_out_tv_call_patient_name);
        callStateText = (TextView)findViewById(R.id.call_out_tv_call_state_tips);
        seeIllnessText = (TextView)findViewById(R.id.call_out_see_the_illness_text);
        
        callLayout = (RelativeLayout)findViewById(R.id.call_out_view_call_layout);
        
        speakerButton = (Button)findViewById(R.id.call_out_speaker_open_flag);
        hangupButton = (LinearLayout)findViewById(R.id.call_out_btn_hangup_call);
        muteButton = (Button)findViewById(R.id.call_out_mute_flag);
        speakerButton.setOnClickListener(this);
        hangupButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        hangupLayout = (RelativeLayout)findViewById(R.id.call_out_view_hangup_layout);
        
        callBackText = (TextView)findViewById(R.id.call_out_call_phone_back_text);
        callBackText.setOnClickListener(this);
        
        writeRemarksText = (TextView)findViewById(R.id.voip_consultation_write_remarks_text);
        
        cancelText = (TextView)findViewById(R.id.voip_consultation_cancel_text);
        callAgainText = (TextView)findViewById(R.id.voip_consultation_call_again_text);
        
        writeRemarksText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        callAgainText.setOnClickListener(this);
        appointmentTimeText = (TextView)findViewById(R.id.tv_call_appointment_time);
        nextPatientNameText = (TextView)findViewById(R.id.tv_call_next_patient_name);
        nextPatientHeadPhoto = (ImageView)findViewById(R.id.image_next_patient_head_photo);
        nextPatientText = (TextView)findViewById(R.id.call_next_patient_text);
        
        // The next-patient button layout is hidden for the whole life of this screen.
        findView(R.id.call_next_patient_phone_button_layout).setVisibility(View.GONE);
        
        // Starting in the dialing state leaves hangupShown false, so the back key stays blocked
        // until the call ends.
        showHangupView(false, getResources().getString(R.string.call_phone_call_dialing));
        
        updateNextPatientPanel();
    }
    
    /**
     * 初始化 数据  
     */
    private void loadConsultationInfo() {
        consultation = DoctorApplication.getConsultationItem();
        if (consultation != null) {
            // The consultation's own userCellphone wins over the user's cellphone. Either number
            // is used only when it is non-null and non-empty.
            if (consultation.userCellphone != null && !consultation.userCellphone.equals("")) {
                /**患者手机号*/
                phoneNumber = consultation.userCellphone;
                return;
            }
            if (consultation.user != null && consultation.user.cellphone != null && !consultation.user.cellphone.equals("")) {
                phoneNumber = consultation.user.cellphone;
                return;
            }
        }
        // 没有可拨打的号码
        ToastUtil.showLongToast(this, getResources().getString(R.string.call_phone_number_null));
        // finish only schedules the close, so onCreate still goes on into initCallState. There
        // startCall reaches one of its failure branches and shows the failure panel.
        finish();
    }
    
    /**
     * 显示 用户界面信息
     */
    private void showPatientInfo() {
        // With no user object, the name view keeps its layout text. With one, a missing name
        // clears the name view, and a missing head URL leaves the view's current image.
        if (consultation != null && consultation.user != null) {
            if (consultation.user.headUrl != null && !consultation.user.headUrl.equals("")) {
                //头像
                imageLoader.displayImage(consultation.user.headUrl, patientHeadPhoto, displayOptions);
            }
            if (consultation.user.name != null && !consultation.user.name.equals(""))
            //用户名称
            {
                patientNameText.setText(consultation.user.name);
            } else {
                patientNameText.setText("");
            }
        }
    }
    
    /**
     * 初始化 Voip
     */
    private void initCallState() {
        //注册通话通知
        VoipHelper.getInstance().setRegistCallback(this);
        // The callback registered just above is what feeds onCallStatus for this call; onDestroy
        // removes it again.
        Logger.verbose("cj-------InitVoip---------------->PhoneNum =" + phoneNumber);
        // Speaker and mute both start off on every entry, and each button's label and top icon are
        // redrawn to match. getCompoundDrawables returns left, top, right and bottom, so index 1
        // is replaced and the other three are passed back unchanged.
        speakerOn = false;//扬声器是否开启
        VoipHelper.enableLoudSpeaker(speakerOn);
        
        // Since speakerOn was just set false, only the else branch runs here. The if branch has
        // the same shape as the toggle in onClick.
        if (speakerOn) {
            speakerButton.setText(getResources().getString(R.string.call_phone_speaker_close));
            Drawable[] drawables = speakerButton.getCompoundDrawables();
            drawables[1] = getResources().getDrawable(R.drawable.voip_speaker_open);
            speakerButton.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        } else {
            speakerButton.setText(getResources().getString(R.string.call_phone_speaker_open));
            Drawable[] drawables = speakerButton.getCompoundDrawables();
            drawables[1] = getResources().getDrawable(R.drawable.voip_speaker_close);
            speakerButton.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        
        
        // Follows the same pattern as the speaker: force the state off, apply it through
        // VoipHelper, then redraw the mute button's label and top icon.
        muted = false;//是否静音
        VoipHelper.setMute(muted);
        if (muted) {
            muteButton.setText(getResources().getString(R.string.call_phone_mute));
            Drawable[] drawables = muteButton.getCompoundDrawables();
            drawables[1] = getResources().getDrawable(R.drawable.voip_mute_off_icon_1080);
            muteButton.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        } else {
            muteButton.setText(getResources().getString(R.string.call_phone_voice));
            Drawable[] drawables = muteButton.getCompoundDrawables();
            drawables[1] = getResources().getDrawable(R.drawable.voip_mute_on_icon_1080);
            muteButton.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        // 发起呼叫
        startCall();
    }
    
    @Override
    protected void onResume() {
        // detailsOpened is cleared on every return so another upward drag can open the details
        // screen. transitionPending is set by the gesture that opened that screen and selects the
        // up-down animation on the way back.
        super.onResume();
        detailsOpened = false;//通话详细界面是否打开
        if (transitionPending) {
            //设置两个Activity切换动画;上下退出
            overridePendingTransition(R.anim.up_down_back_in, R.anim.up_down_back_out);
        }
    }
    
    @Override
    protected void onDestroy() {
        // Unregisters so no further status reaches this finished activity, then releases any call
        // that still holds a SID. Every release in this class nulls the SID afterwards, so a call
        // already released elsewhere is not released twice.
        super.onDestroy();
        VoipHelper.getInstance().clearRegistCallback(this);
        if (callSid != null) {
            VoipHelper.releaseCall(callSid);
            callSid = null;
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed while the call layout is showing (hangupShown false). Once the hangup
        // panel is up, the key gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!hangupShown) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 开启/关闭 扬声器
            case R.id.call_out_speaker_open_flag:
                // Speaker toggle: flip the state, apply it through VoipHelper, then swap the label
                // and top icon to match the new state.
                speakerOn = !speakerOn;
                VoipHelper.enableLoudSpeaker(speakerOn);
                if (speakerOn) {
                    speakerButton.setText(getResources().getString(R.string.call_phone_speaker_close));
                    Drawable[] drawables = speakerButton.getCompoundDrawables();
                    drawables[1] = getResources().getDrawable(R.drawable.voip_speaker_open);
                    speakerButton.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
                } else {
                    speakerButton.setText(getResources().getString(R.string.call_phone_speaker_open));
                    Drawable[] drawables = speakerButton.getCompoundDrawables();
                    drawables[1] = getResources().getDrawable(R.drawable.voip_speaker_close);
                    speakerButton.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
                }
                break;
            //断开通话
            case R.id.call_out_btn_hangup_call:
                // The call is released only if a SID has arrived. The hangup panel is shown either
                // way, so a tap before the SID arrives still switches the view and requests the
                // next item.
                if (callSid != null) {
                    Logger.verbose("cj------call_out_btn_hangup_call----releaseCall--------->");
                    VoipHelper.releaseCall(callSid);
                    callSid = null;
                }
                showHangupView(true, getResources().getString(R.string.call_phone_call_over));
                break;
            //是否静音
            case R.id.call_out_mute_flag:
                // Mute toggle with the same flip, apply and redraw steps as the speaker case.
                muted = !muted;
                VoipHelper.setMute(muted);
                if (muted) {
                    muteButton.setText(getResources().getString(R.string.call_phone_mute));
                    Drawable[] drawables = muteButton.getCompoundDrawables();
                    drawables[1] = getResources().getDrawable(R.drawable.voip_mute_off_icon_1080);
                    muteButton.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
                } else {
                    muteButton.setText(getResources().getString(R.string.call_phone_voice));
                    Drawable[] drawables = muteButton.getCompoundDrawables();
                    drawables[1] = getResources().getDrawable(R.drawable.voip_mute_on_icon_1080);
                    muteButton.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
                }
                break;
            case R.id.call_out_call_phone_back_text://返回
                transitionPending = false;
                finish(); //关闭当前Activity界面
                break;
                //下一个病人
            case R.id.call_next_patient_phone_button_layout:
            case R.id.call_next_patient_text:
                // With no next item the tap only closes this screen. Otherwise the item is stored
                // in DoctorApplication, and ConsultationDetailsActivity starts with StartState
                // NOT_CALL, this screen's type and the item's id.
                transitionPending = false;
                if (nextConsultationInfo != null) {
                    Intent intent = new Intent(this, ConsultationDetailsActivity.class);
                    intent.putExtra("StartState", "NOT_CALL");
                    intent.putExtra("type", getIntent().getStringExtra("type"));
                    intent.putExtra("id", nextConsultationInfo.id);
                    DoctorApplication.setConsultationItem(nextConsultationInfo);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.voip_consultation_write_remarks_text://撰写病例
                // The intent carries only startType, so the current consultation is stored in
                // DoctorApplication before the remarks screen starts; this screen then closes.
                Intent i = new Intent(this, WriteConsultationRemarksActivity.class);
                i.putExtra("startType", "VoipCallPhone");
                DoctorApplication.setConsultationItem(consultation);
                startActivity(i);
                finish();
                break;
            case R.id.voip_consultation_cancel_text://取消本次咨询
                transitionPending = false;
                // Cancelling needs a non-empty consultation id; without one the tap does nothing.
                if (consultation != null) {
                    if (consultation.id != null && !consultation.id.equals("")) {
                        // 取消咨询
                        showCancelReasonDialog(consultation.id);
                    }
                }
                break;
            case R.id.voip_consultation_call_again_text://再次拨打
                // Redial guard. The first tap resets the screen to dialing, requests a new call
                // and posts CALL_AGAIN_DELAY_WHAT to redialHandler for 1000 * 2 + 500 = 2500 ms
                // later. Taps made while redialing is true only show the toast.
                if (redialing) {
                    Toast.makeText(this, "拨号频率过高，请稍后再拨！", Toast.LENGTH_LONG).show();
                } else {
                    redialing = true;
                    showHangupView(false, getResources().getString(R.string.call_phone_call_dialing));
                    startCall();
                    Message msg = new Message();
                    msg.what = CALL_AGAIN_DELAY_WHAT;
                    if (redialHandler != null) {
                        redialHandler.sendMessageDelayed(msg, 1000 * 2 + 500);
                    }
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * 显示选择 取消原因
     * 
     * @param consultationId 
     */
    private void showCancelReasonDialog(final String consultationId) {
        // Lists the reason strings in a plain dialog. CancelReasonDialogListener gets the same
        // array and the consultation id so it can act on the chosen row.
        final String[] reasonArray = getResources().getStringArray(R.array.cancel_consultation_reason);
        new AlertDialog.Builder(VoipCallOutActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT).setTitle(R.string.my_consultation_cancel_reason)
                .setItems(reasonArray, new CancelReasonDialogListener(this, reasonArray, consultationId)).create().show();
    }
    
    /**
     * 选择取消原因
     */
    private void showCancelReasonPicker(String consultationId) {
        // Builds the reasons as a list for CancelReasonDialog and hands VoipCancelCallback the
        // consultation id to act on the selection.
        String[] reasonsArray = getResources().getStringArray(R.array.cancel_consultation_reason);
        ArrayList<String> reasonItems = new ArrayList<String>();
        for (int i = 0; i < reasonsArray.length; i++) {
            reasonItems.add(reasonsArray[i]);
        }
        CancelReasonDialog dialog = new CancelReasonDialog(VoipCallOutActivity.this, reasonItems);
        dialog.setReasonListener(new VoipCancelCallback(this, consultationId));
        dialog.show();
    }
    
    @Override
    public void onCallStatus(int status, String sid) {
        // Handles numeric statuses from VoipHelper, and any value not listed is ignored. Only the
        // SID, connect, release and failure cases change call state; the remaining cases set
        // DoctorApplication.isTestMode or the state text.
        switch (status) {
        // 呼叫已发起，保存当前通话SID
            case 4097:
                // The SID saved here is the handle used by every releaseCall in this class. Until
                // it arrives, hanging up can only switch the view.
                this.callSid = sid;
                break;
            // These three cases only set the global isTestMode flag and change nothing else on
            // this screen.
            case 8192:
                DoctorApplication.isTestMode = true;
                break;
            case 8193:
                DoctorApplication.isTestMode = false;
                break;
            case 8194:
                DoctorApplication.isTestMode = false;
                break;
            case 8195:
                callStateText.setText(getResources().getString(R.string.call_phone_call_dialing));
                break;
            // 电话-接通
            case 8196:
                callStateText.setText(getResources().getString(R.string.call_phone_calling));
                // Resetting the base at connect time makes the timer count talk time rather than
                // dialing time. callConnected is later passed along with the next-item request.
                callTimer.setBase(SystemClock.elapsedRealtime());
                callTimer.start();
                talkTimeText.setVisibility(View.VISIBLE);
                talkTimeText.setText("通话时长：00分00秒");
                callConnected = true;
                break;
            case 8199:
                // Release path: free the SID once, then show the over panel, which stops the timer
                // and requests the next item.
                if (this.callSid != null) {
                    Logger.verbose("cj------WHAT_ON_CALL_RELEASED----releaseCall--------->");
                    VoipHelper.releaseCall(this.callSid);
                    this.callSid = null;
                }
                showHangupView(true, getResources().getString(R.string.call_phone_call_over));
                break;
            case 8200:
                callStateText.setText(getResources().getString(R.string.call_phone_call_dialing));
                break;
            // 语音-拨打失败
            case 8202:
                // Failure path: same release steps as above, but the panel shows the failure text.
                if (this.callSid != null) {
                    Logger.verbose("cj------WHAT_ON_CALL_MAKECALL_FAILED----releaseCall--------->");
                    VoipHelper.releaseCall(this.callSid);
                    this.callSid = null;
                }
                showHangupView(true, getResources().getString(R.string.call_phone_call_failure));
                break;
            default:
                break;
        }
    }
    
    /**
     * 发起呼叫 根据userId & phoneNumber
     */
    private void startCall() {
        // Needs a VoIP account with a non-empty sub-account SID, a consultation id and a phone
        // number. If any of them is missing, the failure panel is shown instead. Otherwise
        // startCallRecord sends the consultation id, the account's voipAccount and the number, and
        // its reply goes to callResponseListener or callErrorListener.
        VoipAccount voipAccount = DoctorApplication.getVoipAccount();
        if (voipAccount != null && voipAccount.subAccountSid != null && !voipAccount.subAccountSid.equals("")) {
            if (consultation != null && consultation.id != null && !consultation.id.equals("")) {
                if (phoneNumber != null && !phoneNumber.equals("")) {
                    PhoneConsultationApi.getInstance().startCallRecord(this, callResponseListener, callErrorListener, consultation.id, voipAccount.voipAccount, phoneNumber);
                } else {
                    showHangupView(true, getResources().getString(R.string.call_phone_call_failure));
                }
            } else {
                showHangupView(true, getResources().getString(R.string.call_phone_call_failure));
            }
        } else {
            showHangupView(true, getResources().getString(R.string.call_phone_call_failure));
        }
    
    }
    
    /**
     * 请求下一个 咨询项
     */
    private void requestNextPatient() {
        // isBackEnabled doubles as the in-flight guard and is set before sending. A hangup tap
        // followed by the release status shows the panel twice, yet only one request goes out
        // until the flag is cleared, e.g. through setRequestPending.
        if (!isBackEnabled) {
            if (consultation != null && consultation.id != null && !consultation.id.equals("")) {
                isBackEnabled = true;
                // callConnected passes whether the connect status was seen during this screen.
                PhoneConsultationApi.getInstance().requestNextConsultationItem(this, nextPatientResponseListener, nextPatientErrorListener, consultation.id, callConnected,
                        DoctorApplication.getLoginUserId());
            }
        }
    }
    
    
    /**
     * 更新下个病人面板
     */
    private void updateNextPatientPanel() {
        // Both branches first put the back text in appointmentTimeText. With a next item, that
        // text is then overwritten by the appointment label, with the formatted time appended when
        // bookingStartTime is present.
        if (nextConsultationInfo == null) {
            nextPatientNameText.setText(getResources().getString(R.string.call_phone_not_have_next));
            appointmentTimeText.setText(getResources().getString(R.string.call_phone_back_text));
            nextPatientHeadPhoto.setVisibility(View.GONE);
            nextPatientText.setText("");
        } else {
            appointmentTimeText.setText(getResources().getString(R.string.call_phone_back_text));
            nextPatientHeadPhoto.setVisibility(View.VISIBLE);
            nextPatientText.setText("NEXT");
            // A missing user or user name clears the name view. A missing head URL leaves whatever
            // image the view already shows.
            if (nextConsultationInfo.user != null) {
                if (nextConsultationInfo.user.name != null) {
                    
                    nextPatientNameText.setText(nextConsultationInfo.user.name);
                } else {
                    nextPatientNameText.setText("");
                }
                if (nextConsultationInfo.user.headUrl != null && !nextConsultationInfo.user.headUrl.equals("")) {
                    //显示图片，并屏蔽显示异常
                    imageLoader.displayImage(nextConsultationInfo.user.headUrl, nextPatientHeadPhoto, displayOptions);
                }
            } else {
                nextPatientNameText.setText("");
            }
            if (nextConsultationInfo.bookingStartTime != null && !nextConsultationInfo.bookingStartTime.equals("")) {
                appointmentTimeText.setText(getResources().getString(R.string.call_phone_appointment_time2) + formatAppointmentTime(nextConsultationInfo.bookingStartTime));
            } else {
                appointmentTimeText.setText(getResources().getString(R.string.call_phone_appointment_time2));
            }
        }
    }
    
    /**
     * 格式化 预约时间
     *
     * @param bookingStartTime 形如 "日期 时:分:秒" 的预约时间
     * @return 时段加 时:分，无法解析时返回空串
     */
    private String formatAppointmentTime(String bookingStartTime) {
        // Expects exactly one space and a time with three colon-separated parts; anything else
        // returns an empty string. Example: "day 14:05:00" splits into two parts, the time splits
        // into 14, 05 and 00, and since 14 is at least 12 but under 18 the result is 下午14:05. The
        // hour keeps its original text, so 06:30 gives 早上06:30 because 6 is at most 6.
        String hours = "";
        String minutes = "";
        try {
            if (bookingStartTime != null) {
                String[] items = bookingStartTime.split(" ");
                int count = items.length;
                if (count == 2) {
                    String time = items[1];
                    String[] timeItems = time.split(":");
                    count = timeItems.length;
                    if (count == 3) {
                        hours = timeItems[0];
                        minutes = timeItems[1];
                        // A non-numeric hour makes Integer.valueOf throw, and the catch below
                        // turns that into an empty string. The bands are hour at most 6, under 12,
                        // under 18, and everything else.
                        int iHours = Integer.valueOf(hours);
                        if (iHours <= 6) {
                            return "早上" + hours + ":" + minutes;
                        } else if (iHours < 12) {
                            return "上午" + hours + ":" + minutes;
                        } else if (iHours < 18) {
                            return "下午" + hours + ":" + minutes;
                        } else {
                            return "晚上" + hours + ":" + minutes;
                        }
                    }
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }
    
    /**
     * 显示 挂断按钮
     * 
     *
     * @param isShowFlag 挂断状态
     * @param callState 通话状态提示
     */
    private void showHangupView(boolean isShowFlag, String callState) {
        // The only place hangupShown is written, and the single switch between the call layout and
        // the hangup panel.
        Logger.verbose("cj------showHangupView------------->isShowFlag=" + isShowFlag);
        hangupShown = isShowFlag;//是否显示
        callStateText.setText(callState);
        // Showing the panel stops the timer at its current value, hides the draggable text and the
        // call controls, and triggers requestNextPatient.
        if (hangupShown) {
            callTimer.stop();
            //是否跳转到详细界面
            seeIllnessText.setVisibility(View.INVISIBLE);
            callLayout.setVisibility(View.INVISIBLE);
            hangupLayout.setVisibility(View.VISIBLE);
            requestNextPatient();
        } else {
            // Coming back to the call layout, as on redial, resets the chronometer base and hides
            // the talk time until the next connect.
            callTimer.setBase(SystemClock.elapsedRealtime());
            talkTimeText.setVisibility(View.INVISIBLE);
            //是否跳转到详细界面
            seeIllnessText.setVisibility(View.VISIBLE);
            callLayout.setVisibility(View.VISIBLE);
            hangupLayout.setVisibility(View.GONE);
        }
    }
    
    //------------------------手势 实现部分---------------------------
    
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Passes every touch to the detector and always returns false, so the activity reports
        // each event as unhandled.
        gestureDetector.onTouchEvent(event);
        return false;
    }
    
    
    
    @Override
    public boolean onDown(MotionEvent e) {
        // Bounds are read on the first down rather than in onCreate, because by then layout has
        // placed the text. Later drags all start from these edges, even if the text was left
        // moved.
        if (boundsUnset) {
            initialLeft = seeIllnessText.getLeft();
            initialRight = seeIllnessText.getRight();
            initialTop = seeIllnessText.getTop();
            initialBottom = seeIllnessText.getBottom();
            boundsUnset = false;
        }
        return false;
    }
    
    /**
     * 触摸屏幕快于长按屏幕,也不会执行此方法
     */
    @Override
    public void onShowPress(MotionEvent e) {
    }
    
    /**
     * Taps are not handled; returning false leaves them unconsumed.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
    
    /**
     * 上滑时拖动病情文字，超过阈值打开通话详细界面
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // dy is the total distance from the first down and is negative for upward moves. The text
        // follows the finger while dy is above -200 and stops there. Once dy drops below -100 the
        // details screen opens, at most once until onResume clears detailsOpened. Example: an
        // upward drag of 150 px moves the text 150 px up and opens the screen, while a downward
        // drag of 50 px only moves it 50 px down.
        float dy = e2.getY() - e1.getY();
        currentTop = initialTop + dy;
        currentBottom = initialBottom + dy;
        if (dy > -200) {
            seeIllnessText.layout((int)initialLeft, (int)currentTop, (int)initialRight, (int)currentBottom);
        }
        
        if (dy < -100) {
            if (detailsOpened == false && hangupShown == false) {
                detailsOpened = true;
                transitionPending = true;
                // transitionPending makes onResume play the up-down animation when the user comes
                // back.
                Intent intent = new Intent(this, CallPhoneConsultationDetailsActivity.class);
                intent.putExtra("type", getIntent().getStringExtra("type"));
                startActivity(intent);
            }
        }
        return false;
    }
    
    /**
     * 长按屏幕 不会执行此方法
     */
    @Override
    public void onLongPress(MotionEvent e) {
    }
    
    /**
     * <code>MotionEvent e1</code>：第1个ACTION_DOWN MotionEvent <br>
     * <code>MotionEvent e2</code>:最后一个ACTION_MOVE MotionEvent <br>
     * <code>velocityX</code>:X轴上的移动速度，像素/秒 <br>
     * <code>velocityY</code>:Y轴上的移动速度，像素/秒<br>
     * 触屏幕滑动时被触发
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling always snaps the text back to its recorded bounds. It then opens the details
        // screen on any upward fling of more than 10 px, a much lower bar than the 100 px in
        // onScroll, under the same detailsOpened and hangupShown guards.
        float dy = e2.getY() - e1.getY();
        Logger.verbose("cj-------------------->onFling");
        seeIllnessText.layout((int)initialLeft, (int)initialTop, (int)initialRight, (int)initialBottom);
        if (dy < -10) {
            if (detailsOpened == false && hangupShown == false) {
                detailsOpened = true;
                transitionPending = true;
                Intent intent = new Intent(this, CallPhoneConsultationDetailsActivity.class);
                intent.putExtra("type", getIntent().getStringExtra("type"));
                startActivity(intent);
            }
        }
        return false;
    }

    /**
     * Chat messages are ignored here; only call status from ChatEventListener is used.
     */
    @Override
    public void onMessage(String from, ECMessage msg) {
    }
    
}
