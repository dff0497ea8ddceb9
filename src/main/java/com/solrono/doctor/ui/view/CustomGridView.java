/*
 * Lays out a list of text items as wrapping rows of selectable chips, in single- or multi-select
 * mode. setData builds one TextView per item and tags it with its position, and that position is
 * also the key into selectedStates. onMeasure places children left to right, starts a new row when
 * the width runs out, and records each child's bounds, row and column in cells. onLayout then
 * applies those bounds, shifting a row to centre it when the horizontal gravity is centred, or
 * widening a row's last chip to the right edge when fillRemain is set. onClick, setItemSelected
 * and clearSelection restyle children and keep selectedStates in step, and onClick reports the new
 * state to the listener.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import unnamed.CommonUtils;
import unnamed.GridCell;
import unnamed.Logger;
import unnamed.OnItemSelectListener;

/**
 * 多选专业
 * 
 */
public class CustomGridView extends LinearLayout implements View.OnClickListener {

    /**
     * 间隔
     */
    private int horizontalSpacing = 0;
    /**
     * Gap in pixels between rows; onMeasure adds it once between each pair of rows.
     */
    private int verticalSpacing = 0;

    /**
     * 数据
     */
    private ArrayList<String> dataList = null;

    /**
     * 单元格尺寸
     */
    private int cellHeight = 0;
    /**
     * A width of 0 makes setData give chips WRAP_CONTENT width; the row height always comes from
     * cellHeight.
     */
    private int cellWidth = 0;
    private Context context;

    /**
     * 回调接口
     */
    private OnItemSelectListener itemClickListener = null;

    /**
     * 单元格属性
     */
    private ArrayList<GridCell> cells = null;
    /**
     * Maps a child position to whether it is selected; setData fills one entry per child, so
     * size() equals the child count.
     */
    private HashMap<Integer, Boolean> selectedStates = null;

    /**
     * 多选还是单选
     */
    private boolean singleSelect = false;

    /**
     * 上一个点击的 标记
     */
    private int lastSelectedIndex = -1;

    /**
     * Set by onMeasure: rowCount is the zero-based index of the last row, and columnCount is how
     * many chips that last row holds.
     */
    private int rowCount = 0;
    private int columnCount = 0;
    /**
     * 当前行内容宽度
     */
    private float remainSpace = 0;
    /**
     * 填满剩余空间
     */
    private boolean fillRemain = false;
    /**
     * onMeasure raises any narrower measured child width to this value when placing it.
     */
    private int minWidth = 0;

    public CustomGridView(Context context) {
        this(context, null);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        cells = new ArrayList<GridCell>();
        selectedStates = new HashMap<Integer, Boolean>();
        // Attributes are read by their index in the styleable array, so the indices 0 to 5 must
        // follow the order in which the attributes are declared; each missing attribute falls back
        // to 0 or false.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomGridView);
        horizontalSpacing = array.getDimensionPixelSize(0, 0);
        verticalSpacing = array.getDimensionPixelSize(1, 0);
        cellHeight = array.getDimensionPixelSize(2, 0);
        cellWidth = array.getDimensionPixelSize(3, 0);
        singleSelect = array.getBoolean(4, false);
        minWidth = array.getDimensionPixelSize(5, 0);
        Logger.verbose("TAG", "mCellHeight-" + cellHeight);
        array.recycle();
        // 需要调用onDraw()
        setWillNotDraw(false);
    }

    /**
     * Shows every name unselected; a null list leaves the current items in place, and duplicate
     * names collapse into one chip at the first name's position.
     */
    public void setDataSet(ArrayList<String> itemName) {
        if (itemName != null) {
            LinkedHashMap<String, Boolean> data = new LinkedHashMap<String, Boolean>();
            for (int i = 0; i < itemName.size(); i++) {
                data.put(itemName.get(i), false);
            }
            setData(data);
        }
    }

    /**
     * i must be a valid index into itemName, or ArrayList.get throws.
     */
    public void setDataSelectedAt(ArrayList<String> itemName, int i) {
        if (itemName != null) {
            setDataSelectedItem(itemName, itemName.get(i));
        }
    }

    public void setDataSelectedItem(ArrayList<String> itemName, String s) {
        ArrayList<String> sels = new ArrayList<String>();
        sels.add(s);
        setDataSelectedItems(itemName, sels);
    }

