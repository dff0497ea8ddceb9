/*
 * Opens MeasureDataDetailsActivity for a clicked detail row, passing the item, the adapter's blood
 * pressure string and the hosting Activity's own "id" extra.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solrono.doctor.bean.healthreport.HealthDetailValueItem;
import com.solrono.doctor.ui.activity.report.MeasureDataDetailsActivity;

class HealthDetailClickListener implements View.OnClickListener {
	final HealthDetailAdapter adapter;

	final HealthDetailValueItem item;

	HealthDetailClickListener(HealthDetailAdapter adapter, HealthDetailValueItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, MeasureDataDetailsActivity.class);
		intent.putExtra("MeasureItem", item);
		intent.putExtra("bloodPressure", adapter.bloodPressure);
		// The adapter context is cast to Activity, so the adapter must be built with an Activity
		// context.
		intent.putExtra("id", ((Activity) adapter.context).getIntent().getStringExtra("id"));
		adapter.context.startActivity(intent);
	}
}
