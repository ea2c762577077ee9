package com.belvivex.funball.view.sortlistview;

public interface OnLetterChangedListener {

	void onLetterChanged(String letter);
}
