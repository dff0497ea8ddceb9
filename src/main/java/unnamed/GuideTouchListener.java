/*
 * Watches touches on a guide page and always returns true, so it consumes every touch. On a
 * leftward swipe while the adapter reports first login and the screen resolution check passes, it
 * clears that flag and calls setChineseLocale on the adapter's activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.solrono.doctor.ui.adapter.GuideViewPagerAdapter;

public class GuideTouchListener implements View.OnTouchListener {
    final GuideViewPagerAdapter adapter;

    public GuideTouchListener(GuideViewPagerAdapter paramGuideViewPagerAdapter) {
        this.adapter = paramGuideViewPagerAdapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger.verbose("TAG", "setOnTouchListener isFirst()=" + GuideViewPagerAdapter.isFirstLogin(adapter));
        // Action 0 is ACTION_DOWN, which stores the start x in the adapter's alpha field; 1, 2 and
        // 3 are UP, MOVE and CANCEL.
        if (event.getAction() == 0)
            adapter.alpha = event.getX();
        else if ((event.getAction() == 1) || (event.getAction() == 3) || (event.getAction() == 2)) {
            // Fires when the finger is more than 10 px left of the down point. For example, down
            // at 300 and now at 285 gives -15, which passes.
            if (event.getX() - adapter.alpha < -10.0F)
                if (GuideViewPagerAdapter.isFirstLogin(adapter)) {
                    if (AppDeviceUtil.checkScreenResolution(GuideViewPagerAdapter.getActivity(adapter))) {
                        GuideViewPagerAdapter.clearFirstLogin(adapter);
                        GuideViewPagerAdapter.getActivity(adapter).setChineseLocale();
                    }
                }
        }
        return true;
    }
}
