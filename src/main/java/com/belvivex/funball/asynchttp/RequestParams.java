package com.belvivex.funball.asynchttp;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：文本字段按表单提交，含文件时按 multipart 提交
 */
public class RequestParams {

	final Map<String, String> fields = new LinkedHashMap<String, String>();
	final Map<String, File> files = new LinkedHashMap<String, File>();
	final Map<String, String> fileTypes = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		if (value != null) {
			fields.put(key, value);
		}
	}

	public void put(String key, File file, String contentType) throws FileNotFoundException {
		if (file == null || !file.exists()) {
			throw new FileNotFoundException(String.valueOf(file));
		}
		files.put(key, file);
		fileTypes.put(key, contentType);
	}
}
