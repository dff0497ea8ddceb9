/*
 * Holds one schedule detail row: title, detail and sub-detail texts, a type string and the icon
 * resource the adapter shows.
 */
package unnamed;

import com.solrono.doctor.R;

/**
 * 详情的listitem
 */
public class ScheduleDetailItem {
    private String title;
    private String detail;
    private String subDetail;
    private String type;

    /**
     * Stays 0 unless set by setIconRes or by the four-argument constructor recognising the type.
     */
    private int iconRes;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getSubDetail() {
        return subDetail;
    }

    public void setSubDetail(String subDetail) {
        this.subDetail = subDetail;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ScheduleDetailItem() {
    }

    /**
     * type must be non-null; "phone", "text", "outer_service" and "rest" each pick an icon, and
     * any other value leaves iconRes at 0. For example type "rest" gives the schedule detail icon,
     * and the adapter also grays that row out.
     */
    public ScheduleDetailItem(String title, String detail, String subDetail, String type) {
        this.title = title;
        this.detail = detail;
        this.subDetail = subDetail;
        this.type = type;
        if (type.equals("phone")) {
            this.iconRes = R.drawable.menu_phone_icon;
        } else if (type.equals("text")) {
            this.iconRes = R.drawable.menu_text_icon;
        } else if (type.equals("outer_service")) {
            this.iconRes = R.drawable.menu_order_icon;
        } else if (type.equals("rest")) {
            this.iconRes = R.drawable.sche_detail_icon;
        }

    }
}
