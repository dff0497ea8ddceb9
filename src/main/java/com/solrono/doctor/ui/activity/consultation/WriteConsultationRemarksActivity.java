/*
 * Lets a doctor write remarks for the consultation held in DoctorApplication and submit them.
 * onCreate inflates the layout and binds the editor. initData then loads the consultation,
 * prefills the editor with its summary, and reads the startType extra to set consultType. The
 * title bar's right button hides the keyboard and calls submitRemarks, which rejects empty text
 * and otherwise sends the consultation id and remarks through PhoneConsultationApi with the two
 * listener fields. The back key and the title back button open a confirm dialog whose buttons come
 * back into onClick, either to finish or just to dismiss.
 */
package com.solrono.doctor.ui.activity.consultation;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.DialogUtil;
import unnamed.PhoneConsultationApi;
import unnamed.RemarksSaveErrorListener;
import unnamed.RemarksSaveResponseListener;
import unnamed.ToastUtil;

/**
 * 写诊后小结
 */
public class WriteConsultationRemarksActivity extends BaseTitleActivity implements View.OnClickListener
{
	/**
	 * Entry mode: 1 by default, 2 when opened with startType "VoipCallPhone"; it only chooses
	 * which cancel hint the confirm dialog shows.
	 */
	private int consultType = 1;
	
	private EditText remarksEditText;
	
	private ConsultationListItemInfo consultation = null;
	/**
	 * Set only when the stored consultation has a non-null, non-empty id; submitRemarks sends it
	 * as the consultation id.
	 */
	private String consultationId = "";//咨询id
	private String summary = "";//诊前小结
	/**
	 * Filled from the editor at submit time, so getRemarks returns the last submitted text, not
	 * what is currently typed.
	 */
	private String remarks = "";//诊后小结
	
	/**
	 * Built once with this activity and passed to every replyAdvisory call.
	 */
	private Response.Listener<StringResult> successListener = new RemarksSaveResponseListener(this);
	private Response.ErrorListener errorListener = new RemarksSaveErrorListener(this);
	
	/**
	 * Static accessors expose the private state to code outside the instance, such as the
	 * listeners constructed with this activity.
	 */
	public static String getSummary(WriteConsultationRemarksActivity act)
	{
		return act.summary;
	}
	
	public static ConsultationListItemInfo getConsultation(WriteConsultationRemarksActivity act)
	{
		return act.consultation;
	}
	
	public static String getRemarks(WriteConsultationRemarksActivity act)
	{
		return act.remarks;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_write_consultation_remarks);
		
		// initViews must come before initData, because initData writes the summary into
		// remarksEditText.
		initViews();
		
		initData();
	}
	
	private void initViews()
	{
		remarksEditText = (EditText)findViewById(R.id.etxt_medical_apply_last_visit);
		
	}
	
	/**
	 * 初始化数据
	 */
	private void initData()
	{
		Bundle bundle = getIntent().getExtras();
		
		
		// The consultation comes from the application-wide item, not from the intent; the intent
		// bundle is used only for startType.
		consultation = DoctorApplication.getConsultationItem();
		
		if(consultation != null && consultation.id != null && !consultation.id.equals(""))
		{
			consultationId = consultation.id;
			summary = consultation.summary;
		}
		else
		{
			// With no usable id the activity shows a toast and finishes, and consultationId stays
			// "".
			ToastUtil.showLongToast(this, getResources().getString(R.string.my_consultation_remand_id_null));
			finish();
		}
		
		//判断是否已经有诊前小结，根据是否有诊前小结， 显示诊前小结
		if(summary != null && !summary.equals(""))
		{
			remarksEditText.setText(summary);
			// Puts the cursor at the end so typing appends; for example, a 12-character summary
			// gives selection 12.
			remarksEditText.setSelection(summary.length());
		}
		
		// bundle is null when the intent has no extras; entering is then null and consultType
		// falls to 1.
		String entering = bundle != null ? bundle.getString("startType") : null;
		if(entering != null && entering.equals("VoipCallPhone"))
		{
			consultType = 2;
		}
		else
		{
			consultType = 1;
		}
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.titlebar_left_imagebutton://左键
		{
			// hint1 is the default, which covers any consultType other than 1 or 2.
			String info = getString(R.string.details_write_remarks_cancel_hint1);
			
			//根据进入方式选择提示信息
			if(consultType == 1)
			{
				info = getString(R.string.details_write_remarks_cancel_hint1);
			}
			else if(consultType == 2)
			{
				info = getString(R.string.details_write_remarks_cancel_hint2);
			}
			
			//隐藏键盘
			hideSoftKeyboard();
			
			// The activity is passed as both dialog listeners, so the dialog's leftBtn and
			// rightBtn clicks are handled by the cases below.
			DialogUtil.showConfirmDialog(this, "", info,
					this, this);
		}
		break;
		case R.id.titlebar_right_btn://右键
		{
			//隐藏键盘
			hideSoftKeyboard();
			
			submitRemarks();
		}
		break;
		// Dialog left button: dismiss, then leave without submitting.
		case R.id.leftBtn://左键
		{
			DialogUtil.dismiss();
			
			finish();
		}
		break;
		// Dialog right button: only dismiss, so the user stays in the editor.
		case R.id.rightBtn://右键
		{
			DialogUtil.dismiss();
		}
		break;
		default:
			break;
		}
	}
	
	private void hideSoftKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only when an input method is active and a focused view has a window
		// token; otherwise it does nothing.
		if(imm.isActive())
		{
			if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
			{
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
	
	@Override
	protected void initTitleBar(TitleBar titleBar)
	{
		titleBar.setCenterTitle(getResources().getString(R.string.details_write_remarks_title));
		// The activity is the click listener for both title buttons, so their clicks reach
		// onClick.
		titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);
		titleBar.setRightButtonStyle(getResources().getString(R.string.details_write_remarks_finish), R.drawable.transparent, 0, this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK://返回键
		{
			String info = getString(R.string.details_write_remarks_cancel_hint1);
			
			//根据进入方式选择提示信息
			if(consultType == 1)
			{
				info = getString(R.string.details_write_remarks_cancel_hint1);
			}
			else if(consultType == 2)
			{
				info = getString(R.string.details_write_remarks_cancel_hint2);
			}
			
			DialogUtil.showConfirmDialog(this, "", info,
					this, this);
		}
		// Back is consumed by returning true, so the activity does not close here; it closes only
		// through the dialog's left button.
		return true;
		default:
			break;
		}
		// Other keys get the default handling.
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 提交诊后小结
	 */
	private void submitRemarks()
	{
		remarks = remarksEditText.getText().toString();
		// Empty text shows a toast and returns before any request is sent; whitespace-only text
		// still passes this check.
		if(remarks == null || remarks.equals(""))
		{
			ToastUtil.showLongToast(this, getResources().getString(R.string.my_consultation_remand_string_null));
			return;
		}
		
		//回复医生咨询
		PhoneConsultationApi.getInstance().replyAdvisory(this, successListener, errorListener, consultationId, remarks);
	}
	
}
