/*
 * Loads one pulse-diagnosis report by the id passed in the launching intent and renders it into a
 * scrolling page. onCreate sets the layout, wires the title bar, then reads the intent; with no
 * extras the activity finishes, otherwise it shows a loading dialog and calls the report API,
 * whose listeners receive this activity. The returned report reaches the private fillReport
 * through the static bindReport. fillReport fills the score, ranking, three indicator dials,
 * evaluation lines, pressure and fatigue bars, feature grid, expandable item list and an advice
 * fragment. The indicator lists and measureAdapter are set there and used afterwards by
 * setIndicator and onClick.
 */
package com.solrono.doctor.ui.activity.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthreport.HealthReportMain;
import com.solrono.doctor.ui.activity.base.BaseFragmentActivity;
import com.solrono.doctor.ui.fragment.HealthAdviseFragment;
import com.solrono.doctor.ui.view.MyGridView;
import com.solrono.doctor.ui.view.MyListView;
import com.solrono.doctor.ui.view.TitleBar;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;

import unnamed.DialogUtil;
import unnamed.HealthDetailAdapter;
import unnamed.HealthFeatureAdapter;
import unnamed.HealthReportApi;
import unnamed.HealthReportBackClickListener;
import unnamed.HealthReportErrorListener;
import unnamed.HealthReportResponseListener;
import unnamed.CommonUtils;
import unnamed.StringUtils;

/**
 * 脉象报告
 */
public class HealthReportActivity extends BaseFragmentActivity implements View.OnClickListener {

    private boolean loaded = false;

    /**
     * Parallel lists indexed pulse 0, heart 1, artery 2; fillReport rebuilds them on each call
     * before setIndicator reads them by that same index.
     */
    private ArrayList<ImageView> indicatorImages;
    private ArrayList<TextView> indicatorTexts;

    private int memberRate;
    private TextView adviseView;
    private TextView titleTextView;
    private TextView measureMoreView;

    private ScrollView scrollView;
    /**
     * Assigned in fillReport, where the expand row's click listener is registered only after this
     * is set, so onClick can use it.
     */
    private HealthDetailAdapter measureAdapter;

    /**
     * Stays null until readIntent runs; a missing REPORT_ID extra yields an empty string, which is
     * still sent to the API and passed to the advice fragment.
     */
    private String reportId = null;

    //======================================================================
    public static void bindReport(HealthReportActivity activity, HealthReportMain info) {
         activity.fillReport(info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initTitleBar, since that method looks up the title bar and
        // advice view inside it.
        setContentView(R.layout.layout_activity_pulsetaking);
        initTitleBar();
        readIntent();
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setCenterTitle(getResources().getString(R.string.xm_title));
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new HealthReportBackClickListener(this));

        // 添加头部
        LayoutInflater.from(this).inflate(R.layout.layout_title_pulsetaking, null);
        adviseView = (TextView) findViewById(R.id.tv_advise);
    }

    private void readIntent() {
        // An intent without extras leaves no report to show, so the screen closes instead of
        // sending a request.
        if (getIntent() != null && getIntent().getExtras() != null) {
            reportId = getIntent().getExtras().getString("REPORT_ID", "");
            requestReport();
        } else {
            finish();
        }
    }

    private void requestReport(){
        // The loading dialog shown here is left to the response or error listener, both of which
        // are given this activity.
        DialogUtil.showLoading(this);
        HealthReportApi.getInstance().getReportDirect(new HealthReportResponseListener(this), new HealthReportErrorListener(this), reportId);
    }

