package unnamed;

import android.view.View;

/**
 * Told which advert of an AdvertiseBanner was tapped (index into its data set).
 */
public interface OnBannerItemClickListener {
    public void onBannerItemClick(View v, int index);
}
