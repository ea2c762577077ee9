package com.belvivex.funball.constant;

public class ResourceMapper {
	public static String getName(String type) {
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

	public static int getIconRes(String type) {
		int resId = 2130837637;
		if (type.equals("PINGPANG"))
			resId = 2130837753;
		else if (type.equals("BADMINTON"))
			resId = 2130837513;
		else if (type.equals("BASKETBALL"))
			resId = 2130837516;
		else if (type.equals("TENNIS"))
			resId = 2130837868;
		else if (type.equals("GOLF"))
			resId = 2130837543;
		else if (type.equals("RUN"))
			resId = 2130837759;
		else if (type.equals("BICYCLE"))
			resId = 2130837521;
		else if (type.equals("ONFOOT"))
			resId = 2130837881;
		else if (type.equals("MAHJONG"))
			resId = 2130837739;
		else if (type.equals("SQUAREDANCE"))
			resId = 2130837853;
		else if (type.equals("OUTDOOR"))
			resId = 2130837748;
		else if (type.equals("BODYBUILDING"))
			resId = 2130837523;
		else if (type.equals("CLIMBING"))
			resId = 2130837536;
		else if (type.equals("OTHER"))
			resId = 2130837746;
		else if (type.equals("SWIMMING"))
			resId = 2130837856;
		else if (type.equals("YOGA"))
			resId = 2130837889;
		else if (type.equals("TABLETENNIS"))
			resId = 2130837858;
		else if(type.equals("FOOTBALL"))
			resId=2130837542;
		return resId;
	}
	public static int getSmallIconRes(String type) {
		int resId = 2130837702;
		if (type.equals("ONFOOT")) {
			resId = 2130837715;
		} else if (type.equals("RUN")) {
			resId = 2130837705;
		} else if (type.equals("PINGPANG")) {
			resId = 2130837703;
		} else if (type.equals("BADMINTON")) {
			resId = 2130837683;
		} else if (type.equals("BASKETBALL")) {
			resId = 2130837685;
		} else if (type.equals("BICYCLE")) {
			resId = 2130837687;
		} else if (type.equals("GOLF")) {
			resId = 2130837695;
		} else if (type.equals("TENNIS")) {
			resId = 2130837713;
		} else if (type.equals("MAHJONG")) {
			resId = 2130837697;
		} else if (type.equals("SQUAREDANCE")) {
			resId = 2130837707;
		}else if (type.equals("OUTDOOR")) {
			resId = 2130837701;
		}else if (type.equals("BODYBUILDING")) {
			resId = 2130837689;
		} else if (type.equals("CLIMBING")) {
			resId = 2130837691;
		}else if (type.equals("OTHER")) {
			resId = 2130837699;
		}else if (type.equals("SWIMMING")) {
			resId = 2130837709;
		}else if (type.equals("YOGA")) {
			resId = 2130837717;
		}else if (type.equals("TABLETENNIS")) {
			resId = 2130837711;
		}else if (type.equals("FOOTBALL")) {
			resId = 2130837693;
		}
		return resId;
	}
}
