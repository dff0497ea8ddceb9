package unnamed;

import android.view.View;

import com.solrono.doctor.ui.view.TabRadioGroupIndicator;
import com.solrono.doctor.ui.view.TabView;

public class TabRadioClickListener implements View.OnClickListener {
    final TabRadioGroupIndicator indicator;

    public TabRadioClickListener(TabRadioGroupIndicator paramTabRadioGroupIndicator)
    {
        this.indicator = paramTabRadioGroupIndicator;
    }

    public void onClick(View paramView)
    {
        TabView localTabView = (TabView)paramView;
        int i = TabRadioGroupIndicator.readCurrentIndex(this.indicator);
        int j = localTabView.getIndex();
        // Fires only for a different tab, and the listener runs before setCurrentItem. With no
        // listener set, only the selection changes.
        if (i != j)
        {
            if (TabRadioGroupIndicator.readTabSelectedListener(this.indicator) != null)
                TabRadioGroupIndicator.readTabSelectedListener(this.indicator).onTabSelected(j);
            this.indicator.setCurrentItem(j);
        }
    }
}
