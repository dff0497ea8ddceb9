/*
 * A photo preview that pages through a list of photos, with an "n/total" counter and a delete
 * button. Photos arrive through setPath, setPaths or showPhotos, each of which replaces the list,
 * re-attaches the adapter and selects a page. The adapter, PhotoPreviewHolder, is built with this
 * view and reads the list, image loaders, page size and close listener through the static
 * accessors. Page changes update currentIndex. A delete first calls the delete listener, then
 * removes the entry at currentIndex, refreshes the adapter and counter, and calls the close
 * listener once the list is empty.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.common.util.AsyncImgLoadEngine;

import java.util.ArrayList;

import unnamed.ArticalRefreshListener;
import unnamed.ItemClickListener;
import unnamed.PhotoPreviewHolder;

public class PhotoSelectedPreview extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private Context context = null;

    /**
     * Stays -1 until a page is chosen; at startup the counter therefore shows "0/0".
     */
    private int currentIndex = -1;

    /**
     * showPhotos assigns the caller's list itself, so deletes made here remove entries from that
     * same list object.
     */
    private ArrayList<PhotoFileBean> photoFiles = null;

    private AsyncImgLoadEngine imageLoadEngine = null;

    private MutipleTouchViewPager viewPager = null;

    private ImageView deleteImage = null;

    private TextView countText = null;

    private ArticalRefreshListener closeListener = null;

    private ItemClickListener deleteListener = null;

    private LayoutInflater inflater = null;

    /**
     * Page size in pixels, computed once in the constructor and read by the adapter.
     */
    private int pageWidth = 0;

    private int pageHeight = 0;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Default loading options: one placeholder covers the loading, empty and failed states, with
     * memory and disk caching and RGB_565 bitmaps. setImageLoader can replace them.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .showImageOnLoading(R.drawable.default_photo)
            .showImageForEmptyUri(R.drawable.default_photo)
            .showImageOnFail(R.drawable.default_photo)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * The adapter is built before the constructor body runs, but it is only attached in initViews,
     * after photoFiles exists.
     */
    private PagerAdapter adapter = new PhotoPreviewHolder(this);

    /**
     * Static accessors for PhotoPreviewHolder and its tap listener.
     */
    public static ArticalRefreshListener getCloseListener(PhotoSelectedPreview preview) {
        return preview.closeListener;
    }

    public static ArrayList<PhotoFileBean> getPhotoFiles(PhotoSelectedPreview preview) {
        return preview.photoFiles;
    }

    public static ImageLoader getImageLoader(PhotoSelectedPreview preview) {
        return preview.imageLoader;
    }

    public static DisplayImageOptions getDisplayOptions(PhotoSelectedPreview preview) {
        return preview.displayOptions;
    }

    public static AsyncImgLoadEngine getImageLoadEngine(PhotoSelectedPreview preview) {
        return preview.imageLoadEngine;
    }

    public static int getPageWidth(PhotoSelectedPreview preview) {
        return preview.pageWidth;
    }

    public static int getPageHeight(PhotoSelectedPreview preview) {
        return preview.pageHeight;
    }

    public PhotoSelectedPreview(Context context) {
        this(context, null);
    }

    public PhotoSelectedPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoSelectedPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        // Must come before initViews, which reads the list size for the counter; initPageSize in
        // turn needs viewPager, so it runs last.
        photoFiles = new ArrayList<PhotoFileBean>();

        imageLoadEngine = new AsyncImgLoadEngine(this.context);

        initViews();

        initPageSize();
    }

    private void initPageSize() {
        // Example: screen width 1080 with 20 pixels of pager padding on each side gives pageWidth
        // 1040.
        pageWidth = DoctorApplication.getDisplayMetrics().widthPixels
                - viewPager.getPaddingLeft() - viewPager.getPaddingRight();

        // Density is multiplied before the cast: height 1920 at density 3.0 gives 1620,
        // and density 1.5 subtracts 150.
        pageHeight = DoctorApplication.getDisplayMetrics().heightPixels - (int) (DoctorApplication.getScreenDensity() * 100);
    }

    private void initViews() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this as the root attaches the layout's views directly to this
        // LinearLayout.
        View preview = inflater.inflate(R.layout.layout_photo_selected_preview, this);

        deleteImage = (ImageView) preview.findViewById(R.id.img_photo_select_preview_delete);

        deleteImage.setOnClickListener(this);

        countText = (TextView) preview.findViewById(R.id.txt_photo_select_preview_count);

        viewPager = (MutipleTouchViewPager) preview.findViewById(R.id.view_pager_photo_select_preview);

        updateCountText(currentIndex, photoFiles.size());

        viewPager.setAdapter(adapter);

        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the delete target and the counter in step with the page the user swiped to.
        currentIndex = position;
        updateCountText(currentIndex, photoFiles.size());
    }

    public void setPath(String path) {
        // Null, empty and the literal "null" are ignored; a valid path is shown as a one-photo
        // list at index 0.
        if (path != null && !"".equals(path) && !"null".equals(path)) {
            ArrayList<String> paths = new ArrayList<String>();
            paths.add(path);
            setPaths(paths, 0);
        }
    }

    public void setPaths(ArrayList<String> paths, int currentIndex) {
        if (paths != null) {
            ArrayList<PhotoFileBean> files = new ArrayList<PhotoFileBean>();

            for (int i = 0; i < paths.size(); i++) {
                // Each path becomes a bean with an empty first argument and the path as the
                // second.
                files.add(new PhotoFileBean("", paths.get(i)));
            }

            showPhotos(files, currentIndex);
        }
    }

    public void showPhotos(ArrayList<PhotoFileBean> photos, int currentIndex) {
        // Attaching the adapter again makes the pager rebuild its pages for the new list.
        viewPager.setAdapter(adapter);

        photoFiles = photos;

        this.currentIndex = currentIndex;
        viewPager.setCurrentItem(this.currentIndex);

        adapter.notifyDataSetChanged();

        updateCountText(this.currentIndex, photoFiles.size());
    }

    public void setCloseListener(ArticalRefreshListener listener) {
        closeListener = listener;
    }

    public void setDeleteListener(ItemClickListener listener) {
        this.deleteListener = listener;
    }

    private void updateCountText(int currentIndex, int totalCount) {
        // The counter is one-based: index 2 of 5 photos shows "3/5".
        countText.setText(String.format("%d/%d", currentIndex + 1, totalCount));
    }

    public void setImageLoader(ImageLoader imageLoader, DisplayImageOptions options) {
        this.imageLoader = imageLoader;
        this.displayOptions = options;
    }

    /**
     * 设置删除按钮的可见性
     */
    public void setDeleteVisible(boolean visible) {
        // GONE removes the button from the layout rather than just hiding it.
        if (!visible) {
            deleteImage.setVisibility(GONE);
        } else {
            deleteImage.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_photo_select_preview_delete:
                // The click does nothing without a delete listener or a valid index. The listener
                // is told before removal, so the index it receives still points at the photo being
                // removed.
                if (deleteListener != null && currentIndex >= 0 && currentIndex < photoFiles.size()) {
                    if (deleteListener != null) {
                        deleteListener.onItemClick2(v, currentIndex);
                    }
                    photoFiles.remove(currentIndex);
                    // Notifying the adapter makes the pager drop the removed page.
                    adapter.notifyDataSetChanged();
                    // currentIndex is left as it was and only the total changes. Example: deleting
                    // index 1 of 3 shows "2/2".
                    updateCountText(currentIndex, photoFiles.size());

                    // Removing the last photo calls the close listener, if one is set.
                    if (photoFiles != null && photoFiles.size() < 1) {
                        if (closeListener != null) {
                            closeListener.onRefresh();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

}
