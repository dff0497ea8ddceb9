/*
 * A layout listener that infers whether the soft keyboard is open from how much shorter the root
 * layout is than the window's root view. When open it scrolls past the head layout, and when
 * closed it scrolls back to the top.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

public class ServiceBagZoonKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ServiceBagZoonActivity activity;

    public ServiceBagZoonKeyboardListener(ServiceBagZoonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // For example, a root view of 1920 px and a layout of 1100 px gives 820, which is over the
        // 200 px threshold, so the keyboard counts as shown.
        int exceededHeight = ServiceBagZoonActivity.getRootLayout(activity).getRootView().getHeight() - ServiceBagZoonActivity.getRootLayout(
                activity).getHeight();
        // 如果超过200个像素，那么也说明该软键盘是显示的
        if (exceededHeight > 200) {
            ServiceBagZoonActivity.getScrollView(activity).smoothScrollTo(0,
                    ServiceBagZoonActivity.getHeadLayout(activity).getMeasuredHeight());
        } else {
            // 否则就说明是隐藏状态
            ServiceBagZoonActivity.getScrollView(activity).scrollTo(0, 0);
        }

    }
}
