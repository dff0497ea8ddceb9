/*
 * Generic list adapter base that leaves row binding to subclasses. Each row comes from
 * ListViewHolder.obtain, which either inflates layoutId or reuses the holder tagged on a recycled
 * view. convert then fills that holder for the item at the position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 利用泛型，对BaseAdapter进行封装
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items;

    protected Context context;

    protected LayoutInflater inflater;

    private int layoutId;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * Replaces the list reference rather than copying it, then notifies the list view so it
     * redraws.
     */
    public void setData(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 覆盖这个方法,我们在这个方法里面做一些通用的操作 这个方法里面仅仅提供了获取转化好的布局view的方法,剩下的属性赋值操作需要交给开发者自己定义
     *
     * @return View
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ListViewHolder viewHolder = ListViewHolder.obtain(context, view, parent, layoutId, position);
        // 开放出去
        convert(viewHolder, getItem(position));
        return viewHolder.getRootView();
    }

    /**
     * 定义一个抽象方法,留给子类实现自定义
     */
    public abstract void convert(ListViewHolder holder, T item);
}
