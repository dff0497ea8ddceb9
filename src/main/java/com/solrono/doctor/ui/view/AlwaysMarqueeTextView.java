/*
 * Text view that always reports itself focused, so its marquee can scroll without real focus.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);

    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
    }

    /**
     * TextView runs its marquee only for a focused or selected view, so returning true keeps it
     * scrolling.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
