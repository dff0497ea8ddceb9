/*
 * Scrolls a TabRadioGroupIndicator so a given tab view sits centred in it, then passes null to
 * TabRadioGroupIndicator.writeScrollRunnable.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.view.TabRadioGroupIndicator;

public class ScrollToTabRunnable implements Runnable {
    final TabRadioGroupIndicator indicator;
    final View tabView;

    public ScrollToTabRunnable(TabRadioGroupIndicator paramTabRadioGroupIndicator, View paramView)
    {
        this.indicator = paramTabRadioGroupIndicator;
        this.tabView = paramView;
    }

    public void run()
    {
        // Center the tab inside the indicator
        int i = this.tabView.getLeft() - (this.indicator.getWidth() - this.tabView.getWidth()) / 2;
        Logger.verbose("@@@@@@@@@@@@@101010101");
        this.indicator.smoothScrollTo(i, 0);
        TabRadioGroupIndicator.writeScrollRunnable(this.indicator, null);
    }
}
