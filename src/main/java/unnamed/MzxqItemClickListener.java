/*
 * Opens MZXQItemInfoActivity for one grid cell, fetching the element from the adapter's
 * healthFeatures by the captured position and sending it as a Serializable under "FeatureItem".
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrono.doctor.ui.activity.report.MZXQItemInfoActivity;

class MzxqItemClickListener implements View.OnClickListener {
	final MzxqGridAdapter adapter;

	final int position;

	MzxqItemClickListener(MzxqGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, MZXQItemInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("FeatureItem", adapter.healthFeatures.get(position));
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
