/*
 * Shows a menu of four pulse-pressure report choices and, after a login check, opens
 * AvgPulsePressureReportActivity with extras that pick the report kind, passing on unchanged the
 * member id and date this screen received.
 */
package com.solrono.doctor.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.PulsePressureReportListCloseClickListener;

/**
 * 平均脉压的详细列表页
 */
public class AvgPulsePressureReportListActivity extends BaseTitleActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.layout_pulse_pressure_reports_list);
        findViewById(R.id.txt_pulse_pressure_morning).setOnClickListener( this) ;
        findViewById(R.id.txt_pulse_pressure_night).setOnClickListener( this) ;
        findViewById(R.id.txt_pulse_pressure_day_avg).setOnClickListener( this) ;
        findViewById(R.id.txt_pulse_pressure_avg).setOnClickListener( this) ;
        super.onCreate(bundle);
    }

    @Override
    public void onClick(View view) {
        // The report screen opens only when checkLogin(true) returns false; otherwise the click
        // does nothing here.
        if(!checkLogin(true))
        {
            Intent intent = new Intent(this, AvgPulsePressureReportActivity.class)  ;
            // Each entry maps to a show_type code and an op_type_name: morning gives 1 and
            // MORNING, night 2 and NIGHT, day average 3 and DAY.
            switch(view.getId())
            {
                case R.id.txt_pulse_pressure_morning:
                    intent.putExtra("show_type", 1) ;
                    intent.putExtra("op_type_name", "MORNING");
                    break ;
                case R.id.txt_pulse_pressure_night:
                    intent.putExtra("show_type", 2) ;
                    intent.putExtra("op_type_name", "NIGHT");
                    break ;
                case R.id.txt_pulse_pressure_day_avg:
                    intent.putExtra("show_type", 3) ;
                    intent.putExtra("op_type_name", "DAY");
                    break ;
                case R.id.txt_pulse_pressure_avg:
                    // The overall average uses show_type 0 and sends no op_type_name extra.
                    intent.putExtra("show_type", 0) ;
                    break ;
            }
            // The incoming extra named id goes out as member_id, while date keeps its name; either
            // is null if this activity was started without it.
            intent.putExtra("member_id", getIntent().getStringExtra("id"));
            intent.putExtra("date", getIntent().getStringExtra("date"));
            startActivity(intent);
        }
    }

    @Override
    protected void initTitleBar(TitleBar bar) {
        bar.setCenterTitle(getResources().getString(R.string.text_health_report));
        //注册相关的事件监听器
        bar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0,
                new PulsePressureReportListCloseClickListener(this));
    }
}
