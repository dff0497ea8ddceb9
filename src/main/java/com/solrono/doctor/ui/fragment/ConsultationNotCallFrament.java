/*
 * Shows the doctor's upcoming phone consultations as a paged list grouped by booking day, plus a
 * second list of overtime entries that appears only after its bar is tapped. loadData and loadMore
 * request a page of "phone"/"auditedCanCall" consultations and hand the results to listener
 * objects built with this fragment. The public static accessors let those listeners read and
 * change the private lists, dates, counter and views. appendItems and appendOverTimeItems turn raw
 * consultations into flat rows, with a header row before each new day. refreshList then picks the
 * empty view or the adapter contents.
 */
package com.solrono.doctor.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.consultation.ConsultationListItemInfo;
import com.solrono.doctor.bean.consultation.ConsultationListViewItemInfo;
import com.solrono.doctor.bean.result.PhoneConsultationListResult;
import com.solrono.doctor.ui.view.ext.PinnedSectionLoadListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConsultationNotCallErrorListener;
import unnamed.ConsultationNotCallRefreshListener;
import unnamed.ConsultationNotCallResponseListener;
import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.MyConsultationAdapter;
import unnamed.PhoneConsultationApi;
import unnamed.StringUtils;

/**
 * 即将通话的咨询
 */
@SuppressLint("HandlerLeak")
public class ConsultationNotCallFrament extends BaseListFragment implements View.OnClickListener {
    /**
     * 15分钟
     */
    public final static long QUARTER_HOUR_MILLIS = 15 * 60 * 1000;

    /**
     * 半小时
     */
    public final static long HALF_HOUR_MILLIS = 30 * 60 * 1000;

    /**
     * Captured in onAttach and used by onCreate to build the adapter and by both loaders for the
     * loading dialog, so it is only valid after attachment.
     */
    private Activity activity;

    /**
     * Flat row list for the adapter: a header row (ishead true, only messageyeardate set) followed
     * by consultation rows for the same day, repeated per day.
     */
    private ArrayList<ConsultationListViewItemInfo> items = new ArrayList<ConsultationListViewItemInfo>();
    /**
     * Same header-plus-rows layout as items, but fed by appendOverTimeItems without filtering; the
     * adapter shows it only after the overtime bar is clicked.
     */
    private ArrayList<ConsultationListViewItemInfo> overTimeItems = new ArrayList<ConsultationListViewItemInfo>();

    private MyConsultationAdapter adapter = null;
    private PinnedSectionLoadListView listView;

    private View segmentationLineView;
    private LinearLayout overTimeLayout;
    private TextView overTimeNumberView;
    private RelativeLayout emptyView;
    private TextView emptyTextView;

    /**
     * Day of the last group in items; appendItems recomputes it from the list tail before
     * appending, so a new page continues the current group instead of repeating its header.
     */
    private String itemsDate = "";//当前咨询列表项日程
    private String overTimeDate = "";
    /**
     * Number of consultations skipped by appendItems for "nowpast" or "forbid" status; reset only
     * when the view is recreated, so it accumulates across pages and reloads.
     */
    private int filteredCount = 0;
    /**
     * Set by onClick when the overtime list is shown; cleared by loadData and onCreateView.
     */
    private boolean overTimeExpanded = false;

    /**
     * One listener pair per fragment, shared by first loads and later pages; both are built with
     * this fragment so they can reach its state through the static accessors.
     */
    private Response.Listener<PhoneConsultationListResult> listResponseListener = new ConsultationNotCallResponseListener(this);
    private Response.ErrorListener listErrorListener = new ConsultationNotCallErrorListener(this);

    // 供回调监听类访问的方法
    public static int setFilteredCount(ConsultationNotCallFrament frament, int filteredCount) {
        // Each setter returns the value it stores, so a caller can use it like an assignment
        // expression.
        frament.filteredCount = filteredCount;
        return filteredCount;
    }

    public static String setItemsDate(ConsultationNotCallFrament frament, String itemsDate) {
        frament.itemsDate = itemsDate;
        return itemsDate;
    }

    public static ArrayList<ConsultationListViewItemInfo> getItems(ConsultationNotCallFrament frament) {
        // Returns the field itself, so anything the caller adds or removes changes the list the
        // adapter was built with.
        return frament.items;
    }

    public static void addItems(ConsultationNotCallFrament frament, List<ConsultationListItemInfo> data) {
        frament.appendItems(data);
    }

    public static String setOverTimeDate(ConsultationNotCallFrament frament, String overTimeDate) {
        frament.overTimeDate = overTimeDate;
        return overTimeDate;
    }

    public static ArrayList<ConsultationListViewItemInfo> getOverTimeItems(ConsultationNotCallFrament frament) {
        return frament.overTimeItems;
    }

    public static void addOverTimeItems(ConsultationNotCallFrament frament, List<ConsultationListItemInfo> data) {
        frament.appendOverTimeItems(data);
    }

