/*
 * Click handler for TabPageIndicator tabs. It switches the indicator's pager to the tapped
 * TabView's index and tells the tab-selected listener only when that tab was already current.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.view.TabPageIndicator;
import com.solrono.doctor.ui.view.TabView;

public class TabPageClickListener implements View.OnClickListener {
    final TabPageIndicator indicator;

    public TabPageClickListener(TabPageIndicator paramTabPageIndicator)
    {
        this.indicator = paramTabPageIndicator;
    }

    public void onClick(View paramView)
    {
        TabView localTabView = (TabView)paramView;
        // Read before setCurrentItem so it still holds the previous page.
        int i = TabPageIndicator.readViewPager(this.indicator).getCurrentItem();
        int j = localTabView.getIndex();
        TabPageIndicator.readViewPager(this.indicator).setCurrentItem(j);
        // Only notify when the already selected tab is clicked again
        if ((i == j) && (TabPageIndicator.readTabSelectedListener(this.indicator) != null))
            TabPageIndicator.readTabSelectedListener(this.indicator).onTabSelected(j);
    }
}
