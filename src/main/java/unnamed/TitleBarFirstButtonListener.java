/*
 * Forwards a click to one of TitleBar's left buttons: the text button when the flag is true,
 * otherwise the image button. performClick runs that button's own listener.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.view.TitleBar;

public class TitleBarFirstButtonListener implements View.OnClickListener {
    final TitleBar titleBar;
    final boolean left;

    public TitleBarFirstButtonListener(TitleBar paramTitleBar, boolean paramBoolean)
    {
        this.titleBar = paramTitleBar;
        this.left = paramBoolean;
    }

    public void onClick(View paramView)
    {
        if (this.left)
        {
            TitleBar.readLeftButton(this.titleBar).performClick();
            return;
        }
        TitleBar.readLeftImageButton(this.titleBar).performClick();
    }
}
