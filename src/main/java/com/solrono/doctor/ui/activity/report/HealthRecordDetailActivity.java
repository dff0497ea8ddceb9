/*
 * Shows one health-record entry that arrives as a serialized HealthRecordInfoBean and picks a
 * fragment by the entry's detect type. onCreate reads the bean and sets the title from it.
 * onResume builds the matching fragment once, hands it the bean, and adds it to the container only
 * if the fragment manager has no fragment with that tag yet. The title bar's left button finishes
 * the activity through onClick.
 */
package com.solrono.doctor.ui.activity.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.PictureBean;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean.DetectType;
import com.solrono.doctor.ui.activity.base.BaseFragmentActivity;
import com.solrono.doctor.ui.fragment.BaseFragment;
import com.solrono.doctor.ui.fragment.HealthRecordBloodFragment;
import com.solrono.doctor.ui.fragment.HealthRecordOtherFragment;
import com.solrono.doctor.ui.fragment.HealthRecordWeightFragment;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;

import unnamed.OnPictureClickListener;
import unnamed.StringUtils;

/**
 * 健康档案详情页
 */
public class HealthRecordDetailActivity extends BaseFragmentActivity implements View.OnClickListener, OnPictureClickListener {

    /**
     * fragment管理器
     */
    private FragmentManager fragmentManager = null ;

    /**
     * 标题栏
     */
    private TitleBar titleBar = null ;

    /**
     * 根据不同的类型显示的Fragment
     */
    private HealthRecordWeightFragment weightFragment = null  ;
    /**
     * Each fragment is created on the first onResume that needs it and then kept, so later resumes
     * reuse the same instance and do not rebuild its arguments.
     */
    private HealthRecordBloodFragment bloodFragment = null ;
    private HealthRecordOtherFragment otherFragment = null  ;

    @Override
    protected void onCreate(Bundle bundle) {
        //当前列表信息
        healthRecordInfo = (HealthRecordInfoBean)getIntent().getSerializableExtra("health_record_detail_info") ;
        //初始化Activity布局
        setContentView(R.layout.layout_health_record_detail);
        //获取fragment管理器
        this.fragmentManager = this.getSupportFragmentManager() ;
        //初始化标题栏
        this.titleBar = (TitleBar) findView(R.id.titlebar) ;
        // initTitleBar reads healthRecordInfo, so the bean must be read first; a missing extra
        // leaves the bean null and the title null.
        initTitleBar();

        super.onCreate(bundle);
    }


    @Override
    protected void onResume() {
        String tag = null ;
        BaseFragment fragment = null  ;
        // A new Bundle is made on every resume but is used only when a fragment is first created;
        // an existing fragment keeps the arguments it got then.
        Bundle bundle = new Bundle() ;
        if(healthRecordInfo != null) {
            //这里判断返回的检查类型
            DetectType type = DetectType.parseValue(healthRecordInfo.detectType);
            switch(type) {
                case DETECT_TYPE_BLOOD:
                    if(bloodFragment == null) {
                        bloodFragment = new HealthRecordBloodFragment() ;
                        bundle.putSerializable("show_content", healthRecordInfo);
                        bloodFragment.setArguments(bundle);
                    }
                    fragment = bloodFragment ;
                    tag = "blood_fragment" ;
                    // Blood records replace the title set in onCreate with the check-detail text;
                    // other types keep the title from getDetectTypeTitle.
                    titleBar.setCenterTitle(getString(R.string.check_detail));
                    break ;

                case DETECT_TYPE_WEIGHT:
                    if(weightFragment == null) {
                        weightFragment = new HealthRecordWeightFragment() ;
                        bundle.putSerializable("show_content", healthRecordInfo);
                        weightFragment.setArguments(bundle);
                    }
                    fragment = weightFragment ;
                    tag = "weight_fragment" ;
                    break ;
                case DETECT_TYPE_EXAM_REPORT:   //体检报告
                case DETECT_TYPE_OUTPATIENT:    //门诊病历
                case DETECT_TYPE_HOSPITAL_RECORD:   //住院病历
                    if(otherFragment == null) {
                        otherFragment = new HealthRecordOtherFragment() ;
                        // This fragment serves three detect types, so it alone also gets the raw
                        // code as tag_type.
                        bundle.putInt("tag_type", healthRecordInfo.detectType);
                        bundle.putSerializable("show_content", healthRecordInfo);
                        otherFragment.setArguments(bundle);
                    }
                    fragment = otherFragment ;
                    tag = "weight_fragment" ;
                    break ;
                case DETECT_TYPE_ORGANIZATION_EXM_REPORT:   //机构检查报告单
                case DETECT_TYPE_ORGANIZATION_PHYSIQUE_REPROT:  //体质报告
                    // Organization report types select no fragment here and leave fragment and tag
                    // null.
                    break ;
            }

            // The tag check stops a fragment from being added a second time when the activity
            // resumes again, for example after returning from another screen.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                fragmentManager.beginTransaction()
                        .add(R.id.fragment_container, fragment, tag).commit();
            }
        }
        super.onResume();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        titleBar.setCenterTitle(getDetectTypeTitle(healthRecordInfo));
        //注册相关的事件监听器
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0,this);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.titlebar_left_imagebutton:
                finish();
                break ;
        }
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {

    }

    @Override
    public void onPictureClick(ArrayList<PictureBean> pictureBeanList, View v, int pos) {

    }



    /**
     * 获取不同上传类型的标题
     */
    private String getDetectTypeTitle(HealthRecordInfoBean item)
    {
        // Returns null for a null item; otherwise the server-supplied detectTypeName wins when it
        // is non-empty, and a local string for the parsed type is used only as a fallback.
        if(item == null) return null ;
        String title = item.detectTypeName ;
        if(!StringUtils.isNotEmpty(title))
        {
            DetectType type = DetectType.parseValue(item.detectType) ;
            // Any type not listed here keeps the empty or null name as the title.
            switch(type)
            {
                case DETECT_TYPE_BLOOD:
                    title = getString(R.string.blood_glucose) ;
                    break ;
                case DETECT_TYPE_WEIGHT:
                    title = getString(R.string.weight);
                    break ;
                case DETECT_TYPE_OUTPATIENT:
                    title = getString(R.string.room_medical);
                    break ;
                case DETECT_TYPE_HOSPITAL_RECORD:
                    title = getString(R.string.hospital_record);
                    break ;
                case DETECT_TYPE_EXAM_REPORT:
                    title = getString(R.string.physical_record);
                    break ;
                case DETECT_TYPE_ORGANIZATION_EXM_REPORT:
                    title = getString(R.string.organization_exm_report);
                    break ;
                case DETECT_TYPE_ORGANIZATION_PHYSIQUE_REPROT:
                    title = getString(R.string.organization_physique_report);
                    break ;
            }
        }
        return title ;
    }

    /**
     * 健康档案列表数据
     */
    private HealthRecordInfoBean healthRecordInfo = null ;

}
