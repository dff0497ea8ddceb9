/*
 * Passes a click to the banner's item click listener, with the position fixed at construction. It
 * does nothing when no listener is set.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.view.AdvertiseBanner;

public class BannerItemClickListener implements android.view.View.OnClickListener
{
        final AdvertiseBanner banner;
        final int position;

        public BannerItemClickListener(AdvertiseBanner advertiseBanner, int i){
                this.banner = advertiseBanner;
                this.position = i;
        }

        @Override
        public void onClick(View view)
        {
            // The listener is read again at click time, so a listener set or cleared later takes
            // effect.
            if (AdvertiseBanner.getItemClickListener(banner) != null) {
                AdvertiseBanner.getItemClickListener(banner).onItemClick(position);
            }
        }
}
