/*
 * Drives a banner's timed paging. Message 1000 moves the banner's pager one page forward with
 * animation. Message 1001 re-sets the current page without moving. Both then post 1000 again after
 * a delay on the banner's message handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.view.AdvertiseBanner;

public class BannerHandler extends Handler {

    final AdvertiseBanner banner;

    public BannerHandler(AdvertiseBanner banner)
    {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what) {
            // With auto-play on, the adapter count is Integer.MAX_VALUE, so adding one keeps
            // moving forward instead of wrapping back to the first page.
            case 1000:
                AdvertiseBanner.getViewPager(banner).setCurrentItem(
                        AdvertiseBanner.getViewPager(banner)
                                .getCurrentItem() + 1, true);
                // The delay is 10000 milliseconds, so the next step comes ten seconds later.
                AdvertiseBanner.getMessageHandler(banner)
                        .sendEmptyMessageDelayed(1000, 10000L);
                break;
            case 1001:
                AdvertiseBanner.getViewPager(banner).setCurrentItem(AdvertiseBanner
                        .getViewPager(banner).getCurrentItem());
                AdvertiseBanner.getMessageHandler(banner)
                        .sendEmptyMessageDelayed(1000, 10000L);
                break;
        }
    }
}
