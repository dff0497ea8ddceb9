/*
 * Builds one view per adapter item and sizes each by its place in a repeating group of five. It
 * posts each view as a message to the layout's handler, so the view is added there. Slot 0 of each
 * group is wide, with a centred inner layout and the layout's typeface on its value text. Slot 4
 * is as wide as the image. Slots 1 to 3 use the item width.
 */
package unnamed;

import android.os.Message;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.HVLinearLayout;

public class HVItemLoader implements TaskProcessor {
    final HVLinearLayout layout;
    final BaseAdapter adapter;

    public HVItemLoader(HVLinearLayout ins, BaseAdapter adapter) {
        this.layout = ins;
        this.adapter = adapter;
    }

    @Override
    public TaskPayload process(TaskPayload taskContext) {
        int i = 0;
        while (i < this.adapter.getCount()) {
            // Passing null for convertView asks for a fresh view each time, so every message
            // carries its own view.
            LinearLayout itemView = (LinearLayout) this.adapter.getView(i, null, null);
            // For non-negative i, (i + 25) % 5 equals i % 5. Example: i = 5 gives slot 0 and i = 9
            // gives slot 4.
            if ((i + 25) % 5 == 0) {
                // A height of -1 is MATCH_PARENT. Example: item width 100 and image width 40 give
                // a width of 2*100-40 = 160.
                itemView.setLayoutParams(new LinearLayout.LayoutParams(HVLinearLayout.peekItemWidth(layout) * 2 - HVLinearLayout.peekImageWidth(layout), -1));
                ((LinearLayout) itemView.findViewById(R.id.layout1)).setGravity(Gravity.CENTER_HORIZONTAL);
                ((TextView) itemView.findViewById(R.id.txt_value)).setTypeface(HVLinearLayout.peekTypeface(layout));
            } else if ((i + 25) % 5 == 4) {
                itemView.setLayoutParams(new LinearLayout.LayoutParams(HVLinearLayout.peekImageWidth(layout), LinearLayout.LayoutParams.MATCH_PARENT));
                ((LinearLayout) itemView.findViewById(R.id.layout1)).setGravity(Gravity.LEFT);
            } else {
                itemView.setLayoutParams(new LinearLayout.LayoutParams(HVLinearLayout.peekItemWidth(layout), -1));
                ((LinearLayout) itemView.findViewById(R.id.layout1)).setGravity(Gravity.LEFT);
            }
            Message msg = Message.obtain();
            msg.obj = itemView;
            HVLinearLayout.peekHandler(layout).sendMessage(msg);
            i++;
        }
        // The payload is returned unchanged.
        return taskContext;
    }
}
