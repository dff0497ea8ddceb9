/*
 * Shows a full-width dialog at the bottom of the screen for picking a cancel reason from a list
 * that loops like a wheel. The string constructor builds CancelReasonItem entries, and onCreate
 * hands them to CancelReasonAdapter. onScroll keeps the list inside its middle copy, treats the
 * third visible row as the selection and rewrites every item's level so the adapter highlights it.
 * The title button passes the selected index and text to the OnReasonSelectedListener and closes
 * the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solrono.doctor.R;

import java.util.ArrayList;

public class CancelReasonDialog extends Dialog implements View.OnClickListener,
        AbsListView.OnScrollListener {
    private Context context;
    private ListView listView;
    private CancelReasonAdapter adapter;
    private Button button;

    /**
     * This is the window size: levels run 0,1,2,1,0 across five rows, so the third row is the
     * centre.
     */
    private final int groupSize = 5;
    /**
     * Holds the first visible row from the previous onScroll; selection and levels are recomputed
     * only when this changes.
     */
    private int lastFirstVisible = 0;

    private ArrayList<CancelReasonItem> reasons = new ArrayList<CancelReasonItem>();

    private OnReasonSelectedListener listener = null;

    public void setReasonListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    public CancelReasonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public CancelReasonDialog(Context context, ArrayList<String> groupName) {
        this(context, R.style.customer_dialog_style);
        reasons.clear();
        for (int index = 0; index < groupName.size(); index++) {
            CancelReasonItem item = new CancelReasonItem(this);
            item.text = groupName.get(index);
            // Initial levels follow index % 5, e.g. seven names get 0,1,2,1,0,0,1, which matches
            // the first five-row window with index 2 highlighted.
            if (index % groupSize == 0) {
                item.level = 0;
            } else if (index % groupSize == 1) {
                item.level = 1;
            } else if (index % groupSize == 2) {
                item.level = 2;
            } else if (index % groupSize == 3) {
                item.level = 1;
            } else if (index % groupSize == 4) {
                item.level = 0;
            }
            reasons.add(item);
        }
        // The default selection is index 2, the centre of the first window. With fewer than three
        // names nothing is selected (-1 and empty text).
        if (reasons.size() >= 3) {
            selectedText = reasons.get(2).text;
            selectedIndex=2;
        } else {
            selectedText = "";
            selectedIndex=-1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cancel_reason_select_dialog);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        p.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(p);
        adapter = new CancelReasonAdapter(this, context, reasons);
        listView = (ListView) findViewById(R.id.cancel_reason_list_view);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        // Starts at the first row of the middle copy, e.g. row 6 of 18 with six reasons, so the
        // user can scroll both ways.
        listView.setSelection(reasons.size());
        button = (Button) this.findViewById(R.id.cancel_reason_title_right_button);
        button.setOnClickListener(this);
        titleView = (TextView) this.findViewById(R.id.cancel_reason_title_text);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Jumps forward one whole copy near the top: with six reasons, first row 2 becomes row 8,
        // which shows the same item because 8 % 6 = 2.
        if (firstVisibleItem <= 2) {// 如果滚动到头部,则滚动到中部
            listView.setSelection(reasons.size() + 2);
        } else if (firstVisibleItem + visibleItemCount > adapter.getCount() - 2) {
            // Near the bottom it steps back one copy, e.g. with 18 rows, first row 12 and 5
            // visible gives 17 > 16, so it moves to row 6.
            listView.setSelection(firstVisibleItem - reasons.size());
        }
        if (lastFirstVisible != firstVisibleItem) {
            lastFirstVisible = firstVisibleItem;
            // The third visible row is the centre, so first row 9 with six reasons selects index
            // 11 % 6 = 5.
            selectedText = reasons.get((lastFirstVisible + 2) % reasons.size()).text;
            selectedIndex = (lastFirstVisible + 2) % reasons.size();
            // Rewrites every item's level starting from the item at the first visible row, so the
            // visible rows read 0,1,2,1,0 and the centre gets level 2.
            int nBegin = firstVisibleItem % reasons.size();
            int nEnd = nBegin + reasons.size();
            for (int index = nBegin; index < nEnd; index++) {
                int index2 = index - nBegin;
                if (index2 % groupSize == 0) {
                    reasons.get(index % reasons.size()).level = 0;
                } else if (index2 % groupSize == 1) {
                    reasons.get(index % reasons.size()).level = 1;
                } else if (index2 % groupSize == 2) {
                    reasons.get(index % reasons.size()).level = 2;
                } else if (index2 % groupSize == 3) {
                    reasons.get(index % reasons.size()).level = 1;
                } else {
                    reasons.get(index % reasons.size()).level = 0;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_reason_title_right_button:
                // Without a listener the button does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onReasonSelected(selectedIndex,selectedText, v);
                    dismiss();
                }
                break;
            default:
                break;
        }

    }

    private String selectedText = "";
    private int selectedIndex=-1;
    /**
     * CancelReasonAdapter fills this with each holder it inflates.
     */
    ArrayList<CancelReasonViewHolder> holders = new ArrayList<CancelReasonViewHolder>();
    private TextView titleView;

    public void setTitle(String titleName) {
        // titleView is assigned only in onCreate, so a title set before then is dropped; a null
        // title is ignored too.
        if (titleView != null && titleName != null) {
            titleView.setText(titleName);
        }
    }

}
