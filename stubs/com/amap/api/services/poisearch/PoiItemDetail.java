// Stand-in for AMap's PoiItemDetail: the stand-in search gives no place details.
package com.amap.api.services.poisearch;

public class PoiItemDetail {
}
