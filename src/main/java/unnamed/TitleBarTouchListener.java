package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.solrono.doctor.ui.view.TitleBar;

public class TitleBarTouchListener implements View.OnTouchListener {
    final TitleBar titleBar;

    public TitleBarTouchListener(TitleBar paramTitleBar)
    {
        this.titleBar = paramTitleBar;
    }

    /**
     * Runs for every event of a gesture, but the click listener fires only on the up event. Returning
     * false leaves the event unconsumed.
     */
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP
                && TitleBar.readSearchContentClickListener(this.titleBar) != null)
            TitleBar.readSearchContentClickListener(this.titleBar).onClick(paramView);
        return false;
    }
}
