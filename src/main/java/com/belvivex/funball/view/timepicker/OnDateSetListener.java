package com.belvivex.funball.view.timepicker;

import java.util.Date;

public interface OnDateSetListener {

	void onDateSet(Date date);
}
