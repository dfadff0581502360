/*
 * Shows a month calendar that marks days with events, plus a list of the events on the selected
 * day. processLogic configures the list and calendar, then initData fetches the events for
 * Constant.StoreId. onNext caches them in calendarList, decorates their dates, and filters them to
 * the selected day, or today when nothing is selected. Picking another date only refilters the
 * cache, with no new request. Tapping a list item opens the reused MyDialogCalendar with that
 * item's content, title and date.
 */
package com.talsavel.youzy.jg01.UI.Calendar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.CalendarAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Dialog.MyDialogCalendar;
import com.talsavel.youzy.jg01.Entity.Calendar.CalendarDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.EventDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OneDayDecorator;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;

public class CalendarActivity extends BaseActivity {
    /**
     * Formats only the header text, using the default locale's date style. It is separate from the
     * fixed pattern that showSelectedDateEvents uses for matching.
     */
    private static final DateFormat FORMATTER = SimpleDateFormat.getDateInstance();

    private TextView calendar_textview_date;
    private MaterialCalendarView mCalendarView;
    private RecyclerView calendarRecyclerview;
    private CalendarAdapter mQuickAdapter;
    private ProgressActivity calendarProgress, calendar_progress_recyclerview;
    private OneDayDecorator oneDayDecorator = new OneDayDecorator();
    /**
     * Stays empty until the first successful fetch, so a date picked before then shows the empty
     * state.
     */
    List<CalendarDto> calendarList=new ArrayList<>();
    private MyDialogCalendar myDialogCalendar;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_calendar);
        // Created once and reinitialised through init on each item click, not rebuilt every time.
        myDialogCalendar = new MyDialogCalendar(this, R.style.MyDialog1);
    }

    @Override
    protected void findViewById() {
        calendar_progress_recyclerview = (ProgressActivity) findViewById(R.id.calendar_progress_recyclerview);
        calendarProgress = (ProgressActivity) findViewById(R.id.calendar_progress);
        calendarRecyclerview = (RecyclerView) findViewById(R.id.calendar_recyclerview);
        mCalendarView = (MaterialCalendarView) findViewById(R.id.calendar_view);
        calendar_textview_date = (TextView) findViewById(R.id.calendar_textview_date);
    }

    @Override
    protected void setListener() {
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                calendar_textview_date.setText(getSelectedDatesString());
                // Filters the cached calendarList rather than the list just received, so it works
                // after any completed fetch.
                showSelectedDateEvents(calendarList);
            }
        });
    }

    @Override
    protected void processLogic() {
        calendarRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        calendarRecyclerview.setHasFixedSize(true);
        calendarProgress.showLoading();
        // Starts with no data; showSelectedDateEvents fills it through setNewData.
        mQuickAdapter = new CalendarAdapter(R.layout.item_calendar_layout, null);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mQuickAdapter.openLoadMore(10, true);
        calendarRecyclerview.setAdapter(mQuickAdapter);
        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CalendarDto calendarDto = mQuickAdapter.getItem(position);
                // A fixed heading is followed by the tapped item's content, title and date.
                myDialogCalendar.init("\u6715 \u5df2\u9605", calendarDto.getContent(), calendarDto.getTitle(), calendarDto.getDate());
                myDialogCalendar.show();
            }
        });
        mCalendarView.setShowOtherDates(MaterialCalendarView.SHOW_ALL);
        mCalendarView.addDecorators(oneDayDecorator);
        // Divides the screen width in dp by 7, so the seven weekday columns span the full width; a
        // 360 dp screen gives tiles of about 51 dp.
        mCalendarView.setTileWidthDp(DensityUtil.px2dip(mContext, getMobileWidth()) / 7);
        mCalendarView.setTileHeightDp(35);
        calendar_textview_date.setText(getSelectedDatesString());
        initData();
    }
    private void addDecorator(List<CalendarDto> list) {
        ArrayList<CalendarDay> mDay = new ArrayList<>();
        for (CalendarDto calendar : list) {
            // Dates are expected as year-month-day joined by hyphens. A date with fewer parts, or
            // with non-numeric parts, throws here and stops the whole decoration.
            String[] dates = calendar.getDate().split("-");
            // The month is reduced by one before being passed to CalendarDay.from, so a month part
            // of "03" becomes 2.
            mDay.add(CalendarDay.from(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[2])));
        }
        // One decorator covers every event day, but each call adds another decorator, so a retry
        // after an error stacks a new one.
        mCalendarView.addDecorator(new EventDecorator(R.color.colorAccent, mDay));
    }
    public void initData() {
        HttpData.getInstance().HttpDataCalendarList(Constant.StoreId, "-1", new Observer<List<CalendarDto>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                toError();
            }
            @Override
            public void onNext(List<CalendarDto> calendar) {
                // The cache is replaced before filtering, so later date selections use this
                // result.
                calendarList=calendar;
                addDecorator(calendar);
                showSelectedDateEvents(calendar);
                // Only the outer calendar view leaves its loading state; showSelectedDateEvents
                // decides between content and empty for the inner list.
                calendarProgress.showContent();
            }
        });
    }
    /**
     * Falls back to the current time when no date is selected, as on first display.
     */
    private String getSelectedDatesString() {
        CalendarDay date = mCalendarView.getSelectedDate();
        if (date == null) {
            return FORMATTER.format(new Date(System.currentTimeMillis()));
        }
        return FORMATTER.format(date.getDate());
    }

    public void showSelectedDateEvents(List<CalendarDto> calendar) {
        // This pattern must match CalendarDto dates exactly, because the comparison below is plain
        // string equality; an unpadded month or day would never match.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        CalendarDay date = mCalendarView.getSelectedDate();
        String dateString = "";
        List<CalendarDto> list = new ArrayList<>();
        if (date == null) {
            dateString = formatter.format(new Date(System.currentTimeMillis()));
        } else {
            dateString = formatter.format(date.getDate());
        }
        if (!(dateString.equals(""))) {
            for (CalendarDto c : calendar) {
                if (c.getDate().equals(dateString)) {
                    list.add(c);
                }
            }
        }
        // When nothing matches, only the inner list area shows the empty state, and the calendar
        // stays visible.
        if (list.size() > 0) {
            mQuickAdapter.setNewData(list);
            calendar_progress_recyclerview.showContent();
        } else {
            toEmpty();
        }
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void onClick(View view) {

    }

    public void back(View view) {
        finish();
    }

    /**
     * 网络错误提示
     */
    public void toError() {
        // The retry action switches back to loading and repeats initData, which adds another event
        // decorator when it succeeds.
        calendarProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarProgress.showLoading();
                initData();
            }
        });
    }

    /**
     * 无数据提示
     */
    public void toEmpty() {
        // Drawn in the list container only, leaving the calendar usable for choosing another date.
        calendar_progress_recyclerview.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_CALENDAR, Constant.EMPTY_CONTEXT_CALENDAR);
    }
}
