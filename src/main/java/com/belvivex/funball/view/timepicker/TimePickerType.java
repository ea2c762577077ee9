package com.belvivex.funball.view.timepicker;

/**
 * 选择的内容：ALL 为年月日时分
 */
public enum TimePickerType {
	ALL
}
