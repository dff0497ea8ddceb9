/*
 * Lets the user pick one consultation category and one service rating as filters, and returns both
 * choices as boolean arrays. initData loads the labels from string-array resources and takes the
 * current selections from the intent extras "categorySet" and "evaluateSet". initViews binds each
 * grid to its labels and click callback, then applySelections paints the flags onto the grids. The
 * static setCategoryChecked, setEvaluateChecked and refreshSelections methods let code outside the
 * instance change the flags and repaint the grids. The title back button, the confirm button and
 * the back key all call returnResult, which sends both arrays back with RESULT_OK and finishes.
 */
package com.solrono.doctor.ui.activity.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.CustomGridView;
import com.solrono.doctor.ui.view.TitleBar;

import java.util.ArrayList;

import unnamed.AdvisoryFilterCallback;
import unnamed.FilterAdvisoryItemListener;
import unnamed.Logger;

public class FilterAdvisoryActivity extends BaseTitleActivity implements
		View.OnClickListener {

	/** 咨询分类 **/
	private CustomGridView categoryGrid = null;
	/** 服务评级 **/
	private CustomGridView evaluateGrid = null;
	/** 咨询分类数据集合 **/
	private ArrayList<String> categoryItems = new ArrayList<String>();
	/** 服务评级数据集合 **/
	private ArrayList<String> evaluateItems = new ArrayList<String>();
	/** 默认咨询分类勾选数据*/
	private boolean[] categorySelected = new boolean[] { true, false, false };
	/** 默认服务评级勾选数据*/
	private boolean[] evaluateSelected = new boolean[] { true, false, false };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_filter_advisory);
		// initData must run before initViews, so the grids get their labels and applySelections
		// reads the incoming arrays.
		initData();
		initViews();
	}
	
	private void initData()
	{
		String category[] = getResources().getStringArray(R.array.category_set);
		this.categoryItems.clear();
		for(int i=0;i<category.length;i++)
		{
			categoryItems.add(category[i]);
		}
		String evaluate[] = getResources().getStringArray(R.array.evaluate_set);
		this.evaluateItems.clear();
		for(int i=0;i<evaluate.length;i++)
		{
			this.evaluateItems.add(evaluate[i]);
		}
		Bundle bundle = getIntent().getExtras();
		// The arrays come straight from the extras; the selection methods change them in place and
		// returnResult sends them back.
		this.categorySelected = bundle.getBooleanArray("categorySet");
		this.evaluateSelected = bundle.getBooleanArray("evaluateSet");
	}

	/**
	 * Static wrapper so code outside the instance can repaint the grids after the flags change.
	 */
	public static void refreshSelections(FilterAdvisoryActivity act)
	{
		act.applySelections();
	}

	/**
	 * Copies each flag onto the grid item at the same index; the array length sets how many items
	 * are touched.
	 */
	private void applySelections() {
		for (int i = 0; i < categorySelected.length; i++) {
			Logger.verbose("cj------------------->i = " + i + ",select=" + categorySelected[i]);
			categoryGrid.setItemSelected(i, categorySelected[i]);
		}
		for (int i = 0; i < evaluateSelected.length; i++) {
			evaluateGrid.setItemSelected(i, evaluateSelected[i]);
		}
	}

	private void initViews() {
		findView(R.id.btn_sure).setOnClickListener(this);
		categoryGrid = (CustomGridView) findView(R.id.cgv_category);
		categoryGrid.setDataSet(categoryItems);
		categoryGrid.setItemClick(new AdvisoryFilterCallback(this));
		evaluateGrid = (CustomGridView) findView(R.id.cgv_user_evaluate);
		evaluateGrid.setDataSet(evaluateItems);
		evaluateGrid.setItemClick(new FilterAdvisoryItemListener(this));
		applySelections();
	}
	
	public static void setCategoryChecked(FilterAdvisoryActivity act,int position,boolean b)
	{
		act.selectCategory(position, b);
	}
	/**
	 * Keeps exactly one category flag set. Selecting position p sets only p; unselecting 0 falls
	 * back to 1, and unselecting 1 or 2 falls back to 0. Outside category 2, rating 0 is restored
	 * when every rating is off. Example: all ratings cleared, then category 1 selected gives
	 * category {F,T,F} and rating {T,F,F}.
	 */
	private void selectCategory(int position,boolean b)
	{
		switch(position)
		{
		case 0:
		{
			if(b)
			{
				this.categorySelected[0] = true;
				this.categorySelected[1] = false;
				this.categorySelected[2] = false;
				
				// Brings back the default rating if an earlier choice of category 2 had cleared
				// all ratings.
				if((this.evaluateSelected[0] == false) && (this.evaluateSelected[1] == false) && (this.evaluateSelected[2] == false))
				{
					this.evaluateSelected[0] = true;
					this.evaluateSelected[1] = false;
					this.evaluateSelected[2] = false;
				}
			}
			else
			{
				this.categorySelected[0] = false;
				this.categorySelected[1] = true;
				this.categorySelected[2] = false;
				
				if((this.evaluateSelected[0] == false) && (this.evaluateSelected[1] == false) && (this.evaluateSelected[2] == false))
				{
					this.evaluateSelected[0] = true;
					this.evaluateSelected[1] = false;
					this.evaluateSelected[2] = false;
				}
			}
		}
		break;
		case 1:
		{
			if(b)
			{
				this.categorySelected[0] = false;
				this.categorySelected[1] = true;
				this.categorySelected[2] = false;
				
				if((this.evaluateSelected[0] == false) && (this.evaluateSelected[1] == false) && (this.evaluateSelected[2] == false))
				{
					this.evaluateSelected[0] = true;
					this.evaluateSelected[1] = false;
					this.evaluateSelected[2] = false;
				}
			}
			else
			{
				this.categorySelected[0] = true;
				this.categorySelected[1] = false;
				this.categorySelected[2] = false;
				
				if((this.evaluateSelected[0] == false) && (this.evaluateSelected[1] == false) && (this.evaluateSelected[2] == false))
				{
					this.evaluateSelected[0] = true;
					this.evaluateSelected[1] = false;
					this.evaluateSelected[2] = false;
				}
			}
		}
		break;
		case 2:
		{
			// Category 2 and ratings exclude each other: while this flag is set, selectEvaluate
			// keeps every rating cleared.
			if(b)
			{
				//选中第三项分类时清空全部评级
				this.categorySelected[0] = false;
				this.categorySelected[1] = false;
				this.categorySelected[2] = true;
				
				this.evaluateSelected[0] = false;
				this.evaluateSelected[1] = false;
				this.evaluateSelected[2] = false;
			}
			else
			{
				this.categorySelected[0] = true;
				this.categorySelected[1] = false;
				this.categorySelected[2] = false;
				
				if((this.evaluateSelected[0] == false) && (this.evaluateSelected[1] == false) && (this.evaluateSelected[2] == false))
				{
					this.evaluateSelected[0] = true;
					this.evaluateSelected[1] = false;
					this.evaluateSelected[2] = false;
				}
			}
		}
		break;
		default:
			break;
		}
	}

	public static void setEvaluateChecked(FilterAdvisoryActivity act,int position,boolean b)
	{
		act.selectEvaluate(position, b);
	}
	/**
	 * Ratings are single-choice. Selecting p sets only p, unselecting any position clears all
	 * three, and while category 2 is set every call clears all of them whatever the position.
	 * Example: with category {T,F,F}, selecting rating 2 gives {F,F,T}, and unselecting it gives
	 * {F,F,F}.
	 */
	private void selectEvaluate(int position,boolean b)
	{
		if(this.categorySelected[2])
		{
			// While category 2 is chosen, clicks on the rating grid cannot turn any rating on.
			this.evaluateSelected[0] = false;
			this.evaluateSelected[1] = false;
			this.evaluateSelected[2] = false;
		}
		else
		{				
			switch(position)
			{
			case 0:
			{
				if(b)
				{
					this.evaluateSelected[0] = true;
					this.evaluateSelected[1] = false;
					this.evaluateSelected[2] = false;
				}
				else
				{
					this.evaluateSelected[0] = false;
					this.evaluateSelected[1] = false;
					this.evaluateSelected[2] = false;
				}
			}
			break;
			case 1:
			{
				if(b)
				{
					this.evaluateSelected[0] = false;
					this.evaluateSelected[1] = true;
					this.evaluateSelected[2] = false;
				}
				else
				{
					this.evaluateSelected[0] = false;
					this.evaluateSelected[1] = false;
					this.evaluateSelected[2] = false;
				}
			}
			break;
			case 2:
			{
				if(b)
				{
					this.evaluateSelected[0] = false;
					this.evaluateSelected[1] = false;
					this.evaluateSelected[2] = true;
				}
				else
				{
					this.evaluateSelected[0] = false;
					this.evaluateSelected[1] = false;
					this.evaluateSelected[2] = false;
				}
			}
			break;
			// Positions beyond 2 leave the flags unchanged.
			default:
				break;
			}
		}
	}
	
	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setCenterTitle(getResources().getString(R.string.filter));
		// Only a left button is set; its clicks go to onClick, like the confirm button's.
		titleBar.setLeftImageButton(R.drawable.transparent,
				R.drawable.title_back, 0, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Leaving by the title back button and by confirm both return the current flags; no path
		// discards the changes.
		case R.id.titlebar_left_imagebutton:
			returnResult();
			break;
		case R.id.btn_sure:
			returnResult();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key also returns the result, then default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnResult();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Packs both arrays under the same keys initData reads, so the caller can pass them back in
	 * next time.
	 */
	private void returnResult() {
		Bundle b = new Bundle();
		b.putBooleanArray("categorySet", this.categorySelected);
		b.putBooleanArray("evaluateSet", this.evaluateSelected);
		Intent i = new Intent();
		i.putExtras(b);
		setResult(Activity.RESULT_OK, i);
		this.finish();
	}
}
