/*
 * Shows a horizontally paged strip of advert images that wraps around, with one indicator dot per
 * image. setDataSet builds one ImageView per item, loads its image through the shared ImageLoader,
 * and installs a fresh adapter that maps any page position onto those views by modulo. Auto-play
 * is driven by messages sent to a BannerHandler built from this banner, which reaches the pager
 * and handler through the static accessors. A press calls stopAutoPlay and a release calls
 * startAutoPlayReverse. Page changes update the selected dot, and visibility and detach events
 * start or stop the message loop.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.AdvertInfoResultBean.AdvertInfoBean;

import java.util.ArrayList;

import unnamed.BannerHandler;
import unnamed.OnBannerItemClickListener;
import unnamed.BackPressedInterceptor;
import unnamed.CommonUtils;

/**
 * 顶部横幅自定义界面
 * 
 */
@SuppressWarnings("deprecation")
public class AdvertiseBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * Message codes sent to handler: startAutoPlay sends msgNext and startAutoPlayReverse sends
     * msgPrevious, while stopAutoPlay removes only pending msgNext messages.
     */
    private final int msgNext = 1000;
    private final int msgPrevious = 1001;
    private final int maxItems = 10000;

    private Context context = null;
    private NoScrollViewPager viewPager = null;
    private LinearLayout indicatorLayout = null;
    private ArrayList<ImageView> imageViews;
    private ArrayList<AdvertInfoBean> dataSet;
    /**
     * Guards start and stop so a run sends one start message. Both start methods return early
     * while this is true, and stopAutoPlay acts only when it is true.
     */
    private boolean timerRunning;
    private OnBannerItemClickListener itemClickListener = null;
    private int currentPosition = -1;
    private float touchX;
    private float touchY;
    /**
     * resetPosition clears this when there are fewer than two images, and no start or stop method
     * does anything after that until setAutoPlay(true) is called.
     */
    private boolean autoPlay = true;
    // 循环滚动
    private boolean recycleScroll = true;
    // 是否需要indicator
    private boolean needIndicator = false;



    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).showImageOnFail(R.drawable.default_photo)
            .showImageOnLoading(R.drawable.default_photo).displayer(new SimpleBitmapDisplayer()).build();
    private Handler handler = new BannerHandler(this);

    /**
     * Static accessors for BannerHandler.
     */
    public static NoScrollViewPager getViewPager(AdvertiseBanner banner) {
        return banner.viewPager;
    }

    public static Handler getMessageHandler(AdvertiseBanner banner) {
        return banner.handler;
    }

    public AdvertiseBanner(Context context) {
        this(context, null);
    }

    public AdvertiseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvertiseBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupViews(context);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setRecyleScroll(boolean recycleScroll) {
        this.recycleScroll = recycleScroll;
    }

    private void setupViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this layout itself, so the pager and the indicator row become children of
        // this banner and can be found by id below.
        inflater.inflate(R.layout.layout_advertise_banner, this);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager_ad);
        // This first adapter sees empty lists and returns null pages; setDataSet installs a new
        // one once views exist.
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setOnPageChangeListener(this);
        viewPager.setNeedIntercept(false);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);

        imageViews = new ArrayList<ImageView>();
        dataSet = new ArrayList<AdvertInfoBean>();
    }

    /**
     * Builds one page ImageView and one indicator dot per item. A null list is ignored. Views from
     * an earlier call are replaced, and the given list itself is kept, not copied.
     */
    public void setDataSet(ArrayList<AdvertInfoBean> advertDataSet) {
        if (advertDataSet != null) {
            // Clearing first lets the method be called again with new data without leftover pages
            // or dots.
            imageViews.clear();
            indicatorLayout.removeAllViews();
            dataSet = advertDataSet;
            int nSize = dataSet.size();
            for (int i = 0; i < nSize; i++) {
                currentPosition = i;
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);

                // The listener keeps the data index i, so a click reports the item's place in the
                // list, not the pager position.
                iv.setOnClickListener(new BannerItemClickListener(i));
                // Placeholder shown until displayImage finishes; displayOptions also shows this
                // drawable while loading and on failure.
                iv.setImageResource(R.drawable.default_photo);
                imageLoader.displayImage(dataSet.get(i).imageUrl, iv, displayOptions);
                imageViews.add(iv);

                ImageView indicator = new ImageView(context);
                LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tParams.setMargins(CommonUtils.dpToPx(context, 3), 0, CommonUtils.dpToPx(context, 3), 0);
                indicator.setBackgroundResource(R.drawable.indicator_point_selector);
                indicatorLayout.addView(indicator, tParams);
            }

            // Dots are shown only when setNeedIndicator(true) was called before this method and
            // there are at least two items. Otherwise the row is INVISIBLE, so it still takes its
            // space.
            if (needIndicator == true) {
                indicatorLayout.setVisibility(imageViews.size() <= 1 ? View.INVISIBLE : View.VISIBLE);
            } else {
                indicatorLayout.setVisibility(View.INVISIBLE);
            }
            // A new adapter makes the pager drop the pages built from the old image list.
            viewPager.setAdapter(new BannerPagerAdapter());
            resetPosition();
        }
    }

    public void setItemClickListener(OnBannerItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through here before the children see it, and it is always passed on,
        // so pausing auto-play never blocks swipes or clicks.
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            if (autoPlay) {
                stopAutoPlay();
            }
            touchX = ev.getX();
            touchY = ev.getY();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
            if (autoPlay) {
                startAutoPlayReverse();
            }
            break;
        }
        default:
            break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void startAutoPlay() {
        if (autoPlay && timerRunning == false) {
            timerRunning = true;
            handler.sendEmptyMessage(msgNext);
        }
    }

    public void startAutoPlayReverse() {
        if (autoPlay && timerRunning == false) {
            timerRunning = true;
            handler.sendEmptyMessage(msgPrevious);
        }
    }

    public void stopAutoPlay() {
        if (autoPlay && timerRunning == true) {
            timerRunning = false;
            handler.removeMessages(msgNext);
        }
    }

    private void resetPosition() {
        // Starts near the middle of the huge page count so the user can swipe far both ways. The
        // start is rounded down to a multiple of the image count so the first page shown is item
        // 0. With 4 images, Integer.MAX_VALUE / 2 is 1073741823 and its remainder by 4 is 3, so
        // the pager goes to 1073741820, and 1073741820 % 4 is 0.
        if (autoPlay && imageViews.size() > 1) {
            int basePosition = Integer.MAX_VALUE / 2;
            basePosition = basePosition - basePosition % imageViews.size();
            viewPager.setCurrentItem(basePosition, true);
            startAutoPlay();
        } else {
            // With zero or one image, or with auto-play already off, the banner stays still and
            // marks the first dot if there is one.
            autoPlay = false;
            timerRunning = false;
            selectIndicator(0);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only VISIBLE and INVISIBLE are handled; GONE neither starts nor stops play.
        if (visibility == View.VISIBLE) {
            startAutoPlay();
        } else if (visibility == View.INVISIBLE) {
            stopAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending msgNext messages once the view leaves its window.
        stopAutoPlay();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A very large page count; instantiateItem folds each position onto the real images by
            // modulo.
            return Integer.MAX_VALUE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays: with two items the pages on both sides of the current one share it,
            // and instantiateItem moves it to the page that needs it.
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int nMax = imageViews.size();
            if (nMax > 0) {
                // For example, with 3 images, positions 1073741823 and 1073741826 both map to item
                // 0.
                int item = position % nMax;
                // ViewGroup.addView throws if the child already has a parent, so the shared view
                // is detached first.
                if (imageViews.get(item).getParent() != null) {
                    container.removeView(imageViews.get(item));
                }
                container.addView(imageViews.get(item));
                return imageViews.get(item);
            } else {
                // Null is returned only while the list is empty, and isViewFromObject then matches
                // no view.
                return null;
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    public void setCanScroll(BackPressedInterceptor listener) {
        viewPager.setCanScrollListener(listener);
    }

    /**
     * 设置内容高度
     * 
     * @param height
     */
    public void setContentHeight(int height) {
        if (viewPager != null) {
            // The cast holds only when the pager's parent is a RelativeLayout, since a view's
            // layout params have its parent's type.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            params.height = height;
            viewPager.setLayoutParams(params);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
        case ViewPager.SCROLL_STATE_IDLE:
            // When scrolling stops at either end of the page range and looping is on, the pager
            // jumps to the opposite end so swiping can go on. From the middle start set in
            // resetPosition, reaching an end takes about a billion page turns.
            if (viewPager.getCurrentItem() == (viewPager.getAdapter().getCount() - 1) && recycleScroll) {
                viewPager.setCurrentItem(0);
            } else if ((viewPager.getCurrentItem() == 0) && recycleScroll) {
                viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The size check avoids a division by zero before setDataSet has supplied images, and the
        // modulo turns the pager position into a dot index.
        selectIndicator(imageViews.size() == 0 ? 0 : (position % imageViews.size()));
    }

    private void selectIndicator(int position) {
        // A position past the last dot leaves all dots unchanged. Otherwise exactly one dot is
        // enabled and the rest are disabled.
        if ((indicatorLayout.getChildCount() - 1) < position) {
            return;
        } else {
            for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                indicatorLayout.getChildAt(i).setEnabled(false);
            }
            indicatorLayout.getChildAt(position).setEnabled(true);
        }

    }

    private class BannerItemClickListener implements OnClickListener {
        private int index = 0;

        public BannerItemClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onBannerItemClick(v, index);
            }
        }
    }

    public ArrayList<AdvertInfoBean> getDataSet() {
        // Returns the live list, the same object last passed to setDataSet, not a copy.
        return dataSet;
    }

    /**
     * 设置是否需要indicator
     * 
     * @param needIndicator
     */
    public void setNeedIndicator(boolean needIndicator) {
        // The flag is read only inside setDataSet, so call this before supplying data.
        this.needIndicator = needIndicator;
    }
}
