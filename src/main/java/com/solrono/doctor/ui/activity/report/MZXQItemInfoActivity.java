/*
 * Shows one health feature passed in the serializable "FeatureItem" extra. The circular view shows
 * its level with a level text, and the screen shows its name, its definition and two optional
 * texts that are hidden when empty. onResume sets the title from the feature name. The back key
 * and the title back button finish the screen, and the other clickable view only shows a toast.
 */
package com.solrono.doctor.ui.activity.report;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthreport.HealthFeatureElem;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.CircularView;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.StringUtils;

/**
 * 健康状态展示界面
 *
 */
public class MZXQItemInfoActivity extends BaseTitleActivity implements View.OnClickListener {

    private CircularView gradeView;
    private TextView     definitionText;
    private TextView     writeText;
    private TextView     copywriterText;
    private HealthFeatureElem healthFeature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mzxq_item_info);
        findView(R.id.search_xy_wechat_no).setOnClickListener(this);

        healthFeature = (HealthFeatureElem) getIntent().getSerializableExtra("FeatureItem");
        gradeView = (CircularView) findViewById(R.id.feature_grade);
        definitionText = (TextView) findViewById(R.id.feature_defin);
        writeText = (TextView) findViewById(R.id.feature_write);
        copywriterText = (TextView) findViewById(R.id.feature_copywriter);

        if (healthFeature != null) {
            // level is parsed with Integer.valueOf, so a null or non-numeric value throws. The
            // circle gets the absolute value while the text uses the signed value; for example, -2
            // draws level 2 but reads as healthy.
            gradeView.setLevel(Math.abs(Integer.valueOf(healthFeature.level)));
            gradeView.setValue(getLevelText(Integer.valueOf(healthFeature.level)));
            gradeView.setNameText(healthFeature.name);
            definitionText.setText(healthFeature.define);
            // Each optional text is shown only when non-empty; otherwise it is set to GONE and
            // removed from the layout.
            if (StringUtils.isNotEmpty(healthFeature.contentWriter)) {
                writeText.setText(healthFeature.contentWriter);
                writeText.setVisibility(View.VISIBLE);
            } else {
                writeText.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(healthFeature.copywriter)) {
                copywriterText.setText(healthFeature.copywriter);
                copywriterText.setVisibility(View.VISIBLE);
            } else {
                copywriterText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据等级得到对应的评级文本
     */
    private String getLevelText(int level) {
        String levelText;
        // 1 gives sub-health and 2 gives unhealthy; 0 or any other value, negatives included,
        // gives healthy.
        switch (level) {
            case 1:
                levelText = getString(R.string.sub_health);
                break;
            case 2:
                levelText = getString(R.string.unhealthy);
                break;
            case 0:
                levelText = getString(R.string.healthy);
                break;
            default:
                levelText = getString(R.string.healthy);
                break;
        }

        return levelText;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the FeatureItem extra when it was supplied.
        if (healthFeature != null) {
            titleBar.setCenterTitle(healthFeature.name);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_imagebutton:
                this.finish();
                break;
            case R.id.search_xy_wechat_no:
                Toast.makeText(this, R.string.search_wechat_subscribe_no, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;

            default:
                break;
        }
        // Back is reported as handled after finish; other keys go to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        // No center title is set here; onResume sets it from the feature name when the extra is
        // present.
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0,this);
    }

}
