/*
 * Looks up the title bar view and passes it to initTitleBar on the first onStart after the layout
 * is set. Later starts reuse the cached reference.
 */
package com.solrono.doctor.ui.activity.base;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.TitleBar;

public abstract class BaseTitleActivity extends BaseActivity {

    protected TitleBar titleBar;

    @Override protected void onStart() {
        super.onStart();
        // Done in onStart, so subclasses must call setContentView in onCreate. If the layout has
        // no titlebar id, the field stays null and initTitleBar receives null on every start.
        if (titleBar == null) {
            titleBar = (TitleBar) this.findViewById(R.id.titlebar);
            initTitleBar(titleBar);
        }
    }

    protected abstract void initTitleBar(TitleBar titleBar);

    protected TitleBar getTitleBar() {
        return titleBar;
    }
}
