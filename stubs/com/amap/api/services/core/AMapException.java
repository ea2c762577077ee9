// Stand-in for AMap search's AMapException.
package com.amap.api.services.core;

public class AMapException extends Exception {
}
