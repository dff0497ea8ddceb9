// Stand-in for the kankan wheel picker library (not to be had here), written from the app's calls.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * A vertical wheel picker. It draws the adapter's item views in rows, the current item in the
 * middle between two lines. Dragging scrolls it item by item (it settles on the nearest item when
 * let go); a tap tells the click listeners which row was tapped. Each change of the current item,
 * by code or by dragging, tells the change listeners. setCurrentItem with animation moves at once.
 * A disabled wheel takes no touches.
 */
public class WheelView extends View {

	private static final int VISIBLE_ITEMS = 5;

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private final SparseArray<View> itemViews = new SparseArray<View>();
	private int itemHeight = 0;
	/** How far the rows are dragged down (+) or up (-) from their places, less than one row. */
	private int scrollingOffset = 0;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

	private final int touchSlop;
	private float downY;
	private float lastY;
	private boolean dragging;
	private final Paint linePaint = new Paint();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(2);
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		itemViews.clear();
		itemHeight = 0;
		scrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/** An index out of range is moved to the nearest item. */
	public void setCurrentItem(int index, boolean animated) {
		if (getItemsCount() == 0) {
			return;
		}
		scrollingOffset = 0;
		changeCurrentItem(Math.max(0, Math.min(index, getItemsCount() - 1)));
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private void changeCurrentItem(int index) {
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			listener.onChanged(this, old, index);
		}
	}

	private View getItemView(int index) {
		View view = itemViews.get(index);
		if (view == null) {
			view = viewAdapter.getItem(index, null, null);
			itemViews.put(index, view);
		}
		return view;
	}

	/** The height of a row: the tallest item view's, measured once per adapter. */
	private int getItemHeight() {
		if (itemHeight == 0) {
			int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			for (int i = 0; i < getItemsCount(); i++) {
				View view = getItemView(i);
				if (view != null) {
					view.measure(unspecified, unspecified);
					itemHeight = Math.max(itemHeight, view.getMeasuredHeight());
				}
			}
			if (itemHeight == 0) {
				itemHeight = Math.max(1, getHeight() / VISIBLE_ITEMS);
			}
		}
		return itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		for (int i = 0; i < getItemsCount(); i++) {
			View view = getItemView(i);
			if (view != null) {
				view.measure(unspecified, unspecified);
				width = Math.max(width, view.getMeasuredWidth());
			}
		}
		int height = getItemsCount() == 0 ? 0 : getItemHeight() * VISIBLE_ITEMS;
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		int rowHeight = getItemHeight();
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int centerTop = getHeight() / 2 - rowHeight / 2;
		int rowsAround = getHeight() / (2 * rowHeight) + 1;
		for (int i = currentItem - rowsAround; i <= currentItem + rowsAround; i++) {
			if (i < 0 || i >= count) {
				continue;
			}
			View view = getItemView(i);
			if (view == null) {
				continue;
			}
			view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
			view.layout(0, 0, width, rowHeight);
			canvas.save();
			canvas.translate(getPaddingLeft(), centerTop + (i - currentItem) * rowHeight + scrollingOffset);
			view.draw(canvas);
			canvas.restore();
		}
		canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
		canvas.drawLine(0, centerTop + rowHeight, getWidth(), centerTop + rowHeight, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastY = event.getY();
			dragging = false;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				int delta = (int) (event.getY() - lastY);
				lastY += delta;
				scrollRows(delta);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				settle();
			} else {
				int item = currentItem + Math.round((event.getY() - getHeight() / 2f) / getItemHeight());
				if (item >= 0 && item < getItemsCount()) {
					for (OnWheelClickedListener listener : new ArrayList<OnWheelClickedListener>(clickingListeners)) {
						listener.onItemClicked(this, item);
					}
				}
			}
			dragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				settle();
			}
			dragging = false;
			return true;
		}
		return true;
	}

	/** Moves the rows by delta pixels; each whole row passed changes the current item. */
	private void scrollRows(int delta) {
		int rowHeight = getItemHeight();
		int count = getItemsCount();
		scrollingOffset += delta;
		int item = currentItem - scrollingOffset / rowHeight;
		int offset = scrollingOffset % rowHeight;
		if (item <= 0) {
			item = 0;
			offset = Math.min(offset, 0);
		}
		if (item >= count - 1) {
			item = count - 1;
			offset = Math.max(offset, 0);
		}
		scrollingOffset = offset;
		changeCurrentItem(item);
		invalidate();
	}

	/** Ends a drag on the item nearest the middle. */
	private void settle() {
		int rowHeight = getItemHeight();
		int item = currentItem;
		if (scrollingOffset > rowHeight / 2) {
			item--;
		} else if (scrollingOffset < -rowHeight / 2) {
			item++;
		}
		scrollingOffset = 0;
		changeCurrentItem(Math.max(0, Math.min(item, getItemsCount() - 1)));
		invalidate();
	}
}
