/*
 * Lists the items of one health-record entry in a pull-to-refresh list, taking them either from
 * the bean passed in or from the server. onCreate reads the bean and the need_load_detail_info
 * flag, and onResume then either calls loadDetailInfo or copies the bean's local infoList into the
 * adapter. The response, error, refresh, handler and back listeners are separate objects built
 * around this activity. Picking photos in a row opens a full-screen preview, which the back key
 * and the preview's close callback hide.
 */
package com.solrono.doctor.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean.DetectType;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoResultBean;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.PhotoSelectedPreview;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;

import unnamed.HealthRecordDetailBackClickListener;
import unnamed.HealthRecordDetailErrorListener;
import unnamed.HealthRecordDetailHandlerCallback;
import unnamed.HealthRecordDetailRefreshListener;
import unnamed.HealthRecordDetailResponseListener;
import unnamed.HealthRecordListAdapter;
import unnamed.PhotoSelectListener;
import unnamed.ArticalRefreshListener;
import unnamed.Logger;
import unnamed.DialogUtil;
import unnamed.HealthReportApi;
import unnamed.StringUtils;

/**
 * 电子健康档案详细列表数据显示页
 */
public class HealthRecordDetailListActivity extends BaseTitleActivity implements View.OnClickListener, PhotoSelectListener, ArticalRefreshListener {
    /**
     * 下来刷新列表
     */
    private PullToRefreshListView listView = null ;

    /**
     * 列表Adapter
     */
    private HealthRecordListAdapter adapter = null ;

    /**
     * 图片大图预览
     */
    private PhotoSelectedPreview photoPreview = null ;

    /**
     * 每页获取多少条
     */
    private int pageSize = 20 ;

    /**
     * 消息处理
     */
    private Handler handler = new Handler(new HealthRecordDetailHandlerCallback(this));

    /**
     * 请求监听事件
     */
    private Response.Listener<HealthRecordInfoResultBean> responseListener = new HealthRecordDetailResponseListener(this);
    private Response.ErrorListener errorListener = new HealthRecordDetailErrorListener(this);

    /**
     * These static helpers take the activity as an argument and give code outside the class its
     * list view, bean, adapter and handler, plus a way to start loadDetailInfo.
     */
    public static PullToRefreshListView getListView(HealthRecordDetailListActivity activity) {
        return activity.listView;
    }

    public static void requestDetailInfo(HealthRecordDetailListActivity activity) {
        activity.loadDetailInfo();
    }

    public static HealthRecordInfoBean getHealthRecordInfo(HealthRecordDetailListActivity activity) {
        return activity.healthRecordInfo;
    }

    public static HealthRecordListAdapter getAdapter(HealthRecordDetailListActivity activity) {
        return activity.adapter;
    }

    public static Handler getHandler(HealthRecordDetailListActivity activity) {
        return activity.handler;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The resource value replaces the field's initial 20 before any request is made.
        this.pageSize = getResources().getInteger(R.integer.default_page_size);
        //当前列表详情信息
        this.healthRecordInfo = (HealthRecordInfoBean)getIntent().getSerializableExtra("health_record_detail_info") ;
        // Defaults to false, so a missing extra means the local list is shown. The adapter built
        // next takes its title from getDetectTypeTitle, so the bean must already be read at that
        // point.
        this.needLoadDetailInfo = getIntent().getBooleanExtra("need_load_detail_info", false) ;
        //同一个类型的标题
        this.adapter = new HealthRecordListAdapter(this, getDetectTypeTitle(), this) ;
        //初始化Activity布局
        setContentView(R.layout.layout_health_record_detail_info_list);
        //设置相关的事件监听
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews()
    {
        // Only pull from the start is enabled, so the list can refresh but does not pull up to
        // load more.
        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_view);
        //下拉刷新
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The label shows the time the views were built, formatted as yyyy-MM-dd HH:mm.
        listView.getLoadingLayoutProxy().setLastUpdatedLabel(getString(R.string.last_refresh_time) +
                StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new HealthRecordDetailRefreshListener(this));
        photoPreview = (PhotoSelectedPreview)findViewById(R.id.layout_photo_preview);
        photoPreview.setDeleteVisible(false);
        photoPreview.setCloseListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.verbose("TAG", "isNeedLoad=" + needLoadDetailInfo);
        // The flag is checked on every resume, so when it is set the list is fetched again each
        // time the screen returns to the front; without it the local copy is shown again.
        if(needLoadDetailInfo)
            loadDetailInfo();
        else showLocalInfoList();
    }

