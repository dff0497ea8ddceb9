/*
 * Draws an XY chart with y-axis value labels, a baseline, a vertical grid line and label for each
 * x key in ascending order, and optionally a polyline with square markers for the values. Data
 * arrive together through setData or setDataWithCurve, and each stores them and calls invalidate.
 * On every draw, onDraw sorts the map's keys again, spaces them evenly between the left margin and
 * the right edge, and scales each value against totalvalue over the plot height. The plot height
 * is fixed on the first draw unless it is set through setBheight. The label text size is chosen
 * once from the screen size.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class XYChartView extends View {
	HashMap<Double, Double> map;
	ArrayList<Double> keys;
	Context context;
	private Point[] points = new Point[100];
	/**
	 * Plot height in pixels. The value 0 means onDraw computes it from the view height; after that
	 * it stays fixed until setBheight changes it.
	 */
	int bigheight = 0;
	private int totalvalue = -1;
	/**
	 * Step between y labels. onDraw divides totalvalue by it, so it must be non-zero before the
	 * first draw.
	 */
	private int pjvalue = -1;
	String ystr = "";
	String xstr;
	int margint = 0;
	int marginb = 0;
	private int screenWidth;
	private int screenHeight;
	public static final int DEFAULT_MARGIN = 20; //x轴最右边的外边距
	private boolean showCurve = true;
	private int textSize=40;  //刻度内容大小

	public XYChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;

		//获得屏幕大小
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		screenWidth = width;
		screenHeight = height;
		// Screens larger than 480x800 in both dimensions get 40px labels; all others get 20px.
		if(screenWidth > 480 && screenHeight > 800){
			textSize=40;
		}else{
			textSize =20;
		}
	}

	public void setData(HashMap<Double, Double> map, int totalValue,
			int pjValue, String xstr, String ystr) {
		this.map = map;
		this.totalvalue = totalValue;
		this.pjvalue = pjValue;
		this.xstr = xstr;
		this.ystr = ystr;
		// setData clears showCurve, and onDraw draws the polyline and markers only while showCurve
		// is false.
		showCurve = false;
		invalidate();
	}

	public void setDataWithCurve(HashMap<Double, Double> map, int totalValue,
								   int showPointValue, String xstr, String ystr, boolean showCurve) {
		this.map = map;
		this.totalvalue = totalValue;
		this.pjvalue = showPointValue;
		this.xstr = xstr;
		this.ystr = ystr;
		this.showCurve = showCurve;
		invalidate();
	}

	public XYChartView(Context context) {
		this(context, null);
		this.context = context;
	}

	public XYChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		keys = sortKeys(map);
		int height = getHeight();
		// The 80 pixels kept below the plot hold the x labels, which are drawn at bHeight + 60.
		if (bigheight == 0) {
			bigheight = height - marginb - 80;
		}
		int bHeight = bigheight;
		int marginRight = dpToPx(context, DEFAULT_MARGIN); //x轴最右边的外边距
		int width = getWidth() - marginRight;
		int leftMargin = dpToPx(context, 30);
		// Example: totalvalue 100 and pjvalue 20 give yStep 5, so labels 0, 20, ... 100 are drawn.
		// Integer division drops any remainder.
		int yStep = totalvalue / pjvalue; //分割y轴，每小段设置一个刻度
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.GRAY);
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.STROKE);
		for (int i = 0; i < yStep + 1; i++) {
			// Only the bottom line (i == 0) is drawn; the other steps get a label but no grid
			// line.
			if (i == 0) {
				canvas.drawLine(leftMargin, bHeight - bHeight / yStep * i
						+ margint, width, bHeight - bHeight / yStep * i
						+ margint, paint);
			}
			// Labels are spread over bHeight - 50, and the +50 shifts them back down, so label 0
			// lands at bHeight + margint on the baseline.
			drawLab(pjvalue * i + "", leftMargin / 2, bHeight - 50
					- (bHeight - 50) / yStep * i + margint + 50, canvas);
		}
		drawLab(ystr, leftMargin / 2, margint + 10, canvas);
		ArrayList<Integer> keyPosition = new ArrayList<Integer>();//保存X轴的坐标位置
		paint.setColor(Color.GRAY);
		if (keys != null) {
			int keyGaps = Math.max(1, keys.size() - 1);
			for (int i = 0; i < keys.size(); i++) {
				// Keys are spaced evenly from leftMargin to width. Example: width 600, leftMargin
				// 60, 4 keys gives a step of 180, so x = 60, 240, 420, 600. A single key is
				// placed at leftMargin.
				keyPosition.add((width - leftMargin) / keyGaps * i + leftMargin);
				canvas.drawLine((width - leftMargin) / keyGaps * i
						+ leftMargin, margint,
						(width - leftMargin) / keyGaps * i + leftMargin,
						bHeight + margint, paint);
				drawLab(keys.get(i).intValue() + xstr, (width - leftMargin)
						/ keyGaps * i + leftMargin, bHeight + 60,
						canvas);
			}
			if(!showCurve){
				// keyPosition holds the same x values as the grid lines, in key order, so each
				// point lines up with its label.
				points=computePoints(keys, map, keyPosition, totalvalue, bHeight);//获取坐标系值
				paint.setColor(Color.parseColor("#66ccd8"));
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(0);
				drawCurve(points, canvas, paint);
				paint.setColor(Color.parseColor("#66ccd8"));
				paint.setStyle(Paint.Style.FILL);
				// Each point gets a filled 20x20 square centered on it, built by toRectF.
				for (int j = 0; j < points.length; j++) {
					canvas.drawRect(toRectF(points[j]), paint);
				}
			}
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns true for every event, so the chart consumes all touches; ACTION_DOWN has no
		// handling.
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			break;
		}
		return true;
	}
	
	
	private RectF toRectF(Point p){
		return new RectF(p.x-10, p.y-10, p.x+10, p.y+10);
	}

	//根据坐标画曲线
	private void drawCurve(Point[] points, Canvas canvas, Paint paint) {
		// Each point is joined to the next in array order. With fewer than two points the loop
		// body never runs.
		Point p0 = new Point();
		Point p1 = new Point();
		for (int i = 0; i < points.length - 1; i++) {
			p0 = points[i];
			p1 = points[i + 1];
			canvas.drawLine(p0.x, p0.y, p1.x, p1.y, paint);
		}
	}

	/**
	 * y counts down from the plot top: value 0 maps to bHeight and value totalvalue maps to 0,
	 * then margint is added. Example: bHeight 400, totalvalue 100, value 25 gives 400 - 100 = 300.
	 * The returned array keeps the first N points, where N is the number of non-negative values.
	 */
	private Point[] computePoints(ArrayList<Double> keys,
			HashMap<Double, Double> map, ArrayList<Integer> keyPosition,
			int totalvalue, int bHeight){
		Point[] arr = new Point[keys.size()];
		int effctivePointNum = 0;
		for (int i=0; i<keys.size();i++){
			int y = bHeight - (int) (bHeight * (map.get(keys.get(i)) / totalvalue));
			arr[i] = new Point(keyPosition.get(i), y + margint);
			if (map.get(keys.get(i)) >= 0)
				effctivePointNum++;
		}
		Point[] effctivePoints = new Point[effctivePointNum];
		for (int i = 0; i < effctivePoints.length; i++)
			effctivePoints[i] = arr[i];
		return effctivePoints;
	}

	private void drawLab(String str, int x, int y, Canvas canvas) {
		Paint paint = new Paint();
		paint.setAlpha(0xFF);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(str, x, y, paint);
	}

	/**
	 * Adding 0.5 before the int cast rounds to the nearest pixel. Example: 20dp at density 2.0
	 * gives 40.
	 */
	public int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	public int pxToDp(Context context, float px) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (px / scale + 0.5f);
	}

	/**
	 * Returns null for a null map, and onDraw then skips the x axis. Otherwise it copies the keys
	 * and selection-sorts them ascending, moving the smallest remaining key into slot i on each
	 * pass.
	 */
	public ArrayList<Double> sortKeys(HashMap<Double, Double> map) {
		ArrayList<Double> keys = new ArrayList<Double>();
		double temp;
		int tempx;
		if (map == null) {
			keys = null;
		} else {
			Iterator<Map.Entry<Double, Double>> keyIter = map.entrySet().iterator();
			while (keyIter.hasNext()) {
				Map.Entry<Double, Double> ent = keyIter.next();
				Double key = ent.getKey();
				keys.add(key);
			}
			for (int i = 0; i < keys.size(); i++) {
				temp = keys.get(i);
				tempx = i;
				for (int j = i + 1; j < keys.size(); j++) {
					if (keys.get(j) < temp) {
						temp = keys.get(j);
						tempx = j;
					}
				}
				// Slot tempx takes the old value at i before i receives the minimum. When tempx
				// equals i, both writes leave the list unchanged.
				keys.set(tempx, keys.get(i));
				keys.set(i, temp);
			}
		}
		return keys;
	}

	public HashMap<Double, Double> getMap() {
		return map;
	}

	public void setMap(HashMap<Double, Double> map) {
		this.map = map;
	}

	public int getTotalvalue() {
		return totalvalue;
	}

	public void setTotalvalue(int totalvalue) {
		this.totalvalue = totalvalue;
	}

	public int getPjvalue() {
		return pjvalue;
	}

	public void setPjvalue(int pjvalue) {
		this.pjvalue = pjvalue;
	}

	public String getXstr() {
		return xstr;
	}

	public void setXstr(String xstr) {
		this.xstr = xstr;
	}

	public String getYstr() {
		return ystr;
	}

	public void setYstr(String ystr) {
		this.ystr = ystr;
	}

	public int getMargint() {
		return margint;
	}

	public void setMargint(int margint) {
		this.margint = margint;
	}

	public int getMarginb() {
		return marginb;
	}

	public void setMarginb(int marginb) {
		this.marginb = marginb;
	}

	public int getBheight() {
		return bigheight;
	}

	/**
	 * A non-zero value overrides the height onDraw would compute; 0 lets the next draw recompute
	 * it.
	 */
	public void setBheight(int bheight) {
		this.bigheight = bheight;
	}

}
