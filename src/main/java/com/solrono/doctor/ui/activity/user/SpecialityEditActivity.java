/*
 * Lets the doctor edit a speciality and a short profile, both prefilled from the current user, and
 * save them through DoctorApi. The mode comes from the "key_create_or_update_speciality" extra. In
 * "create_speciality" mode the title bar adds a skip button, and leaving the page by skip, back or
 * title back opens IndexActivity, so the setup flow ends on the main page. Submitting checks that
 * both fields are non-empty, then shows a loading dialog and sends the request. The save and error
 * listeners in the unnamed package call back through the static accessors, for example goNextStep
 * to leave the page.
 */
package com.solrono.doctor.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response.ErrorListener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.dictionary.DepartResultBean.DepartBean;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.IndexActivity;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.CustomGridView;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;

import unnamed.SpecialityListListener;
import unnamed.SpecialityProfileSaveListener;
import unnamed.SpecialityEditErrorListener;
import unnamed.OnItemSelectListener;
import unnamed.Logger;
import unnamed.DialogUtil;
import unnamed.ToastUtil;
import unnamed.DoctorApi;
import unnamed.ConfigApi;

/**
 * 添加/修改擅长
 */
public class SpecialityEditActivity extends BaseTitleActivity implements View.OnClickListener, OnItemSelectListener {
	/**
	 * Indexed by grid position in onItemSelected.
	 */
	private ArrayList<String> specialityNames = new ArrayList<String>();
	private ArrayList<DepartBean> departments1;
	private CustomGridView gridView = null;
	/**
	 * Replaced in onCreate; if the extra is missing, the mode is null, which matches no check, so
	 * the page behaves as an update.
	 */
	private String mode = "create_speciality";
	private UserInfo userInfo = null;
	private ArrayList<String> selectedSpecialities = null;
	/**
	 * One error listener is shared by the save request and the department-list request.
	 */
	private ErrorListener errorListener = new SpecialityEditErrorListener(this);

	// 供 unnamed 中的监听器调用
	public static String getFromType(SpecialityEditActivity activity) {
		return activity.mode;
	}

	/** 创建模式下保存后进入主页 */
	public static void goNextStep(SpecialityEditActivity activity) {
		activity.exitPage();
	}

	public static ArrayList<DepartBean> getDepartments(SpecialityEditActivity activity) {
		return activity.departments1;
	}

	public static ArrayList<DepartBean> setDepartments(SpecialityEditActivity activity, ArrayList<DepartBean> departments) {
		activity.departments1 = departments;
		return departments;
	}

	public static ArrayList<String> getDepartmentNames(SpecialityEditActivity activity) {
		return activity.specialityNames;
	}

	public static CustomGridView getDepartmentView(SpecialityEditActivity activity) {
		return activity.gridView;
	}

	public static ArrayList<String> getSelectedSpecialities(SpecialityEditActivity activity) {
		return activity.selectedSpecialities;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read first, before the title bar and exit logic check it.
		mode = getIntent().getStringExtra("key_create_or_update_speciality");
		setContentView(R.layout.layout_speciality_edit);
		setChineseLocale();
		super.onCreate(savedInstanceState);
	}

	private void setChineseLocale() {
		EditText editSpecialityName = (EditText) findView(R.id.etxt_speciality);
		EditText etxtIntroduce = (EditText) findView(R.id.etxt_short_introduce);
		// Both fields start from the current user's stored values.
		editSpecialityName.setText(DoctorApplication.getCurrentUser().speciality);
		etxtIntroduce.setText(DoctorApplication.getCurrentUser().profile);
		findView(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setCenterTitle(getString(R.string.myclound_introduction));
		titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);
		// The skip button appears only in create mode.
		if ("create_speciality".equals(mode)) {
			titleBar.setRightButton(getResources().getString(R.string.jump), this);
		}
	}


	@Override
	public void onItemSelected(View v, int position, boolean isSelected) {
		Logger.verbose("TAG", "position="+position);
		if (isSelected) {
			// Selecting adds the name; deselecting removes its first equal entry, as
			// ArrayList.remove(Object) does.
			selectedSpecialities.add(specialityNames.get(position));
		} else {
			selectedSpecialities.remove(specialityNames.get(position));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_right_btn:
			onSkipClicked();
			break;
		case R.id.titlebar_left_imagebutton:
			exitPage();
			break;
		case R.id.btn_submit:
			submitSpeciality();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default back handling, so in create mode the main page is still opened.
		exitPage();
	}

	private void exitPage() {
		if ("create_speciality".equals(mode)) {
			// In create mode, skipping or backing out also starts the main page before this page
			// finishes.
			startActivity(new Intent(this, IndexActivity.class));
		}
		finish();
	}

	private void loadSpecialities() {
		DialogUtil.showLoading(this);
		// Asks for the department list for the user's departmentId.
		ConfigApi.getInstance().getDepartmentList(this,
				new SpecialityListListener(this), errorListener, userInfo.departmentId);
	}

	private void onSkipClicked() {
		exitPage();
	}

	private void submitSpeciality() {
		EditText editSpecialityName = (EditText) findView(R.id.etxt_speciality);
		// Only a zero-length field is rejected; text made of spaces counts as content.
		if (editSpecialityName.getEditableText().length() < 1) {
			ToastUtil.showShortToast(this, R.string.speciclity_cannot_empty);
		} else {
			EditText editProfile = (EditText) findView(R.id.etxt_short_introduce);
			// The profile is checked only once the speciality passes, so each tap shows at most
			// one toast.
			if (editProfile.getEditableText().length() < 1) {
				ToastUtil.showShortToast(this, R.string.profile_cannot_empty);
			} else {
				DialogUtil.showLoading(this, getString(R.string.info_in_the_process_of_save));
				// Sends the raw text of both fields with the current user's id; the save listener
				// receives both EditTexts.
				DoctorApi.getInstance().updateSpecialityAndProfile(
								this,
								new SpecialityProfileSaveListener(this, editSpecialityName, editProfile),
								errorListener, editSpecialityName.getText().toString(),
								editProfile.getText().toString(),
								DoctorApplication.getCurrentUserId());				
			}
		}
	}

}
