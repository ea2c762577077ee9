package com.belvivex.funball.view.sortlistview;

import com.belvivex.funball.model.CityItem;

import java.util.Comparator;

/**
 * 按首字母排序：定位、热门等分组在前，A-Z 居中，"#" 在最后
 */
public class PinyinComparator implements Comparator<CityItem> {

	@Override
	public int compare(CityItem item1, CityItem item2) {
		int rank = rank(item1.getLetter());
		int diff = rank - rank(item2.getLetter());
		return diff != 0 || rank != 1 ? diff : item1.getLetter().compareTo(item2.getLetter());
	}

	private static int rank(String letter) {
		return "#".equals(letter) ? 2 : letter.matches("[A-Z]") ? 1 : 0;
	}
}
