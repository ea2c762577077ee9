/*
 * Maps sport type codes to a Chinese display name, a list icon and a smaller marker icon. All
 * three methods recognise the same eighteen codes by exact, case-sensitive match. Anything else
 * falls back to an empty name or a default drawable. A null type throws NullPointerException at
 * the first equals call.
 */
package com.belvivex.funball.constant;

import com.belvivex.funball.R;

public class ResourceMapper {
	/**
	 * Returns the Chinese label for a code; a lowercase "golf", for example, matches nothing and
	 * gives "".
	 */
	public static String getName(String type) {
		// Stays empty for unknown codes, so callers get "" rather than null.
		String name = "";
		if (type.equals("PINGPANG"))
			name = "乒乓球";
		else if (type.equals("BADMINTON"))
			name = "羽毛球";
		else if (type.equals("FOOTBALL"))
			name = "足球";
		else if (type.equals("BASKETBALL"))
			name = "篮球";
		else if (type.equals("TENNIS"))
			name = "网球";
		else if (type.equals("TABLETENNIS"))
			name = "桌球";
		else if (type.equals("GOLF"))
			name = "高尔夫";
		else if (type.equals("RUN"))
			name = "跑步";
		else if (type.equals("BICYCLE"))
			name = "骑行";
		else if (type.equals("CLIMBING"))
			name = "爬山";
		else if (type.equals("OUTDOOR"))
			name = "户外";
		else if (type.equals("BODYBUILDING"))
			name = "健身";
		else if (type.equals("YOGA"))
			name = "瑜伽";
		else if (type.equals("SWIMMING"))
			name = "游泳";
		else if (type.equals("ONFOOT"))
			name = "健走";
		else if (type.equals("SQUAREDANCE"))
			name = "广场舞";
		else if (type.equals("OTHER"))
			name = "其他";
		else if (type.equals("MAHJONG"))
			name = "麻将";

		return name;
	}

	/**
	 * Looks up the full-size icon drawable id; branch order does not matter, since each code
	 * equals exactly one literal.
	 */
	public static int getIconRes(String type) {
		// Returned for any code outside the eighteen, so the result is always a drawable id from
		// R.
		int resId = R.drawable.sport_icon_default;
		if (type.equals("PINGPANG"))
			resId = R.drawable.sport_icon_pingpang;
		else if (type.equals("BADMINTON"))
			resId = R.drawable.sport_icon_badminton;
		else if (type.equals("BASKETBALL"))
			resId = R.drawable.sport_icon_basketball;
		else if (type.equals("TENNIS"))
			resId = R.drawable.sport_icon_tennis;
		else if (type.equals("GOLF"))
			resId = R.drawable.sport_icon_golf;
		else if (type.equals("RUN"))
			resId = R.drawable.sport_icon_run;
		else if (type.equals("BICYCLE"))
			resId = R.drawable.sport_icon_bicycle;
		else if (type.equals("ONFOOT"))
			resId = R.drawable.sport_icon_onfoot;
		else if (type.equals("MAHJONG"))
			resId = R.drawable.sport_icon_mahjong;
		else if (type.equals("SQUAREDANCE"))
			resId = R.drawable.sport_icon_squaredance;
		else if (type.equals("OUTDOOR"))
			resId = R.drawable.sport_icon_outdoor;
		else if (type.equals("BODYBUILDING"))
			resId = R.drawable.sport_icon_bodybuilding;
		else if (type.equals("CLIMBING"))
			resId = R.drawable.sport_icon_climbing;
		else if (type.equals("OTHER"))
			resId = R.drawable.sport_icon_other;
		else if (type.equals("SWIMMING"))
			resId = R.drawable.sport_icon_swimming;
		else if (type.equals("YOGA"))
			resId = R.drawable.sport_icon_yoga;
		else if (type.equals("TABLETENNIS"))
			resId = R.drawable.sport_icon_tabletennis;
		else if(type.equals("FOOTBALL"))
			resId=R.drawable.sport_icon_football;
		return resId;
	}
	/**
	 * Looks up the small marker drawable for a code, using the same codes as getIconRes but
	 * separate sport_marker resources.
	 */
	public static int getSmallIconRes(String type) {
		// Fallback marker for unrecognised codes, e.g. "CHESS" gives sport_marker_default.
		int resId = R.drawable.sport_marker_default;
		if (type.equals("ONFOOT")) {
			resId = R.drawable.sport_marker_onfoot;
		} else if (type.equals("RUN")) {
			resId = R.drawable.sport_marker_run;
		} else if (type.equals("PINGPANG")) {
			resId = R.drawable.sport_marker_pingpang;
		} else if (type.equals("BADMINTON")) {
			resId = R.drawable.sport_marker_badminton;
		} else if (type.equals("BASKETBALL")) {
			resId = R.drawable.sport_marker_basketball;
		} else if (type.equals("BICYCLE")) {
			resId = R.drawable.sport_marker_bicycle;
		} else if (type.equals("GOLF")) {
			resId = R.drawable.sport_marker_golf;
		} else if (type.equals("TENNIS")) {
			resId = R.drawable.sport_marker_tennis;
		} else if (type.equals("MAHJONG")) {
			resId = R.drawable.sport_marker_mahjong;
		} else if (type.equals("SQUAREDANCE")) {
			resId = R.drawable.sport_marker_squaredance;
		}else if (type.equals("OUTDOOR")) {
			resId = R.drawable.sport_marker_outdoor;
		}else if (type.equals("BODYBUILDING")) {
			resId = R.drawable.sport_marker_bodybuilding;
		} else if (type.equals("CLIMBING")) {
			resId = R.drawable.sport_marker_climbing;
		}else if (type.equals("OTHER")) {
			resId = R.drawable.sport_marker_other;
		}else if (type.equals("SWIMMING")) {
			resId = R.drawable.sport_marker_swimming;
		}else if (type.equals("YOGA")) {
			resId = R.drawable.sport_marker_yoga;
		}else if (type.equals("TABLETENNIS")) {
			resId = R.drawable.sport_marker_tabletennis;
		}else if (type.equals("FOOTBALL")) {
			resId = R.drawable.sport_marker_football;
		}
		return resId;
	}
}
