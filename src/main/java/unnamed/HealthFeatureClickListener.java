/*
 * Starts MZXQItemInfoActivity for a clicked feature row, sending the HealthFeatureElem as a
 * Serializable under "FeatureItem" inside a Bundle.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrono.doctor.bean.healthreport.HealthFeatureElem;
import com.solrono.doctor.ui.activity.report.MZXQItemInfoActivity;

class HealthFeatureClickListener implements View.OnClickListener {
	final HealthFeatureAdapter adapter;

	final HealthFeatureElem item;

	HealthFeatureClickListener(HealthFeatureAdapter adapter, HealthFeatureElem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// The adapter's context both builds and launches the Intent.
		Intent intent = new Intent(adapter.context, MZXQItemInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("FeatureItem", item);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
