/*
 * Layout listener for the register screen that measures, on each global layout pass, how much
 * taller the root view is than the activity's root layout.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.solrono.doctor.ui.activity.login.RegisterActivity;

public class RegisterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RegisterActivity activity;

    public RegisterLayoutListener(final RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // 根视图与布局的高度差（计算结果未使用）
        final int heightDifference = RegisterActivity.getRootLayout(this.activity).getRootView().getHeight() - RegisterActivity.getRootLayout(this.activity).getHeight();
    }
}
