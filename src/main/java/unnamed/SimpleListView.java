/*
 * ListView subclass with no added behaviour; the one- and two-argument constructors chain to the
 * three-argument one with null attributes and style 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A simple subclass of {@link ListView}.
 */
public class SimpleListView extends ListView {

    public SimpleListView(Context context) {
        this(context, null);
    }

    public SimpleListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
