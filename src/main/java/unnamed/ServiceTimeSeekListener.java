package unnamed;

import android.widget.SeekBar;

import com.solrono.doctor.R;

/**
 * Keeps a service time row's times text in step with its seek bar and pushes a progress of 0 back
 * up to 1.
 */
class ServiceTimeSeekListener implements SeekBar.OnSeekBarChangeListener{

	final ServiceTimeItemView item;

	ServiceTimeSeekListener(ServiceTimeItemView serviceTimeItem) {
		this.item = serviceTimeItem;
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		
		// at least one time must stay selected
		if(progress == 0) {
			// Setting the progress to 1 calls this method again with 1, which writes the same
			// text.
			item.seekBar.setProgress(1);
			item.timesView.setText(item.getResources().getString(R.string.sche_times, 1));
		}else{
			item.timesView.setText(item.getResources().getString(R.string.sche_times, progress));
		}
		
	}
}
