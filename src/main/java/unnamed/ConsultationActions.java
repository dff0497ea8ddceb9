/*
 * Builds a chooser dialog from the action buttons that are on screen in a consultation-details
 * page. It checks the fixed ids in ACTION_IDS order and keeps each one that is shown. Picking an
 * entry clicks that button, so the button's own listener does the work. If no button is shown, the
 * dialog opens with no items.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.consultation.ConsultationDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询详情页的操作列表：列出页面上当前显示的操作按钮（取消、填写备注、拨打电话、查看健康档案），
 * 选中一项即执行该按钮的点击。
 */
public class ConsultationActions {

	private static final int[] ACTION_IDS = { R.id.details_consultation_cancel_text,
			R.id.details_consultation_write_remarks_text, R.id.details_consultation_call_phone_text,
			R.id.see_health_archives_text };

	public static void showActions(ConsultationDetailsActivity activity) {
		// actions and labels are filled in step, so index i in one matches index i in the other.
		final List<View> actions = new ArrayList<View>();
		List<CharSequence> labels = new ArrayList<CharSequence>();
		for (int id : ACTION_IDS) {
			View view = activity.findViewById(id);
			// 只列出当前可见的按钮
			if (view instanceof TextView && view.isShown()) {
				actions.add(view);
				labels.add(((TextView) view).getText());
			}
		}
		new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT)
				.setItems(labels.toArray(new CharSequence[labels.size()]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the list index that the dialog reports, so it picks the view
						// whose label was shown at that place.
						actions.get(which).performClick();
					}
				}).create().show();
	}
}
