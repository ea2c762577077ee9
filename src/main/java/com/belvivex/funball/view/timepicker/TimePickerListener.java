package com.belvivex.funball.view.timepicker;

import java.util.Date;

public interface TimePickerListener {

	void onCancel();

	void onTimeSelected(Date selectedDate, boolean firstFlag, int matchNumber);
}