    /**
     * 显示本地信息列表
     */
    private void showLocalInfoList()
    {
        ArrayList list = new ArrayList<>() ;
        if(healthRecordInfo != null)
            list = (ArrayList)healthRecordInfo.infoList.clone() ;
        adapter.setRecords(list);
    }



    /**
     * 设置预览界面可见
     * @param visible
     */
    protected void setPreviewVisible(boolean visible) {
        photoPreview.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The add button is created INVISIBLE, so it takes up its space in the bar without being
     * shown.
     */
    @Override
    protected void initTitleBar(TitleBar bar) {
        //健康档案的某一具体条目
        bar.setCenterTitle(getDetectTypeTitle());
        //注册相关的事件监听器
        bar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new HealthRecordDetailBackClickListener(this));
        //右侧+号
        bar.setRightImageButton(R.drawable.transparent, R.drawable.btn_add_white, View.INVISIBLE, this);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.verbose("TAG", "onActivityResultssss");
        // Request code 1000 triggers a reload whatever the result code, including when data is
        // null.
        if(requestCode == 1000)
        {
            loadDetailInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 加载综合信息列表
     */
    private void loadDetailInfo()
    {
        // Always asks for page 1 with pageSize rows, and healthRecordInfo must be non-null here.
        // The member id comes from this activity's id extra.
        DialogUtil.showLoading(this);
        String date = healthRecordInfo.getDate() ;
        int detectType = healthRecordInfo.detectType ;
        // The records of that type on that day (the API's last two arguments go out as detectAt
        // and detectType).
        HealthReportApi.getInstance().getHealthRecordInfo(this, responseListener, errorListener, 1, pageSize,
                getIntent().getStringExtra("id"), date, String.valueOf(detectType));
    }


    /**
     * 获取不同上传类型的标题
     */
    private String getDetectTypeTitle()
    {
        // Uses the same rule as the single-record detail screen: null without a bean,
        // detectTypeName when it is non-empty, and otherwise a local string for the parsed type.
        if(healthRecordInfo == null) return null ;
        String title = healthRecordInfo.detectTypeName  ;
        if(!StringUtils.isNotEmpty(title))
        {
            // A type not in the switch leaves the empty or null name as the title.
            DetectType type = DetectType.parseValue(healthRecordInfo.detectType);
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
     * 点击触发
     * @param photoFileList
     * @param photoPos
     */
    @Override
    public void onPhotosSelected(ArrayList<PhotoFileBean> photoFileList, int photoPos) {
        if(photoPreview != null) {
            // The preview opens at photoPos within photoFileList; nothing happens if the preview
            // view was not found.
            photoPreview.showPhotos(photoFileList, photoPos);
            setPreviewVisible(true);
        }
    }

    /**
     * 关闭预览界面触发
     */
    @Override
    public void onRefresh() {
        if(photoPreview != null) {
            // This only hides the preview; the list itself is not reloaded here.
            setPreviewVisible(false);
        }
    }

    /**
     * 预览界面显示时返回键先关闭预览
     */
    @Override
    public void onBackPressed()
    {
        // Any visibility other than GONE, INVISIBLE included, counts as showing. The first back
        // press only hides the preview, and a second one leaves the screen.
        if(photoPreview != null && photoPreview.getVisibility() != View.GONE)
            photoPreview.setVisibility(View.GONE);
        else super.onBackPressed();
    }

    /**
     * 健康档案信息
     */
    private HealthRecordInfoBean healthRecordInfo = null ;

    /**
     * 是否需要加载详细信息列表
     */
    private boolean needLoadDetailInfo = false ;

}
