/*
 * A popup menu item showing an icon next to a label. Three constructors only inflate the layout,
 * while the (context, index, text) one also fills in both. The setters change them later.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;

public class ServiceBagPopupItemView extends LinearLayout {
    private View view;
    private TextView textView;
    private ImageView imageView;

    public ServiceBagPopupItemView(Context context) {
        super(context);
        initView(context);
    }

    public ServiceBagPopupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ServiceBagPopupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * index is a drawable resource id passed to setImageResource, not a position.
     */
    public ServiceBagPopupItemView(Context context, int index, String text) {
        super(context);
        initViewWithPopup(context, index, text);

    }

    /**
     * Inflates into this item and keeps the icon and label views for the setters.
     */
    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.service_bag_popup_item_layout, this);
        imageView = (ImageView)findViewById(R.id.popup_imageview);
        textView = (TextView)findViewById(R.id.popup_textview);
    }

    public void initViewWithPopup(Context context, int index, String text){
        view = LayoutInflater.from(context).inflate(R.layout.service_bag_popup_item_layout, this);
        imageView = (ImageView)findViewById(R.id.popup_imageview);
        textView = (TextView)findViewById(R.id.popup_textview);

        // The guard leaves the icon unset if the layout has no popup_imageview.
        if(imageView != null){
            imageView.setImageResource(index);
        }

        if(textView != null){
            textView.setText(text);
        }
    }

    /**
     * Does nothing if the icon view was not found; setPopupText guards in the same way.
     */
    public void setPopupImage(int index){
        if(imageView != null){
            imageView.setImageResource(index);
        }
    }

    public void setPopupText(String text){
        if(textView != null){
            textView.setText(text);
        }
    }
}
