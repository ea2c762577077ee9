/*
 * Wraps Universal Image Loader display calls with memory and disk caching, optionally adding
 * rounded corners or a blur post-process. It also offers bitmap helpers for blurring, rounded
 * thumbnails, JPEG saving and size-bounded recompression. It builds the Intents for picking a
 * gallery image, taking a photo and cropping, and resolves a returned Uri to a file path. Each
 * Intent helper delivers its result to the Activity's onActivityResult under the given request
 * code.
 */
package com.belvivex.funball.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageLoader2 {

	public static void displayImage(Context context, String url, ImageView imageView) {
		ImageLoader.getInstance().displayImage(url, imageView);
	}

	// 圆角显示，radius 为圆角像素
	public static void displayImage(Context context, String url, ImageView imageView, int radius) {
		ImageLoader.getInstance().displayImage(url, imageView,
				options().displayer(new RoundedBitmapDisplayer(radius)).build());
	}

	/**
	 * Here radius is the blur downscale factor passed to blurBitmap, not a corner size; the
	 * blurred result is what gets cached.
	 */
	public static void displayBlurImage(Context context, String url, ImageView imageView, final int radius) {
		ImageLoader.getInstance().displayImage(url, imageView,
				options().postProcessor(new BitmapProcessor() {
					@Override
					public Bitmap process(Bitmap bitmap) {
						return blurBitmap(bitmap, radius);
					}
				}).build());
	}

	/**
	 * Returns a fresh builder on every call, so each display call can add its own displayer or
	 * processor without affecting the others.
	 */
	private static DisplayImageOptions.Builder options() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
	}

	// 缩小再放大得到模糊图
	public static Bitmap blurBitmap(Bitmap bitmap, int radius) {
		// For example, 400x300 with radius 8 shrinks to 50x37 and is filtered back up to 400x300,
		// which averages away detail. Math.max keeps at least one pixel when radius exceeds a
		// side. Radius must be at least 1 because it is a divisor.
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / radius), Math.max(1, h / radius), true);
		return Bitmap.createScaledBitmap(small, w, h, true);
	}

	// 圆角缩略图
	public static Bitmap createThumbnail(Bitmap bitmap, int radius) {
		// Paints the source through a clamped BitmapShader into a rounded rectangle of the same
		// size; the corners outside the rectangle stay transparent in the ARGB_8888 output.
		Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(out).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
		return out;
	}

	public static void saveBitmap(Bitmap bitmap, String path) {
		try {
			FileOutputStream out = new FileOutputStream(path);
			// Writes a quality-100 JPEG; an IOException is only printed, so the caller gets no
			// failure signal.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 压缩到 maxKb 以内
	public static void compressImage(String from, String to, int maxKb) throws IOException {
		Bitmap bitmap = BitmapFactory.decodeFile(from);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Steps quality down by 10 from 100 while the bytes exceed maxKb*1024. For example, if 100
		// gives 500 KB and 70 gives 180 KB with maxKb 200, it tries 90, 80 and 70 and stops. It
		// also stops at 10, so the output can still exceed maxKb.
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
		while (bytes.size() > maxKb * 1024 && quality > 10) {
			bytes.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
		}
		FileOutputStream out = new FileOutputStream(to);
		bytes.writeTo(out);
		out.close();
	}

	public static String getPathFromUri(Context context, Uri uri) {
		// A file Uri already holds the path. Any other Uri is queried for the MediaStore DATA
		// column, which yields null when the cursor is null or has no row.
		if ("file".equals(uri.getScheme()))
			return uri.getPath();
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		String path = null;
		if (cursor != null) {
			if (cursor.moveToFirst())
				path = cursor.getString(0);
			cursor.close();
		}
		return path;
	}

	public static void pickImage(Activity activity, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, requestCode);
	}

	public static void takePhoto(Activity activity, int requestCode, Uri output) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the photo to output, so the caller reads the image
		// from that Uri rather than from the result Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void cropImage(Activity activity, int requestCode, Uri source, Uri output) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(source, "image/*");
		intent.putExtra("crop", "true");
		// Together with EXTRA_OUTPUT, this asks the crop activity to write the cropped JPEG to
		// output instead of returning a bitmap in the result Intent.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		activity.startActivityForResult(intent, requestCode);
	}
}
