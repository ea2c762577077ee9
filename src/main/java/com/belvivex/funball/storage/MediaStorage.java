/*
 * Builds fixed image and audio folder paths under the external storage root, and creates both
 * folders once, when the class first loads.
 */
package com.belvivex.funball.storage;

import android.os.Environment;

import com.belvivex.funball.util.FileUtils;

import java.io.File;

public class MediaStorage {

    public static final File externalDir = Environment.getExternalStorageDirectory();

    public static final String imageDir = externalDir + "/funball/image/";
    public static final String tempPhotoPath = externalDir + "/funball/image/tempPhoto.jpg";

    public static final String audioDir = externalDir + "/funball/audio/";
    public static final String tempAudioPath = externalDir + "/funball/audio/tempAudio.amr";

    static {
        new File(imageDir).mkdirs();
        new File(audioDir).mkdirs();
    }

    /**
     * Passes the image folder and the temp photo path to FileUtils.deleteFile, then recreates both
     * folders so they exist again afterwards.
     */
    public static void resetDirectories() {
        FileUtils.deleteFile(imageDir);
        FileUtils.deleteFile(tempPhotoPath);
        new File(imageDir).mkdirs();
        new File(audioDir).mkdirs();
    }
}
