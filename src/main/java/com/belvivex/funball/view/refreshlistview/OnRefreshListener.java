package com.belvivex.funball.view.refreshlistview;

public interface OnRefreshListener {

	void onRefresh();

	// 头部监听（setHeadViewListener）只需要刷新
	default void onLoadMore() {
	}
}