    /**
     * A chip starts selected when its name is in sels; a null sels leaves all of them unselected.
     */
    public void setDataSelectedItems(ArrayList<String> itemName, ArrayList<String> sels) {
        if (itemName != null) {
            LinkedHashMap<String, Boolean> data = new LinkedHashMap<String, Boolean>();
            for (int i = 0; i < itemName.size(); i++) {
                if (sels != null)
                    data.put(itemName.get(i), sels.contains(itemName.get(i)));
                else
                    data.put(itemName.get(i), false);
            }
            setData(data);
        }
    }

    /**
     * Insertion order of the map gives the view order. Position i is both the view tag and the key
     * into selectedStates, and onClick looks the view up by that tag, so child order must match
     * data order. Any existing children and states are replaced. A null value in the map fails
     * when it is unboxed below.
     */
    public void setData(LinkedHashMap<String, Boolean> data) {
        if (data != null) {
            removeAllViews();
            selectedStates.clear();
            ArrayList<String> strs = new ArrayList<String>();
            Iterator<String> it = data.keySet().iterator();
            while (it.hasNext()) {
                // 当前的key
                strs.add(it.next());
            }
            dataList = strs;
            for (int i = 0; i < dataList.size(); i++) {
                // Keys were copied in map order, so position i here lines up with child i added
                // below.
                selectedStates.put(i, data.get(dataList.get(i)));
                TextView textView = new TextView(context);
                textView.setText(strs.get(i));
                textView.setTag(i);
                // 字号
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.default_text_size));
                // 图片
                textView.setBackgroundResource(selectedStates.get(i) ? R.drawable.item_selected : R.drawable.item_unselect);
                // 字体颜色
                textView.setTextColor(getResources().getColor(selectedStates.get(i) ? R.color.text_green : R.color.text_default_color_gray));
                textView.setPadding(getResources().getDimensionPixelSize(R.dimen.speciality_padding_left_right),
                        getResources().getDimensionPixelSize(R.dimen.speciality_padding_top_bottom), getResources()
                                .getDimensionPixelSize(R.dimen.speciality_padding_left_right), getResources()
                                .getDimensionPixelSize(R.dimen.speciality_padding_top_bottom));
                // Every chip gets the fixed cellHeight; onMeasure also uses cellHeight, not the
                // measured child height, for row spacing.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : cellWidth,
                        cellHeight);
                params.gravity = Gravity.CENTER;
                textView.setOnClickListener(this);
                addView(textView, params);
            }
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Expects cells to hold one entry per child, in child order, built by the preceding
        // onMeasure. The row offset and stretch are added to those stored bounds when laying out,
        // and the stored bounds stay as measured.
        int childCount = getChildCount();
        GridCell cell = null;
        View view = null;
        int centerIndex = -1;
        int centerOffset = 0;
        for (int i = 0; i < childCount; i++) {
            view = getChildAt(i);
            cell = cells.get(i);
            // The centring offset is computed once per row, because cells arrive row by row in
            // child order.
            if (centerIndex != cell.row) {
                centerIndex = cell.row;
                centerOffset = getRowCenterOffset(childCount, cell.row);
            }
            int left = cell.left + centerOffset;
            int right = cell.right + centerOffset;
            // Adds zero unless fillRemain applies to this cell, in which case its right edge is
            // pushed to the inner right edge.
            right = right + getRemainWidth(childCount, cell.column, cell.row);

            Logger.verbose("TAG", "onlayouyt mMinWidth = " + minWidth + ",changed=" + changed);
            ((TextView) view).setGravity(Gravity.CENTER);
            view.layout(left, cell.top, right, cell.bottom);
        }
    }

    /**
     * 居中时当前行的水平偏移
     * 
     * @param n 子控件个数
     * @param rn 行号
     * @return
     */
    private int getRowCenterOffset(int n, int rn) {
        try {
            Field gravity = CommonUtils.findField(this, "mGravity");
            int g = gravity.getInt(this);
            // The mask keeps the low three bits, which is Gravity's horizontal part; the gravity
            // is read reflectively from the mGravity field, and any failure returns an offset of
            // 0.
            int V = g & 7;

            switch (V) {
            case Gravity.CENTER:
            case Gravity.CENTER_HORIZONTAL:
                remainSpace = 0;
                int i = -1;
                int start = -1;
                int last = -1;
                GridCell cell = null;
                for (i = 0; i < n; i++) {
                    cell = cells.get(i);
                    if (cell.row == rn && start == -1) {
                        start = cell.left;
                    }
                    // last is taken from the first cell in row rn whose successor is in another
                    // row, or from the final cell, which makes it the row's rightmost edge.
                    if (cell.row == rn && last == -1 && (i == n - 1 || cells.get(i + 1).row != rn)) {
                        last = cell.right;
                    }
                }
                remainSpace = last - start;
                // Example: an inner width of 280 with a row from left 10 to right 220 gives a span
                // of 210 and an offset of (280 - 210) / 2 = 35.
                return (int) ((((getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) - remainSpace) / 2));
            default:
                return 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private int getRemainWidth(int n, int c, int rn) {
        try {
            Field gravity = CommonUtils.findField(this, "mGravity");
            int g = gravity.getInt(this);
            int V = g & 7;

            switch (V) {
            case Gravity.CENTER:
            case Gravity.CENTER_HORIZONTAL:
                return 0;
            default:
            }
            // With fillRemain off, or with centred gravity, no chip is stretched.
            if (!fillRemain) {
                return 0;
            }
            int i = -1;
            int remainWidth = 0;
            GridCell cell = null;
            for (i = 0; i < n; i++) {
                cell = cells.get(i);
                if (cell.row == rn && cell.column == c) {
                    // Only a cell followed by a cell in a later row is widened, so the final chip
                    // of the final row gets 0. Example: a measured width of 320, a right edge of
                    // 210 and right padding of 10 give a stretch of 100.
                    if (i < cells.size() - 1 && cells.get(i + 1).row != cell.row) {
                        remainWidth = getMeasuredWidth() - cell.right - getPaddingRight();

                        Logger.verbose("TAG", "remainWidth=" + remainWidth);
                        return remainWidth;
                    }
                }
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 定位控件
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.verbose("TAG", "onMeasure ");
        // 获取父容器为我们设置好的尺寸
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = 0;
        // availableSpace counts down as chips are placed in the current row and is reset to this
        // inner width for each new row.
        int availableWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        int rowNum = 0;
        int columnNum = 0;
        // 根据自身计算子控件尺寸
        int childWidth = 0;
        int childHeight = 0;
        View child = null;
        int childCount = getChildCount();
        int availableSpace = availableWidth;
        cells.clear();
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            childWidth = child.getMeasuredWidth();
            if (minWidth > childWidth) {
                childWidth = minWidth;
            }
            childHeight = child.getMeasuredHeight();
            // The test reserves a full horizontalSpacing even for the first chip of a row, so a
            // chip fits only if its width plus one gap fits.
            if (availableSpace >= childWidth + horizontalSpacing) {
                // 当前行还有空间，当前行摆放
                int l = availableWidth - availableSpace + getPaddingLeft() + (columnNum > 0 ? horizontalSpacing : 0);
                int r = l + childWidth;
                int t = getPaddingTop() + (rowNum) * (cellHeight + verticalSpacing);
                int b = t + cellHeight;
                cells.add(new GridCell(this, l, t, r, b, rowNum, columnNum));
                availableSpace = availableSpace - (columnNum > 0 ? horizontalSpacing : 0) - childWidth;
                columnNum++;
            } else {
                rowNum++;
                columnNum = 0;
                availableSpace = availableWidth;
                // 新的一行组件摆放
                int l = availableWidth - availableSpace + getPaddingLeft();
                int r = l + childWidth;
                int t = getPaddingTop() + (rowNum) * (cellHeight + verticalSpacing);
                int b = t + cellHeight;
                cells.add(new GridCell(this, l, t, r, b, rowNum, columnNum));
                // The new row starts with this chip alone, so no spacing is subtracted.
                availableSpace = availableWidth - (childWidth + 0);
                columnNum++;
            }
        }
        rowCount = rowNum;
        columnCount = columnNum;
        // Example: 2 rows with cellHeight 40 and verticalSpacing 8 give (1 + 1) * 40 + 1 * 8 = 88
        // plus vertical padding. With no children, rowNum stays 0 and the height is still one
        // cellHeight.
        measuredHeight = (rowNum + 1) * cellHeight + rowNum * verticalSpacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(measuredWidth, measuredHeight);
    };

    /**
     * 设置items点击回调
     * 
     * @param itemClickListener
     */
    public void setItemClick(OnItemSelectListener itemClickListener) {
        // Null is ignored, so the listener cannot be cleared here; onClick does nothing until a
        // listener is set.
        if (itemClickListener != null) {
            this.itemClickListener = itemClickListener;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * 切换 按钮状态
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag holds the child's position from setData; it is parsed back through its
            // string form.
            int index = Integer.valueOf("" + v.getTag());
            // 单选
            if (singleSelect) {
                // In single-select mode every other chip is restyled as unselected first, so at
                // most one stays selected after the toggle.
                for (int i = 0; i < selectedStates.size(); i++) {
                    if (i != index) {
                        TextView temp = (TextView) getChildAt(i);
                        temp.setBackgroundResource(R.drawable.item_unselect);
                        temp.setTextColor(getResources().getColor(R.color.text_default_color_gray));
                        temp.setPadding(getResources().getDimensionPixelSize(R.dimen.speciality_padding_left_right),
                                getResources().getDimensionPixelSize(R.dimen.speciality_padding_top_bottom),
                                getResources().getDimensionPixelSize(R.dimen.speciality_padding_left_right),
                                getResources().getDimensionPixelSize(R.dimen.speciality_padding_top_bottom));
                        temp.setGravity(Gravity.LEFT);
                        selectedStates.put(i, false);
                    }
                }
            }

            // 切换当前项
            TextView self = (TextView) getChildAt(index);
            self.setBackgroundResource(selectedStates.get(index) ? R.drawable.item_unselect : R.drawable.item_selected);
            self.setTextColor(getResources().getColor(selectedStates.get(index) ? R.color.text_default_color_gray : R.color.text_green));
            self.setPadding(getResources().getDimensionPixelSize(R.dimen.speciality_padding_left_right),
                    getResources().getDimensionPixelSize(R.dimen.speciality_padding_top_bottom),
                    getResources().getDimensionPixelSize(R.dimen.speciality_padding_left_right),
                    getResources().getDimensionPixelSize(R.dimen.speciality_padding_top_bottom));
            self.setGravity(Gravity.LEFT);
            // Flips the stored state after the styling above, which chose its resources from the
            // old state.
            selectedStates.put(index, selectedStates.get(index) ? false : true);
            lastSelectedIndex = index;
            itemClickListener.onItemSelected(this, index, selectedStates.get(index));
        }
    }

    /**
     * Deselects item i; in single-select mode clearSelection runs first, so every item ends up
     * deselected.
     */
    public void setChangeIndexStatus(int i) {
        setItemSelected(i, false);
    }

    /**
     * 设置某项的选中状态
     */
    public void setItemSelected(int index, boolean selected) {
        // An index past the end is ignored. A negative index matches no child, though in
        // single-select mode the clear still runs.
        if (index > dataList.size() - 1)
            return;
        if (singleSelect) {
            // Clearing runs before the equality check below, so in single-select mode, passing
            // false deselects everything and passing true reapplies the selection even to an
            // already-selected item.
            clearSelection();
        }
        int childCount = getChildCount();
        // 选中颜色等修改
        for (int i = 0; i < childCount; i++) {
            if (i == index) {
                // Returning early skips the restyle and leaves lastSelectedIndex unchanged.
                if (selectedStates.get(i) == selected)
                    return;
                TextView self = (TextView) getChildAt(i);
                self.setBackgroundResource(selected ? R.drawable.item_selected : R.drawable.item_unselect);
                self.setTextColor(getResources().getColor(selected ? R.color.text_green : R.color.text_default_color_gray));
                self.setPadding(getResources().getDimensionPixelSize(R.dimen.speciality_padding_left_right),
                        getResources().getDimensionPixelSize(R.dimen.speciality_padding_top_bottom),
                        getResources().getDimensionPixelSize(R.dimen.speciality_padding_left_right),
                        getResources().getDimensionPixelSize(R.dimen.speciality_padding_top_bottom));
                selectedStates.put(i, selected);
                lastSelectedIndex = i;
                break;
            }
        }
    }

    /**
     * 清除所有项选中状态
     */
    public void clearSelection() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView self = (TextView) getChildAt(i);
            self.setBackgroundResource(R.drawable.item_unselect);
            self.setTextColor(getResources().getColor(R.color.text_default_color_gray));
            self.setPadding(getResources().getDimensionPixelSize(R.dimen.speciality_padding_left_right),
                    getResources().getDimensionPixelSize(R.dimen.speciality_padding_top_bottom),
                    getResources().getDimensionPixelSize(R.dimen.speciality_padding_left_right),
                    getResources().getDimensionPixelSize(R.dimen.speciality_padding_top_bottom));
            selectedStates.put(i, false);
        }
    }

    /**
     * Takes effect on the next layout pass; this does not request one.
     */
    public void setFillRemain(boolean fillRemain) {
        this.fillRemain = fillRemain;
    }
}
