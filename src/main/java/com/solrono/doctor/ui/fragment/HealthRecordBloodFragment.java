/*
 * Shows a blood sugar record. onCreateView reads the record bean from the "show_content" argument,
 * inflates the layout and hands the view to a Handler as message 1001 instead of building the
 * widgets there. setupViews splits the stored reading into integer, tenths and hundredths digits
 * for three disabled wheels, shows the formatted value, time and remark, and checks the test-type
 * button. The three digit fields and bloodValueText are reachable from outside through static
 * accessors, and message 1000 is sent each time setupViews or a finished wheel scroll has set the
 * digits.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;

import java.util.Calendar;

import kankan.wheel.widget.WheelView;

import unnamed.FontTextAdapter;
import unnamed.HealthRecordBloodMessageHandler;
import unnamed.Logger;
import unnamed.StringUtils;
import unnamed.CommonUtils;
import kankan.wheel.widget.OnWheelScrollListener;

public class  HealthRecordBloodFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, OnWheelScrollListener {

	/**
	 * Item index equals item value in both arrays, so setupViews passes digits straight to
	 * setCurrentItem and onScrollingFinished maps an index back through the array; readings above
	 * 20 have no wheel item.
	 */
	private Integer[] integerValues = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
	private Integer[] decimalValues = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
	private Activity      activity;
	private TextView      valueText       = null;
	private EditText      remarkEdit      = null;
	private EditText      timeEdit        = null;
	private int           intPart         = 0;
	private int           decimalPart     = 0;
	/**
	 * Second digit after the point: intPart 7, decimalPart 8 and hundredthPart 0 read as 7.80.
	 */
	private int           hundredthPart   = 0;
	private HealthRecordInfoBean info           = null;
	private Typeface      typeface        = null;
	/**
	 * Stays -1 until a type is known; 0 to 3 match the four radio buttons in child order.
	 */
	private int           testType        = -1;
	private long          timeMillis      = -1L;
	private String        bloodValueText;
	private int[] checkedIndexes = {6, 11, 13, 20};
	private Handler       handler         = new Handler(new HealthRecordBloodMessageHandler(this));

	// accessors for the message handler
	public static int getIntPart(HealthRecordBloodFragment fragment) {
		return fragment.intPart;
	}

	public static String setBloodValueText(HealthRecordBloodFragment fragment, String text) {
		fragment.bloodValueText = text;
		return text;
	}

	public static void setupViewsOf(HealthRecordBloodFragment fragment, View view) {
		fragment.setupViews(view);
	}

	public static int getDecimalPart(HealthRecordBloodFragment fragment) {
		return fragment.decimalPart;
	}

	public static int getHundredthPart(HealthRecordBloodFragment fragment) {
		return fragment.hundredthPart;
	}

	public static String getBloodValueText(HealthRecordBloodFragment fragment) {
		return fragment.bloodValueText;
	}

	public static TextView getValueText(HealthRecordBloodFragment fragment) {
		return fragment.valueText;
	}

	public HealthRecordBloodFragment() {
		super();
		setPageName("HealthRecordBloodFragment");
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		// Loaded here because setupViews applies it to valueText.
		typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/agencyr.ttf");
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getArguments must be non-null; info is null when the bundle has no "show_content" entry,
		// which setupViews treats as a new record.
		info = (HealthRecordInfoBean) getArguments().getSerializable("show_content");
		try {
			// Any failure falls back to -1, whether info is null or bloodTestType is missing or
			// non-numeric.
			testType = Integer.valueOf(info.bloodTestType);
		} catch (Exception e) {
			testType = -1;
		}
		View view = inflater.inflate(R.layout.layout_health_record_blood_glucose, container, false);
		// Message 1001 carries the inflated view in obj.
		Message message = new Message();
		message.obj = view;
		message.what = 1001;
		handler.sendMessage(message);
		return view;
	}

	private void setupViews(View rootView) {
		// use a software layer
		rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// show top view
		rootView.findViewById(R.id.top_hide_view).setVisibility(View.VISIBLE);
		// set value text
		valueText = (TextView) rootView.findViewById(R.id.txt_type_value);
		valueText.setTypeface(typeface);
		// set remark content
		remarkEdit = (EditText) rootView.findViewById(R.id.etxt_remark);
		remarkEdit.setText(info == null ? "" : info.remark);
		// set time text
		timeEdit = (EditText) rootView.findViewById(R.id.etxt_select_time);
		// Defaults to the current time; a stored examineTime replaces it.
		String content = StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
		if (info != null && !StringUtils.isEmpty(info.examineTime)) {
			// Text that is not an integer is parsed as a date string, while a pure digit string is
			// read as epoch milliseconds.
			if (!CommonUtils.isInteger(info.examineTime)) {
				content = StringUtils.formatDateString(info.examineTime, "yyyy-MM-dd HH:mm");
			} else {
				content = StringUtils.formatTime(Long.valueOf(info.examineTime), "yyyy-MM-dd HH:mm");
			}
		}
		timeEdit.setText(content);
		// set test type group
		RadioGroup radioGroup = (RadioGroup) rootView.findViewById(R.id.rg_type_group);
		radioGroup.setOnCheckedChangeListener(null);

		// set blood sugar value
		WheelView wheelView1 = (WheelView) rootView.findViewById(R.id.value1);
		FontTextAdapter adapter1 = new FontTextAdapter(activity, integerValues);
		wheelView1.setViewAdapter(adapter1);
		// All three wheels are display only.
		wheelView1.setEnabled(false);

		WheelView wheelView2 = (WheelView) rootView.findViewById(R.id.value2);
		FontTextAdapter adapter2 = new FontTextAdapter(activity, decimalValues);
		wheelView2.setViewAdapter(adapter2);
		wheelView2.setEnabled(false);

		WheelView wheelView3 = (WheelView) rootView.findViewById(R.id.value3);
		FontTextAdapter adapter3 = new FontTextAdapter(activity, decimalValues);
		wheelView3.setViewAdapter(adapter3);
		wheelView3.setEnabled(false);

		WheelView[] wheelViews = {wheelView1, wheelView2, wheelView3};
		// set value text
		if (info != null) {
			String bloodValue = info.bloodValue;
			if (StringUtils.isEmpty(bloodValue)) {
				// A record with no stored value starts the wheels at the default 7.80, the same as
				// a new record.
				intPart = 7;
				decimalPart = 8;
				hundredthPart = 0;
				wheelViews[0].setCurrentItem(intPart);
				wheelViews[1].setCurrentItem(decimalPart);
				wheelViews[2].setCurrentItem(hundredthPart);
			} else {
				// Worked example: "6.25mmol/L" is cut at the first "m" to "6.25", split into "6"
				// and "25", then into the digits 6, 2 and 5 for the three wheels.
				if (bloodValue.contains("m")) {
					bloodValue = bloodValue.substring(0, bloodValue.indexOf("m"));
				}
				Logger.verbose("TAG", "blood sugar  value=" + bloodValue);
				String[] sugarValues = bloodValue.split("\\.");
				// Expects at least two digits after the point; one digit or no point makes the
				// substring or index fail.
				String[] splits = {sugarValues[0], sugarValues[1].substring(0, 1), sugarValues[1].substring(1, 2)};
				for (int index = 0; index < splits.length; index++) {
					wheelViews[index].setCurrentItem(Integer.valueOf(splits[index]));
				}
				intPart = Integer.valueOf(splits[0]);
				decimalPart = Integer.valueOf(splits[1]);
				hundredthPart = Integer.valueOf(splits[2]);
			}
		} else {
			intPart = 7;
			decimalPart = 8;
			hundredthPart = 0;
			wheelViews[0].setCurrentItem(intPart);
			wheelViews[1].setCurrentItem(decimalPart);
			wheelViews[2].setCurrentItem(hundredthPart);
		}
		// Sent only after all three digit fields hold their final values.
		handler.sendEmptyMessage(1000);

		String valueContent;
		if (info == null) {
			// With no stored value this gives "7.80mmol/L"; a stored value is shown through
			// getFormatBloodValue instead.
			valueContent = intPart + "." + decimalPart + hundredthPart + "mmol/L";
		} else if (StringUtils.isEmpty(info.bloodValue)) {
			valueContent = intPart + "." + decimalPart + hundredthPart + "mmol/L";
		} else {
			valueContent = info.getFormatBloodValue();
		}
		valueText.setText(valueContent);
		for (int index = 0; index < radioGroup.getChildCount(); index++) {
			RadioButton radioButton = (RadioButton) radioGroup.getChildAt(index);
			Drawable[] drawables = radioButton.getCompoundDrawables();
			// The top compound drawable is sized to 60 density units; at density 2 this gives 120
			// by 120 pixels. setCompoundDrawables uses these bounds as set.
			drawables[1].setBounds(0, 0, (int) (DoctorApplication.getScreenDensity() * 60), (int) (DoctorApplication.getScreenDensity() * 60));
			radioButton.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
			if (info != null) {
				// Child order must match the type codes 0 to 3. A missing or non-numeric
				// bloodTestType left testType at -1 in onCreateView, so no button is checked.
				if (index == testType) {
					radioButton.setChecked(true);
				}
				// With an existing record, every button is made unclickable so the stored type
				// cannot change.
				radioButton.setClickable(false);
			}
		}
		// pick the default test type by the current hour
		if (info == null) {
			Calendar calendar = Calendar.getInstance();
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			// Worked hours: 5 picks button 1 (type 0), 16 picks button 2 (type 1), 22 picks button
			// 4 (type 3), and 8 falls through to button 3 (type 2).
			if (hour < 7) {
				radioGroup.check(R.id.rediobutton1);
				testType = 0;
			} else if ((hour >= 10 && hour < 12) || (hour >= 15 && hour < 19)) {
				radioGroup.check(R.id.rediobutton2);
				testType = 1;
			} else if (hour >= 21 && hour <= 24) {
				radioGroup.check(R.id.rediobutton4);
				testType = 3;
			} else {
				radioGroup.check(R.id.rediobutton3);
				testType = 2;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		switch (wheel.getId()) {
			case R.id.value1:
				// Maps the wheel's item index back to its value and updates only the field of the
				// wheel that stopped.
				intPart = integerValues[wheel.getCurrentItem()];
				break;
			case R.id.value2:
				decimalPart = decimalValues[wheel.getCurrentItem()];
				break;
			case R.id.value3:
				hundredthPart = decimalValues[wheel.getCurrentItem()];
				break;
		}
		// Sent after the field update, so the new digits are already in place.
		handler.sendEmptyMessage(1000);
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int index) {
		// Receives the checked button's view id, not a position, which is why the cases compare
		// resource ids.
		switch (index) {
			case R.id.rediobutton1:
				testType = 0;
				break;
			case R.id.rediobutton2:
				testType = 1;
				break;
			case R.id.rediobutton3:
				testType = 2;
				break;
			case R.id.rediobutton4:
				testType = 3;
				break;
		}
	}
}
