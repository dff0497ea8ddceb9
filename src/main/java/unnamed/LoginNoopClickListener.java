/*
 * Implements OnButtonClickListener with an empty onButtonClick, so a tap runs no code and leaves
 * the login activity unchanged.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.login.LoginActivity;

/**
 * 执行空操作的点击监听器
 */
public class LoginNoopClickListener implements OnButtonClickListener {
    final LoginActivity activity;

    public LoginNoopClickListener(LoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View v)
    {
    }
}
