/*
 * Shows patient ratings as a five-slice pie chart, with a row of five face icons whose middle slot
 * holds the selected rating level. onCreate inflates the layout, reads the login user id and wires
 * the views with item 0 highlighted. It then sends MSG_SHOW_UI and MSG_LOAD_DATA to a handler held
 * in a separate class. The success and error listeners, also separate classes, reach back through
 * the static bridges at the end to store the response, call bindData and move the highlight.
 * bindData feeds the pie in icon order, which is the reverse of the response order, works out the
 * good-rating rate and selects the first non-empty slice. highlightItem rotates the icon tags so
 * the chosen level lands in the middle slot.
 */
package com.solrono.doctor.ui.activity.stat;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.stat.StatPraiseResultBean;
import com.solrono.doctor.ui.activity.base.BaseActivity;
import com.solrono.doctor.ui.view.PiegraphView;

import unnamed.StatRequestManager;
import unnamed.StatWorkPraiseBackClickListener;
import unnamed.StatWorkPraiseChangeListener;
import unnamed.StatWorkPraiseErrorListener;
import unnamed.StatWorkPraiseHandler;
import unnamed.StatWorkPraiseItemClickListener;
import unnamed.StatWorkPraiseItemGuardClickListener;
import unnamed.StatWorkPraiseResponseListener;

/**
 * 统计-出诊评价界面
 */
public class StatWorkPraiseActivity extends BaseActivity {

    // 饼形统计图
    private PiegraphView pieView;
    /**
     * Sizes every per-item array; index 0 is the best level ("非常好") and 4 the lowest.
     */
    private final int itemCount = 5;// 饼状图中的区域总数

    private TextView rankText = null;
    private TextView percentText = null;
    private TextView detailText = null;
    private TextView numText = null;
    private View backView = null;
    /**
     * Starts as an empty bean and is replaced through setPraiseResult once data is received.
     */
    private StatPraiseResultBean praiseResult = new StatPraiseResultBean();

    /**
     * Pie values in icon order: slot i holds the amount of response entry 4 - i.
     */
    private Double[] itemAmounts = new Double[itemCount];
    /**
     * A fraction, shown in bindData as a whole percentage, e.g. 0.87 becomes "87%".
     */
    private float proportionSum = 0;// 好评率
    /**
     * Set only by highlightItem, and only when the middle slot is updated without animation.
     */
    private int selectedIndex = 0;// 被选中的项的索引
    private int fullAngle = 360;

    // 表情图片
    private ImageView[] praiseImages = new ImageView[itemCount];
    // 所有非选中项图片的资源id
    private int[] normalIcons = {R.drawable.stat_praise_1, R.drawable.stat_praise_2, R.drawable.stat_praise_3,
            R.drawable.stat_praise_4, R.drawable.stat_praise_5};
    // 最大项(被选中的项)的图片资源id
    private int[] maxIcons = {R.drawable.stat_praise_max_1, R.drawable.stat_praise_max_2, R.drawable.stat_praise_max_3,
            R.drawable.stat_praise_max_4, R.drawable.stat_praise_max_5};
    // 表情对应的界面中的控件id
    private int[] imageIds = {R.id.praise_img1, R.id.praise_img2, R.id.praise_img3, R.id.praise_img4, R.id.praise_img5};

    /**
     * Labels and colors are indexed like the icons, with the best level first.
     */
    private String[] labels = {"非常好", "很好", "好", "不错", "尚可"};
    private String[] colors = {"#ffa200", "#fdb61e", "#fbd152", "#cccccc", "#e0e0e0"};

    /**
     * Message codes 2000, 2001 and 2002, sent to the handler.
     */
    private final int MSG_LOAD_DATA = 2000;
    private final int MSG_SHOW_UI = MSG_LOAD_DATA + 1;
    private final int MSG_RETRY = MSG_LOAD_DATA + 2;
    private String userToken;