    private void fillReport(HealthReportMain info) {
        if( info == null ){
            return;
        }
        TextView timeTextView = (TextView) findViewById(R.id.tv_time);
        TextView scoreTextView = (TextView) findViewById(R.id.tv_measureNum);
        TextView resultTextView = (TextView) findViewById(R.id.tv_result);
        ImageView resultImageView = (ImageView) findViewById(R.id.img_bg);

        ImageView ivPulseIndicator = (ImageView) findViewById(R.id.img_pulse);
        TextView tvPulseIndicator = (TextView) findViewById(R.id.tv_pulse_status);
        ImageView ivHeartIndicator = (ImageView) findViewById(R.id.img_heart);
        TextView tvHeartIndicator = (TextView) findViewById(R.id.tv_heart_status);
        ImageView ivArteryIndicator = (ImageView) findViewById(R.id.img_artery);
        TextView tvArteryIndicator = (TextView) findViewById(R.id.tv_artery_status);

        TextView commentTextView = (TextView) findViewById(R.id.tv_commint_content);
        TextView comTextView = (TextView) findViewById(R.id.tv_commint);
        RelativeLayout commintLayout = (RelativeLayout) findViewById(R.id.rl_commint);

        timeTextView.setText(StringUtils.formatDate(info.measureDate, "yyyy-MM-dd HH:mm"));    //获取时间，并转换格式
        // For example, a score of 72.5 rounds half up and shows as 73.
        scoreTextView.setText(new BigDecimal(info.score) //获取评分，并保留零位小数
                .setScale(0, BigDecimal.ROUND_HALF_UP) + "");

        // A score of 0 is styled like a passing score of 60 or more and gets green; for example,
        // 59 is red and 60 is green.
        if (info.score >= 60 || info.score == 0) {
            resultImageView.setImageResource(R.drawable.heart_pluse_ranking_green);
            scoreTextView.setTextColor(getResources().getColor(R.color.text_color_green));
        } else {
            resultImageView.setImageResource(R.drawable.heart_pluse_ranking_red);
            scoreTextView.setTextColor(getResources().getColor(R.color.text_default_color_red));
        }

        //排名
        memberRate = info.memberRate;
        String rateText = memberRate+"%";
        String format = getResources().getString(R.string.heart_pulse_ranking, rateText);
        SpannableString spannableString = new SpannableString(format);
        // The enlarged span runs from just after the first 于 through the first %, so it covers the
        // rate, such as 85%; if 于 is absent, indexOf gives -1 and the span starts at 0.
        int startAt = format.indexOf("于") + 1;
        int endAt = format.indexOf("%") + 1;
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(CommonUtils.spToPx(this, 25));
        spannableString.setSpan(absoluteSizeSpan, startAt, endAt, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        resultTextView.setText(spannableString);

        //脉象、心脏、动脉指示圈图
        indicatorImages = new ArrayList<ImageView>();
        indicatorImages.add(ivPulseIndicator);
        indicatorImages.add(ivHeartIndicator);
        indicatorImages.add(ivArteryIndicator);

        indicatorTexts = new ArrayList<TextView>();
        indicatorTexts.add(tvPulseIndicator);
        indicatorTexts.add(tvHeartIndicator);
        indicatorTexts.add(tvArteryIndicator);

        // Counts entries whose content mentions 未见明显异常, while each entry's level drives the dial
        // at the same index.
        int noProblemItems = 0;
        for (int i = 0; i < info.checkReportRefModelList.size(); i++) {
            setIndicator(i, Integer.valueOf(info.checkReportRefModelList.get(i).level));
            if( StringUtils.isNotEmpty(info.checkReportRefModelList.get(i).content) &&
                    info.checkReportRefModelList.get(i).content.contains("未见明显异常")){
                noProblemItems++;
            }
        }

        // With an empty list both counts are 0, so the no-problem styling is applied.
        if( noProblemItems == info.checkReportRefModelList.size() ){
            //如果所有的脉象、心脏、动脉指标都没有问题，去掉文字旁的图标
            comTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            comTextView.setTextColor(getResources().getColor(R.color.background_tab_pressed));
            commintLayout.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            commentTextView.setTextColor(getResources().getColor(R.color.unhealthy));
        }

        //评语分行显示
        String text = info.checkReportEvaluateSuggestRefWriter.healthEvaluate;
        String str = "";
        // Clauses split on the full-width semicolon are numbered one per line; for example, a；b
        // becomes 1、a and 2、b, each followed by a newline.
        String[] split = text.split("；");
        for (int i = 0; i < split.length; i++) {
            str += (i + 1) + "、" + split[i] + "\n";
        }
        commentTextView.setText(str);

        //设置精神压力、疲劳显示
        SeekBar healthreport_pressure_seekbar = (SeekBar) findViewById(R.id.healthreport_pressure_seekbar);
        SeekBar healthreport_fatigue_seekbar = (SeekBar) findViewById(R.id.healthreport_fatigue_seekbar);
        // The bars are disabled so they only display the indexes and cannot be dragged.
        healthreport_pressure_seekbar.setEnabled(false);
        healthreport_fatigue_seekbar.setEnabled(false);
        //pressureIndex、fatigueIndex 不在 (0, 10] 之内时统一按照5处理
        if( info.pressureIndex>0&&info.pressureIndex<=10){
            // The index is scaled by ten to the bar's progress and truncated, not rounded; for
            // example, 3.7 gives 37.
            healthreport_pressure_seekbar.setProgress((int)(info.pressureIndex*10));
        }else{
            healthreport_pressure_seekbar.setProgress(50);
        }
        if(info.fatigueIndex>0&&info.fatigueIndex<=10){
            healthreport_fatigue_seekbar.setProgress((int)(info.fatigueIndex*10));
        }else{
            healthreport_fatigue_seekbar.setProgress(50);
        }

        TextView healthreport_pressure_textview = (TextView) findViewById(R.id.healthreport_pressure_textview);
        TextView healthreport_fatigue_textview = (TextView) findViewById(R.id.healthreport_fatigue_textview);
        // The labels use the raw indexes, not the clamped bar values, so an index of 0 reads low
        // while its bar sits at the middle, and any value of 8 or more, even above 10, reads high.
        setLevelText(healthreport_pressure_textview, info.pressureIndex);
        setLevelText(healthreport_fatigue_textview, info.fatigueIndex);


        //中醫特征
        MyGridView gridView = (MyGridView) findView(R.id.gv_pulsetaking);
        gridView.setAdapter(new HealthFeatureAdapter(this, info.checkReportRefCategoryList,
                R.layout.layout_fragment_pulsetaking_item));

        //中医体质
        MyListView measureList = (MyListView) findView(R.id.lv_measure);
        measureAdapter = new HealthDetailAdapter(this, info.checkReportRefItemList, R.layout.layout_measuredate_listitem);
        // Blood pressure is handed to the adapter separately from the item list.
        measureAdapter.setBloodPressure(info.bloodPressure);
        measureList.setAdapter(measureAdapter);

        (findView(R.id.ll_measure_more)).setOnClickListener(this);
        measureMoreView = (TextView) findView(R.id.tv_measure_more);

        ((TextView) findView(R.id.tv_advise)).setText(info.checkReportEvaluateSuggestRefWriter.healthSuggest);

        // 健康建议：评语、建议和按报告给出的运动、饮食、情绪建议
        HealthAdviseFragment adviseFragment = new HealthAdviseFragment();
        Bundle arguments = new Bundle();
        arguments.putString("evaluate", info.checkReportEvaluateSuggestRefWriter.healthEvaluate);
        arguments.putString("advise", info.checkReportEvaluateSuggestRefWriter.healthSuggest);
        arguments.putString("reportId", reportId);
        adviseFragment.setArguments(arguments);
        showFragment(adviseFragment, "advise");


        //初始化界面时滚动到顶部
        scrollView = (ScrollView) findView(R.id.srcolv);
        scrollView.smoothScrollTo(0, 0);

    }

    /**
     * Maps level 0 to 4 onto a dial image, label and colour, from healthy to very dangerous, for
     * the view pair at index i; any other level leaves that pair unchanged. i must be below the
     * size of the indicator lists, which hold three entries.
     */
    private void setIndicator (int i, int level) {
        switch (level) {
            case 0:
                indicatorImages.get(i).setImageResource(R.drawable.dial_1);
                indicatorTexts.get(i).setText(R.string.healthy);
                indicatorTexts.get(i).setTextColor(0xff4ec300);
                break;
            case 1:
                indicatorImages.get(i).setImageResource(R.drawable.dial_2);
                indicatorTexts.get(i).setText(R.string.healthy_good);
                indicatorTexts.get(i).setTextColor(0xffa5c70e);
                break;
            case 2:
                indicatorImages.get(i).setImageResource(R.drawable.dial_3);
                indicatorTexts.get(i).setText(R.string.below_normal);
                indicatorTexts.get(i).setTextColor(0xffffcc33);
                break;
            case 3:
                indicatorImages.get(i).setImageResource(R.drawable.dial_4);
                indicatorTexts.get(i).setText(R.string.dangerous);
                indicatorTexts.get(i).setTextColor(0xffff9933);
                break;
            case 4:
                indicatorImages.get(i).setImageResource(R.drawable.dial_5);
                indicatorTexts.get(i).setText(R.string.very_dangerous);
                indicatorTexts.get(i).setTextColor(0xfff35937);
                break;
            default:
                break;
        }
    }

    /**
     * Buckets an index: above 0 and below 4 is low, 4 up to below 8 is middle, 8 or more is high,
     * and zero or negative falls back to low. For example, 7.9 is middle and 8 is high.
     */
    private void setLevelText(TextView textView, float value) {
        if (value >0 && value < 4){
            textView.setText(R.string.healthreport_level_low);
            textView.setTextColor(getResources().getColor(R.color.warning_green));
        } else if (value >= 4 && value < 8){
            textView.setText(R.string.healthreport_level_middle);
            textView.setTextColor(getResources().getColor(R.color.warning_yellow));
        }else if (value >= 8){
            textView.setText(R.string.healthreport_level_high);
            textView.setTextColor(getResources().getColor(R.color.warning_red));
        }else {
            textView.setText(R.string.healthreport_level_low);
            textView.setTextColor(getResources().getColor(R.color.warning_green));
        }
    }


    @Override
    public void onClick(View view) {
        // Toggles the item list between collapsed and expanded, swapping the label and arrow
        // drawable to match the new state.
        switch (view.getId()) {
            case R.id.ll_measure_more:
                if (measureAdapter.isExpanded()) {
                    measureAdapter.setExpanded(false);
                    measureMoreView.setText(getResources().getString(R.string.text_load_more));
                    measureMoreView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.list_expended), null);
                } else {
                    measureAdapter.setExpanded(true);
                    measureMoreView.setText(getResources().getString(R.string.pack_up));
                    measureMoreView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.list_expended_top), null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获得状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;

    }

    /**
     * Measures with unspecified width and height so the view reports its natural, unconstrained
     * height.
     */
    private int measureHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
        // commitAllowingStateLoss lets the replace run even after the activity state was saved,
        // for example when a report arrives late; such a change may be lost if the activity is
        // later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Looks up the advice view itself if it is still null, then shows the count followed by the
     * item string.
     */
    public void setAdviseCount(int count) {
        if (adviseView == null) {
            adviseView = (TextView) findViewById(R.id.tv_advise);
        }
        adviseView.setText(count + getResources().getString(R.string.item));
    }


}
