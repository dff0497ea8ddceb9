/*
 * Sends the TitleBar search box text to a ResultCallback on click, and does nothing without a
 * callback.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.view.TitleBar;

public class TitleBarSubmitListener implements View.OnClickListener {
    final TitleBar titleBar;
    final ResultCallback listener;

    public TitleBarSubmitListener(TitleBar paramTitleBar, ResultCallback paramResultCallback)
    {
        this.titleBar = paramTitleBar;
        this.listener = paramResultCallback;
    }

    public void onClick(View paramView)
    {
        // Concatenating with an empty string turns the text into a String fixed at click time.
        if (this.listener != null)
            this.listener.onResult("" + TitleBar.readSearchEdit(this.titleBar).getEditText().getText());
    }
}
