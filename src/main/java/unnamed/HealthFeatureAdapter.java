/*
 * Binds HealthFeatureElem rows through BaseListAdapter's convert hook. The level string is parsed
 * once into an int that drives both the round icon and the colored status label, and each row gets
 * a listener that opens the feature's info screen.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthreport.HealthFeatureElem;

import java.util.List;

public class HealthFeatureAdapter extends BaseListAdapter<HealthFeatureElem> {

	public HealthFeatureAdapter(Context context,
			List<HealthFeatureElem> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ListViewHolder holder, final HealthFeatureElem item) {
		// Integer.valueOf throws NumberFormatException when level is null, empty or not a decimal
		// integer.
		int level = Integer.valueOf(item.level);
		setLevelIcon(holder,level);
		holder.setText(R.id.tv_function, item.name);
		TextView levelText=(TextView) holder.findView(R.id.tv_health_status);
		setLevelText(levelText,level);
		holder.getRootView().setOnClickListener(new HealthFeatureClickListener(this, item));
	}
	
	private void setLevelIcon(ListViewHolder holder, int level) {
		int resId;
		// Levels 0, 1 and 2 pick round_1, round_2 and round_3, and any other level falls back to
		// round_1.
		switch (level) {
		case 0:
			resId = R.drawable.round_1;
			break;
		case 1:
			resId = R.drawable.round_2;

			break;
		case 2:
			resId = R.drawable.round_3;
			break;
		default:
			resId = R.drawable.round_1;
			break;
		}
		holder.setImageResource(R.id.imageview1, resId);
	}

	private void setLevelText(TextView text, int level) {

		// Uses the same fallback as the icon, so unknown levels show the level-0 label in green.
		switch (level) {
		case 0:
			text.setText("很健康");
			text.setTextColor(context.getResources().getColor(
					R.color.warning_green));
			break;
		case 1:
			text.setText("亚健康");
			text.setTextColor(context.getResources().getColor(
					R.color.warning_yellow));
			break;
		case 2:
			text.setText("不健康");
			text.setTextColor(context.getResources().getColor(
					R.color.warning_red));
			break;
		default:
			text.setText("很健康");
			text.setTextColor(context.getResources().getColor(
					R.color.warning_green));
			break;
		}
	}


}
