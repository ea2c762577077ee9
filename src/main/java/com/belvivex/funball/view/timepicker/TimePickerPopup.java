package com.belvivex.funball.view.timepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.belvivex.funball.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 从底部弹出的日期时间选择，确定后把选中的时间交给 OnDateSetListener
 */
public class TimePickerPopup extends PopupWindow implements View.OnClickListener {

	private final DatePicker datePicker;
	private final TimePicker timePicker;
	private OnDateSetListener listener;

	public TimePickerPopup(Context context, TimePickerType type) {
		super(View.inflate(context, R.layout.view_time_picker_popup, null), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		View view = getContentView();
		datePicker = (DatePicker) view.findViewById(R.id.time_picker_date);
		timePicker = (TimePicker) view.findViewById(R.id.time_picker_time);
		timePicker.setIs24HourView(true);
		view.findViewById(R.id.time_picker_cancel).setOnClickListener(this);
		view.findViewById(R.id.time_picker_ok).setOnClickListener(this);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setAnimationStyle(R.style.TimePickerAnimation);
	}

	public void setOnDateSetListener(OnDateSetListener listener) {
		this.listener = listener;
	}

	public void show(View anchor, int gravity, int x, int y, Date date) {
		Calendar calendar = Calendar.getInstance();
		if (date != null) {
			calendar.setTime(date);
		}
		datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		showAtLocation(anchor, gravity, x, y);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.time_picker_ok && listener != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.clear();
			calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
					timePicker.getCurrentHour(), timePicker.getCurrentMinute());
			listener.onDateSet(calendar.getTime());
		}
		dismiss();
	}
}
