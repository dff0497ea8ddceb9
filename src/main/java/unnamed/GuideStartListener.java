/*
 * Click handler for the guide screen's start button. On a first login it clears the first-login
 * flag and switches the activity to the Chinese locale, but only when the screen resolution check
 * passes; if the check fails, nothing happens. After the first login it finishes the guide
 * activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.adapter.GuideViewPagerAdapter;

public class GuideStartListener implements View.OnClickListener {
    final GuideViewPagerAdapter adapter;

    public GuideStartListener(GuideViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Logger.verbose("TAG", "mStartWeiboImageButton isFirst()="
                + GuideViewPagerAdapter.isFirstLogin(adapter));
        if (GuideViewPagerAdapter.isFirstLogin(adapter)) {
            if (AppDeviceUtil
                    .checkScreenResolution(GuideViewPagerAdapter.getActivity(adapter))) {
                GuideViewPagerAdapter.clearFirstLogin(adapter);
                GuideViewPagerAdapter.getActivity(adapter).setChineseLocale();
            }
        } else {
            GuideViewPagerAdapter.getActivity(adapter).finish();
        }
    }
}
