/*
 * Click listener on a login screen view that opens the activity's options popup through
 * showOptionsPopup.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.login.LoginActivity;

public class LoginFieldClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public LoginFieldClickListener(LoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.showOptionsPopup();
    }
}
