/*
 * Shows the photos of one album folder in a grid and returns the running selection to the screen
 * that opened it. onCreate reads the selection and the folder from the intent and binds the views.
 * It then builds photoList from the folder and marks the photos that are already picked. The
 * preview button and grid taps open PhotoPreviewActivity. Its result either finishes this screen
 * at once or is merged back into photoList and changedPositionMap. Helper classes in the unnamed
 * package get at the private state only through the static wrappers, which take the activity as
 * their first argument.
 */
package com.solrono.doctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.PhotoFileBean;
import com.solrono.doctor.bean.PhotoFolderBean;
import com.solrono.doctor.common.util.AsyncImgLoadEngine;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.Logger;
import unnamed.PhotoDetailAdapter;
import unnamed.PhotoDetailBackListener;
import unnamed.PhotoDetailCloseListener;
import unnamed.PhotoDetailScrollListener;
import unnamed.PhotoDetailViewHolder;
import unnamed.ToastUtil;

public class PhotoDetailActivity extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * Intent keys shared by the three photo activities. PhotoFolderListActivity writes the same
     * keys as string literals, so any rename here must be matched there.
     */
    public static final String EXTRA_SELECTED_PHOTO = "selected_photo";

    public static final String EXTRA_CURRENT_PHOTO_FOLDER = "current_photo_folder";

    public static final String EXTRA_CURRENT_POSITION = "current_position";

    /**
     * Carries the preview's URL-to-selected map back to this screen. onActivityResult reads it
     * with the literal "changed_position_map", which must stay equal to this value.
     */
    public static final String EXTRA_CHANGED_POSITION_MAP = "changed_position_map";

    /**
     * Denominator of the "(n/9)" labels on the complete button here and on the submit button in
     * PhotoPreviewActivity.
     */
    public static final int MAX_SELECT_COUNT = 9;

    /**
     * Request code for PhotoPreviewActivity; onActivityResult ignores results that arrive under
     * any other code.
     */
    private static final int REQUEST_CODE_PREVIEW = 1000;

    /** 照片List */
    private List<PhotoFileBean> photoList = null;

    /** 照片数量标识符 */
    private TextView countText;

    /** 照片列表 */
    private GridView gridView;

    /** 已选择的文件路径列表 */
    private ArrayList<PhotoFileBean> selectedList = null;

    /** 图片选择总数 */
    private int selectedCount = 0;

    /** 图片列表Adapter */
    private BaseAdapter photoAdapter = new PhotoDetailAdapter(this);

    /** AsyncImgLoadEngine */
    private AsyncImgLoadEngine imageLoadEngine;

    /** 是否选择完成 */
    private boolean selectFinished = false;

    /** 完成按钮 */
    private Button completeButton;

    /** 预览按钮 */
    private Button previewButton;

    private Context context;

    /** 一览筛选发生变化的图片 */
    private HashMap<String, Boolean> changedPositionMap = null;

    /**
     * Folder whose files fill the grid. loadPhotos dereferences it, so the intent must carry
     * EXTRA_CURRENT_PHOTO_FOLDER.
     */
    private PhotoFolderBean photoFolder;

    /** 最大个数提示 */
    private Toast toast;

    /**
     * Set to true once a preview result has been merged into the grid; code outside this class
     * reads it through isHasChanged.
     */
    private boolean hasChanged = false;

    /** 是否数据发生变化 */
    private boolean resultChanged;

    // 供 unnamed 中的适配器和监听器调用
    public static List<PhotoFileBean> getPhotoList(PhotoDetailActivity activity)
    {
        // Each wrapper returns the live field rather than a copy, so a helper that edits the list
        // or map changes what this screen shows and returns.
        return activity.photoList;
    }

    public static ArrayList<PhotoFileBean> getSelectedList(PhotoDetailActivity activity)
    {
        return activity.selectedList;
    }

    public static HashMap<String, Boolean> getChangedPositionMap(PhotoDetailActivity activity)
    {
        return activity.changedPositionMap;
    }

    public static AsyncImgLoadEngine getImageLoadEngine(PhotoDetailActivity activity)
    {
        return activity.imageLoadEngine;
    }

    public static GridView getGridView(PhotoDetailActivity activity)
    {
        return activity.gridView;
    }

    public static BaseAdapter getPhotoAdapter(PhotoDetailActivity activity)
    {
        return activity.photoAdapter;
    }

    public static int getSelectedCount(PhotoDetailActivity activity)
    {
        return activity.selectedCount;
    }

    public static int postIncrementCount(PhotoDetailActivity activity)
    {
        // Returns the count from before the change, as a postfix operator does: with 3 selected it
        // returns 3 and leaves 4, and postDecrementCount mirrors this. Neither wrapper refreshes
        // the buttons, so the caller has to call updateCompleteButton afterwards.
        return activity.selectedCount++;
    }

    public static int postDecrementCount(PhotoDetailActivity activity)
    {
        return activity.selectedCount--;
    }

    public static boolean isHasChanged(PhotoDetailActivity activity)
    {
        return activity.hasChanged;
    }

    public static boolean setHasChanged(PhotoDetailActivity activity, boolean hasChanged)
    {
        // Returns its argument so that a helper can set the flag and test it in one expression.
        activity.hasChanged = hasChanged;
        return hasChanged;
    }

    public static boolean setResultChanged(PhotoDetailActivity activity, boolean resultChanged)
    {
        activity.resultChanged = resultChanged;
        return resultChanged;
    }

    public static void resetItemView(PhotoDetailActivity activity, PhotoDetailViewHolder holder)
    {
        activity.resetItemView(holder);
    }

    public static void setSelectResult(PhotoDetailActivity activity, int result)
    {
        activity.setSelectResult(result);
    }

    public static void showMaxCountToast(PhotoDetailActivity activity)
    {
        activity.showMaxCountToast();
    }

    public static void startPreview(PhotoDetailActivity activity, boolean isFromFolder, int position)
    {
        activity.startPreview(isFromFolder, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // getExtras is dereferenced directly, so the intent must carry at least one extra. A
        // missing selection falls back to an empty list on the next lines.
        selectedList = (ArrayList<PhotoFileBean>) getIntent().getExtras().getSerializable(EXTRA_SELECTED_PHOTO);

        if (selectedList == null) {
            selectedList = new ArrayList<PhotoFileBean>();
        }

        photoFolder = (PhotoFolderBean) getIntent().getSerializableExtra(EXTRA_CURRENT_PHOTO_FOLDER);

        // The layout must be set before setChineseLocale runs, because its findViewById calls
        // would otherwise find no views.
        setContentView(R.layout.layout_photo_detail_file_list);

        context = this;

        photoList = new ArrayList<PhotoFileBean>();

        changedPositionMap = new HashMap<String, Boolean>();

        selectedCount = 0;

        // Binds the buttons, the count label and the grid before loadPhotos runs, because
        // loadPhotos writes to countText and to both buttons.
        setChineseLocale();

        loadPhotos();

        super.onCreate(savedInstanceState);
    }

    /**
     * 设置界面的控件
     */
    public void setChineseLocale()
    {
        // 初始化图片读取引擎
        imageLoadEngine = new AsyncImgLoadEngine(this);
        imageLoadEngine.setCacheEnabled(true);
        // 完成按钮
        completeButton = (Button) findViewById(R.id.btn_photo_select_complete);
        completeButton.setOnClickListener(this);

        // 预览按钮
        previewButton = (Button) findViewById(R.id.btn_photo_preview);
        previewButton.setOnClickListener(this);

        // 图片列表标识符
        countText = (TextView) findViewById(R.id.txt_photo_detail_count);

        // 图片列表GridView
        gridView = (GridView) findViewById(R.id.gv_photo_detail_file);
        // The adapter exists from field initialisation, so the grid is attached while photoList is
        // still empty. loadPhotos calls notifyDataSetChanged once the data is in.
        gridView.setAdapter(photoAdapter);
        gridView.setOnScrollListener(new PhotoDetailScrollListener(this));
    }

    /** 从文件夹中加载图片 **/
    private void loadPhotos()
    {
        // Copies every file of the folder into photoList, in the map's iteration order.
        // PhotoFolderListActivity keys that map by full file path.
        Iterator it = photoFolder.mFileList.keySet().iterator();

        while (it.hasNext()) {
            photoList.add(photoFolder.mFileList.get(it.next()));
        }

        //当传递过来SElectedList的时候
        selectedCount = selectedList.size();

        // Marks each grid photo whose originalUrl matches any selected entry and records its URL
        // as true in changedPositionMap. The break stops at the first match, so a duplicate in
        // selectedList marks a photo only once.
        for (int j = 0, sizej = photoList.size(); j < sizej; ++j) {
            PhotoFileBean each = photoList.get(j);
            for (int k = 0, sizek = selectedList.size(); k < sizek; ++k) {
                if (photoList.get(j).originalUrl.equals(selectedList.get(k).originalUrl)) {
                    changedPositionMap.put(photoList.get(j).originalUrl, true);
                    each.bSelected = true;
                    updateCompleteButton();
                    break;
                }
            }
        }

        // The label receives the number of photos in this folder, not the number selected.
        countText.setText(getResources().getString(R.string.text_photo_count, photoList.size()));

        photoAdapter.notifyDataSetChanged();

        // This final refresh covers a selection with no photo in this folder, because the loop
        // above only updates the button when it finds a match.
        updateCompleteButton();
    }

    /**
     * 点击完成按钮状态变化
     *
     * @Title updateCompleteButton
     */
    @SuppressWarnings("deprecation")
    public void updateCompleteButton()
    {
        // With 3 selected the label is the complete text followed by "(3/9)". At 0 it is the bare
        // text, and both buttons are disabled and grey, so the preview button cannot open an empty
        // selection.
        if (selectedCount > 0) {
            completeButton.setText(String.format(getResources().getString(R.string.complete) + "(%d/%d)",
                selectedCount, MAX_SELECT_COUNT));
        } else {
            completeButton.setText(getResources().getString(R.string.complete));
        }

        completeButton.setEnabled(selectedCount > 0);
        completeButton.setTextColor(selectedCount > 0 ? getResources().getColor(R.color.white) : getResources()
            .getColor(R.color.silver_gray));
        previewButton.setEnabled(selectedCount > 0);
        previewButton.setTextColor(selectedCount > 0 ? getResources().getColor(R.color.white) : getResources()
            .getColor(R.color.silver_gray));
    }

    /**
     * 刷新Adapter
     */
    public void refreshAdapter()
    {
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy()
    {
        Logger.verbose("TAG", "mSelectFinish=" + selectFinished);
        super.onDestroy();
    }

    private void setSelectResult(int result)
    {
        Intent intent = new Intent();
        // The whole selection, including picks from other folders, goes into every result intent,
        // both OK and cancel.
        Logger.verbose("tag", "mSelectedList.size=" + selectedList.size());

        intent.putExtra(EXTRA_SELECTED_PHOTO, selectedList);
        setResult(result, intent);
    }

    @Override
    public void onBackPressed()
    {
        // Even a cancel carries selectedList. PhotoFolderListActivity reads it on RESULT_CANCELED
        // as well, so picks made here survive going back to the folder list.
        setSelectResult(RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    /**
     * 显示最大图片数量Toast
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

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
        // 预览按钮
        case R.id.btn_photo_preview:
            // -1 means no grid photo was tapped, so the preview opens at the first selected photo.
            startPreview(false, -1);
            break;
        // 完成按钮
        case R.id.btn_photo_select_complete:
            onFinishSelectClick(view);
            break;
        default:
            break;
        }
    }

    /**
     * 去预览界面
     *
     * @Title startPreview
     */
    private void startPreview(boolean isFromFolder, int position)
    {
        Intent intent = new Intent(PhotoDetailActivity.this, PhotoPreviewActivity.class);

        intent.putExtra(EXTRA_SELECTED_PHOTO, selectedList);
        // From the grid (isFromFolder true), the preview pages through the whole folder, starting
        // at the tapped position. Otherwise it gets no folder and shows only the selection, so the
        // grid position has to be translated into an index in selectedList.
        if (isFromFolder) {
            intent.putExtra(EXTRA_CURRENT_PHOTO_FOLDER, photoFolder);
            intent.putExtra(EXTRA_CURRENT_POSITION, position);
        } else {
            // 点击预览Btn
            if (position != -1) {
                PhotoFileBean selectedPhoto = photoList.get(position);

                // Finds the tapped photo's index in selectedList. The loop has no break, so the
                // last match wins, and a photo that is not in the selection leaves 0. Example:
                // with selection [a, b, c] and b tapped at grid position 5, the preview starts at
                // 1.
                int selectedPosition = 0;
                for (int i = 0, size = selectedList.size(); i < size; ++i) {
                    if (selectedPhoto.originalUrl.equals(selectedList.get(i).originalUrl)) {
                        selectedPosition = i;
                    }
                }
                intent.putExtra(EXTRA_CURRENT_POSITION, selectedPosition);
            } else {
                intent.putExtra(EXTRA_CURRENT_POSITION, 0);
            }
        }

        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * 选择照片结束
     */
    public void onFinishSelectClick(View view)
    {
        // This flag is only read by the log line in onDestroy.
        selectFinished = true;

        // view is never read, which lets onActivityResult call this method with null.
        setSelectResult(RESULT_OK);

        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only an OK result from the preview is handled. PhotoPreviewActivity returns OK from both
        // its submit button and its back key, so every normal exit from the preview lands here.
        if (requestCode == REQUEST_CODE_PREVIEW && resultCode == RESULT_OK) {
            // 关闭文件选择后回调的在ArrayList中重新创建选择中的Item
            selectedList = (ArrayList<PhotoFileBean>) data.getSerializableExtra(EXTRA_SELECTED_PHOTO);
            // The returned list replaces the selection, and its size becomes the count, so edits
            // made in the preview drive the button label.
            selectedCount = selectedList.size();
            boolean selectedFlags = data.getBooleanExtra("direct_exit", false);

            // direct_exit is true when the preview's submit button was pressed. This screen then
            // also finishes with OK and the new selection, and the merge into the grid is skipped.
            if (selectedFlags) {
                onFinishSelectClick(null);
            } else {
                hasChanged = true;
                Logger.verbose("TAG", "mTotalSelect=" + selectedCount);
                HashMap<String, Boolean> changeMap = (HashMap<String, Boolean>) data
                    .getSerializableExtra("changed_position_map");
                // Each reported URL sets bSelected on the matching grid photo. A true value adds
                // the URL to changedPositionMap and a false value removes it, so the map holds
                // only URLs that are selected. A URL from another folder matches no photo but
                // still enters or leaves the map.
                for (String result : changeMap.keySet()) {
                    Logger.verbose("TAG", "result6=" + result + ",map.get(result)=" + changeMap.get(result));
                    //photo的选择状态
                    for (int k = 0, sizek = photoList.size(); k < sizek; ++k) {
                        if (photoList.get(k).originalUrl.equals(result)) {
                            photoList.get(k).bSelected = changeMap.get(result);
                        }
                    }
                    //selected的缓存处理
                    if (changeMap.get(result)) {
                        changedPositionMap.put(result, true);
                    } else {
                        changedPositionMap.remove(result);
                    }
                }
                Logger.verbose("TAG", "mChangeMap.SIZE()=" + changedPositionMap.size());

                // The grid is redrawn and the buttons relabelled only after all entries are
                // applied.
                photoAdapter.notifyDataSetChanged();
                updateCompleteButton();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initTitleBar(TitleBar bar)
    {
        bar.setCenterTitle(getResources().getString(R.string.text_photo_storage));
        bar.setLeftButton(R.drawable.transparent, R.drawable.title_back, 0, new PhotoDetailBackListener(this));
        // The right-hand title button is labelled cancel; both title buttons pass this activity to
        // helper listeners.
        bar.setRightButtonStyle(getString(R.string.cancel), R.drawable.transparent, 0, new PhotoDetailCloseListener(this));
    }

    private void resetItemView(PhotoDetailViewHolder holder)
    {
        // Clears a reused cell's bitmap and checkbox, so the cell starts blank and unchecked;
        // helpers reach this through the static resetItemView.
        holder.imageView.setImageBitmap(null);
        holder.checkBox.setSelected(false);
    }
}
