/*
 * View holder for BaseListAdapter rows. It inflates a row layout once, tags the root view with
 * itself, and caches child lookups by id so recycled rows skip repeated findViewById calls. The
 * setters return the holder so calls can chain.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrono.doctor.R;

public class ListViewHolder {
    private SparseArray<View> views;

    private int position;

    private View rootView;

    private ImageLoader imageLoader = ImageLoaderConfig.getImageLoader();

    public ListViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        rootView = LayoutInflater.from(context)
                .inflate(layoutId, parent, false);
        rootView.setTag(this);
    }

    /**
     * Reuse requires convertView to have been inflated by this class, since its tag must be a
     * ListViewHolder. Only the position is refreshed; the cached child views carry over.
     */
    public static ListViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ListViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ListViewHolder(context, parent, layoutId, position);
        } else {
            viewHolder = (ListViewHolder) convertView.getTag();
            viewHolder.position = position;
        }
        return viewHolder;
    }

    /**
     * 根据资源id寻找子控件,并转化为对应的类型对象
     *
     * @return View
     */
    public <T extends View> T findView(int viewId) {
        // A null lookup is stored too, but get then returns null again, so a missing id is
        // searched again on every call.
        View view = views.get(viewId);
        if (null == view) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

    /**
     * 获取根节点控件
     *
     * @return View
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 根据控件id 为对应的文本控件赋值
     */
    public ListViewHolder setText(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * 根据图片资源id,为图片控件赋值
     */
    public ListViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * 根据bitmap对象,为图片控件赋值
     */
    public ListViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView imageView = findView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 根据图片的Url地址,为图片控件加载图片(也只能是加载图片了)
     */
    public ListViewHolder loadImage(int viewId, String url) {
        final ImageView imageView = findView(viewId);
        // The placeholder is set first so a recycled row does not keep showing the previous item's
        // image while the new URL loads.
        imageView.setImageResource(R.drawable.default_advise);
        imageLoader.displayImage(url, imageView);
        return this;
    }
}
