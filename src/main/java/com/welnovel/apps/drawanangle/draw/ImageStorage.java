package com.welnovel.apps.drawanangle.draw;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

public abstract class ImageStorage {
	
	/**
	 * Static, so every subclass instance shares one directory.
	 */
	protected static String storagePath;
	protected static File storageDir;
	Context context;

	public ImageStorage (Context context){
		this.context = context;
	}
	
	/**
	 * Compute a sample size from the ratio of the image's smaller side
	 * to the requested smaller side
	 * @param options decoded bounds of the image
	 * @param reqWidth requested width
	 * @param reqHeight requested height
	 * @return sample size, 1 when the image already fits
	 */
	protected static int calculateInSampleSize(
	        BitmapFactory.Options options, int reqWidth, int reqHeight) {

	    int width = options.outWidth;
	    int height = options.outHeight;
	    int sampleSize = 1;

		// The result is round(ratio of the smaller sides). For example, a 4000x3000 image
		// requested at 800x600 gives 3000/600 = 5. A ratio under 1.5 rounds to 1 or 0 and keeps
		// 1.
		if (reqWidth < options.outWidth || reqHeight < options.outHeight) {

	        int requestedSize = Math.min(reqWidth,reqHeight);
	        int originalSize  = Math.min(width,height);
	        
	        float prop = (float)originalSize / (float)requestedSize;
	        
	        int roundProp = Math.round(prop);
	        
	        for (int shifts = 2; shifts <= roundProp; shifts++)
	        {
	        	sampleSize++;
	        }  
	    }
	    return sampleSize;
	}

	/**
	 * Get the app's directory in the public pictures folder, create one if not existed
	 * Save file path
	 */
    protected void initStorageDirectory() {

        // Any Throwable raised while resolving the directory leads to the fallback below.
        try {
        	
        	storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"DrawAnAngle");
        	if (!storageDir.exists()) {
        	     storageDir.mkdir();
        	     storagePath = storageDir.getAbsolutePath();
        	}
        	else {
        		storagePath = storageDir.getAbsolutePath();
        	}
        } catch (Throwable ignore) {
        	// The fallback is the bare folder-name constant, not an absolute path.
        	storagePath =  Environment.DIRECTORY_DCIM;
        }
    }

}
