/*
 * Pages through photos full screen and lets the user change which ones are picked, then returns
 * the outcome to PhotoDetailActivity. onCreate reads the selection, an optional folder and a start
 * position. With a folder, the pager holds every photo in it; without one, it holds a copy of the
 * selection. The pager adapter and the title-bar checkbox listener are helper classes that reach
 * this activity's state through the static wrappers. Both the submit button and the back key end
 * in finishWithResult with RESULT_OK; only the direct_exit flag tells them apart.
 */
package com.solrono.doctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.bean.PhotoFolderBean;
import com.solrono.doctor.common.util.AsyncImgLoadEngine;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.Logger;
import unnamed.PhotoPagerAdapter;
import unnamed.PhotoSelectClickListener;
import unnamed.PreviewActionClickListener;
import unnamed.ToastUtil;

public class PhotoPreviewActivity extends BaseTitleActivity implements OnPageChangeListener, View.OnClickListener
{
    private ArrayList<PhotoFileBean> photoList = null;

    private ViewPager viewPager = null;

    private ArrayList<PhotoFileBean> selectedList = null;

    private ArrayList<PhotoFileBean> originalSelected = null;

    private PhotoFolderBean photoFolder = null;

    private TitleBar titleBar2 = null;

    /**
     * Index of the page shown, kept up to date by onPageSelected and exposed through
     * getCurrentPosition.
     */
    private int currentPosition = 0;

    /**
     * Nothing in this class writes it; helpers get it through getChangedPositionMap. It is sent
     * back whole, and PhotoDetailActivity treats true as select and false as deselect for each
     * URL.
     */
    private HashMap<String, Boolean> changedPositionMap = new HashMap<String, Boolean>();

    private PhotoFileBean currentPhoto;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    private AsyncImgLoadEngine imageLoadEngine = null;

    /**
     * Replaced in onCreate by the intent value, which defaults to 0; it indexes photoList for the
     * first page and for the initial checkbox icon.
     */
    private int initialPosition = -1;
    
    private Button completeButton;

    private LayoutInflater inflater;

    private int imageWidth;

    private int imageHeight;

    private Context context;

    private Toast toast;

