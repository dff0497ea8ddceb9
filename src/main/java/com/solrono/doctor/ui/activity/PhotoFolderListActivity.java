/*
 * Lists the device's photo albums and opens a chosen album in PhotoDetailActivity, passing along
 * the running selection. onCreate reads the selection and queries the external MediaStore image
 * table once. It groups each image path into folderMap under the name of its parent directory. A
 * list row is matched to a folder by its position in the map's iteration order. When the detail
 * screen returns, the selection is kept, and an OK result is passed unchanged to this activity's
 * own caller before it finishes.
 */
package com.solrono.doctor.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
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
import java.util.Map;

import unnamed.Logger;
import unnamed.PhotoFolderAdapter;
import unnamed.PhotoFolderBackListener;
import unnamed.PhotoFolderCloseListener;
import unnamed.PhotoFolderViewHolder;

public class PhotoFolderListActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener
{
    /** HashMap存放图片文件夹(key=文件夹名，value=文件夹对象) **/
    private HashMap<String, PhotoFolderBean> folderMap;

    /** 文件夹List的ListView */
    private ListView listView;

    /** 异步图片线程 */
    private AsyncImgLoadEngine imageLoadEngine;

    /** requestCode */
    private final int requestCode = 1000;

    /**
     * Built with this activity; the static getters below expose folderMap, the engine and the list
     * to helper classes that hold the activity.
     */
    private BaseAdapter folderAdapter = new PhotoFolderAdapter(this);

    /**
     * Running selection across all albums. It is replaced by every detail result and by
     * onNewIntent, and it is sent with every album that is opened.
     */
    private ArrayList<PhotoFileBean> selectedList;

    // 供 unnamed 中的适配器和回调调用
    public static HashMap<String, PhotoFolderBean> getFolderMap(PhotoFolderListActivity activity) {
        return activity.folderMap;
    }

    public static AsyncImgLoadEngine getImageLoadEngine(PhotoFolderListActivity activity) {
        return activity.imageLoadEngine;
    }

    public static ListView getListView(PhotoFolderListActivity activity) {
        return activity.listView;
    }

    public static void resetFolderItem(PhotoFolderListActivity activity, PhotoFolderViewHolder holder) {
        activity.resetFolderItem(holder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Logger.verbose("TAG", "PhotoDetailActivity onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_photo_list);

        folderMap = new HashMap<String, PhotoFolderBean>();

        // This key literal must equal PhotoDetailActivity.EXTRA_SELECTED_PHOTO. A missing list
        // becomes empty on the next line, so later size() and putExtra calls always have a list.
        selectedList = (ArrayList<PhotoFileBean>) getIntent().getSerializableExtra("selected_photo");

        selectedList = (selectedList == null) ? new ArrayList<PhotoFileBean>() : selectedList;

        imageLoadEngine = new AsyncImgLoadEngine(this);
        imageLoadEngine.setCacheEnabled(true);

        // The list gets its adapter before loadFolders, so the notifyDataSetChanged at the end of
        // the scan reaches a list that is already attached.
        setChineseLocale();
        loadFolders();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        Logger.verbose("PhotoFolderListActivity", "onNewIntent");

        if (intent != null) {
            // The new selection is also written into getIntent(), so later reads of the activity's
            // intent see it rather than the selection it was launched with.
            getIntent().putExtra("selected_photo", intent.getSerializableExtra("selected_photo"));

            selectedList = (ArrayList<PhotoFileBean>) intent.getSerializableExtra("selected_photo");

            selectedList = (selectedList == null) ? new ArrayList<PhotoFileBean>() : selectedList;
        }
    }

    public void setChineseLocale()
    {
        listView = (ListView) findViewById(R.id.lv_photo_list);
        listView.setAdapter(folderAdapter);

        //添加listener
        listView.setOnItemClickListener(this);
    }

    /** 加载图片文件夹 **/
    private void loadFolders()
    {
        // DATA gives the file path from which the album and file names are cut; ORIENTATION is
        // stored on each file bean.
        String[] projection = new String[] { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA,
                                            MediaStore.Images.ImageColumns.ORIENTATION
                                           };

        // No selection or sort order is given, so every external image row comes back in the
        // provider's default order.
        final Cursor cur = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
                                   null, null);

        // A null cursor shows the no-photo toast. A cursor with no rows leaves folderMap empty and
        // shows no toast.
        if (cur != null) {
            if (cur.moveToFirst()) {
                for (int i = 0; i < cur.getCount(); i++) {
                    cur.moveToPosition(i);
                    String path = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA));
                    int orientation = cur.getInt(cur.getColumnIndex(MediaStore.Images.Media.ORIENTATION));

                    Logger.verbose("showThumbnails", "path=" + path + ",orientation=" + orientation);

                    String name = null;
                    String folder = null;

                    // Example: for "/storage/emulated/0/DCIM/Camera/IMG_1.jpg", splitIndex is the
                    // last slash and name becomes "IMG_1.jpg". Paths with no slash are skipped.
                    int splitIndex = path.lastIndexOf("/");
                    if (splitIndex != -1) {
                        name = path.substring(splitIndex + 1);

                        // The search runs over the path up to, but not including, the character
                        // before that slash. It finds the slash before "Camera", so folder becomes
                        // "Camera".
                        int splitPerIndex = path.substring(0, splitIndex - 1).lastIndexOf("/");

                        if (splitPerIndex != -1) {
                            folder = path.substring(splitPerIndex + 1, splitIndex);

                            Logger.verbose("showThumbnails", "name=" + name + ",folder=" + folder);

                            // Albums are keyed by the bare directory name, so "/a/Camera" and
                            // "/b/Camera" share one entry. Files inside an album are keyed by
                            // their full path.
                            if (folderMap.get(folder) == null) {
                                folderMap.put(folder, new PhotoFolderBean(folder));
                            }

                            folderMap.get(folder).mFileList.put(path, new PhotoFileBean(name, path, orientation));
                        }
                    }
                }
            }
            cur.close();
        } else {
            Toast.makeText(this, R.string.sorry_mobile_no_photo, Toast.LENGTH_SHORT).show();
        }

        folderAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initTitleBar(TitleBar bar)
    {
        bar.setCenterTitle(getResources().getString(R.string.text_photo));
        bar.setLeftButton(R.drawable.transparent, R.drawable.title_back, 0, new PhotoFolderBackListener(this));
        bar.setRightButtonStyle(getString(R.string.cancel), R.drawable.transparent, 0, new PhotoFolderCloseListener(this));
    }

    private void resetFolderItem(PhotoFolderViewHolder holder)
    {
        holder.imageView.setImageBitmap(null);
        holder.nameText.setText(null);
    }

    /**
     * 点击相册文件夹，预览照片
     *
     * @param parent
     * @param view
     * @param position 位置
     * @param id
     * @Title onItemClick
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();

        intent.setClass(this, PhotoDetailActivity.class);

        PhotoFolderBean curFolder = null;

        int index = 0;

        // The row position is matched by walking folderMap in iteration order. This picks the
        // right folder only while the adapter lists folders in that same order and the map has not
        // changed. A position past the end of the map sends no folder extra.
        Iterator<Map.Entry<String, PhotoFolderBean>> it = folderMap.entrySet().iterator();

        while (it.hasNext()) {

            Map.Entry<String, PhotoFolderBean> entry = (Map.Entry<String, PhotoFolderBean>) it.next();

            if (index == position) {
                curFolder = entry.getValue();
                break;
            }
            index++;

        }
        if (curFolder != null) {
            intent.putExtra("current_photo_folder", curFolder);
        }

        Logger.verbose("TAG", "mSelectList.size=" + selectedList.size());

        // The selection is always sent, even when empty, so the detail screen can count and mark
        // picks from earlier albums.
        intent.putExtra("selected_photo", selectedList);

        startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Both OK and cancel results carry the selection, because PhotoDetailActivity puts
        // selectedList into either one. Keeping it means the next album opened starts with the
        // picks made so far.
        if (requestCode == this.requestCode && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            selectedList = (ArrayList<PhotoFileBean>) data.getSerializableExtra("selected_photo");

            if (resultCode == RESULT_OK) {
                // OK is passed up using the detail screen's own intent, so the caller reads the
                // final list under "selected_photo"; this screen then closes too.
                setResult(RESULT_OK, data);
                finish();
            }
        }

    }
}
