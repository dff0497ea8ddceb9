/*
 * Shows a record of an outpatient visit, hospital stay or exam report. The "show_content" argument
 * fills a picture grid, hospital name, date and remark, and the "tag_type" argument picks which
 * titles and hints are shown. loadPictures builds selectedPictures, the list the preview pages
 * through, from the record's non-empty image URLs. onPictureClick converts a grid position into a
 * position in that list, then shows a full-screen PhotoSelectedPreview in a PopupWindow that is
 * created lazily and dismissed in onDestroy.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.bean.PictureBean;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean.DetectType;
import com.solrono.doctor.ui.view.PhotoSelectedPreview;

import java.util.ArrayList;

import unnamed.ApiUrls;
import unnamed.CommonUtils;
import unnamed.HealthRecordOtherMessageHandler;
import unnamed.HealthRecordOtherReloadListener;
import unnamed.HealthRecordOtherTouchListener;
import unnamed.Logger;
import unnamed.OnPictureClickListener;
import unnamed.PictureGridAdapter;
import unnamed.StringUtils;

public class HealthRecordOtherFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnPictureClickListener {

	private Activity            activity;
	private HealthRecordInfoBean             info            = null;
	private GridView            gridView;

	private TextView	        timeText;
	private EditText	        remarkEdit;
	private EditText            hospitalEdit;
	/**
	 * Built in onAttach, which runs before onCreateView attaches it to the grid.
	 */
	private PictureGridAdapter  photoAdapter    = null;
	private PhotoSelectedPreview previewView;
	/**
	 * Created in the constructor, so it is never null; loadPictures rebuilds its contents.
	 */
	private ArrayList<PhotoFileBean>       selectedPictures = null;
	private PopupWindow         popupWindow     = null;

	/**
	 * Set from "tag_type" in onCreateView; Bundle.getInt yields 0 when the key is absent.
	 */
	private int                 tagType         = -1;

	private Handler             handler         = new Handler(new HealthRecordOtherMessageHandler(HealthRecordOtherFragment.this));

	// accessor for the message handler
	public static EditText getHospitalEdit(HealthRecordOtherFragment fragment) {
		return fragment.hospitalEdit;
	}

	public HealthRecordOtherFragment() {
		super();
		selectedPictures = new ArrayList<PhotoFileBean>();
		setPageName("HealthRecordOtherFragment");
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		photoAdapter = new PictureGridAdapter(this.activity, false, false, this);
		photoAdapter.setOnPictureClickListener(this);
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle argument = getArguments();
		info = (HealthRecordInfoBean) argument.getSerializable("show_content");
		tagType = argument.getInt("tag_type");
		// With a null parent, the root layout's own layout parameters are not applied.
		View view = inflater.inflate(R.layout.layout_health_record_other, null, false);
		// show top view
		view.findViewById(R.id.top_hide_view).setVisibility(View.VISIBLE);
		TextView picTitleText = (TextView) view.findViewById(R.id.txt_type_title);
		gridView = (GridView) view.findViewById(R.id.grid_view);
		gridView.setAdapter(photoAdapter);
		gridView.setOnItemClickListener(this);
		if (info != null) {
			// ArrayList.clone gives the adapter its own shallow list, so changes to the adapter
			// list leave info.pictures alone, and loadPictures and onPictureClick still read
			// info.pictures. info.pictures must be non-null here.
			ArrayList<PictureBean> pictureInfos = (ArrayList<PictureBean>) info.pictures.clone();
			photoAdapter.setPictures(pictureInfos);
		} else {
			// An empty bean is created so the later reads of info fields never meet a null info.
			info = new HealthRecordInfoBean();
			photoAdapter.setPictures(null);
		}
		// set hospital name
		TextView hospitalTitle = (TextView) view.findViewById(R.id.txt_hospital_title);
		hospitalEdit = (EditText) view.findViewById(R.id.etxt_hospital_name);
		// set treatment time
		TextView timeTitleText = (TextView) view.findViewById(R.id.txt_treatment_time_title);
		timeText = (TextView) view.findViewById(R.id.txt_treatment_time);
		// Date only, without the time of day; a stored examineTime is read as a date string or as
		// epoch milliseconds, as in the other record screens.
		String content = StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
		if (info != null && !StringUtils.isEmpty(info.examineTime)) {
			if (!CommonUtils.isInteger(info.examineTime)) {
				content = StringUtils.formatDateString(info.examineTime, "yyyy-MM-dd");
			} else {
				content = StringUtils.formatTime(Long.valueOf(info.examineTime), "yyyy-MM-dd");
			}
		}
		timeText.setText(content);
		// set remark
		remarkEdit = (EditText) view.findViewById(R.id.etxt_remark);
		remarkEdit.setText(info == null ? "" : info.remark);
		// For values not listed in the switch, the layout's own title and hint texts stay in
		// place.
		DetectType detectType = DetectType.parseValue(tagType);
		switch (detectType) {
			case DETECT_TYPE_OUTPATIENT: {
				picTitleText.setText(R.string.upload_treatment_picture);
				hospitalTitle.setText(R.string.select_treatment_hospital);
				hospitalEdit.setHint(R.string.tap_write_treatment_hospital);
				timeTitleText.setText(R.string.select_treatment_time);
				break;
			}
			case DETECT_TYPE_HOSPITAL_RECORD: {
				picTitleText.setText(R.string.upload_hospital_picture);
				hospitalTitle.setText(R.string.select_treatment_hospital);
				hospitalEdit.setHint(R.string.tap_write_treatment_hospital);
				timeTitleText.setText(R.string.select_treatment_time);
				break;
			}
			case DETECT_TYPE_EXAM_REPORT: {
				picTitleText.setText(R.string.upload_exam_picture);
				hospitalTitle.setText(R.string.select_exam_hospital);
				hospitalEdit.setHint(R.string.tap_write_exam_hospital);
				timeTitleText.setText(R.string.select_exam_time);
				break;
			}
		}
		hospitalEdit.setText(info == null ? "" : info.hospital);
		hospitalEdit.setOnTouchListener(new HealthRecordOtherTouchListener(HealthRecordOtherFragment.this));
		// The preview and selectedPictures are both ready before any picture can be tapped.
		initPreview();
		loadPictures();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initPreview() {
		previewView = new PhotoSelectedPreview(activity);
		// Deletion is hidden, so the preview only browses.
		previewView.setDeleteVisible(false);
		previewView.setCloseListener(new HealthRecordOtherReloadListener(HealthRecordOtherFragment.this));
	}

	private void createPopupWindow() {
		WindowManager windowManager = activity.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		int screenWidth = displayMetrics.widthPixels;
		int screenHeight = displayMetrics.heightPixels;
		// pop height reaches from the top of the visible frame to the screen bottom
		View rootView = getView();
		Rect visibleFrame = new Rect();
		rootView.getWindowVisibleDisplayFrame(visibleFrame);
		// Example: with a 1920-pixel screen and a visible frame starting at 72, the popup is 1848
		// pixels tall.
		int popViewHeight = screenHeight - visibleFrame.top;
		popupWindow = new PopupWindow(previewView, screenWidth, popViewHeight);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	public void setPreviewShown(boolean shown) {
		// Created lazily on first use, once the view and previewView exist, and again when
		// previewView has been recreated.
		if (popupWindow == null || popupWindow.getContentView() != previewView) {
			createPopupWindow();
		}
		if (shown) {
			// top_view in the activity supplies the window for showAtLocation; Gravity.BOTTOM with
			// zero offsets pins the popup to the bottom, so its height reaches up to the top of
			// the visible frame.
			View topView = activity.findViewById(R.id.top_view);
			popupWindow.showAtLocation(topView, Gravity.BOTTOM, 0, 0);
		} else {
			popupWindow.dismiss();
		}
	}

	private void loadPictures() {
		// Cleared first, so repeated calls do not duplicate entries.
		selectedPictures.clear();
		if (info != null && info.pictures != null) {
			for (int index = 0; index < info.pictures.size(); index++) {
				// Entries with an empty imageUrl are skipped; onPictureClick maps grid positions
				// past them.
				if (!StringUtils.isEmpty(info.pictures.get(index).imageUrl)) {
					// Keeps the image id together with the path returned by ApiUrls.keepPath for
					// the image URL.
					PhotoFileBean fileInfo = new PhotoFileBean(info.pictures.get(index).imageId, ApiUrls.keepPath(info.pictures.get(index).imageUrl));
					selectedPictures.add(fileInfo);
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissed so the popup window does not outlive the fragment.
		if (popupWindow != null)
			popupWindow.dismiss();
	}

	@Override
	public void onPictureClick(ArrayList<PictureBean> images, View view, int pos) {
		// The preview shows selectedPictures, which leave out the empty entries before pos.
		if (previewView != null && selectedPictures != null) {
			int shown = pos;
			// Example: with images [a, "", c], tapping grid position 2 subtracts the one empty
			// entry before it and opens selectedPictures index 1, which is c.
			for (int i = 0; i < pos; i++) {
				shown -= StringUtils.isEmpty(images.get(i).imageUrl) ? 1 : 0;
			}
			previewView.showPhotos(selectedPictures, shown);
			setPreviewShown(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		// Grid item clicks only log; pictures open through onPictureClick, which the adapter
		// calls.
		Logger.verbose("TAG", "GridView onItemClick");
	}
}
