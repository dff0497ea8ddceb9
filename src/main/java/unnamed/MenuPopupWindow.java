/*
 * Shows a list of strings in a popup with up to three optional buttons. The constructors store
 * items and sizes, then initView inflates the menu layout, gives the list a MenuItemAdapter and
 * attaches dismissal listeners. Each button setter queues its button in visibleButtons and maps
 * its view id to a listener, and showAtLocation makes the queued buttons visible before showing. A
 * tapped row goes to the item listener and a tapped button to its mapped listener, and both then
 * close the popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solrono.doctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuPopupWindow extends PopupWindow implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private Context context = null;

    // 主选单项目资料列表
    List<String> items = null;

    // menu_item_view的layout处理器
    LayoutInflater inflater = null;

    // menu_item_view的资源id
    int itemLayout = -1;

    // menu_layout的宽和高
    private int width = -1;
    /**
     * As with width, -1 means unset: the width then becomes MATCH_PARENT and the height
     * WRAP_CONTENT.
     */
    private int height = -1;

    // 各控件
    private ListView listView = null;
    /**
     * These come from the inflated menu layout and are only set VISIBLE by showButtons, after a
     * setter has queued them.
     */
    private Button negativeButton = null;
    private Button neutralButton = null;
    private Button positiveButton = null;

    // 选单窗口的选单布局
    private int menuLayout = R.layout.layout_popup_menu;

    // Popup窗口内容的点击事件
    private OnMenuItemSelectedListener itemSelectedListener = null;
    /**
     * Overwritten on each button click with the listener mapped to that button, so a value from
     * setClickListener is replaced at the first click.
     */
    private OnButtonClickListener clickListener = null;

    // 设置每个button的显示位置
    private ButtonRole buttonType = null;
    // Button的点击事件
    private Map<Integer, OnButtonClickListener> buttonListeners = null;
    // 显示的按键数量
    private int buttonCount = 0;
    // 当前应该显示的按键列表
    private List<Button> visibleButtons = null;

    private BaseAdapter adapter = new MenuItemAdapter(this);

    // 三个构造方法，分别让没有数据和横、纵向大小没指定的情况下显示的处理
    public MenuPopupWindow(Context context) {
        this(context, null);
    }

    public MenuPopupWindow(Context context, List<String> items) {
        this(context, items, R.layout.layout_popup_menu_listview_item, -1, -1);
    }

    public MenuPopupWindow(Context context, List<String> items, int width,
            int height) {
        this(context, items, R.layout.layout_popup_menu_listview_item, width,
                height);
    }

    public MenuPopupWindow(Context context, List<String> items, int itemLayout,
            int width, int height) {
        // Size is fixed in the super call before any field is set; e.g. (-1, 400) gives full width
        // and a 400 px height.
        super(width == -1 ? ViewGroup.LayoutParams.MATCH_PARENT : width,
                height == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
        this.context = context;

        this.items = items;
        this.itemLayout = itemLayout;
        this.width = width;
        this.height = height;

        // A null list becomes empty so the adapter's size and get calls have a list to read.
        if (this.items == null) {
            this.items = new ArrayList<String>();
        }

        buttonType = ButtonRole.NULL;
        buttonListeners = new HashMap<Integer,OnButtonClickListener>();
        visibleButtons = new ArrayList<Button>();

        // Runs last because it reads context, width and height set above.
        initView();
    }


    private void initView() {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(menuLayout, null);

        // 取得各控件
        listView = (ListView) layout.findViewById(R.id.lv_menu_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        negativeButton = (Button) layout.findViewById(R.id.btn_menu_negative);
        neutralButton = (Button) layout.findViewById(R.id.btn_menu_neutral);
        positiveButton = (Button) layout.findViewById(R.id.btn_menu_positive);

        this.setContentView(layout);

        // 点击主布局可以关闭自身
        layout.setOnClickListener(new MenuDismissListener(this));

        // 设置Popupwindow的动画
        this.setAnimationStyle(android.R.style.Animation_Toast);

        // Being focusable lets the popup take key events; the empty ColorDrawable background lets
        // PopupWindow close on outside touches.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable());

        this.setWidth(width == -1 ? ViewGroup.LayoutParams.MATCH_PARENT : width);
        this.setHeight(height == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);

        // Key handling hangs on the list view, so only keys it receives reach MenuKeyListener.
        listView.setOnKeyListener(new MenuKeyListener(this));
    }

    final void dismissPopup() {
        this.dismiss();
    }

    public void setItems(List<String> items) {
        // Only swaps the reference and does not call notifyDataSetChanged; the adapter reads the
        // new list on its next getCount.
        this.items = items;
    }

    /**
     * Each setter appends its button and bumps buttonCount, so calling one twice queues that
     * button twice, while the id map keeps only the latest listener.
     */
    public void setNegativeButton(String text, OnButtonClickListener listener) {
        buttonType = ButtonRole.NEGATIBE;
        buttonCount++;
        visibleButtons.add(negativeButton);
        negativeButton.setText(text);
        negativeButton.setOnClickListener(this);
        // onClick finds the listener by view id; a null listener still lets the click close the
        // popup.
        buttonListeners.put(negativeButton.getId(), listener);
    }

    public void setNeutralButton(String text, OnButtonClickListener listener) {
        buttonType = ButtonRole.NEUTRAL;
        buttonCount++;
        visibleButtons.add(neutralButton);
        neutralButton.setText(text);
        neutralButton.setOnClickListener(this);
        buttonListeners.put(neutralButton.getId(), listener);
    }

    public void setPositiveButton(String text, OnButtonClickListener listener) {
        buttonType = ButtonRole.POSITIVE;
        buttonCount++;
        visibleButtons.add(positiveButton);
        positiveButton.setText(text);
        positiveButton.setOnClickListener(this);
        buttonListeners.put(positiveButton.getId(), listener);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item listener must be set before a row is tapped; it is called before the popup
        // closes.
        itemSelectedListener.onItemSelected(parent, view, position, id);
        dismissPopup();
    }

    @Override
    public void onClick(View v) {
        clickListener = (OnButtonClickListener) buttonListeners.get(v.getId());
        if (clickListener != null) {
            clickListener.onButtonClick(v);
        }
        dismissPopup();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Buttons become visible only here, so setters must be called before showAtLocation; other
        // show methods skip this step.
        showButtons();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void showButtons() {
        // buttonCount always equals visibleButtons.size(), since the setters grow both together.
        for (int i = 0; i < buttonCount; i++) {
            visibleButtons.get(i).setVisibility(View.VISIBLE);
        }
    }

    public void setItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public void setClickListener(OnButtonClickListener listener) {
        this.clickListener = listener;
    }

    // 复用的列表项先清空文字
    void resetHolder(MenuItemHolder holder) {
        holder.textView.setText(null);
    }
}
