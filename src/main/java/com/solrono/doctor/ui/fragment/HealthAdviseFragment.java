/*
 * Shows a health report's evaluation and advice text above three tabbed suggestion lists: sport,
 * diet and emotion. On first view creation it reads the fragment arguments and requests
 * suggestions for the report id; listener objects built with this fragment store the result
 * through the static setters. The sport and emotion adapters are filled from the stored result the
 * first time their tab is opened. The diet adapter is exposed through getDietAdapter instead.
 * Tapping any row opens HealthReportWebActivity with the id and name arrays and the current tab,
 * and that activity's result can switch the tab.
 */
package com.solrono.doctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.healthreport.HealthAdviseBean;
import com.solrono.doctor.bean.healthreport.HealthAdviseBeanList;
import com.solrono.doctor.ui.activity.report.HealthReportWebActivity;
import com.solrono.doctor.ui.fragment.community.ScrollTabHolderFragment;
import com.solrono.doctor.ui.view.InnerScrollView;
import com.solrono.doctor.ui.view.MyListView;

import java.util.List;

import unnamed.HealthAdviseAdapter;
import unnamed.HealthAdviseErrorListener;
import unnamed.HealthAdviseResponseListener;
import unnamed.HealthReportApi;

public class HealthAdviseFragment extends ScrollTabHolderFragment implements
        View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    private TextView evaluateText;
    private TextView adviseText;

    private ImageView sportTabIcon;
    private ImageView dietTabIcon;
    private ImageView emotionTabIcon;

    private ImageView sportIndicator;
    private ImageView dietIndicator;
    private ImageView emotionIndicator;

    /**
     * All three adapters start with no data; each list stays empty until its adapter receives
     * setData.
     */
    private HealthAdviseAdapter sportAdapter;
    private HealthAdviseAdapter dietAdapter;
    private HealthAdviseAdapter emotionAdapter;

    private InnerScrollView scrollView;
    private MyListView sportListView;
    private MyListView dietListView;
    private MyListView emotionListView;

    private View rootView;

    /**
     * Null until the response is stored through setAdviseBean, so each tab fill checks it and its
     * category list for null first.
     */
    private HealthAdviseBeanList adviseBean;

    /**
     * Id and name arrays for each category are meant to match in index order (collectIds and
     * collectNames build them that way); they are only forwarded to HealthReportWebActivity.
     */
    private String[] emotionIds;
    private String[] sportIds;
    private String[] dietIds;

    private String[] emotionNames;
    private String[] sportNames;
    private String[] dietNames;

    /**
     * Selected tab: 0 sport, 1 diet, 2 emotion. It starts at 1, so a first click on the diet tab
     * does nothing.
     */
    private int suggestType = 1;

    // 供回调监听类访问的方法
    public static HealthAdviseBeanList getAdviseBean(HealthAdviseFragment fragment) {
        return fragment.adviseBean;
    }

    public static HealthAdviseBeanList setAdviseBean(HealthAdviseFragment fragment, HealthAdviseBeanList adviseBean) {
        fragment.adviseBean = adviseBean;
        return adviseBean;
    }

    public static String[] setDietIds(HealthAdviseFragment fragment, String[] dietIds) {
        fragment.dietIds = dietIds;
        return dietIds;
    }

    public static HealthAdviseAdapter getDietAdapter(HealthAdviseFragment fragment) {
        return fragment.dietAdapter;
    }

    public static String[] setDietNames(HealthAdviseFragment fragment, String[] dietNames) {
        fragment.dietNames = dietNames;
        return dietNames;
    }

    public static String[] setEmotionIds(HealthAdviseFragment fragment, String[] emotionIds) {
        fragment.emotionIds = emotionIds;
        return emotionIds;
    }

    public static String[] setEmotionNames(HealthAdviseFragment fragment, String[] emotionNames) {
        fragment.emotionNames = emotionNames;
        return emotionNames;
    }

    public static String[] setSportIds(HealthAdviseFragment fragment, String[] sportIds) {
        fragment.sportIds = sportIds;
        return sportIds;
    }

    public static String[] setSportNames(HealthAdviseFragment fragment, String[] sportNames) {
        fragment.sportNames = sportNames;
        return sportNames;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A reused root may still belong to the previous container, and a View can have only one
        // parent, so it is detached before being returned again.
        if (rootView != null) {
            ViewGroup vg = (ViewGroup) rootView.getParent();
            if (vg != null)
                vg.removeView(rootView);
        } else {
            // Inflated without a parent, so the root's own layout parameters from XML are not
            // applied here.
            rootView = inflater.inflate(
                    R.layout.layout_fragment_healthadvise, null);
            bindViews();
            // Arguments are read and the request sent only when the root is first created, so
            // recreating the view does not fetch again.
            populateFromArguments();
        }
        return rootView;
    }

    private void bindViews() {
        evaluateText = (TextView) rootView.findViewById(R.id.tv_evaluate);
        adviseText = (TextView) rootView.findViewById(R.id.tv_advise);

        // imageview1, imageview2 and imageview3 are the sport, diet and emotion tab icons,
        // matching click targets ll1, ll2 and ll3.
        dietTabIcon = (ImageView) rootView.findViewById(R.id.imageview2);
        emotionTabIcon = (ImageView) rootView.findViewById(R.id.imageview3);
        sportTabIcon = (ImageView) rootView.findViewById(R.id.imageview1);

        sportIndicator = (ImageView) rootView.findViewById(R.id.img_sport_bottom);
        dietIndicator = (ImageView) rootView.findViewById(R.id.img_food_bottom);
        emotionIndicator = (ImageView) rootView.findViewById(R.id.img_emotion_bottom);

        scrollView = (InnerScrollView) rootView.findViewById(R.id.scv_healthadvise);
        dietListView = (MyListView) rootView.findViewById(R.id.lv_advise);
        sportListView = (MyListView) rootView
                .findViewById(R.id.lv_advise_sport);
        emotionListView = (MyListView) rootView
                .findViewById(R.id.lv_advise_emotion);

        dietAdapter = new HealthAdviseAdapter(getActivity(), null,
                R.layout.layout_fragment_healthadvise_item);
        sportAdapter = new HealthAdviseAdapter(getActivity(), null,
                R.layout.layout_fragment_healthadvise_item);
        emotionAdapter = new HealthAdviseAdapter(getActivity(), null,
                R.layout.layout_fragment_healthadvise_item);

        sportListView.setAdapter(sportAdapter);
        emotionListView.setAdapter(emotionAdapter);
        dietListView.setAdapter(dietAdapter);

        // All three lists share one item handler; suggestType, not the clicked list, tells the
        // next screen which category was tapped.
        sportListView.setOnItemClickListener(this);
        emotionListView.setOnItemClickListener(this);
        dietListView.setOnItemClickListener(this);

        rootView.findViewById(R.id.ll1).setOnClickListener(this);
        rootView.findViewById(R.id.ll2).setOnClickListener(this);
        rootView.findViewById(R.id.ll3).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void populateFromArguments() {
        Bundle arguments = getArguments();
        // Expects arguments with "evaluate", "advise" and "reportId"; getArguments returning null
        // would fail here.
        String evaluate = arguments.getString("evaluate");
        String advise = arguments.getString("advise");
        evaluateText.setText(evaluate);
        adviseText.setText(advise);
        String reportId = arguments.getString("reportId");
        loadHealthAdvise(reportId);
    }

    private void loadHealthAdvise(String reportId) {
        HealthReportApi.getInstance().getHealthSuggest(new HealthAdviseResponseListener(this),
                new HealthAdviseErrorListener(this), reportId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll1:
                // Ignored when sport is already selected; the adapter is filled only while it is
                // empty, so later visits keep the existing rows.
                if (suggestType != 0) {
                    if (sportAdapter.getCount() == 0 && adviseBean != null && adviseBean.sportSuggest != null) {
                        sportAdapter.setData(adviseBean.sportSuggest);
                    }
                    selectTab(0);
                    suggestType = 0;
                }
                break;
            case R.id.ll2:
                // The diet tab only switches visibility; its adapter is never filled from
                // adviseBean in this class.
                if (suggestType != 1) {
                    selectTab(1);
                    suggestType = 1;
                }
                break;
            case R.id.ll3:
                if (suggestType != 2) {
                    if (emotionAdapter.getCount() == 0 && adviseBean != null && adviseBean.emotionSuggest != null) {
                        emotionAdapter.setData(adviseBean.emotionSuggest);
                    }
                    selectTab(2);
                    suggestType = 2;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Clears every tab first, then shows one list, icon and indicator; a position outside 0 to 2
     * leaves every list hidden.
     */
    private void selectTab(int position) {
        resetTabs();
        switch (position) {
            case 0:
                sportListView.setVisibility(View.VISIBLE);
                sportTabIcon
                        .setImageResource(R.drawable.exercise_recommend_choose);
                sportIndicator.setVisibility(View.VISIBLE);
                break;

            case 1:
                dietListView.setVisibility(View.VISIBLE);
                dietTabIcon.setImageResource(R.drawable.food_recommend_choose);
                dietIndicator.setVisibility(View.VISIBLE);
                break;

            case 2:
                emotionListView.setVisibility(View.VISIBLE);
                emotionTabIcon
                        .setImageResource(R.drawable.emotion_regulation_choose);
                emotionIndicator.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    private void resetTabs() {
        dietListView.setVisibility(View.GONE);
        emotionListView.setVisibility(View.GONE);
        sportListView.setVisibility(View.GONE);
        sportTabIcon
                .setImageResource(R.drawable.exercise_recommend_notchoose);
        dietTabIcon.setImageResource(R.drawable.food_recommend_notchoose);
        emotionTabIcon
                .setImageResource(R.drawable.emotion_regulation_notchoose);
        // Indicators use INVISIBLE so they keep their space, while the lists use GONE so the
        // hidden ones take no room.
        sportIndicator.setVisibility(View.INVISIBLE);
        dietIndicator.setVisibility(View.INVISIBLE);
        emotionIndicator.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // The scroll holder check has an empty body, so scrolling has no effect.
        if (mScrollTabHolder != null) {
        }
    }

    /**
     * Copies each bean's id in list order into a new array of the same size; the list must not be
     * null, and null ids are copied as null.
     */
    public String[] collectIds(List<HealthAdviseBean> list) {
        final int size = list.size();
        String[] ids = new String[size];
        for (int i = 0; i < size; i++) {
            ids[i] = list.get(i).id;
        }
        return ids;
    }

    /**
     * Same as collectIds but for names, so both arrays line up index by index for the same list.
     */
    public String[] collectNames(List<HealthAdviseBean> list) {
        final int size = list.size();
        String[] names = new String[size];
        for (int i = 0; i < size; i++) {
            names[i] = list.get(i).name;
        }
        return names;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // All six arrays are sent even if some are still null because their setters have not been
        // called yet.
        Intent intent = new Intent(getActivity(), HealthReportWebActivity.class);
        intent.putExtra("idsEmotion", emotionIds);
        intent.putExtra("idsSport", sportIds);
        intent.putExtra("idsDiet", dietIds);
        intent.putExtra("namesEmotion", emotionNames);
        intent.putExtra("namesSport", sportNames);
        intent.putExtra("namesDiet", dietNames);
        intent.putExtra("suggestType", suggestType);
        intent.putExtra("position", position);
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code must be the literal 1, not Activity.RESULT_OK, which is -1. Any other
        // code leaves the tab unchanged.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            // A returned type outside 0 to 2 is still stored in suggestType, but no tab is
            // redrawn.
            suggestType = data.getExtras().getInt("suggestType");
            if (suggestType == 0) {
                if (sportAdapter.getCount() == 0 && adviseBean != null && adviseBean.sportSuggest != null) {
                    sportAdapter.setData(adviseBean.sportSuggest);
                }
                selectTab(0);
            } else if (suggestType == 1) {
                selectTab(1);
            } else if (suggestType == 2) {
                if (emotionAdapter.getCount() == 0 && adviseBean != null && adviseBean.emotionSuggest != null) {
                    emotionAdapter.setData(adviseBean.emotionSuggest);
                }
                selectTab(2);
            }
        }
    }

}
