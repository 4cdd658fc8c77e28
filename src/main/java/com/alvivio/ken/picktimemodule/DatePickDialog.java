package com.alvivio.ken.picktimemodule;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alvivio.ken.crm.R;
import com.alvivio.ken.picktimemodule.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框: a spinner DatePicker with a title, a message line showing the picked date, and
 * 取消 / 确定 buttons.
 */
public class DatePickDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvMessage;
    private DatePicker datePicker;
    private SimpleDateFormat messageFormat = new SimpleDateFormat("yyyy-MM-dd");
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;

    public DatePickDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pick_time);
        tvTitle = (TextView) findViewById(R.id.picktime_title);
        tvMessage = (TextView) findViewById(R.id.picktime_message);
        datePicker = (DatePicker) findViewById(R.id.picktime_picker);

        Calendar today = Calendar.getInstance();
        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        showMessage();
                        if (onChangeLisener != null) {
                            onChangeLisener.onChanged(getDate());
                        }
                    }
                });
        findViewById(R.id.picktime_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.picktime_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSureLisener != null) {
                    onSureLisener.onSure(getDate());
                }
                dismiss();
            }
        });
        showMessage();
    }

    /**
     * Offers the whole years from (this year - before) Jan 1 to (this year + after) Dec 31. The
     * picker moves a date outside that range to its nearest end.
     */
    public void setYearLimt(int before, int after) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(year - before, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(year + after, Calendar.DECEMBER, 31);
        datePicker.setMinDate(min.getTimeInMillis());
        datePicker.setMaxDate(max.getTimeInMillis());
        showMessage();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** Only TYPE_YMD exists, and the picker always shows year, month and day. */
    public void setType(DateType type) {
    }

    /** Pattern of the message line, e.g. "yyyy-MM-dd HH:mm". */
    public void setMessageFormat(String format) {
        messageFormat = new SimpleDateFormat(format);
        showMessage();
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    /** The picked day, at the current time of day. */
    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return c.getTime();
    }

    private void showMessage() {
        tvMessage.setText(messageFormat.format(getDate()));
    }
}
