/*
 * Sets up process-wide state when the app starts: onCreate stores the application in a static
 * field, configures the shared ImageLoader singleton, and then sets the app version as a push tag.
 * initImageLoader asks getDiskCacheDir for a cache folder, which is a named folder under external
 * cache storage or the internal cache folder as a fallback, and builds the loader configuration
 * around it. The loader has to be initialised here, before any adapter calls
 * ImageLoader.getInstance() to load images.
 */
package com.belvivex.funball;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.belvivex.funball.util.CommonUtil;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;

/*
 * The main application. 
 */
public class MyApplication extends Application {

	public static String currentActivityName = "";
	/**
	 * Holds the Application object itself, which lives as long as the process rather than any
	 * activity; it stays null until onCreate runs.
	 */
	public static Context appContext;	
	
	// 获取磁盘缓存路径
	private File getDiskCacheDir(Context context, String name) {   		
		
		// Starts as null so that the fallback check below also covers unmounted external storage,
		// where no external path is chosen.
		File cacheDir = null;
		
		// 使用外部存储器
	    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
	        cacheDir = new File(context.getExternalCacheDir(), name);
	       
	    // 指定路径失败的情况下用系统默认路径
	    if (null == cacheDir || (!cacheDir.exists() && !cacheDir.mkdirs()))
	        cacheDir = context.getCacheDir();
	    
	    // The result is the named subfolder of the external cache when storage is mounted and the
	    // folder exists or can be created; otherwise it is the app's internal cache folder, with
	    // no name appended.
	    return cacheDir;
	}
	
	// 初始化通用图像加载组件
	private void initImageLoader() {
	   
		// 文件默认缓存方式  
	    File cacheDir = getDiskCacheDir(getApplicationContext(), "funball");
	    
	    // These defaults apply to every display call that passes no options of its own, and they
	    // keep images in both the memory and the disk cache.
	    DisplayImageOptions options = new DisplayImageOptions.Builder()
		    .cacheInMemory()
		    .cacheOnDisc()
		    .build();
	    
		// Five loader threads run just below normal priority, and LIFO order serves the most
		// recent request first. The LRU memory cache holds 1 MB (1 * 1024 * 1024 = 1048576 bytes),
		// and only one decoded size per image is kept in memory. The disk cache uses the folder
		// chosen above with limits of 20 MB and 400 files, and its file names come from URL hash
		// codes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
			.threadPoolSize(5)
			.threadPriority(Thread.NORM_PRIORITY - 1)
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.denyCacheImageMultipleSizesInMemory()
			.memoryCache(new LruMemoryCache(1 * 1024 * 1024))
			.memoryCacheSize(1 * 1024 * 1024)
			.discCache(new UnlimitedDiscCache(cacheDir))  		
			.discCacheSize(20 * 1024 * 1024)
			.discCacheFileCount(400)
			.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
			.imageDownloader(new BaseImageDownloader(getApplicationContext()))
			.imageDecoder(new BaseImageDecoder(false))
			.defaultDisplayImageOptions(options)
			.build();
		
		// Initialises the shared singleton, so every later ImageLoader.getInstance() call in the
		// adapters uses this configuration.
		ImageLoader.getInstance().init(config);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first, because the version lookup and the push tag call below both take
		// appContext.
		appContext = this;
		
		initImageLoader();
		
		// A version name such as "1.2" becomes the single push tag "v1.2"; when the name is null
		// or empty, no tag is set.
		String versionName = CommonUtil.getAppVersionName(appContext);
        if (!CommonUtil.isNullOrEmpty(versionName)) {  
        	Tag tag = new Tag();
	        tag.setName("v" + versionName);
	        Tag[] tags = { tag };
        	PushManager.getInstance().setTag(appContext, tags);
        }
	}
}