    private Handler handler = new StatWorkPraiseHandler(this);

    private Listener<StatPraiseResultBean> successListener = new StatWorkPraiseResponseListener(this);

    private ErrorListener errorListener = new StatWorkPraiseErrorListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.stat_praise_activity_layout);
        // The login user id is what requestPraiseData later sends as the token.
        userToken = DoctorApplication.getLoginUserId();

        setChineseLocale();

        // The UI message is queued before the load message, so the handler receives them in that
        // order.
        handler.sendEmptyMessage(MSG_SHOW_UI);
        handler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    private void setChineseLocale() {

        pieView = (PiegraphView) findViewById(R.id.pie_view);
        rankText = (TextView) findViewById(R.id.praise_rank_tv);
        percentText = (TextView) findViewById(R.id.praise_percent_tv);
        detailText = (TextView) findViewById(R.id.praise_item_detail);
        numText = (TextView) findViewById(R.id.praise_num);
        backView = (View) findViewById(R.id.back_view);

        // 设置表情的初始态图片和tag
        for (int i = 0; i < 5; i++) {
            praiseImages[i] = (ImageView) findViewById(imageIds[i]);
            praiseImages[i].setImageResource(normalIcons[i]);
            praiseImages[i].setTag(i);
        }
        backView.setOnClickListener(new StatWorkPraiseBackClickListener(this));
        // The pie and the icons both start on item 0 without animation, before any data has
        // arrived.
        pieView.setSelectedItem(0, false);
        highlightItem(0, false);
    }

    /** 高亮显示i空间上的元素，0-4 */
    private void highlightItem(int index, boolean needAnim) {
        int tag;
        int finalSelected = -1;
        for (int j = 0; j < itemCount; j++) {
            // Finds the slot j whose tag equals the requested level.
            tag = (Integer) praiseImages[j].getTag();
            if (tag == index) {
                finalSelected = j;
            }
        }
        // Turns the found slot into an offset from the middle slot (index 2), so the offset is
        // between -2 and 2.
        finalSelected -= 2;

        for (int i = 0; i < itemCount; i++) {
            tag = (Integer) praiseImages[i].getTag();
            // Shifting by at most 2 leaves tags in -2..6, so adding or subtracting 5 once, as
            // below, wraps them back into 0..4. Example: tags 0..4 with index 4 give offset 2, and
            // the new tags are 2,3,4,0,1.
            tag += finalSelected;
            // Only the middle slot gets the enlarged icon and updates selectedIndex, and only when
            // needAnim is false; with animation it keeps a normal icon.
            if (i == 2 && !needAnim) {// 中间的项

                if (tag < itemCount && tag >= 0) {
                    praiseImages[i].setImageResource(maxIcons[tag]);// 放大的icon图片
                    praiseImages[i].setTag(tag);
                    selectedIndex = tag;
                } else if (tag > 4) {// 转变到下一个的时候
                    praiseImages[i].setImageResource(maxIcons[tag - 5]);
                    praiseImages[i].setTag(tag - 5);
                    selectedIndex = tag - 5;
                } else if (tag < 0) {// 转变到上一个的时候
                    praiseImages[i].setImageResource(maxIcons[tag + 5]);
                    praiseImages[i].setTag(tag + 5);
                    selectedIndex = tag + 5;
                }
            } else {
                if (tag < itemCount && tag >= 0) {
                    // normalIcon和放大的不一致
                    praiseImages[i].setImageResource(normalIcons[tag]);
                    praiseImages[i].setTag(tag);
                } else if (tag > 4) {// 转变到下一个的时候
                    praiseImages[i].setImageResource(normalIcons[tag - 5]);
                    praiseImages[i].setTag(tag - 5);
                } else if (tag < 0) {// 转变到上一个的时候
                    praiseImages[i].setImageResource(normalIcons[tag + 5]);
                    praiseImages[i].setTag(tag + 5);
                }
            }
        }

        // Icon order is the reverse of response order, so level 0 ("非常好") reads response entry 4.
        int changeIndex = 4 - selectedIndex;

        // 设置选中项的数量信息
        if (praiseResult.data.size() > 0) {
            // The proportion is truncated to a whole percent, e.g. 0.456 becomes 45.
            int percentage = (int) (praiseResult.data.get(changeIndex).proportion * 100.0F);
            detailText.setText(getResources().getString(R.string.stat_praise_detail_text1, labels[selectedIndex],
                    percentage) + "%");

            numText.setText(getResources().getString(R.string.stat_praise_detail_text2,
                    praiseResult.data.get(changeIndex).amount));
        }
    }

    private void bindData() {
        // Fills in the rank from the response's extra data.
        rankText.setText(getString(R.string.stat_praise_rank_title, praiseResult.extraData.rank));

        // 为5个表情设置点击事件
        for (int i = 0; i < itemCount; i++) {
            praiseImages[i].setOnClickListener(new StatWorkPraiseItemClickListener(this, i));
        }

        // 设置饼图选项改变回调
        pieView.setItemSelectedListener(new StatWorkPraiseChangeListener(this));

        // 饼图表单
        int selectIndexFlag = 0;
        boolean setFlag = false;
        for (int i = 0; i < itemCount; i++) {
            // 为饼图设置数据，和接口数据的顺序正好相反，所以这里用5减
            itemAmounts[i] = (double) praiseResult.data.get(itemCount - i - 1).amount;

            // 计算好评率：评价等级大于2的项计入
            if (praiseResult.data.get(itemCount - i - 1).commentLevel > 2) {
                this.proportionSum += praiseResult.data.get(itemCount - i - 1).proportion;
            }

            // 标记第一个数量不为0的item
            if (itemAmounts[i] > 0 && !setFlag) {
                selectIndexFlag = i;
                setFlag = true;
            }
        }
        // 直接显示计算来的好评率
        percentText.setText((int) (proportionSum * 100.0F) + "%");
        // 设置饼状图数据
        if (setFlag) {
            // 设置饼状图样式
            pieView.setitemColors(colors);
            pieView.setitemsValues(itemAmounts);
            pieView.setSelectedItem(selectIndexFlag, false);
            highlightItem(selectIndexFlag, false);
        }
        for (int i = 0; i < itemCount; i++) {
            // A view holds one click listener, so each icon ends up with this guard listener in
            // place of the one set earlier in this method.
            praiseImages[i].setOnClickListener(new StatWorkPraiseItemGuardClickListener(this, i));
        }
    }

    private void requestPraiseData() {
        // Results arrive asynchronously on successListener or errorListener.
        StatRequestManager.getInstance().requestStatPraise(this, successListener, errorListener, userToken);
    }

    /**
     * Static bridges let the separate listener and handler classes reach private members of this
     * activity.
     */
    public static void loadPraiseData(StatWorkPraiseActivity activity) {
        activity.requestPraiseData();
    }

    public static void refreshViews(StatWorkPraiseActivity activity) {
        activity.bindData();
    }

    public static void highlightItemFor(StatWorkPraiseActivity activity, int index, boolean needAnim) {
        activity.highlightItem(index, needAnim);
    }

    public static void setPraiseResult(StatWorkPraiseActivity activity, StatPraiseResultBean praiseResult) {
        // Replaces the bean read by bindData and highlightItem.
        activity.praiseResult = praiseResult;
    }

    public static PiegraphView getPieView(StatWorkPraiseActivity activity) {
        return activity.pieView;
    }

    public static ImageView[] getPraiseImages(StatWorkPraiseActivity activity) {
        return activity.praiseImages;
    }

    public static Double[] getItemAmounts(StatWorkPraiseActivity activity) {
        return activity.itemAmounts;
    }

    public static Handler getHandler(StatWorkPraiseActivity activity) {
        return activity.handler;
    }
}
