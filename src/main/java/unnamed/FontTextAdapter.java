/*
 * Wheel adapter over an Integer array that lets the base class style each item's text view, then
 * overrides that styling: an asset font, 18sp gray text, centered and filling the item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * 设置了字体、字体大小和颜色的适配器
 * 
 */
public class FontTextAdapter extends ArrayWheelAdapter<Integer> {
	private Context context;

	public FontTextAdapter(Context context, Integer[] ts) {
		super(context, ts);
		this.context = context;
	}

	@Override
	protected void configureTextView(TextView itemTv) {
		// The base styling runs first, so each setting below replaces whatever it chose.
		super.configureTextView(itemTv);
		itemTv.setTypeface(null);
		// The font is loaded from the app's assets on every call, so fonts/agencyr.ttf must be
		// packaged there.
		itemTv.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/agencyr.ttf"));
		// setTextSize takes sp, which already scales with screen density.
		itemTv.setTextSize(18f);
		itemTv.setTextColor(context.getResources().getColor(
				R.color.text_default_color_gray));
		itemTv.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		itemTv.setGravity(Gravity.CENTER);
	}

}