    /**
     * Scales images to fill the target exactly and shows default_photo while loading, for an empty
     * URI and on failure. Caches in memory and on disk, applies EXIF rotation, and decodes as
     * RGB_565 at two bytes per pixel instead of four. For example, a 1080 by 1620 image takes
     * about 3.5 MB instead of 7 MB.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .showImageOnLoading(R.drawable.default_photo)
            .showImageForEmptyUri(R.drawable.default_photo)
            .showImageOnFail(R.drawable.default_photo)
            .cacheInMemory(true).cacheOnDisk(true)
            .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new SimpleBitmapDisplayer()).build();

    private PagerAdapter pagerAdapter = new PhotoPagerAdapter(this);

    // 供 unnamed 中的适配器和监听器调用
    public static ArrayList<PhotoFileBean> getPhotoList(PhotoPreviewActivity activity)
    {
        return activity.photoList;
    }

    public static ArrayList<PhotoFileBean> getSelectedList(PhotoPreviewActivity activity)
    {
        return activity.selectedList;
    }

    public static HashMap<String, Boolean> getChangedPositionMap(PhotoPreviewActivity activity)
    {
        return activity.changedPositionMap;
    }

    public static PhotoFileBean getCurrentPhoto(PhotoPreviewActivity activity)
    {
        // Wrappers return the live objects, so a helper that edits selectedList or
        // changedPositionMap changes what finishWithResult sends back.
        return activity.currentPhoto;
    }

    public static PhotoFileBean setCurrentPhoto(PhotoPreviewActivity activity, PhotoFileBean photo)
    {
        activity.currentPhoto = photo;
        // Returns the photo it stores so that a helper can assign and use it in one expression.
        return photo;
    }

    public static int getCurrentPosition(PhotoPreviewActivity activity)
    {
        return activity.currentPosition;
    }

    public static ViewPager getViewPager(PhotoPreviewActivity activity)
    {
        return activity.viewPager;
    }

    public static TitleBar getTitleBar(PhotoPreviewActivity activity)
    {
        return activity.titleBar2;
    }

    public static Context getContext(PhotoPreviewActivity activity)
    {
        return activity.context;
    }

    public static LayoutInflater getInflater(PhotoPreviewActivity activity)
    {
        return activity.inflater;
    }

    public static ImageLoader getImageLoader(PhotoPreviewActivity activity)
    {
        return activity.imageLoader;
    }

    public static DisplayImageOptions getDisplayOptions(PhotoPreviewActivity activity)
    {
        return activity.displayOptions;
    }

    public static AsyncImgLoadEngine getImageLoadEngine(PhotoPreviewActivity activity)
    {
        return activity.imageLoadEngine;
    }

    public static int getImageWidth(PhotoPreviewActivity activity)
    {
        return activity.imageWidth;
    }

    public static int getImageHeight(PhotoPreviewActivity activity)
    {
        return activity.imageHeight;
    }

    public static void updateSubmitButton(PhotoPreviewActivity activity, int count)
    {
        activity.updateSubmitButton(count);
    }

    public static void showMaxCountToast(PhotoPreviewActivity activity)
    {
        activity.showMaxCountToast();
    }

    public static void finishWithResult(PhotoPreviewActivity activity, ArrayList<PhotoFileBean> selectedList, boolean direct_exit)
    {
        activity.finishWithResult(selectedList, direct_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Both launch paths in PhotoDetailActivity always put a non-null list under this key,
        // which the clone on the next line depends on.
        selectedList = (ArrayList<PhotoFileBean>) getIntent().getSerializableExtra(PhotoDetailActivity.EXTRA_SELECTED_PHOTO);

        originalSelected = (ArrayList<PhotoFileBean>) selectedList.clone();

        // Present only when the preview was opened from a grid tap. Null means selection-only
        // mode, where the pages are the selected photos.
        photoFolder = (PhotoFolderBean) getIntent().getSerializableExtra(PhotoDetailActivity.EXTRA_CURRENT_PHOTO_FOLDER);

        photoList = new ArrayList<PhotoFileBean>();

        initialPosition = getIntent().getIntExtra(PhotoDetailActivity.EXTRA_CURRENT_POSITION, 0);

        setContentView(R.layout.layout_photo_detail_preview);

        // initViews must run before loadPhotos, which reads the pager's padding and sets the
        // submit button. The start page is set only once the pages exist.
        initViews();

        loadPhotos();

        viewPager.setCurrentItem(initialPosition);

        context = this;

        // The target size computed in loadPhotos is copied into the decoding options that
        // displayOptions carries.
        BitmapFactory.Options decodingOptions = displayOptions.getDecodingOptions();
        decodingOptions.outWidth = imageWidth;
        decodingOptions.outHeight = imageHeight;

        inflater = getLayoutInflater();

        imageLoadEngine = new AsyncImgLoadEngine(context);
        imageLoadEngine.setCacheEnabled(true);

        // initTitleBar reads photoList and initialPosition, so both have to be ready before it
        // runs; they are set above.
        super.onCreate(savedInstanceState);
    }

    /** 初始化View **/
    private void initViews()
    {
        viewPager = (ViewPager) findViewById(R.id.view_pager_photo_preview);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        completeButton = (Button) findViewById(R.id.btn_photo_preview_complete);
        completeButton.setOnClickListener(this);
    }

