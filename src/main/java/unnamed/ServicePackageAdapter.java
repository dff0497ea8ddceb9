/*
 * List adapter for a service order's package rows. It reads the package list, turnover type and
 * order detail from ServiceStateInfoActivity on each call rather than keeping its own copy. Each
 * row shows a package's name, description and icon, plus either its use counts or its remaining
 * days. The turnover type decides whether every row is enabled, and with it the text colours, icon
 * set and styled text. The order's validDuration and the package's times decide which count lines
 * are visible.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.DoctorServiceBean;
import com.solrono.doctor.bean.PackageDetail;
import com.solrono.doctor.ui.activity.wallet.ServiceStateInfoActivity;

public class ServicePackageAdapter extends BaseAdapter{
    final ServiceStateInfoActivity activity;

    public ServicePackageAdapter(ServiceStateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The list is read on every call, so it must be non-null before the adapter is attached to
        // a list view.
        return ServiceStateInfoActivity.getPackageList(activity).size();
    }

    @Override
    public Object getItem(int position) {
        return ServiceStateInfoActivity.getPackageList(activity).get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackageDetail packageDetail = ServiceStateInfoActivity.getPackageList(activity).get(position);
        ServicePackageViewHolder holder;
        // Child views are looked up once per inflated row and kept in a ServicePackageViewHolder
        // set as the row's tag; recycled rows reuse that holder.
        if (convertView == null){
            holder = new ServicePackageViewHolder(activity);
            convertView = activity.getLayoutInflater().inflate(R.layout.layout_service_package_detail_info_item, parent, false);
            holder.iconView = (ImageView) convertView.findViewById(R.id.img_service_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.txt_medical_doctor_service_name);
            holder.describeText = (TextView) convertView.findViewById(R.id.txt_service_describe);
            holder.usedBoutText = (TextView) convertView.findViewById(R.id.txt_used_bout);
            holder.remainBoutText = (TextView) convertView.findViewById(R.id.txt_remain_bout);
            holder.remainDayText = (TextView) convertView.findViewById(R.id.txt_remain_day);
            holder.layout1 = convertView.findViewById(R.id.layout1);
            convertView.setTag(holder);
        }else {
            holder = (ServicePackageViewHolder) convertView.getTag();
        }

        boolean isEnable = false;
        // When the turnover type is "2" (has income) every row is disabled. Any other value,
        // including null, enables it.
        if ("2".equals(ServiceStateInfoActivity.getTurnoverType(activity))){
            convertView.setEnabled(false);
            isEnable = false;
        }else {
            convertView.setEnabled(true);
            isEnable = true;
        }

        // Enabled rows use silver grey text and disabled rows use darker colours. These branches
        // run on every bind because a recycled row may last have been bound in the other state.
        if (isEnable){
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.text_default_color_silver_gray));
        }else {
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.text_default_color_black));
        }

        if (isEnable){
            holder.describeText.setTextColor(activity.getResources().getColor(R.color.text_default_color_silver_gray));
        }else {
            holder.describeText.setTextColor(activity.getResources().getColor(R.color.text_default_color_gray));
        }

        // This second nameText block runs after the first one, so a disabled row ends up with the
        // gray colour rather than black.
        if (isEnable){
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.text_default_color_silver_gray));
        }else {
            holder.nameText.setTextColor(activity.getResources().getColor(R.color.text_default_color_gray));
        }

        if (isEnable){
            holder.usedBoutText.setTextColor(activity.getResources().getColor(R.color.text_default_color_silver_gray));
        }else {
            holder.usedBoutText.setTextColor(activity.getResources().getColor(R.color.text_default_color_gray));
        }

        if (isEnable){
            holder.remainBoutText.setTextColor(activity.getResources().getColor(R.color.text_default_color_silver_gray));
        }else {
            holder.remainBoutText.setTextColor(activity.getResources().getColor(R.color.text_default_color_gray));
        }

        if (isEnable){
            holder.remainDayText.setTextColor(activity.getResources().getColor(R.color.text_default_color_silver_gray));
        }else {
            holder.remainDayText.setTextColor(activity.getResources().getColor(R.color.text_default_color_gray));
        }

        holder.nameText.setText(packageDetail.name);
        holder.describeText.setText(packageDetail.describe);
        holder.usedBoutText.setText(activity.getString(R.string.used_bout_format, packageDetail.hasUsedTimes));

        String remainBout = activity.getString(R.string.remain_bout_format, packageDetail.hasNotUsedTimes);
        SpannableString builder =new SpannableString(remainBout);
        // The green span starts at index 2 and stops before the last character: for a 10-character
        // string it covers characters 3 to 9. The formatted text needs at least three characters,
        // or setSpan throws.
        builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.text_default_color_green)), 2, remainBout.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only enabled rows get the coloured span; disabled rows get the same text without it.
        if (isEnable){
            holder.remainBoutText.setText(builder);
        }else {
            holder.remainBoutText.setText(activity.getString(R.string.remain_bout_format, packageDetail.hasNotUsedTimes));
        }

        // Enabled rows take the icon from getServiceBigPicture and disabled rows from
        // getServiceBigEnablePicture, both keyed by package code; a result of 0 clears the
        // background.
        int serviceBigImage = 0;
        if (isEnable){
            serviceBigImage = DoctorServiceBean.getServiceBigPicture(packageDetail.code);
        }else {
            serviceBigImage = DoctorServiceBean.getServiceBigEnablePicture(packageDetail.code);
        }
        holder.iconView.setBackgroundResource(serviceBigImage);

        // The remaining-days text is filled from the order's remainDay on every row, but it is
        // shown in only one of the cases below.
        holder.remainDayText.setText(activity.getString(R.string.remain_day_format, ServiceStateInfoActivity.getOrderDetail(activity).remainDay));
        // Bout lines show whenever times is not -1. The days line shows only when validDuration is
        // not -1 and times is -1. When both are -1, all three lines are hidden. For example,
        // validDuration 30 with times 5 shows the bout lines, and validDuration 30 with times -1
        // shows the days. The four branches cover every combination, so a recycled row never keeps
        // stale visibility.
        if (ServiceStateInfoActivity.getOrderDetail(activity).merchandise.validDuration == -1 && packageDetail.times != -1){
            holder.remainDayText.setVisibility(View.GONE);
            holder.usedBoutText.setVisibility(View.VISIBLE);
            holder.remainBoutText.setVisibility(View.VISIBLE);
        }else if (ServiceStateInfoActivity.getOrderDetail(activity).merchandise.validDuration != -1 && packageDetail.times == -1){
            holder.remainDayText.setVisibility(View.VISIBLE);
            holder.usedBoutText.setVisibility(View.GONE);
            holder.remainBoutText.setVisibility(View.GONE);
        }else if (ServiceStateInfoActivity.getOrderDetail(activity).merchandise.validDuration != -1 && packageDetail.times != -1){
            holder.remainDayText.setVisibility(View.GONE);
            holder.usedBoutText.setVisibility(View.VISIBLE);
            holder.remainBoutText.setVisibility(View.VISIBLE);
        }else if (ServiceStateInfoActivity.getOrderDetail(activity).merchandise.validDuration == -1 && packageDetail.times == -1){
            holder.remainDayText.setVisibility(View.GONE);
            holder.usedBoutText.setVisibility(View.GONE);
            holder.remainBoutText.setVisibility(View.GONE);
        }

        return convertView;
    }
}
