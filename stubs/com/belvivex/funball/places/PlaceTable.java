// Not an SDK class: the small table of places that the map stand-ins (AMap's and Baidu's geocoders, AMap's POI search and
// input tips) answer from, in place of the map services' place data: a few cities and some of their districts, each with
// its province, city, district ("" for a city's own row) and centre point.
package com.belvivex.funball.places;

public final class PlaceTable {
	private static final PlaceTable[] TABLE = {
			new PlaceTable("浙江省", "杭州市", "", 30.2741, 120.1551),
			new PlaceTable("浙江省", "杭州市", "西湖区", 30.2595, 120.1300),
			new PlaceTable("浙江省", "杭州市", "上城区", 30.2425, 120.1693),
			new PlaceTable("浙江省", "杭州市", "滨江区", 30.2084, 120.2120),
			new PlaceTable("广东省", "深圳市", "", 22.5431, 114.0579),
			new PlaceTable("广东省", "深圳市", "南山区", 22.5333, 113.9305),
			new PlaceTable("广东省", "深圳市", "福田区", 22.5410, 114.0550),
			new PlaceTable("广东省", "广州市", "", 23.1291, 113.2644),
			new PlaceTable("广东省", "广州市", "天河区", 23.1246, 113.3612),
			new PlaceTable("北京市", "北京市", "", 39.9042, 116.4074),
			new PlaceTable("北京市", "北京市", "海淀区", 39.9593, 116.2981),
			new PlaceTable("上海市", "上海市", "", 31.2304, 121.4737),
			new PlaceTable("上海市", "上海市", "徐汇区", 31.1885, 121.4365),
			new PlaceTable("四川省", "成都市", "", 30.5728, 104.0668),
			new PlaceTable("四川省", "成都市", "锦江区", 30.6570, 104.0833) };

	public final String province;
	public final String city;
	public final String district;
	public final double latitude;
	public final double longitude;

	private PlaceTable(String province, String city, String district, double latitude, double longitude) {
		this.province = province;
		this.city = city;
		this.district = district;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/** The name the place is found by: its district, or its city on a city's own row. */
	public String name() {
		return district.isEmpty() ? city : district;
	}

	public String region() {
		return province + city + district;
	}

	/** The district nearest to the point: where the point lies, as far as the table knows. */
	public static PlaceTable nearest(double latitude, double longitude) {
		PlaceTable best = null;
		double bestDistance = Double.MAX_VALUE;
		for (PlaceTable p : TABLE) {
			double d = Math.hypot(p.latitude - latitude, (p.longitude - longitude) * Math.cos(Math.toRadians(latitude)));
			if (!p.district.isEmpty() && d < bestDistance) {
				best = p;
				bestDistance = d;
			}
		}
		return best;
	}

	/** The place whose name (less its 市 or 区) the text contains, districts before cities; null when none matches. */
	public static PlaceTable find(String text) {
		for (boolean districts : new boolean[] { true, false }) {
			for (PlaceTable p : TABLE) {
				if (p.district.isEmpty() != districts && text.contains(p.name().substring(0, p.name().length() - 1))) {
					return p;
				}
			}
		}
		return null;
	}
}
