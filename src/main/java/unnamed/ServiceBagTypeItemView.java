/*
 * A service bag row showing a type icon, a title and an editable count. The overridden setEnabled
 * decides whether the count can be edited.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;

public class ServiceBagTypeItemView extends LinearLayout {
    private View view;

    private EditText numEditText;
    private TextView titleView;
    private ImageView imageView;

    private String type;
    private int number;


    public ServiceBagTypeItemView(Context context, String type, String title, int num, boolean enabled) {
        super(context);
        initView(context, type, title, num, enabled);
        // Stored after initView, so the type field is still null while initView runs; initView
        // uses its argument instead.
        this.type = type;
    }

    public void initView(Context context, String type, String title, int num, boolean enabled) {
        view = LayoutInflater.from(context).inflate(R.layout.service_bag_type_item, this);
        numEditText = (EditText)findViewById(R.id.txt_num);
        titleView = (TextView)findViewById(R.id.txt_title);
        imageView = (ImageView)findViewById(R.id.left_imageview);

        // A null or unknown type leaves the icon as the layout defines it.
        if (type != null) {
            if (type.equals("phone")) {
                imageView.setImageResource(R.drawable.menu_phone_icon);
            } else if (type.equals("text")) {
                imageView.setImageResource(R.drawable.menu_text_icon);
            } else if (type.equals("outer_service")) {
                imageView.setImageResource(R.drawable.menu_order_icon);
            }
        }
        titleView.setText(title);
        // Concatenation turns the int into text, so 3 becomes "3".
        numEditText.setText(""+num);
        // Must follow the lookups above, since the overridden setEnabled uses numEditText.
        this.setEnabled(enabled);
    }


    public String getType() {
        return type;
    }

    public String getTime() {

        return numEditText.getText().toString();
    }

    /**
     * Only the count field changes; the title and icon are unaffected.
     */
    @Override
    public void setEnabled(boolean enabled) {
        numEditText.setEnabled(enabled);
    }
}
