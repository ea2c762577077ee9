package com.belvivex.funball.view.timepicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.belvivex.funball.R;

import java.util.Calendar;

/**
 * 地图页的时间选择：现在或今天某时刻，以及匹配数（默认 2，与 MainMapActivity.matchNumber 一致）
 */
public class TimePickerDialog extends PopupWindow implements View.OnClickListener {

	private final CheckBox nowBox;
	private final TimePicker timePicker;
	private final NumberPicker numberPicker;
	private TimePickerListener listener;

	public TimePickerDialog(Context context) {
		super(View.inflate(context, R.layout.view_time_picker_dialog, null), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		View view = getContentView();
		nowBox = (CheckBox) view.findViewById(R.id.time_picker_now);
		timePicker = (TimePicker) view.findViewById(R.id.time_picker_time);
		timePicker.setIs24HourView(true);
		numberPicker = (NumberPicker) view.findViewById(R.id.time_picker_number);
		numberPicker.setMinValue(1);
		numberPicker.setMaxValue(10);
		numberPicker.setValue(2);
		view.findViewById(R.id.time_picker_cancel).setOnClickListener(this);
		view.findViewById(R.id.time_picker_ok).setOnClickListener(this);
		setAnimationStyle(R.style.TimePickerAnimation);
	}

	public void setOnTimeSelectedListener(TimePickerListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			if (v.getId() == R.id.time_picker_ok) {
				Calendar calendar = Calendar.getInstance();
				if (!nowBox.isChecked()) {
					calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
					calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
					calendar.set(Calendar.SECOND, 0);
				}
				listener.onTimeSelected(calendar.getTime(), nowBox.isChecked(), numberPicker.getValue());
			} else {
				listener.onCancel();
			}
		}
		dismiss();
	}
}
