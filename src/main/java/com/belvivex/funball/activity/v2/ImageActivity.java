/*
 * Full-screen viewer for one image. The URL comes from the "imageUrl" extra, which both profile
 * screens fill, and is loaded into id_imageView. The close button is handled by
 * ImageCloseClickListener.
 */
package com.belvivex.funball.activity.v2;

import android.os.Bundle;
import android.widget.ImageView;

import com.belvivex.funball.R;
import com.belvivex.funball.activity.BaseActivity;
import com.belvivex.funball.util.ImageLoader2;

public class ImageActivity extends BaseActivity {

	private ImageView imageView;
	private String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		initViews();
	}

	private void initViews() {
		// Null if the extra is missing; passed to ImageLoader2 unchanged.
		imageUrl = getIntent().getStringExtra("imageUrl");
		imageView = (ImageView) findViewById(R.id.id_imageView);
		findViewById(R.id.id_closeButton).setOnClickListener(
				new ImageCloseClickListener(this));
		ImageLoader2.displayImage(this, imageUrl, imageView);
	}

}
