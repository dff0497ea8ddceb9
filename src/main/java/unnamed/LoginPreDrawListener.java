/*
 * Pre-draw listener that records where the login box sits on the first draw of the login screen.
 * It stores the box's on-screen Y coordinate minus the status bar height as loginBottom, which the
 * handler callback later uses for padding. After the first pass the firstLayout flag is cleared,
 * so later passes do not measure again.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.solrono.doctor.ui.activity.login.LoginActivity;

public class LoginPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final LoginActivity activity;

    public LoginPreDrawListener(LoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw()
    {
        // Measures only while firstLayout is set, so the stored value comes from the first draw.
        if (this.activity.firstLayout)
        {
            // 登录框的Y坐标
            int[] location = new int[2];
            // getLocationOnScreen writes x into index 0 and y into index 1; only y is kept.
            this.activity.loginLayout.getLocationOnScreen(location);
            LoginActivity.setLoginBottom(this.activity, location[1]);

            // 获取状态栏高度
            Rect frame = new Rect();
            this.activity.getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(frame);
            // The top of the visible frame is the status bar height. A box at screen y 900 with a
            // 60 pixel bar stores 840.
            int statusBarHeight = frame.top;
            Logger.verbose("TAG", "statusBarHeight=" + statusBarHeight);
            LoginActivity.setLoginBottom(this.activity, LoginActivity.getLoginBottom(this.activity)
                    - statusBarHeight);
        }
        // Cleared outside the if, so each later pass skips the measuring.
        this.activity.firstLayout = false;
        // Returning true lets the current draw go ahead.
        return true;
    }
}
