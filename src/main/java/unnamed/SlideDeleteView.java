/*
 * A row that slides horizontally to reveal a strip holding an edit button and a delete button to
 * the right of its content. The owner passes touch events to handleTouchEvent, which drags scrollX
 * between 0 (closed) and mHolderWidth (fully open). On release the row snaps open past 30% of the
 * strip, else closed, and open and close animate the same way. One Scroller drives every
 * animation: smoothScrollTo starts it and computeScroll applies each step. mHolderWidth starts at
 * 160 dip and is recomputed from the visible buttons by setButtons or setButtonsWithColors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.solrono.doctor.R;

public  class SlideDeleteView extends LinearLayout{
	private Context context ;
	/**
	 * Width of the button strip and the largest allowed scrollX; it holds dip only until init
	 * converts it to pixels.
	 */
	private int mHolderWidth = 160; 
    /**
     * Pointer position from the previous event, used to compute per-move deltas.
     */
    private int mLastX = 0; 
    private int mLastY = 0; 
      
    private Scroller mScroller; 
    private LinearLayout holder;
    /**
     * Y at ACTION_DOWN; vertical travel from here decides whether a gesture may still become a
     * swipe.
     */
    private int mYDown = 0;
    private int position = -1;
    private View addView;
    private static final int BUTTON_COUNT = 4;
	public SlideDeleteView(Context context) {
		super(context);
		init();
	}
	
    private LinearLayout contentHolder;
	private boolean scrolled = false;
    
	public SlideDeleteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SlideDeleteView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {  
		context = getContext();
        mScroller = new Scroller(context);  
        setOrientation(HORIZONTAL);
        // The inflated layout must contain the holder and view_content LinearLayouts, since both
        // lookups below depend on it.
        inflate(context, R.layout.layout_usermanager_slideview, this);  
        holder = (LinearLayout)findViewById(R.id.holder);
        contentHolder = (LinearLayout)findViewById(R.id.view_content);
        // Converts the 160 dip default to pixels, e.g. 480 px at density 3.
        mHolderWidth = Math.round(TypedValue.applyDimension(  
                TypedValue.COMPLEX_UNIT_DIP, mHolderWidth, getResources().getDisplayMetrics()));  
    }  
	
	public void setButtons(CharSequence editName,CharSequence deleteName) {
		Button editUserBtn = (Button) findViewById(R.id.edit_user);
		// Each visible button adds 2, and the strip is buttonCount*40 dip wide, i.e. 80 dip per
		// button; with neither visible the width is 0 and the row cannot slide open.
		int buttonCount = 0;
		if (editName !=null ) {
			editUserBtn.setText(editName);
			editUserBtn.setVisibility(View.VISIBLE);
			buttonCount = 2;
		} else {
			editUserBtn.setVisibility(View.GONE);
		}
		Button deleteUserBtn = (Button) findViewById(R.id.delete_user);
		if (deleteName != null) {
			deleteUserBtn.setText(deleteName);
			deleteUserBtn.setVisibility(View.VISIBLE);
			buttonCount += 2;
		} else {
			deleteUserBtn.setVisibility(View.GONE);
		}
		mHolderWidth = Math.round(TypedValue.applyDimension(  
                TypedValue.COMPLEX_UNIT_DIP, buttonCount*40, getResources().getDisplayMetrics()));
		// -1 is MATCH_PARENT, so the strip fills the row's height.
		LayoutParams layoutParams = new LinearLayout.LayoutParams(mHolderWidth,-1);
        holder.setLayoutParams(layoutParams);
	}
	
	/**
	 * Same sizing as setButtons; a color argument of 0 leaves that button's current color
	 * untouched, so fully transparent black cannot be set here.
	 */
	public void setButtonsWithColors(CharSequence editName,CharSequence deleteName,int editTextColor,int deleteTextColor,int editBgColor,int deleteBgColor) {
		Button editUserBtn = (Button) findViewById(R.id.edit_user);
		int buttonCount = 0;
		if (editName !=null ) {
			editUserBtn.setText(editName);
			editUserBtn.setVisibility(View.VISIBLE);
			buttonCount = 2;
		} else {
			editUserBtn.setVisibility(View.GONE);
		}
		Button deleteUserBtn = (Button) findViewById(R.id.delete_user);
		if (deleteName != null) {
			deleteUserBtn.setText(deleteName);
			deleteUserBtn.setVisibility(View.VISIBLE);
			buttonCount += 2;
		} else {
			deleteUserBtn.setVisibility(View.GONE);
		}
		if (editTextColor != 0) {
			editUserBtn.setTextColor(editTextColor);
		}
		if (deleteTextColor != 0){
			deleteUserBtn.setTextColor(deleteTextColor);
		}
		if (editBgColor != 0) {
			editUserBtn.setBackgroundColor(editBgColor);
		}
		if (deleteBgColor != 0) {
			deleteUserBtn.setBackgroundColor(deleteBgColor);
		}
		mHolderWidth = Math.round(TypedValue.applyDimension(  
                TypedValue.COMPLEX_UNIT_DIP, buttonCount*40, getResources().getDisplayMetrics()));
		LayoutParams layoutParams = new LinearLayout.LayoutParams(mHolderWidth,-1);
        holder.setLayoutParams(layoutParams);
	}
	
	public void setTextColors(int editColor,int deleteColor) {
		if (editColor != 0) {
			Button editUserBtn = (Button) findViewById(R.id.edit_user);
			editUserBtn.setTextColor(editColor);
		}
		if (deleteColor != 0) {
			Button deleteUserBtn = (Button) findViewById(R.id.delete_user);
			deleteUserBtn.setTextColor(deleteColor);
		}
		
	}
	
	public void setBackgroundColors(int editColor,int deleteColor) {
		if (editColor != 0) {
			Button editUserBtn = (Button) findViewById(R.id.edit_user);
			editUserBtn.setBackgroundColor(editColor);
		}
		if (deleteColor != 0) {
			Button deleteUserBtn = (Button) findViewById(R.id.delete_user);
			deleteUserBtn.setBackgroundColor(deleteColor);
		}
		
	}
	
	/**
	 * A null listener leaves that button's current listener in place.
	 */
	public void setButtonListeners(OnClickListener editListener,OnClickListener deleteListener) {
		if (editListener != null) {
			Button editUserBtn = (Button) findViewById(R.id.edit_user);
			editUserBtn.setOnClickListener(editListener);
		}
		if (deleteListener != null) {
			Button deleteUserBtn = (Button) findViewById(R.id.delete_user);
			deleteUserBtn.setOnClickListener(deleteListener);
		}
	}
    
    public void setContentView(View v) {
    	addView = v;
    	// The content fills the width and wraps its height.
    	contentHolder.addView(v, new LinearLayout.LayoutParams(-1,-2));
    }
    
    /**
     * Returns the holder around the content, not the view given to setContentView; getAddView
     * returns that view.
     */
    public View getContentView() {
    	return contentHolder;
    }
    
    public View getAddView() {
    	return addView;
    }
    
    public void setPostion(int postion) {
    	this.position = postion;
    }
    
    public int getPostion() {
    	return position;
    }
    
    public boolean isScrollFinished() {
        return mScroller.isFinished();
    }
    /**
     * 把滑动菜单的menu视图给隐藏起来.
     */
    public void close(){
        if(getScrollX()!=0){
            this.smoothScrollTo(0,0);
        }
    }
    
    public void open() {
    	// Stops any running animation so the new one starts from the current scroll position.
    	if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
    	if (getScrollX()!=mHolderWidth) {
    		this.smoothScrollTo(mHolderWidth, 0);
    	}
    }

    public void handleTouchEvent(MotionEvent ev) {
        int x = (int)ev.getX();  
        int y = (int)ev.getY();
        int scrollX = getScrollX();
        Logger.verbose("TAG", "onRequireTouchEvent event.getAction()="+ev.getAction()+",scrollX="+scrollX);
        switch (ev.getAction()) { 
            case MotionEvent.ACTION_DOWN: 
                scrolled = false;
                horizontalSwipe = false;
                mYDown = y;
                // Catching the row mid-animation freezes it in place, so the drag continues from
                // there.
                if (!mScroller.isFinished()){
                	mScroller.abortAnimation();
                }
                break; 
              
            case MotionEvent.ACTION_UP:
                // snap open once more than 30% of the menu is revealed
                int destX =0;  
                // With a 480 px strip the threshold is 144 px: releasing at scrollX 150 opens the
                // row, releasing at 140 closes it.
                if(scrollX-mHolderWidth*0.3 > 0){
                    destX = mHolderWidth; 
                }else{  
                    destX = 0; 
                }
                this.smoothScrollTo(destX, 0);
                scrolled = false;
                horizontalSwipe = false;
                mYDown = 0;
                break;  
              
            case MotionEvent.ACTION_MOVE:
            	Logger.verbose("TAG", "isEnable="+enabled+",isXed="+horizontalSwipe+",y - mYDown="+(y - mYDown));
              // While disabled, moves are dropped entirely, including the mLastX and mLastY update
              // at the end.
              if(!enabled){
            	  return;
              }
              int deltaX = x - mLastX;
              int deltaY = y - mLastY;
              if (!horizontalSwipe) {
            	  // Until a horizontal drag has begun, more than 60 px of vertical travel since
            	  // DOWN skips scrolling for this move; once horizontalSwipe is set, this check no
            	  // longer applies.
            	  if (Math.abs(y - mYDown) > 60) {
            		  break;
            	  }
              }
              
              // Dragging left (negative deltaX) raises scrollX and reveals the strip; the result
              // is clamped to 0..mHolderWidth.
              int newScrollX = scrollX - deltaX;
              Logger.verbose("TAG", "scrollX="+scrollX+",deltaX="+deltaX+",mHolderWidth="+mHolderWidth);
              if (deltaX!=0){
                  if(newScrollX < 0){    
                          newScrollX = 0;
                 }else if(newScrollX > mHolderWidth){  
                     newScrollX = mHolderWidth;
                  }
                  scrollTo(newScrollX, 0);
                  scrolled = true;
                  horizontalSwipe = true;
              }  
                break;
            // Any other action, such as ACTION_CANCEL, animates the row closed.
            default: 
                this.smoothScrollTo(0, 0);
                break;  
        }
          
        // Recorded after every handled action, so the next MOVE measures its delta from this
        // event.
        mLastX = x;
        mLastY = y;
    }  
    
    private void smoothScrollTo(int destX, int destY) {  
        int scrollX = getScrollX();
    	Logger.verbose("TAG", "smoothScrollTo scrollX="+scrollX+",destX="+destX);
        int delta = destX - scrollX;  
        // Scroller only computes positions over 200 ms; invalidate triggers computeScroll, which
        // applies them.
        mScroller.startScroll(scrollX, 0, delta, 0, 200);   
           
        invalidate();  
    } 
    
    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends, which stops the
        // postInvalidate loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();  
        }  
    }
    
    private boolean enabled = true;
    
    public void setEnable(boolean enaled) {
    	this.enabled = enaled;
    }
    
    private int currentStatus = 0;
    private boolean horizontalSwipe = false;
    
    public int getCurrentStatue(){
    	return currentStatus;
    }
    
    /**
     * Any positive scrollX counts as open, including partway through a drag or an animation.
     */
    public boolean isOpen2(){
    	return getScrollX()>0;
    }
    
    @Override
    public void setSystemUiVisibility(int visibility) {
    	super.setSystemUiVisibility(visibility);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Returning true claims every gesture that reaches this view, whatever super does with it.
    	super.onTouchEvent(event);
    	return true;
    }
    
    
    
    
    /**
     * True only while open and only when x lies within mHolderWidth to the left of the holder's x
     * position (its left edge plus translation); y is only logged.
     */
    public boolean isInHiddenRect(int x,int y) {
    	Logger.verbose("TAG", "inHiddenRect X="+x+",y="+y+",isOpen()="+isOpen2());
    	if (isOpen2()) {
    		View view = (View) findViewById(R.id.holder);
    		Rect r = new Rect();
    		float xa = 	view.getX();	
    		Logger.verbose("TAG", "inHiddenRect R="+r+",xa="+xa);
    		return x>=(xa - mHolderWidth) && x <= xa;
    	}
    	return false;
    }
    
}
