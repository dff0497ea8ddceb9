/*
 * Opens MeasureDataDetailsActivity for one row, looking up the item in the adapter's list by the
 * position captured at bind time and adding the adapter's blood pressure string.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.report.MeasureDataDetailsActivity;

class MeasureDataClickListener implements View.OnClickListener {
	final MeasureDataAdapter adapter;

	final int position;

	MeasureDataClickListener(MeasureDataAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, MeasureDataDetailsActivity.class);
		intent.putExtra("MeasureItem", adapter.items.get(position));
		intent.putExtra("bloodPressure", adapter.bloodPressure);
		adapter.context.startActivity(intent);
	}
}
