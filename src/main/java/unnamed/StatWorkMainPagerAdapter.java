/*
 * A pager adapter over the activity's list of page views, where a null slot marks a page that has
 * not been built yet. instantiateItem builds and caches a missing page, adds it to the pager and
 * returns the view itself as the key, which isViewFromObject matches by equality. destroyItem only
 * detaches the view and leaves it cached.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solrono.doctor.ui.activity.stat.StatWorkMainActivity;

public class StatWorkMainPagerAdapter extends PagerAdapter {
    final StatWorkMainActivity activity;

    private StatWorkMainPagerAdapter(StatWorkMainActivity activity) {
        this.activity = activity;
    }

    public StatWorkMainPagerAdapter(StatWorkMainActivity activity,
            StatWorkMainBackClickListener listener) {
        this(activity);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(StatWorkMainActivity.getPageViews(
                activity).get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ViewPager viewPager = (ViewPager) container;

        View view = StatWorkMainActivity.getPageViews(activity).get(position);
        // Pages are created lazily on first display
        if (view == null) {
            view = StatWorkMainActivity.getPageView(activity, position);
            // Replaces the null placeholder at the same index, so the list size, and with it
            // getCount, stays the same.
            StatWorkMainActivity.getPageViews(activity).remove(position);
            StatWorkMainActivity.getPageViews(activity).add(position, view);
            // Runs only when a page has just been built.
            StatWorkMainActivity.getLocalActivityManager(
                    activity).dispatchResume();
        }
        viewPager.addView(view);
        return StatWorkMainActivity.getPageViews(activity).get(position);
    }

    @Override
    public int getCount() {
        // Unbuilt null slots are counted too, so every page can be paged to before it exists.
        return StatWorkMainActivity.getPageViews(activity).size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // A null view never matches.
        return arg0 == null ? false : arg0.equals(arg1);
    }
}
