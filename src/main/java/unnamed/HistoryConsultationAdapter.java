/*
 * Feeds a pinned-section list of past consultations in which each entry's ishead flag makes it
 * either a date header or a consultation row. getItemViewType turns that flag into view type 1 or
 * 0, and isItemPinned pins only the headers. getView keeps a HistoryViewHolder in each recycled
 * view's tag. For a row it formats the booking time, fills in the name and description, sets the
 * status controls and attaches listeners for editing remarks and opening details. The list is
 * shared with the caller by reference.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.ui.activity.history.HistoryConsultationListActivity;

import java.util.ArrayList;

public class HistoryConsultationAdapter extends BaseAdapter implements PinnedSectionAdapter {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 0;
    /**
     * Typed as the concrete activity because getView reads its firstVisibleItem. The constructor
     * cast throws ClassCastException for any other Activity.
     */
    HistoryConsultationListActivity activity;
    private LayoutInflater inflater = null;
    private ArrayList<ConsultationListViewItemInfo> items = null;

    public HistoryConsultationAdapter(Activity context, ArrayList<ConsultationListViewItemInfo> items) {
        this.activity = (HistoryConsultationListActivity) context;
        this.items = items;
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
    }

    /**
     * Keeps the caller's list by reference and then redraws the attached views.
     */
    public void setItems(ArrayList<ConsultationListViewItemInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ConsultationListViewItemInfo item = this.items.get(position);
        HistoryViewHolder holder;
        // The framework hands back only views of the same getItemViewType, so a header holder
        // (dateText, arrowImage) is never bound as a row.
        if (convertView == null) {
            holder = new HistoryViewHolder(this);
            if (item.ishead) {
                // Inflated with a null parent, so the layout root's params are lost; the header
                // height is therefore set explicitly when it is bound.
                convertView = this.inflater.inflate(R.layout.layout_history_consultation_date_title_adapter, null);
                holder.dateText = (TextView) convertView.findViewById(R.id.txt_year_month_date);
                holder.arrowImage = (ImageView) convertView.findViewById(R.id.img_top_arrow);
            } else {
                convertView = this.inflater.inflate(R.layout.layout_history_consultation_adapter, null);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.history_consultation_layout);
                holder.timesText = (TextView) convertView.findViewById(R.id.history_appoitment_times);
                holder.nameText = (TextView) convertView.findViewById(R.id.history_patient_name);
                holder.descText = (TextView) convertView.findViewById(R.id.history_tv_consult_decs);
                holder.remarksText = (TextView) convertView.findViewById(R.id.history_write_remarks_text);
                holder.cancelButton = (Button) convertView.findViewById(R.id.history_consultation_cancel);
                holder.ratingBar = (RatingBar) convertView.findViewById(R.id.evaluate_score);
                holder.splitLine = convertView.findViewById(R.id.history_split_line_view);
            }
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }
        // Headers get their title and a full-width layout (-1 is MATCH_PARENT). The height, in
        // pixels, comes from default_item_title_height and is reapplied on every bind.
        if (item.ishead) {
            Logger.verbose("TAG", "mContext.mFirstVisibleItem=" + this.activity.firstVisibleItem + ",position=" + position + ",item.titleYearMonthDate=" + item.messageyeardate);
            holder.dateText.setText(item.messageyeardate);
            convertView.setLayoutParams(new AbsListView.LayoutParams(-1, this.activity.getResources().getDimensionPixelSize(R.dimen.default_item_title_height)));
        } else {
            holder.timesText.setText(formatTime(item.consultationInfo.bookingStartTime));
            holder.descText.setText(item.consultationInfo.advisoryIllnessDescription);
            // A missing user or name shows a single space, so a recycled row never keeps the
            // previous patient's name.
            if (item.consultationInfo.user == null || item.consultationInfo.user.name == null) {
                holder.nameText.setText(" ");
            } else {
                holder.nameText.setText(item.consultationInfo.user.name);
            }
            bindConsultationStatus(item.consultationInfo, holder);
            // The split line is hidden directly under a header and shown otherwise. Position 0
            // leaves it as the recycled view had it.
            if (position > 0) {
                if (this.items.get(position - 1).ishead) {
                    holder.splitLine.setVisibility(8);
                } else {
                    holder.splitLine.setVisibility(0);
                }
            }
            // This runs after bindConsultationStatus and overrides the visibility that method set,
            // so a closed consultation ends up with its remarks hidden.
            if ("closed".equals(item.consultationInfo.advisoryStatus)) {
                holder.remarksText.setVisibility(8);
            } else {
                holder.remarksText.setVisibility(0);
            }
            // Fresh listeners on every bind make a recycled view act on the item it now shows.
            holder.remarksText.setOnClickListener(new HistoryConsultationRemarksClickListener(this, item));
            holder.layout.setOnClickListener(new HistoryDetailsClickListener(this, item));
        }
        return convertView;
    }

    /**
     * Turns "<date> <hh:mm:ss>" into one of four fixed prefixes followed by "hh:mm". Hours up to 6
     * take the first prefix, 7–11 the second, 12–17 the third, and 18 and above the fourth. For "D
     * 14:05:00" the hour is 14, so the result is the third prefix plus "14:05". Null input, text
     * that does not split on spaces into exactly two parts, a time without three parts, or a
     * non-numeric hour all give "" (the last through the caught exception).
     */
    private String formatTime(String time) {
        String result = "";
        try {
            if (time != null) {
                String[] histime = time.split(" ");
                if (histime.length == 2) {
                    String[] infotime = histime[1].split(":");
                    if (infotime.length == 3) {
                        int timetype = Integer.valueOf(infotime[0]).intValue();
                        if (timetype <= 6) {
                            result = "\u65e9\u4e0a" + infotime[0] + ":" + infotime[1];
                        } else if (timetype < 12) {
                            result = "\u4e0a\u5348" + infotime[0] + ":" + infotime[1];
                        } else if (timetype < 18) {
                            result = "\u4e0b\u5348" + infotime[0] + ":" + infotime[1];
                        } else {
                            result = "\u665a\u4e0a" + infotime[0] + ":" + infotime[1];
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Closed consultations show the cancel button and hide the rating. Other consultations hide
     * the cancel button and show the rating only for commentLevel 1 to 5, which is used as the
     * bar's progress. The remarks label shows the write text and icon when summary is null or
     * empty, and the amend text and icon otherwise.
     */
    private void bindConsultationStatus(ConsultationListItemInfo consultationInfo, HistoryViewHolder holderWrapper) {
        if (consultationInfo.advisoryStatus.equals("closed")) {
            holderWrapper.remarksText.setVisibility(0);
            holderWrapper.cancelButton.setVisibility(0);
            holderWrapper.ratingBar.setVisibility(8);
        } else {
            holderWrapper.remarksText.setVisibility(0);
            holderWrapper.cancelButton.setVisibility(8);
            if (consultationInfo.commentLevel <= 0 || consultationInfo.commentLevel > 5) {
                holderWrapper.ratingBar.setVisibility(8);
            } else {
                holderWrapper.ratingBar.setVisibility(0);
                holderWrapper.ratingBar.setProgress(consultationInfo.commentLevel);
            }
        }
        if (consultationInfo.summary == null || consultationInfo.summary.equals("")) {
            holderWrapper.remarksText.setText(this.activity.getResources().getString(R.string.my_consultation_list_write_remarks));
            holderWrapper.remarksText.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.my_consultation_write_remarks), null, null);
            return;
        }
        holderWrapper.remarksText.setText(this.activity.getResources().getString(R.string.my_consultation_list_remand_remarks));
        holderWrapper.remarksText.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.my_consultation_amend_remarks), null, null);
    }

    /**
     * Only headers pin, since getItemViewType returns 1 exactly for ishead items.
     */
    @Override
    public boolean isItemPinned(int viewType) {
        return viewType == 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).ishead ? 1 : 0;
    }

    /**
     * Returns the live list, so any change made through it bypasses notifyDataSetChanged.
     */
    public ArrayList<ConsultationListViewItemInfo> getItems() {
        return this.items;
    }
}
