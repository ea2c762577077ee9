// Stand-in for Baidu's MapPoi (a tapped map POI): the stand-in map has no POIs to tap.
package com.baidu.mapapi.map;

public class MapPoi {
}
