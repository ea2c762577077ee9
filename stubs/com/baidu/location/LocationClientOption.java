// Stand-in for Baidu's LocationClientOption: the stand-in client has no GPS, coordinate systems or scanning to set.
package com.baidu.location;

public class LocationClientOption {
	public void setOpenGps(boolean open) {}

	public void setCoorType(String type) {}

	public void setScanSpan(int millis) {}
}
