/*
 * Shows detail pages of sport, diet and emotion suggestions in a WebView, stepping through them
 * with previous and next buttons. The launching intent supplies id and name arrays for each
 * category, plus the starting category and position. loadCurrent shows the entry at that position
 * and builds the page URL from the category and id. Stepping past either end of a category moves
 * into the neighbouring category in the cycle sport, diet, emotion, or stays at the edge when no
 * other category exists. On finish, the last category shown is returned to the caller.
 */
package com.solrono.doctor.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.ApiUrls;
import unnamed.DialogUtil;
import unnamed.HealthReportWebBackClickListener;
import unnamed.HealthReportWebViewClient;

/**
 * 健康建议详情
 */
public class HealthReportWebActivity  extends BaseTitleActivity implements View.OnClickListener{
	private TitleBar titleBar4;
	private ImageView typeImage;
	private WebView webView;
	
	/**
	 * Each ids array matches its names array by index; a null array means that category is absent.
	 */
	private String[] emotionIds;
	private String[] sportIds;
	private String[] dietIds;
	private String[] emotionNames;
	private String[] sportNames;
	private String[] dietNames;

	private String baseUrl;
	private String category;//类型
	private String url;		//URL地址
	private String currentId;//当前的Id

	/**
	 * Index into the arrays of suggestType (0 sport, 1 diet, 2 emotion); it may step one past
	 * either end before loadCurrent resolves it.
	 */
	private int position;
	private int suggestType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_pulsetaking_web);
		setChineseLocale();
	}

	/**
	 * Despite its name, this sets up the views and WebView, reads the extras and loads the first
	 * page; getExtras must be non-null here.
	 */
	private void setChineseLocale() {
		titleBar4 = (TitleBar) findViewById(R.id.titlebar);
		typeImage = (ImageView) findViewById(R.id.img_type);//类型图标
		baseUrl=ApiUrls.buildApiUrl("pulse/healthSuggestDetail")+"?suggestType=";//地址
		webView = (WebView) findViewById(R.id.wv);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.setWebViewClient(new HealthReportWebViewClient(this));
		
		findViewById(R.id.tv_last).setOnClickListener(this);
		findViewById(R.id.tv_next).setOnClickListener(this);
		
		Intent intent=getIntent();
		 emotionIds= intent.getExtras().getStringArray("idsEmotion");
		 sportIds=intent.getExtras().getStringArray("idsSport");
		 dietIds=intent.getExtras().getStringArray("idsDiet");
		 emotionNames=intent.getExtras().getStringArray("namesEmotion");
		 sportNames=intent.getExtras().getStringArray("namesSport");
		 dietNames=intent.getExtras().getStringArray("namesDiet");
		 suggestType = intent.getExtras().getInt("suggestType");
		 position = intent.getExtras().getInt("position");
		 loadCurrent();
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, new HealthReportWebBackClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_last:
			// The position changes first, and loadCurrent then handles any step outside the
			// current category.
			position--;
			loadCurrent();
			break;
		case R.id.tv_next:
			position++;
			loadCurrent();
			break;

		default:
			break;
		}
	}

	/**
	 * 加载当前
	 */
	private void loadCurrent() {
		// Only the current category's arrays are indexed, so they must be non-null for the current
		// suggestType. For example, at the last sport entry with diet present, next calls
		// switchType(1) and loads diet item 0; previous there calls selectItem(0) with the last
		// sport index.
		switch (suggestType) {
		case 0:	//运动
			if(position<sportIds.length&&position>=0){//有效范围
				DialogUtil.showLoading(this);
				currentId=sportIds[position];			//Id
				titleBar4.setCenterTitle(sportNames[position]);//标题
				typeImage.setImageResource(R.drawable.exercise_recommend_choose);//显示类型图标
				category="sport";						//类型
				// For example, category sport and id 12 give the base URL followed by
				// sport&&id=12.
				url = (baseUrl+category+"&&id="+currentId).trim();//链接地址
				webView.loadUrl(url);					//加载
			}else if(position>=sportIds.length){		//大于
				if (dietIds!=null){ 	//有饮食，从饮食第一个开始
					switchType(1);
				} else if(emotionIds!=null){ //有情绪，从情绪第一个开始
					switchType(2);
				} else { //没得取，就滞留在最大值
					position = sportIds.length - 1;
				}
			}else if(position<0){	//小于0
				if (emotionIds!=null) { //有情绪，从最后一个情绪开始
					selectItem(2, emotionIds.length - 1);
				} else if (dietIds!=null) { //有饮食，从最后一个饮食开始
					selectItem(1, dietIds.length - 1);
				} else { //没得取，就滞留在最小值
					position = 0;
				}
			}
			break;
		case 1://饮食
			if(position<dietIds.length&&position>=0){
				DialogUtil.showLoading(this);
				currentId=dietIds[position];
				titleBar4.setCenterTitle(dietNames[position]);
				category="diet";						//类型
				typeImage.setImageResource(R.drawable.food_recommend_choose);
				url = (baseUrl+category+"&&id="+currentId).trim();
				webView.loadUrl(url);
			}else if(position<0){
				if (sportIds!=null) { //有运动，从最后一个运动开始
					selectItem(0, sportIds.length - 1);
				} else if (emotionIds!=null) { //有情绪，从最后一个情绪开始
					selectItem(2, emotionIds.length - 1);
				} else { //没得取，就滞留在最小值
					position = 0;
				}
			}else if(position>=dietIds.length){
				if( emotionIds!=null ) { //有情绪，从情绪第一个开始
					switchType(2);
				} else if (sportIds!=null){ //有运动，从运动第一个开始
					switchType(0);
				} else { //没得取，就滞留在最大值
					position = dietIds.length - 1;
				}
			}
			break;
		case 2://情绪
			if(position<emotionIds.length&&position>=0){
				DialogUtil.showLoading(this);
				currentId=emotionIds[position];
				titleBar4.setCenterTitle(emotionNames[position]);
				category="emotion";					//类型
				typeImage.setImageResource(R.drawable.emotion_regulation_choose);
				url = (baseUrl+category+"&&id="+currentId).trim();
				webView.loadUrl(url);
			} else if(position<0){
				if (dietIds!=null) { //有饮食，从最后一个饮食开始
					selectItem(1, dietIds.length - 1);
				} else if (sportIds!=null) {  //有运动，从最后一个运动开始
					selectItem(0, sportIds.length - 1);
				} else { //没得取，就滞留在最小值
					position = 0;
				}
			}else if(position>=emotionIds.length){
				if( sportIds!=null ) { //有运动，从第一个运动开始
					switchType(0);
				} else if (dietIds!=null){ //有饮食，从第一个饮食开始
					switchType(1);
				} else { //没得取，就滞留在最大值
					position = emotionIds.length - 1;
				}
			}
			break;
		default:
			// An unknown type only sets the category, and no page is loaded.
			category="diet";
			break;
		}
	}

	/**
	 * Enters a category at its first entry; loadCurrent then runs again for the new type.
	 */
	private void switchType(int type) {
		//切换类型，直接从第一个开始
		position = 0;
		suggestType = type;
		loadCurrent();
	}

	/**
	 * Enters a category at a given entry; the callers pass the last index when stepping backwards.
	 */
	private void selectItem(int type, int pos) {
		position = pos;
		suggestType = type;
		loadCurrent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void finish() {
		// 数据传回。
		Intent intent=new Intent();
		intent.putExtra("suggestType", suggestType);
		// Result code 1 carries the category last shown, which may differ from the one the screen
		// was opened with.
		setResult(1,intent);
		super.finish();
	}
}
