/*
 * Shows consultation lists in a ViewPager filled by MyConsultationFragmentAdapter, with pages 0
 * and 1 tied to two radio buttons so that the tabs and the pager follow each other in both
 * directions. As a ChatEventListener, it copies VoIP connection results from VoipHelper into the
 * global DoctorApplication.isTestMode. startVoipCall opens VoipCallOutActivity only while
 * VoipHelper reports CONNECT_SUCCESS. Otherwise it logs out, clears the flag and posts a delayed
 * message holding the consultation item to its ConsultationListHandler.
 */
package com.solrono.doctor.ui.activity.consultation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;
import com.solrono.doctor.ui.activity.base.BaseFragmentActivity;
import com.solrono.doctor.ui.adapter.consultation.MyConsultationFragmentAdapter;
import com.solrono.doctor.ui.view.TitleBar;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;

import unnamed.ChatEventListener;
import unnamed.ConsultationListCloseListener;
import unnamed.ConsultationListHandler;
import unnamed.ScheduleButtonListener;
import unnamed.VoipHelper;

@SuppressLint("HandlerLeak")
public class MyConsultationListActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener, ChatEventListener {
    /**
     * Tags the message that startVoipCall posts when VoipHelper is not connected, so the handler
     * can tell it apart from other messages.
     */
    private static final int RETRY_CALL_WHAT = 1001;

    protected TitleBar titleBar;
    protected ViewPager viewPager;
    private MyConsultationFragmentAdapter fragmentAdapter;
    private RadioGroup radioGroup;
    /**
     * Built with this activity and receives the delayed RETRY_CALL_WHAT messages from
     * startVoipCall.
     */
    private Handler handler = new ConsultationListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consultation_list);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        fragmentAdapter = new MyConsultationFragmentAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOnPageChangeListener(this);
        // With a limit of 2, ViewPager keeps pages up to two positions from the current one alive
        // instead of destroying and rebuilding them on each swipe.
        viewPager.setOffscreenPageLimit(2);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        // The listener is registered on the line above, so this initial check also runs
        // onCheckedChanged and moves the pager to item 0.
        radioGroup.check(R.id.button1);
        titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setCenterTitle(getResources().getString(R.string.text_index_patient_advisory));
        titleBar.setLeftImageButton(R.drawable.transparent,
                R.drawable.title_back, 0,
                new ConsultationListCloseListener(this));
        titleBar.setRightImageButton(R.drawable.my_consultation_title_right_image, R.drawable.transparent, 0, new ScheduleButtonListener(this));
    }

    @Override
    public void onPageScrolled(int position, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        if (radioGroup != null) {
            // Only positions 0 and 1 have a button; other positions leave the group unchanged.
            // RadioGroup.check on the id that is already checked does not notify, so this method
            // and onCheckedChanged do not call each other in a loop.
            switch (position) {
                case 0:
                    radioGroup.check(R.id.button1);
                    break;
                case 1:
                    radioGroup.check(R.id.button2);
                    break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (radioGroup != null) {
            switch (checkedId) {
                case R.id.button1:
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.button2:
                    viewPager.setCurrentItem(1);
                    break;
            }
        }
    }

    @Override
    public void showFragment(Fragment frgmt, String title) {

    }

    /**
     * Success sets the flag to true, while a failed connection or an init error sets it to false.
     * Any other status code leaves the flag as it was.
     */
    @Override
    public void onCallStatus(int id, String msg) {
        // 根据连接状态设置全局变量
        switch (id) {
            case VoipHelper.CONNECT_SUCCESS_CODE: {
                DoctorApplication.isTestMode = true;
                break;
            }
            case VoipHelper.CONNECT_FAILED_CODE: {
                DoctorApplication.isTestMode = false;
                break;
            }
            case VoipHelper.INIT_ERROR_CODE: {
                DoctorApplication.isTestMode = false;
                break;
            }
        }
    }

    @Override
    public void onMessage(String arg0, ECMessage arg1) {

    }

    /**
     * The item is stored in DoctorApplication before VoipCallOutActivity starts; the Intent
     * carries only the type the privacy check goes by.
     */
    public void startVoipCall(ConsultationListItemInfo consultationInfo) {
        // Any state other than CONNECT_SUCCESS goes to the retry path below.
        if (VoipHelper.getConnectState() == ECDevice.ECConnectState.CONNECT_SUCCESS) {
            Intent intent = new Intent(this, VoipCallOutActivity.class);
            intent.putExtra("type", "advisory");
            DoctorApplication.setConsultationItem(consultationInfo);
            startActivity(intent);
        } else {
            Toast.makeText(this, getResources().getString(R.string.call_phone_registering), Toast.LENGTH_LONG).show();
            //注册失败后设置全局变量
            VoipHelper.logout();
            DoctorApplication.isTestMode = false;

            // For example, a tap while disconnected shows the toast and, 2000 ms later, delivers a
            // RETRY_CALL_WHAT message whose obj is the same consultationInfo.
            Message msg = new Message();
            msg.what = RETRY_CALL_WHAT;
            msg.obj = consultationInfo;
            if (handler != null) {
                handler.sendMessageDelayed(msg, 2000);
            }
        }
    }
}
