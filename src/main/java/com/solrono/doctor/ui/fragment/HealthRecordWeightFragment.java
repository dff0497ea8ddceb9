/*
 * Shows a weight record. onCreateView reads the record from the "show_content" argument and hands
 * the inflated view to a Handler in a Message. setupViews, reachable through setupViewsOf, fills
 * the remark and time and the weight text, and sets up a HorizontalPickerView with scrolling
 * turned off. The typeface loaded in onAttach goes to both the text and the picker, and
 * onPageSelected rewrites the text whenever the picker reports a page.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;
import com.solrono.doctor.ui.view.HorizontalPickerView;

import unnamed.CommonUtils;
import unnamed.HealthRecordWeightMessageHandler;
import unnamed.OnPageSelectListener;
import unnamed.StringUtils;

public class HealthRecordWeightFragment extends BaseFragment implements OnPageSelectListener {

	private TextView      valueText;
	private EditText      timeEdit;
	private Typeface      typeface = null;
	private HealthRecordInfoBean info     = null;
	private EditText      remarkEdit   = null;

	private Handler handler  = new Handler(new HealthRecordWeightMessageHandler(this));

	// accessor for the message handler
	public static void setupViewsOf(HealthRecordWeightFragment fragment, View view) {
		fragment.setupViews(view);
	}

	public HealthRecordWeightFragment() {
		super();
		setPageName("HealthRecordWeightFragment");
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Loaded on attach, before onCreateView posts the view, so setupViews finds it set.
		typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/agencyr.ttf");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflaterfrom, ViewGroup container, Bundle savedInstanceState) {
		Bundle bundle = getArguments();
		info = (HealthRecordInfoBean) bundle.getSerializable("show_content");
		View rootView = inflaterfrom.inflate(R.layout.layout_health_record_weight, container, false);
		// Message.obtain takes a pooled message; no what code is set, so what is 0.
		Message message = Message.obtain();
		message.obj = rootView;
		handler.sendMessage(message);
		return rootView;
	}

	private void setupViews(View view) {
		// show top view
		view.findViewById(R.id.top_hide_view).setVisibility(View.VISIBLE);
		// set remark 
		remarkEdit = (EditText) view.findViewById(R.id.etxt_remark);
		remarkEdit.setText(info == null ? "" : info.remark);
		// set value text
		valueText = (TextView) view.findViewById(R.id.txt_value);
		valueText.setTypeface(typeface);
		// set time
		timeEdit = (EditText) view.findViewById(R.id.etxt_select_time);
		// Defaults to the current time; a stored examineTime is read as a date string, or as epoch
		// milliseconds when it is all digits.
		String content = StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
		if (info != null && !StringUtils.isEmpty(info.examineTime)) {
			if (!CommonUtils.isInteger(info.examineTime)) {
				content = StringUtils.formatDateString(info.examineTime, "yyyy-MM-dd HH:mm");
			} else {
				content = StringUtils.formatTime(Long.valueOf(info.examineTime), "yyyy-MM-dd HH:mm");
			}
		}
		timeEdit.setText(content);
		// set weight value
		HorizontalPickerView heightPicker = (HorizontalPickerView) view.findViewById(R.id.value_picker);
		heightPicker.setTypeFace(typeface);
		heightPicker.setOnFinishListener(this);
		heightPicker.setEnableScroll(false);
		// Default weight of 60 kilograms, used when there is no record or its weight is empty.
		String value = "60";
		if (info != null && !StringUtils.isEmpty(info.weight)) {
			value = info.weight;
			if (info.weight.contains("kg")) {
				// Strips the unit, so "72kg" becomes "72". The rest is a number string:
				// "72.5" is rounded to the nearest whole kilogram for the picker.
				value = info.weight.substring(0, info.weight.indexOf("kg"));
			}
			// Double.parseDouble throws NumberFormatException if the stripped text is not a
			// number.
			heightPicker.setValue((int) Math.round(Double.parseDouble(value)));
		} else {
			heightPicker.setValue(Integer.valueOf(value));
			valueText.setText(60 + "kg");
		}
		// This final text replaces the one set above: a stored weight goes through
		// getFormatWeight, otherwise "60kg" is shown.
		valueText.setText(info == null ? value + "kg" : StringUtils.isEmpty(info.weight) ? value + "kg" : info.getFormatWeight());
	}

	@Override
	public void onPageSelected(int page) {
		// The page number is the weight in kilograms, so page 65 shows "65kg".
		valueText.setText(page + "kg");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
