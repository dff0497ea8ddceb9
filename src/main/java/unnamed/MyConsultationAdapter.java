/*
 * Feeds a pinned-section list of pending consultations grouped under date headers; each item's
 * ishead flag picks a header view or a consultation row. A row shows the booking time, patient and
 * description, plus a call control whose icon, text and overtime button depend on advisoryStatus
 * combined with callStatus. Tapping the control goes through CallPhoneClickListener, and tapping
 * the row opens details through NotCallDetailsClickListener. Both listeners hold this adapter to
 * reach its activity.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;

import java.util.ArrayList;

public class MyConsultationAdapter extends BaseAdapter implements PinnedSectionAdapter {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 0;
    /**
     * Read by the click listeners for resources, toasts and startActivity.
     */
    Activity activity;
    private LayoutInflater inflater = null;
    private ArrayList<ConsultationListViewItemInfo> items = null;

    public MyConsultationAdapter(Activity context, ArrayList<ConsultationListViewItemInfo> items) {
        this.activity = context;
        this.items = items;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
    }

    /**
     * The field is replaced in every case, but only a non-null list triggers
     * notifyDataSetChanged.
     */
    public void setItems(ArrayList<ConsultationListViewItemInfo> items) {
        this.items = items;
        if (items != null) {
            notifyDataSetChanged();
        }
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
        NotCallViewHolder holder;
        // Recycled views come back only for the same view type, so a header holder is never bound
        // as a row.
        if (convertView == null) {
            holder = new NotCallViewHolder(this);
            if (item.ishead) {
                // Inflated with a null parent, so the layout root's params are not applied.
                convertView = this.inflater.inflate(R.layout.layout_my_consultation_date_title_adapter, null);
                holder.dateText = (TextView) convertView.findViewById(R.id.txt_year_month_date);
            } else {
                convertView = this.inflater.inflate(R.layout.layout_my_consultation_notcall_adapter, null);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.my_consultation_call_phone_layout);
                holder.timesText = (TextView) convertView.findViewById(R.id.notcall_appoitment_times);
                holder.descText = (TextView) convertView.findViewById(R.id.notcall_tv_consult_decs);
                holder.nameText = (TextView) convertView.findViewById(R.id.notcall_patient_name);
                holder.callPhoneText = (TextView) convertView.findViewById(R.id.notcall_call_phone_text);
                holder.overtimeButton = (Button) convertView.findViewById(R.id.notcall_consultation_over_time);
                holder.splitLine = convertView.findViewById(R.id.notcall_split_line_view);
            }
            convertView.setTag(holder);
        } else {
            holder = (NotCallViewHolder) convertView.getTag();
        }
        if (item.ishead) {
            holder.dateText.setText(item.messageyeardate);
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
            // With a null callStatus none of the call-control settings below run, and a recycled
            // row keeps the icon, text and overtime button it showed before.
            if (item.consultationInfo.callStatus != null) {
                // For audited consultations: "going" shows the prematurity icon and text with no
                // overtime button; "now" and "nowpre" show the normal call icon and text;
                // "nowpast" shows the same with the overtime button; "forbid" shows the forbid
                // icon and text with the overtime button. Any other callStatus leaves the control
                // unchanged.
                if ("audited".equals(item.consultationInfo.advisoryStatus)) {
                    if (item.consultationInfo.callStatus.equals("going")) {
                        holder.overtimeButton.setVisibility(8);
                        holder.callPhoneText.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.my_consultation_call_phone_prematurity), null, null);
                        holder.callPhoneText.setText(this.activity.getResources().getString(R.string.my_consultation_list_call_phone_prematurity));
                        holder.overtimeButton.setVisibility(8);
                    } else if (item.consultationInfo.callStatus.equals("now") || item.consultationInfo.callStatus.equals("nowpre")) {
                        holder.overtimeButton.setVisibility(8);
                        holder.callPhoneText.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.my_consultation_call_phone), null, null);
                        holder.callPhoneText.setText(this.activity.getResources().getString(R.string.my_consultation_list_call_phone));
                    } else if (item.consultationInfo.callStatus.equals("nowpast")) {
                        holder.overtimeButton.setVisibility(0);
                        holder.callPhoneText.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.my_consultation_call_phone), null, null);
                        holder.callPhoneText.setText(this.activity.getResources().getString(R.string.my_consultation_list_call_phone));
                    } else if (item.consultationInfo.callStatus.equals("forbid")) {
                        holder.overtimeButton.setVisibility(0);
                        holder.callPhoneText.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.my_consultation_call_phone_forbid), null, null);
                        holder.callPhoneText.setText(this.activity.getResources().getString(R.string.my_consultation_list_call_phone_forbid));
                    }
                } else if ("inquired".equals(item.consultationInfo.advisoryStatus)) {
                    if ("forbid".equals(item.consultationInfo.callStatus)) {
                        holder.overtimeButton.setVisibility(0);
                        holder.callPhoneText.setText(this.activity.getResources().getString(R.string.my_consultation_list_call_phone_forbid));
                        holder.callPhoneText.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.my_consultation_call_phone_forbid), null, null);
                    } else {
                        holder.overtimeButton.setVisibility(0);
                        holder.callPhoneText.setText(this.activity.getResources().getString(R.string.call_phone_call_again));
                        holder.callPhoneText.setCompoundDrawablesWithIntrinsicBounds(null, this.activity.getResources().getDrawable(R.drawable.my_consultation_call_phone_again), null, null);
                    }
                }
            }
            // The split line is hidden right below a header and shown otherwise. Position 0 leaves
            // it as the recycled view had it.
            if (position > 0) {
                if (this.items.get(position - 1).ishead) {
                    holder.splitLine.setVisibility(8);
                } else {
                    holder.splitLine.setVisibility(0);
                }
            }
            // Listeners are rebuilt on every bind so that they capture the item now shown in the
            // recycled view.
            holder.callPhoneText.setOnClickListener(new CallPhoneClickListener(this, item));
            holder.layout.setOnClickListener(new NotCallDetailsClickListener(this, item));
        }
        return convertView;
    }

    @Override
    public boolean isItemPinned(int viewType) {
        // Only headers pin, because getItemViewType returns 1 exactly for ishead items.
        return viewType == 1;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values, 0 and 1, that getItemViewType returns.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).ishead ? 1 : 0;
    }

    /**
     * Turns "<date> <hh:mm:ss>" into one of four fixed prefixes plus "hh:mm". Hours up to 6 take
     * the first prefix, 7–11 the second, 12–17 the third, and 18 and above the fourth. "D
     * 06:45:00" still falls in the first range and gives the first prefix plus "06:45"; "D
     * 18:00:00" gives the fourth prefix plus "18:00". Null input, a wrong shape, or a non-numeric
     * hour (caught) yields "".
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
}