    /** 从文件夹中加载图片 **/
    private void loadPhotos()
    {
        if (photoList == null) {
            photoList = new ArrayList<PhotoFileBean>();
        }

        // Folder mode: every file in the folder becomes a page, and each page whose originalUrl
        // appears in the selection is marked as selected.
        if (photoFolder != null) {
            Iterator it = photoFolder.mFileList.keySet().iterator();

            while (it.hasNext()) {
                photoList.add(photoFolder.mFileList.get(it.next()));
            }

            for (int k = 0, size3 = photoList.size(); k < size3; ++k) {
                for (int m = 0, sizef = selectedList.size(); m < sizef; ++m) {
                    if (photoList.get(k).originalUrl.equals(selectedList.get(m).originalUrl)) {
                        photoList.get(k).bSelected = true;
                    }
                }
            }
        }

        if (selectedList != null) {
            if (photoFolder == null) {
                // Selection-only mode. ArrayList.clone is shallow, so the pages are the same bean
                // objects as selectedList, and setting bSelected here marks the selection's beans
                // too.
                photoList = (ArrayList<PhotoFileBean>) selectedList.clone();
                for (int i = 0, sizei = photoList.size(); i < sizei; i++) {
                    photoList.get(i).bSelected = true;
                }
            } else {
                for (int i = 0, sizei = photoList.size(); i < sizei; ++i) {
                    for (int j = selectedList.size() - 1; j >= 0; --j) {
                        if (photoList.get(i).originalUrl.equals(selectedList.get(j).originalUrl)) {
                            photoList.get(i).bSelected = true;
                            break;
                        }
                    }
                }
            }
        }

        // For example, 1080 px width with no padding gives 1080. For a 1920 px height at density
        // 3.0, it gives 1920 - 300 = 1620. The density is multiplied before the cast, so 1.5
        // subtracts 150.
        imageWidth = DoctorApplication.getDisplayMetrics().widthPixels - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        imageHeight = DoctorApplication.getDisplayMetrics().heightPixels - (int) (DoctorApplication.getDensity() * 100);
        // The submit label starts from the number of photos that were picked when the preview
        // opened.
        updateSubmitButton(selectedList.size());

        Logger.verbose("TAG", "mSelectList.size=" + selectedList.size());
        pagerAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("deprecation")
    private void updateSubmitButton(int config)
    {
        String submitName = getResources().getString(R.string.submit);
        // With 3 picks the label is the submit text followed by "(3/9)" and the button is enabled.
        // At 0 it is the bare text, disabled and grey.
        if (config > 0) {
            completeButton.setText(String.format(submitName + "(%d/%d)", config, PhotoDetailActivity.MAX_SELECT_COUNT));
            completeButton.setEnabled(true);
        } else {
            completeButton.setText(submitName);
            completeButton.setEnabled(false);
        }

        completeButton.setTextColor(config > 0 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.silver_gray));
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // titleBar2 stays null until initTitleBar stores it, so earlier page events only move
        // currentPosition. After that, currentPhoto follows the page and the checkbox icon follows
        // its bSelected.
        if (titleBar2 != null) {
            currentPhoto = photoList.get(position);
            if (currentPhoto.bSelected == true) {
                titleBar2.getRightImageButton().setImageResource(R.drawable.photo_checkbox_selected);
            } else {
                titleBar2.getRightImageButton().setImageResource(R.drawable.photo_checkbox_normal);
            }
            titleBar2.setCenterTitle(getPreviewTitle(position + 1, photoList.size()));
        }
        currentPosition = position;
    }

    private String getPreviewTitle(int index, int size)
    {
        return getResources().getString(R.string.text_preview);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar)
    {
        // Stored so that onPageSelected can swap the checkbox icon on later pages.
        titleBar2 = titleBar;
        titleBar.setCenterTitle(getPreviewTitle(1, photoList.size()));

        titleBar.setLeftButton(R.drawable.transparent, R.drawable.title_back, 0, new PreviewActionClickListener(this));

        // The first checkbox icon reflects the starting page, so photoList must have an element at
        // initialPosition.
        if (photoList.get(initialPosition).bSelected == true) {
            titleBar.setRightImageButton(R.drawable.photo_checkbox_selected, R.drawable.transparent, 0, new PhotoSelectClickListener(this));
        } else {
            titleBar.setRightImageButton(R.drawable.photo_checkbox_normal, R.drawable.transparent, 0, new PhotoSelectClickListener(this));
        }
    }

    @Override
    public void onClick(View v)
    {
        // Only the submit button is registered with this listener. direct_exit true makes
        // PhotoDetailActivity finish right away with the returned list.
        finishWithResult(selectedList, true);
    }

    @Override
    public void onBackPressed()
    {
        // Back also returns RESULT_OK, with direct_exit false, so PhotoDetailActivity merges the
        // edits into its grid rather than ignoring them.
        finishWithResult(selectedList, false);
        super.onBackPressed();
    }

    private void finishWithResult(ArrayList<PhotoFileBean> selectedList, boolean direct_exit)
    {
        Intent intent = new Intent();
        // These keys are the ones PhotoDetailActivity.onActivityResult reads; "direct_exit"
        // appears there as the same literal.
        intent.putExtra(PhotoDetailActivity.EXTRA_SELECTED_PHOTO, selectedList);
        intent.putExtra(PhotoDetailActivity.EXTRA_CHANGED_POSITION_MAP, changedPositionMap);
        intent.putExtra("direct_exit", direct_exit);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setSelectResult(int resultCode)
    {
        Intent intent = new Intent();
        intent.putExtra(PhotoDetailActivity.EXTRA_SELECTED_PHOTO, selectedList);
        setResult(resultCode, intent);
    }

    /**
     * 显示图片最大限制数量Toast
     *
     * @Title showMaxCountToast
     */
    private void showMaxCountToast()
    {
        // The toast is created on the first call and the same instance is shown on every later
        // call.
        if (toast == null) {
            toast = ToastUtil.createErrorToast(this, R.drawable.weep_icon, R.string.max_count_select);
        }

        toast.show();
    }
}
