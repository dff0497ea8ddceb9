/*
 * A service bag row for one item type, with a switch that shows or hides a settings area and a
 * checkbox that swaps a count edit field for a plain text view. Each constructor builds the views
 * through initViews, then sets the icon and title; the count constructor also fills in the number,
 * with -1 meaning none. setEnabled and setMode replace the listeners from initViews with ones that
 * push each toggle back to a fixed state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.MultipleElemRelativeLayout2;

public class ServiceBagNumItemView extends LinearLayout {
    private View view;

    MultipleElemRelativeLayout2 multiLayout;
    RelativeLayout setLayout;
    EditText editText;
    TextView textView;
    CheckBox checkBox;

    private String type;
    /**
     * Count from the four-argument constructor, or -1 for none; the other constructors leave it at
     * 0.
     */
    private int value;


    /**
     * Does not call setEnabled, so the listeners from initViews stay in place and the switch and
     * checkbox can still be toggled.
     */
    public ServiceBagNumItemView(Context context, String type, String title) {
        super(context);
        this.type = type;
        setupWithType(context, type, title);
    }

    public ServiceBagNumItemView(Context context, String type, String title, int num) {
        super(context);
        this.type = type;
        this.value = num;
        // setEnabled runs after setup so it captures the checkbox state that setupWithValue chose:
        // checked for 4, unchecked for -1.
        setupWithValue(context, type, title, num);
        setEnabled(true);
    }

    public ServiceBagNumItemView(Context context, String type, String title, boolean on_off) {
        super(context);
        this.type = type;
        setupWithType(context, type, title);
        setEnabled(on_off);
    }


    /**
     * Inflates into this row; it must run before any method that touches the view fields.
     */
    public void initViews(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.service_bag_num_item_layout, this);
        multiLayout = (MultipleElemRelativeLayout2) findViewById(R.id.mul_layout);
        setLayout = (RelativeLayout) findViewById(R.id.mul_set_layout);
        editText = (EditText) findViewById(R.id.mul_set_edittext);
        textView = (TextView) findViewById(R.id.mul_set_textview);
        checkBox = (CheckBox) findViewById(R.id.mul_set_checkbox);

        multiLayout.setCheck(true);
        multiLayout.setCheckClickListener(new ServiceBagNumItemCheckClickListener(this));
        checkBox.setOnCheckedChangeListener(new ServiceBagNumItemCheckedListener(this));

    }


    public void setupWithType(Context context, String type, String title) {
        initViews(context);

        // type must not be null. An unknown type keeps the layout's own icon.
        if (type.equals("phone")) {
            multiLayout.setLeftIcon(R.drawable.menu_phone_icon);
        } else if (type.equals("text")) {
            multiLayout.setLeftIcon(R.drawable.menu_text_icon);
        } else if (type.equals("outer_service")) {
            multiLayout.setLeftIcon(R.drawable.menu_order_icon);
        }

        multiLayout.setContentText(title);
    }

    public void setupWithValue(Context context, String type, String title, int value) {
        initViews(context);

        if (type.equals("phone")) {
            multiLayout.setLeftIcon(R.drawable.menu_phone_icon);
        } else if (type.equals("text")) {
            multiLayout.setLeftIcon(R.drawable.menu_text_icon);
        } else if (type.equals("outer_service")) {
            multiLayout.setLeftIcon(R.drawable.menu_order_icon);
        }

        multiLayout.setContentText(title);

        // For example, 4 checks the box and shows "4" in the edit field, while -1 unchecks it and
        // shows the text view instead.
        if (value != -1) {
            checkBox.setChecked(true);
            editText.setVisibility(VISIBLE);
            textView.setVisibility(GONE);
            editText.setText(Integer.toString(value));
        } else {
            checkBox.setChecked(false);
            editText.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
        }
    }

    /**
     * The parameter is a mode that shadows the type field. Only "edit" acts, and only once the
     * views exist.
     */
    public void setMode(String type) {
        if (type.equals("edit") && multiLayout != null && setLayout != null && checkBox != null) {

            multiLayout.setCheckChangeListener(new ServiceBagNumItemModeListener(this));

            // value is 0 for rows not built with a count, so they get the listener that keeps the
            // box checked.
            if (value == -1) {
                checkBox.setOnCheckedChangeListener(new ServiceBagNumItemUncheckListener(this));
            } else {
                checkBox.setOnCheckedChangeListener(new ServiceBagNumItemSetListener(this));
            }

            checkBox.setEnabled(false);
            editText.setEnabled(false);
            editText.setFocusableInTouchMode(false);
        }

    }


    public boolean isSummaryChecked() {
        if (multiLayout != null) {
            return multiLayout.isChecked();
        } else {
            return false;
        }
    }

    public boolean isNumChecked() {
        if (checkBox != null) {
            return checkBox.isChecked();
        } else {
            return false;
        }
    }


    public String getType() {
        return type;
    }

    public String getTime() {

        return editText.getText().toString();
    }



    /**
     * The argument sets the switch position and summary text, not input. The switch, checkbox and
     * count field are disabled either way.
     */
    @Override
    public void setEnabled(boolean enabled) {
        multiLayout.setCheck(enabled);
        multiLayout.setEnabled(false);
        checkBox.setEnabled(false);
        editText.setEnabled(false);
        editText.setFocusableInTouchMode(false);

        if (enabled == true) {
            multiLayout.setSummaryText(getResources().getString(R.string.service_bag_open));
            setLayout.setVisibility(View.VISIBLE);
        } else {
            multiLayout.setSummaryText(getResources().getString(R.string.service_bag_close));
            setLayout.setVisibility(View.GONE);
        }

        multiLayout.setCheckChangeListener(new ServiceBagNumItemEnableListener(this, enabled));
        // Captured after the switch is set, then held by the state listener, which replaces the
        // one from initViews.
        final boolean old_enabled = checkBox.isChecked();
        checkBox.setOnCheckedChangeListener(new ServiceBagNumItemStateListener(this, old_enabled));

    }
}
