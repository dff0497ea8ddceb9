/*
 * Measures, on every global layout pass, how much of the root view's height the login root layout
 * does not cover. Screen height changes, such as the soft keyboard opening, change this value.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.solrono.doctor.ui.activity.login.LoginActivity;

public class LoginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginActivity activity;

    public LoginLayoutListener(LoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout()
    {
        // With a root view 1920 high and a layout 1200 high the result is 720, which passes the
        // 300 check.
        int rootInvisibleHeight = LoginActivity.getRootLayout(this.activity).getRootView().getHeight()
                - LoginActivity.getRootLayout(this.activity).getHeight();
        // 键盘显示或隐藏时该高度相应发生改变
        if (rootInvisibleHeight > 300)
        {
        }
    }
}