    public static MyConsultationAdapter getAdapter(ConsultationNotCallFrament frament) {
        return frament.adapter;
    }

    public static PinnedSectionLoadListView getListView(ConsultationNotCallFrament frament) {
        return frament.listView;
    }

    public static void updateList(ConsultationNotCallFrament frament) {
        // Gives outside callers a way to run the private refreshList.
        frament.refreshList();
    }

    public static boolean isOverTimeExpanded(ConsultationNotCallFrament frament) {
        return frament.overTimeExpanded;
    }

    public static LinearLayout getOverTimeLayout(ConsultationNotCallFrament frament) {
        return frament.overTimeLayout;
    }

    public static int getFilteredCount(ConsultationNotCallFrament frament) {
        return frament.filteredCount;
    }

    public static TextView getOverTimeNumberView(ConsultationNotCallFrament frament) {
        return frament.overTimeNumberView;
    }

    public ConsultationNotCallFrament() {
        super();
        setPageName("ConsultationNotCallFrament");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is bound to items here, before onCreateView attaches it to the list view;
        // later pages reach the screen by growing this same list.
        adapter = new MyConsultationAdapter(activity, items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Ten rows per request; sent to the API as a string together with pageIndex.
        pageSize = 10;
        View root = inflater.inflate(R.layout.fragment_consultation_not_call,
                container, false);
        segmentationLineView = root.findViewById(R.id.segmentation_line_view);
        overTimeLayout = (LinearLayout) root.findViewById(R.id.consultation_over_time_layout);
        overTimeLayout.setOnClickListener(this);
        overTimeNumberView = (TextView) root.findViewById(R.id.consultation_over_time_number);
        // Each new view starts collapsed, with the overtime bar hidden and the filter counter at
        // zero.
        overTimeExpanded = false;
        filteredCount = 0;
        overTimeLayout.setVisibility(View.GONE);
        listView = (PinnedSectionLoadListView) root.findViewById(R.id.consultation_list_view);
        // getString needs an attached fragment, so the "last refreshed" label is set only when
        // isAdded is true.
        if (isAdded()) {
            listView.getLoadingLayoutProxy().setLastUpdatedLabel(
                    getString(R.string.last_refresh_time) + StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        }
        listView.setOnRefreshListener(new ConsultationNotCallRefreshListener(this));

        emptyView = (RelativeLayout) root.findViewById(R.id.consultation_list_emptyview);
        emptyTextView = (TextView) root.findViewById(R.id.consultation_list_empty_textview);
        emptyTextView.setText(R.string.not_has_will_call_advisory);
        ImageView emptyImageView = (ImageView) emptyView.findViewById(R.id.consultation_list_empty_imageview);
        emptyImageView.setImageResource(R.drawable.tel_seek_icon);

        listView.setAdapter(adapter);

        return root;
    }

    @Override
    public void onResume() {
        Logger.verbose("cj----ConsultationNotCallFrament--onResume");
        // Every resume reloads from page 1, before the superclass runs its own onResume.
        loadData();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.consultation_over_time_layout:
                // Switches the adapter to the overtime rows, hides the bar that triggered this and
                // shows the divider. A later refreshList with pageIndex 1 switches the adapter
                // back to items.
                overTimeExpanded = true;
                overTimeLayout.setVisibility(View.GONE);
                segmentationLineView.setVisibility(View.VISIBLE);
                adapter.setItems(overTimeItems);
                break;

            default:
                break;
        }

    }

    @Override
    public void loadMore() {
        // Skips the request while one is in flight or after the last page. The page index goes up
        // before the call, so the listener sees the page being fetched.
        if (!noMoreData && !loading) {
            loading = true;
            pageIndex++;

            DialogUtil.showLoadingDialog(activity, getString(R.string.loading_data));
            // The same query as loadData, with only pageIndex changed; the five trailing
            // parameters are passed as null.
            PhoneConsultationApi.getInstance().requestPhoneConsultationListSilently(
                    listResponseListener, listErrorListener, "phone", "auditedCanCall", "" + pageSize, "" + pageIndex,
                    null, null, null, null, null);
        }
    }

    @Override
    public void loadData() {
        Logger.verbose("cj-1---ConsultationNotCallFrament--firstLoad");
        // A reload is ignored while any request is loading. Otherwise it returns to page 1 and
        // collapses the overtime view. It does not clear items or overTimeItems itself.
        if (!loading) {
            loading = true;
            noMoreData = false;
            pageIndex = 1;
            overTimeExpanded = false;
            Logger.verbose("cj-2---ConsultationNotCallFrament--firstLoad");

            DialogUtil.showLoadingDialog(activity, getString(R.string.loading_data));
            PhoneConsultationApi.getInstance().requestPhoneConsultationListSilently(
                    listResponseListener, listErrorListener, "phone", "auditedCanCall", "" + pageSize, "" + pageIndex,
                    null, null, null, null, null);
        }
    }

    /**
     * Appends consultations grouped by booking day. For example, if the tail is in day A and data
     * holds one row on A and two on B, it adds: A row, header B, B row, B row.
     */
    private void appendItems(List<ConsultationListItemInfo> data) {
        // With an empty list the stored itemsDate is kept as is, so a caller that clears items
        // should also clear it through setItemsDate to get a header on the first row.
        if (null != items && items.size() > 0) {
            if (items.get(items.size() - 1).ishead) {
                itemsDate = items.get(items.size() - 1).messageyeardate;
            } else {
                // The last row is a consultation row, so its day comes from formatting its
                // bookingStartTime the same way new rows are formatted.
                itemsDate = StringUtils.convertTime(items.get(items.size() - 1).consultationInfo.bookingStartTime, "yyyy-MM-dd");
            }
        }

        for (ConsultationListItemInfo info : data) {
            // 过滤掉时间点已过（nowpast）或被禁止（forbid）的数据
            if (info.callStatus != null && (info.callStatus.equals("nowpast") ||
                    info.callStatus.equals("forbid"))) {
                filteredCount++;
                continue;
            }

            ConsultationListViewItemInfo itemInfo = new ConsultationListViewItemInfo();
            String date = StringUtils.convertTime(info.bookingStartTime, "yyyy-MM-dd");
            // No current day yet: the first kept entry opens a group with a header row before its
            // own row.
            if (StringUtils.isEmpty(itemsDate)) {
                itemsDate = date;
                itemInfo.ishead = true;
                itemInfo.messageyeardate = itemsDate;
                items.add(itemInfo);

                itemInfo = new ConsultationListViewItemInfo();
                itemInfo.ishead = false;
                itemInfo.consultationInfo = info;
                itemInfo.messageyeardate = itemsDate;
                items.add(itemInfo);
            } else {
                // Compares formatted day strings, so two bookings on the same calendar day share
                // one header whatever their times.
                if (itemsDate.equals(date)) {
                    itemInfo.ishead = false;
                    itemInfo.consultationInfo = info;
                    itemInfo.messageyeardate = itemsDate;
                    items.add(itemInfo);
                } else {
                    itemsDate = date;
                    itemInfo.ishead = true;
                    itemInfo.messageyeardate = itemsDate;
                    items.add(itemInfo);

                    itemInfo = new ConsultationListViewItemInfo();
                    itemInfo.ishead = false;
                    itemInfo.consultationInfo = info;
                    itemInfo.messageyeardate = itemsDate;
                    items.add(itemInfo);
                }
            }
        }
    }

    /**
     * Same day grouping as appendItems, applied to overTimeItems and overTimeDate, but every entry
     * is kept.
     */
    private void appendOverTimeItems(List<ConsultationListItemInfo> data) {
        if (null != overTimeItems && overTimeItems.size() > 0) {
            if (overTimeItems.get(overTimeItems.size() - 1).ishead) {
                overTimeDate = overTimeItems.get(overTimeItems.size() - 1).messageyeardate;
            } else {
                overTimeDate = StringUtils.convertTime(overTimeItems.get(overTimeItems.size() - 1).consultationInfo.bookingStartTime, "yyyy-MM-dd");
            }
        }

        for (ConsultationListItemInfo info : data) {
            ConsultationListViewItemInfo itemInfo = new ConsultationListViewItemInfo();
            String date = StringUtils.convertTime(info.bookingStartTime, "yyyy-MM-dd");
            if (StringUtils.isEmpty(overTimeDate)) {
                overTimeDate = date;
                itemInfo.ishead = true;
                itemInfo.messageyeardate = overTimeDate;
                overTimeItems.add(itemInfo);

                itemInfo = new ConsultationListViewItemInfo();
                itemInfo.ishead = false;
                itemInfo.consultationInfo = info;
                itemInfo.messageyeardate = overTimeDate;
                overTimeItems.add(itemInfo);
            } else {
                if (overTimeDate.equals(date)) {
                    itemInfo.ishead = false;
                    itemInfo.consultationInfo = info;
                    itemInfo.messageyeardate = overTimeDate;
                    overTimeItems.add(itemInfo);
                } else {
                    overTimeDate = date;
                    itemInfo.ishead = true;
                    itemInfo.messageyeardate = overTimeDate;
                    overTimeItems.add(itemInfo);

                    itemInfo = new ConsultationListViewItemInfo();
                    itemInfo.ishead = false;
                    itemInfo.consultationInfo = info;
                    itemInfo.messageyeardate = overTimeDate;
                    overTimeItems.add(itemInfo);
                }
            }
        }
    }

    private void refreshList() {
        // The empty view is shown only when both lists are empty, so overtime rows alone keep it
        // hidden.
        if (items.size() == 0 && overTimeItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // Only a first-page result re-points the adapter at items, which also leaves an expanded
        // overtime view. Later pages just notify, because items grew in place.
        if (pageIndex == 1) {
            adapter.setItems(items);
        }
        adapter.notifyDataSetChanged();
    }
}
