/*
 * Pages a ViewPager through months, starting at the layout's min date. Page n inflates a calendar
 * item that shows the month n months after the min date, along with the layout's week titles,
 * selected date and date limits. The item reports date changes back to the layout. The page count
 * is DateUtils.monthsBetween of the max and min dates. Because getItemPosition returns
 * POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.CustomCalendarLayout;
import com.solrono.doctor.ui.view.CustomCalendarView;

public class CalendarPagerAdapter extends PagerAdapter {
    final CustomCalendarLayout layout;

    public CalendarPagerAdapter(CustomCalendarLayout layout) {
        this.layout = layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null)
            container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Logger.verbose("TAG", "instantiateItem");
        // The view is inflated with no parent; the addView below attaches it to the pager.
        View itemView = CustomCalendarLayout.getInflater(this.layout).inflate(R.layout.layout_calendar_item, null);
        CustomCalendarView view = (CustomCalendarView) itemView.findViewById(R.id.calendar_view);
        view.setWeekTitle(CustomCalendarLayout.getWeekTitles(this.layout));
        // Example: if the min date is in January, position 2 shows March.
        view.setDisplayDate(DateUtils.addMonths(CustomCalendarLayout.getMinDate(this.layout), position), CustomCalendarLayout.getSelectDate(this.layout));
        view.setDateLimits(CustomCalendarLayout.getMinDate(this.layout), CustomCalendarLayout.getMaxDate(this.layout));
        // The layout itself is the listener, so a date picked on any page reaches it.
        view.setDateChangeListener(this.layout);
        // The layout finds a month's page by this tag.
        view.setTag(position);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        Logger.verbose("TAG", "getCount = " + DateUtils.monthsBetween(CustomCalendarLayout.getMaxDate(this.layout), CustomCalendarLayout.getMinDate(this.layout)));
        // Max is passed first. The result is the page count, so a result of zero shows no pages.
        return DateUtils.monthsBetween(CustomCalendarLayout.getMaxDate(this.layout), CustomCalendarLayout.getMinDate(this.layout));
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
