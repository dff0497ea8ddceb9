/*
 * On each layout pass, compares the root view's height with the content layout's. A gap over 200
 * pixels smoothly scrolls past the header. Otherwise the scroll view jumps back to the top.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

public class ZoneLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final EditZoneActivity activity;

    public ZoneLayoutListener(EditZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // For example, a root of 1920 and content of 1100 gives 820, which is above 200, so the
        // view scrolls by the header's measured height.
        int topY = EditZoneActivity.getContentLayout(this.activity).getRootView().getHeight() -
                EditZoneActivity.getContentLayout(this.activity).getHeight();
        Logger.verbose("TAG", "offset=" + topY + ",mHeadLay.getMeasuredHeight()="
                + EditZoneActivity.getHeadLayout(this.activity).getMeasuredHeight());

        if (topY > 200) {
            EditZoneActivity.getScrollView(this.activity).smoothScrollTo(0, EditZoneActivity.getHeadLayout(this.activity).getMeasuredHeight());
        } else {
            EditZoneActivity.getScrollView(this.activity).scrollTo(0, 0);
        }
    }

}
