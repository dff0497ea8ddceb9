/*
 * Feeds a sectioned consultation list. Header items show a date title and pin as sections, and
 * every other item shows booking time, patient name, illness description and action buttons. Each
 * consultation row can slide its content aside to reveal the call area, and openPosition and
 * openHolder track the one open row so opening another closes it first. The cancel button leads to
 * showCancelDialog; showCancelPicker goes through CancelReasonDialog, a confirmation, the request,
 * and on success removeCancelledItem, which drops the row at cancelPosition and its header when
 * that header would be left alone.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.bean.result.AdvisoryCancelRersult;

import java.util.ArrayList;

public class ConsultationListAdapter extends BaseAdapter implements
        PinnedSectionAdapter, RequestCallback {

    /**
     * Matches the literals returned by getItemViewType: 0 for a consultation row, 1 for a date
     * header.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SECTION = 1;

    /**
     * Held by reference, so rows removed by removeCancelledItem disappear from the caller's list
     * too.
     */
    private ArrayList<ConsultationListViewItemInfo> items = null;

    /**
     * Package-visible so the click and animator listeners can show toasts, read resources and
     * start activities from it.
     */
    Activity activity = null;
    private LayoutInflater inflater = null;

    public ConsultationListAdapter(Activity activity,
                                   ArrayList<ConsultationListViewItemInfo> list) {
        this.activity = activity;
        this.items = list;
        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /*********************
     * 获取数量
     **************************/
    @Override
    public int getCount() {
        return items.size();
    }

    /*********************
     * 得到Item
     **************************/
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** 当前展开滑动按钮的item位置，-1表示没有展开的item**/
    public int openPosition = -1;
    /**
     * The holder of the row in openPosition, kept so slideIn can animate that row back even after
     * another row is tapped.
     */
    public ConsultationItemHolder openHolder = null;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // When the row recorded as open is rebuilt, its flag is set true again so the next arrow
        // tap slides it in, not out. The bounds check keeps a stale openPosition from indexing
        // past the list.
        if (openPosition >= 0&&openPosition<items.size()) {
            if (openPosition == position) {
                items.get(position).buttonInOutFlag = true;
            }
        }

        final ConsultationListViewItemInfo info = items.get(position);

        ConsultationItemHolder holder;

        // A recycled convertView always has the same view type as this position, because
        // getItemViewType and getViewTypeCount split headers from rows. So its tagged holder has
        // the fields this branch needs.
        if (convertView == null) {
            holder = new ConsultationItemHolder(this);
            if (info.ishead) {
                convertView = inflater.inflate(
                        R.layout.layout_my_consultation_date_title_adapter,
                        null);
                holder.titleText = (TextView) convertView
                        .findViewById(R.id.txt_year_month_date);
            } else {
                convertView = inflater
                        .inflate(R.layout.layout_my_consultation_callover_adapter,
                                null);
                holder.layoutTop = (LinearLayout) convertView
                        .findViewById(R.id.consultation_call_phone_over_layout);
                holder.nameText = (TextView) convertView
                        .findViewById(R.id.callover_appoitment_times1);
                holder.descText = (TextView) convertView
                        .findViewById(R.id.callover_patient_name1);
                holder.timeText = (TextView) convertView
                        .findViewById(R.id.callover_tv_consult_decs);
                holder.contentLayout = (RelativeLayout) convertView
                        .findViewById(R.id.callover_patient_up_layout);
                holder.statusText = (TextView) convertView
                        .findViewById(R.id.callover_appoitment_times2);
                holder.remarksText = (TextView) convertView
                        .findViewById(R.id.callover_patient_name2);
                holder.callLayout = (LinearLayout) convertView
                        .findViewById(R.id.callover_patient_down_layout);
                holder.divider = convertView
                        .findViewById(R.id.callover_split_line_view);
                holder.arrowImage = (ImageView) convertView
                        .findViewById(R.id.callover_consultation_slide_image);
                holder.footerLayout = (RelativeLayout) convertView
                        .findViewById(R.id.callover_slide_animation_layout);
                holder.priceText = (TextView) convertView
                        .findViewById(R.id.callover_consultation_cancel_layout);
                holder.countText = (TextView) convertView
                        .findViewById(R.id.callover_consultation_call_again_layout);
                holder.noticeText = (TextView) convertView
                        .findViewById(R.id.callover_consultation_write_report_layout);
            }

            convertView.setTag(holder);
        } else {
            holder = (ConsultationItemHolder) convertView.getTag();

        }
        // Header rows only set their date title, and every field below belongs to a consultation
        // row.
        if (info.ishead) {
        	holder.titleText.setText(info.messageyeardate);
        } else {
        	
        	// 预约时刻
            holder.nameText.setText(formatTime(info.consultationInfo.bookingStartTime));
            // 疾病描述
            holder.timeText
                    .setText(info.consultationInfo.advisoryIllnessDescription);
            // 预约时刻
            holder.statusText.setText(formatTime(info.consultationInfo.bookingStartTime));
            // 患者姓名
            if(info.consultationInfo.user!=null&&info.consultationInfo.user.name!=null){
            	// Both name views are cleared when there is no user or name, so a recycled view
            	// does not keep the previous patient's name.
            	holder.descText.setText(info.consultationInfo.user.name);
                holder.remarksText.setText(info.consultationInfo.user.name);
            }else{
            	 holder.descText.setText("");
                 holder.remarksText.setText("");
            }

            // 医嘱提示语
            if (info.consultationInfo.summary == null
                    || info.consultationInfo.summary.equals("")) {
            	// With no summary the button offers writing remarks. With any non-empty summary it
            	// shows the amend label and icon instead.
            	holder.noticeText.setText(activity.getResources().getString(R.string.my_consultation_list_write_remarks));
                holder.noticeText
                        .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                activity.getResources()
                                        .getDrawable(
                                                R.drawable.my_consultation_write_remarks),
                                null, null);
            } else {
                holder.noticeText
                        .setText(activity.getResources()
                                .getString(
                                		R.string.my_consultation_list_remand_remarks));
                holder.noticeText.setCompoundDrawablesWithIntrinsicBounds(
                        null, activity.getResources()
                                .getDrawable(
                                        R.drawable.my_consultation_amend_remarks),
                        null, null);
            }

            // 呼叫状态
            if (info.consultationInfo.callStatus != null) {
            	// Only "forbid" gets the forbidden icon and text. Any other status, or a null one,
            	// shows call-again, which matches how CallAgainClickListener decides on tap.
            	if(info.consultationInfo.callStatus.equals("forbid")){
            		holder.countText
                    .setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            activity.getResources()
                                    .getDrawable(
                                            R.drawable.my_consultation_call_phone_forbid),
                            null, null);
                    holder.countText
                            .setText(activity
                                    .getResources()
                                    .getString(
                                            R.string.my_consultation_list_call_phone_forbid));
            	}else{
            		holder.countText
                    .setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            activity.getResources()
                                    .getDrawable(
                                            R.drawable.my_consultation_call_phone_again),
                            null, null);
                    holder.countText
                            .setText(activity
                                    .getResources()
                                    .getString(
                                            R.string.call_phone_call_again));
            	}
            } else {
                holder.countText.setCompoundDrawablesWithIntrinsicBounds(null,
                        activity.getResources().getDrawable(R.drawable.my_consultation_call_phone_again),
                        null, null);
                holder.countText.setText(activity.getResources().getString(R.string.call_phone_call_again));
            }

            // The divider is hidden under a header and shown between two consultation rows. At
            // position 0 its visibility is not set here.
            if (position > 0) {
                if (items.get(position - 1).ishead) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }

            // New listeners are built on every bind so each captures this row's current position,
            // item and holder, not those of an earlier row that used this recycled view.
            holder.arrowImage.setOnClickListener(new SlideButtonClickListener(ConsultationListAdapter.this, position, info, holder));

            // 撤销操作
            holder.priceText.setOnClickListener(new CancelButtonClickListener(this, info, position));

            // 继续呼叫
            holder.countText.setOnClickListener(new CallAgainClickListener(this, info));

            // 写医嘱
            holder.noticeText.setOnClickListener(new WriteRemarksClickListener(this, info));

            // 咨询详情
            holder.callLayout
                    .setOnClickListener(new ConsultationDetailClickListener(this, info));
            // 咨询详情
            holder.contentLayout
                    .setOnClickListener(new ConsultationDetailSlideListener(this, info));

        }

        return convertView;
    }

    @Override
    public boolean isItemPinned(int viewType) {
        // Only TYPE_SECTION views, the date headers, are pinned.
        return viewType == 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses ishead alone, so a recycled view is only handed to a position of the same kind.
        return items.get(position).ishead ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }


    /**
     * Slides the row open. The footer moves left by three quarters of its width plus 10 over 600
     * ms, while contentLayout fades out and moves the same distance over 400 ms and callLayout
     * fades in over 600 ms. With width 400 and left 0, both views go from x 0 to x -310.
     */
    void slideOut(int position, ConsultationItemHolder mHolder){
        float width=mHolder.footerLayout.getWidth();
        float slideLayLeft=mHolder.footerLayout.getLeft();
        Logger.debug("dev-----------ButtonMoveOut---------->slideLayLeft="+slideLayLeft);
        // getLeft is the layout position, which animating x does not change. That lets slideIn
        // later rebuild the shifted start value from the same getLeft.
        PropertyValuesHolder pvhX1 = PropertyValuesHolder.ofFloat("x", slideLayLeft, slideLayLeft-width*(3f/4f)-10);
        ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(mHolder.footerLayout, pvhX1);
        oa1.addListener(new SlideOutAnimatorListener(this, mHolder));
        oa1.setDuration(600).start();
        PropertyValuesHolder pvhX2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        float conLayLeft=mHolder.contentLayout.getLeft();
        PropertyValuesHolder pvhX3 = PropertyValuesHolder.ofFloat("x", conLayLeft, conLayLeft-width*(3f/4f)-10);
        ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(mHolder.contentLayout, pvhX2, pvhX3);
        oa2.setDuration(400).start();
        PropertyValuesHolder pvhX4 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(mHolder.callLayout, pvhX4);
        oa3.setDuration(600).start();
        // Made visible right away so the fade-in can be seen; SlideOutAnimatorListener also sets
        // it when the animation starts.
        mHolder.callLayout.setVisibility(View.VISIBLE);
        // Marks the item open so SlideButtonClickListener slides it in on the next tap.
        items.get(position).buttonInOutFlag=true;
        // The previously open row is closed before this one is recorded, so at most one row stays
        // open at a time.
        if (null != this.openHolder && this.openPosition >= 0) {
            Logger.debug("dev-----------ButtonMoveOut---------->ButtonMoveIn---->");
            slideIn(this.openPosition, this.openHolder);
        }
        this.openHolder=mHolder;
        this.openPosition=position;
    }

    /**
     * Reverses slideOut. The footer returns from left minus three quarters of its width minus 10
     * to left over 600 ms, contentLayout fades in and moves back over 600 ms, and callLayout fades
     * out over 400 ms. The open-state fields are cleared at once, not when the animation ends.
     */
    void slideIn(int position, ConsultationItemHolder mOpenHolder) {
        float width = mOpenHolder.footerLayout.getWidth();
        float slideLayLeft = mOpenHolder.footerLayout.getLeft();
        Logger.debug("dev-----------ButtonMoveIn---------->slideLayLeft="+slideLayLeft);
        PropertyValuesHolder pvhX1 = PropertyValuesHolder.ofFloat("x", slideLayLeft-width*(3f/4f)-10, slideLayLeft);
        ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(mOpenHolder.footerLayout, pvhX1);
        oa1.addListener(new SlideAnimatorListener(this, mOpenHolder));
        oa1.setDuration(600).start();
        PropertyValuesHolder pvhX4 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        float conLayLeft = mOpenHolder.contentLayout.getLeft();
        PropertyValuesHolder pvhX5 = PropertyValuesHolder.ofFloat("x", conLayLeft - width * (3f / 4f) - 10, conLayLeft);
        PropertyValuesHolder pvhX3 = PropertyValuesHolder.ofFloat("alpha",0f, 1f);
        ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(mOpenHolder.contentLayout,pvhX3, pvhX5);
        oa2.setDuration(600).start();
        ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(mOpenHolder.callLayout, pvhX4);
        oa3.setDuration(400).start();
        items.get(position).buttonInOutFlag = false;
        this.openHolder = null;
        this.openPosition = -1;
    }


    /**
     * 方法用于关闭item的滑动扩展按钮
     */
    public void closeOpenItem() {
        // Does nothing when no row is open, so it can be called at any time.
        if (null != this.openHolder && this.openPosition >= 0) {
            Logger.debug("dev-----2------closeView---------->mOpenPosition="+openPosition);
            slideIn(this.openPosition, this.openHolder);
        }
    }

    /**
     * Shows the reasons from the cancel_consultation_reason array as a list dialog with the holo
     * light theme. The choice goes to CancelReasonAlertListener along with the reasons, position
     * and consultation id.
     */
    void showCancelDialog(String consultationId, int position) {
        String[] reasons = activity.getResources().getStringArray(
                R.array.cancel_consultation_reason);
        new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle(R.string.my_consultation_cancel_reason)
                .setItems(reasons, new CancelReasonAlertListener(this, reasons, position, consultationId))
                .create()
                .show();

    }

    /**
     * Copies the same reason array into an ArrayList for CancelReasonDialog. A picked reason goes
     * to CancelReasonListener, which asks for confirmation before anything is sent.
     */
    void showCancelPicker(String consultationId, int position) {
        String[] reasons = activity.getResources().getStringArray(R.array.cancel_consultation_reason);
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < reasons.length; i++) {
            list.add(reasons[i]);
        }

        CancelReasonDialog dialog = new CancelReasonDialog(activity, list);
        dialog.setReasonListener(new CancelReasonListener(this, position, consultationId));
        dialog.show();

    }

    /**
     * Position of the row being cancelled, -1 when none. ConfirmCancelListener sets it before
     * sending, and removeCancelledItem reads it when the reply arrives.
     */
    int cancelPosition = -1;

    /**
     * One success listener and one error listener are created per adapter and shared by every
     * cancel request it sends.
     */
    Response.Listener<AdvisoryCancelRersult> cancelListener = new CancelResponseListener(this);

    Response.ErrorListener cancelErrorListener = new CancelErrorListener(this);

    /**
     * Removes the cancelled row, and its header when the row was that header's only item. Removing
     * the higher index first keeps the lower one valid. For [H, A, H, B] with cancelPosition 3, B
     * is last and follows a header, so both go and [H, A] remains. With [H, A, B] and position 1,
     * the next item is not a header, so only A is removed. Position 0, out-of-range positions and
     * header positions remove nothing.
     */
    final void removeCancelledItem() {
        try {
            if (cancelPosition > 0 && cancelPosition < this.items.size()) {
                if (this.items.get(cancelPosition).ishead) {
                } else {
                    if (this.items.get(cancelPosition - 1).ishead) {
                        if (cancelPosition < this.items.size() - 1) {
                            if (this.items.get(cancelPosition + 1).ishead) {
                                this.items.remove(cancelPosition);
                                this.items.remove(cancelPosition - 1);
                            } else {
                                this.items.remove(cancelPosition);
                            }
                        } else {
                            this.items.remove(cancelPosition);
                            this.items.remove(cancelPosition - 1);
                        }
                    } else {
                        this.items.remove(cancelPosition);
                    }

                }
                // Runs only when cancelPosition was in range, so the list view redraws with the
                // shortened items.
                notifyDataSetChanged();
            }

        } catch (Exception ex) {
        	ex.printStackTrace();
        }
    }

    /**
     * Turns a "date time" string with a "HH:mm:ss" time into a day-part label plus hours and
     * minutes. The hour text is kept as written, so a value ending in "08:30:00" gives "上午08:30".
     * Hours up to 6 get 早上, 7 to 11 上午, 12 to 17 下午 and 18 up 晚上. A null input, any other shape,
     * or a non-numeric hour caught below returns "".
     */
    private String formatTime(String time) {
        String timeStr = "";
        try {
            if (time != null) {
                String times[] = time.split(" ");
                if (times.length == 2) {
                    String hhmmss[] = times[1].split(":");
                    if (hhmmss.length == 3) {
                        int hour = Integer.valueOf(hhmmss[0]);
                        if (hour <= 6) {
                            timeStr = "早上" + hhmmss[0] + ":" + hhmmss[1];
                        } else if (hour < 12) {
                            timeStr = "上午" + hhmmss[0] + ":" + hhmmss[1];
                        } else if (hour < 18) {
                            timeStr = "下午" + hhmmss[0] + ":" + hhmmss[1];
                        } else {
                            timeStr = "晚上" + hhmmss[0] + ":" + hhmmss[1];
                        }
                    }
                } else {
                    timeStr = "";
                }
            }
        } catch (Exception e) {

        }
        return timeStr;
    }

    @Override
    public void addRequestTag(String tag) {

    }

	
}
