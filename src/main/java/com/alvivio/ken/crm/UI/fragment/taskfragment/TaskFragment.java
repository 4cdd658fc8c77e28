/*
 * Shows the logged-in user's tasks for one chosen date. A horizontal strip offers the dates from
 * TimeUtil.get1weeks, and a slide-in calendar panel lets the user confirm another day. Either
 * choice writes the date into mSelectedDate, rebuilds the ToolHeader with it and calls
 * aotuRefresh. aotuRefresh waits 100 ms, turns on the spinner and calls refreshData, which sends
 * scheduleDate and userId through NetWorkUtil with handler as the reply target. handleMessage then
 * fills mList and the TaskAdapter, or shows the no-data panel. Refreshes also start on onResume,
 * when the fragment becomes visible, and on swipe.
 */
package com.alvivio.ken.crm.UI.fragment.taskfragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.crm.UI.activity.task.CreatTaskActivity;
import com.alvivio.ken.crm.UI.adapter.DateSelectAdapter;
import com.alvivio.ken.crm.UI.adapter.TaskAdapter;
import com.alvivio.ken.crm.UI.base.BaseFragment;
import com.alvivio.ken.crm.UI.widget.HorizontalListView;
import com.alvivio.ken.crm.UI.widget.ToolHeader;
import com.alvivio.ken.crm.UI.widget.calendar.CommonCalendarView;
import com.alvivio.ken.crm.UI.widget.calendar.core.CalendarGridViewAdapter;
import com.alvivio.ken.crm.UI.widget.refreshlistview.RefreshLayout;
import com.alvivio.ken.crm.bean.BeanDateSelect;
import com.alvivio.ken.crm.bean.BeanTask;
import com.alvivio.ken.crm.constant.InterfaceUrl;
import com.alvivio.ken.crm.utils.JsonUtils;
import com.alvivio.ken.crm.utils.SharedPreferencesUtil;
import com.alvivio.ken.crm.utils.TimeUtil;
import com.alvivio.ken.crm.utils.network.NetWorkUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TaskFragment extends BaseFragment {
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.refresh_view)
    RefreshLayout refreshLayout;
    @Bind(R.id.rel_no_date)
    RelativeLayout linNodate;
    @Bind(R.id.horlistview_data)
    HorizontalListView horlistviewData;
    @Bind(R.id.rel_select_date)
    RelativeLayout relSelectDate;
    @Bind(R.id.calendar)
    CommonCalendarView mCalendarCardView;
    @Bind(R.id.lin_data_content)
    LinearLayout linDataContent;
    @Bind(R.id.btn_add_task)
    ImageView btnAddTask;
    /**
     * Rebuilt on rootView with the current date string each time the date changes, rather than
     * updated in place.
     */
    ToolHeader toolHeader = null;
    TaskAdapter adapter = null;

    /**
     * The strip's dates. The first entry gets flag 1 during setup, and clearWeek resets every
     * item's flag to 0.
     */
    List<BeanDateSelect> mDateList = null;
    DateSelectAdapter dateSelectAdapter = null;
    /**
     * A single list handed to the adapter. Each reply clears and refills it, and it is never
     * replaced.
     */
    List<BeanTask> mList = new ArrayList<>();

    /**
     * The date sent as scheduleDate. Only its date string is used.
     */
    BeanDateSelect mSelectedDate = new BeanDateSelect();
    /**
     * The day picked in the calendar panel, formatted by setStartDate. It takes effect only when
     * the confirm button is tapped.
     */
    String CalendarSelectedDate = "";

    @Override
    protected void setLayoutId() {
        layoutId = R.layout.fragment_task;
    }

    @Override
    protected void initBeforeData() {
        // Both adapters are attached before any data is loaded. get1weeks must return at least one
        // date, because index 0 is read twice below.
        adapter = new TaskAdapter(getActivity());
        listview.setAdapter(adapter);
        dateSelectAdapter = new DateSelectAdapter(getActivity(), onSelectDate);
        horlistviewData.setAdapter(dateSelectAdapter);
        mDateList = TimeUtil.get1weeks();
        mDateList.get(0).setFlag(1);
        dateSelectAdapter.updateData(mDateList);
        mSelectedDate.setDateString(mDateList.get(0).getDateString());
        // The header is built only after mSelectedDate holds the first strip date, so it is
        // created with that date.
        toolHeader = new ToolHeader(rootView, mSelectedDate.getDateString());
        toolHeader.setRightTvt("更多", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animationIn();
                // Opening the panel resets the calendar to today and makes today the pending
                // choice. Confirming without tapping a day therefore selects today.
                setStartDaySelectListener();
            }
        });
    }

    @Override
    protected void initEvents() {
        refreshLayout.setOnRefreshListener(onRefreshListener);

    }

    @Override
    protected void initAfterData() {

    }

    private void aotuRefresh() {
        // Hides the no-data panel while a request is pending. handleMessage shows it again if the
        // reply is empty or fails.
        linNodate.setVisibility(View.GONE);
        // The spinner is turned on explicitly, because calling the listener directly does not
        // change the refreshing state. The task runs 100 ms later on this thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                onRefreshListener.onRefresh();
            }
        }, 100);

    }

    @Override
    public void onResume() {
        aotuRefresh();
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            aotuRefresh();
        }
    }

    private void setStartDaySelectListener() {
        Calendar calendar = Calendar.getInstance();
        // Setting the day of month to its own value leaves the calendar at the present moment.
        // That moment also becomes the current and available month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DATE));
        setStartDate(calendar);
        mCalendarCardView.setCurrentDate(calendar);
        mCalendarCardView.setAvalibleMonth(calendar);
        mCalendarCardView.setOnDaySelectListener(new CalendarGridViewAdapter.OnDaySelectListener() {

            @Override
            public void onDaySelectListener(Calendar date) {
                setStartDate(date);
            }
        });
    }

    private void setStartDate(Calendar date) {
        // Builds year-month-day with zero padding. Calendar.MONTH is zero-based, so index 2
        // becomes 03, and only indexes 9 to 11 skip the padding. A day of 5 becomes 05, while 12
        // stays 12.
        CalendarSelectedDate = date.get(Calendar.YEAR) + "-" + ((date.get(Calendar.MONTH) > 8) ? String.valueOf(date.get(Calendar.MONTH) + 1) : ("0" + (date.get(Calendar.MONTH) + 1))) + "-"
                + ((date.get(Calendar.DAY_OF_MONTH) > 9) ? String.valueOf(date.get(Calendar.DAY_OF_MONTH)) : ("0" + date.get(Calendar.DAY_OF_MONTH)));

    }

    /**
     * 滑入动画
     */
    private void animationIn() {
        // The panel is made visible first so its content can be seen while it slides in.
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.pop_up_in);
        relSelectDate.setVisibility(View.VISIBLE);
        linDataContent.startAnimation(animation);
    }

    /**
     * 滑出动画
     */
    private void animationOut() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.pop_down_out);
        // The panel is hidden right after the slide-out animation starts on its content.
        linDataContent.startAnimation(animation);
        relSelectDate.setVisibility(View.GONE);
    }

    /**
     * 获取任务列表数据
     */
    private void refreshData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("scheduleDate", mSelectedDate.getDateString());
        // userId comes from the saved login user. The reply arrives later as a Message on handler.
        map.put("userId", SharedPreferencesUtil.getLoginUser(getActivity()).getId() + "");
        NetWorkUtil.getDataCode("获取任务列表", getActivity(), InterfaceUrl.getTaskList, map, handler);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the fragment has left its activity are dropped.
            // refreshLayout is checked separately because unbind nulls the bound fields.
            if (getActivity() != null) {
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);
                switch (msg.what) {

                    // Only a what of 4096 is parsed, with msg.obj read as a JSON array string. Any
                    // other value falls to default and shows the no-data state.
                    case 4096: {
                        try {
                            JSONArray array = new JSONArray((String) msg.obj);
                            List<BeanTask> list = JsonUtils.getInstance(BeanTask.class, array);
                            // A non-empty list shows the tasks and the add button. An empty or
                            // null result clears the list and shows the no-data panel instead.
                            if (list != null && list.size() > 0) {
                                mList.clear();
                                mList.addAll(list);
                                adapter.updateData(mList);
                                linNodate.setVisibility(View.GONE);
                                btnAddTask.setVisibility(View.VISIBLE);
                            } else {
                                mList.clear();
                                adapter.updateData(mList);
                                linNodate.setVisibility(View.VISIBLE);
                                btnAddTask.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // On a parse error mList is left as it was, while the toast and the
                            // no-data panel are shown.
                            showShortToast("数据出错，请稍后再试");
                            e.printStackTrace();
                            linNodate.setVisibility(View.VISIBLE);
                            btnAddTask.setVisibility(View.GONE);
                        }
                        break;
                    }
                    default:
                        linNodate.setVisibility(View.VISIBLE);
                        btnAddTask.setVisibility(View.GONE);
                        break;
                }

            }
        }
    };
    /**
     * Shared by the swipe gesture and aotuRefresh, so every refresh goes through refreshData.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            refreshData();
        }
    };

    DateSelectAdapter.OnSelectDate onSelectDate = new DateSelectAdapter.OnSelectDate() {

        @Override
        public void clickDate(BeanDateSelect mmBean) {
            // A strip date is applied as soon as it is tapped, unlike a calendar day, which waits
            // for the confirm button.
            mSelectedDate.setDateString(mmBean.getDateString());
            toolHeader = new ToolHeader(rootView, mSelectedDate.getDateString());
            aotuRefresh();
        }
    };

    private void clearWeek() {
        // Resets the flag of every strip item, so after a calendar confirm no strip date keeps
        // flag 1.
        for (int i = 0; i < dateSelectAdapter.getCount(); i++) {
            dateSelectAdapter.getItem(i).setFlag(0);
        }
        dateSelectAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_creat_task, R.id.btn_add_task, R.id.btn_hind_date, R.id.btn_date_sure, R.id.rel_select_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the panel's background arrive here and do nothing further.
            case R.id.rel_select_date:
                break;
            case R.id.btn_creat_task:
            case R.id.btn_add_task:
                startActivity(CreatTaskActivity.class);
                break;
            case R.id.btn_hind_date:
                animationOut();
                break;
            case R.id.btn_date_sure:
                // Applies the pending calendar date to the header, mSelectedDate and the request.
                // Then the panel closes and the strip flags are cleared.
                toolHeader = new ToolHeader(rootView, CalendarSelectedDate);
                mSelectedDate.setDateString(CalendarSelectedDate);
                aotuRefresh();
                animationOut();
                clearWeek();
                break;
        }
    }


}
