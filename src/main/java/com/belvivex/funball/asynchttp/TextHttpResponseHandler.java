package com.belvivex.funball.asynchttp;

import org.apache.http.Header;

/**
 * 文本响应回调，在主线程上调用
 */
public abstract class TextHttpResponseHandler {

	public abstract void onSuccess(int statusCode, Header[] headers, String responseString);

	public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);
}
