/*
 * Loads images for the app and writes drawings out. It decodes a picked image at a reduced sample
 * size and decodes bundled assets in a requested pixel format. It also saves a bitmap as a PNG in
 * the directory that initStorage copies from ImageStorage, then asks the media scanner to index
 * the new file.
 */
package com.welnovel.apps.drawanangle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.welnovel.apps.drawanangle.draw.ImageStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader extends ImageStorage{
	Context context;
	public static String savePath;
	public static File saveDir;
	public BitmapLoader(Context _context) {
		super(_context);
		this.context = _context;
	}
	/**
	 * Decodes twice. A bounds-only pass reads the size, then the stream is reopened because the
	 * first pass consumed it. The second pass decodes at the computed sample size as RGB_565,
	 * which uses two bytes per pixel.
	 */
	public Bitmap loadScaledBitmap(Uri uri) throws IOException {
		InputStream input = this.context.getContentResolver().openInputStream(uri);

		BitmapFactory.Options lowResOptions = new BitmapFactory.Options();
		lowResOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(input, null, lowResOptions);
		int screenWidth = 720;
		int screenHeight = 1280;
		int imageHeight = lowResOptions.outHeight;
		int imageWidth = lowResOptions.outWidth;
		if (imageWidth > imageHeight) {
			// landscape image: swap the target dimensions
			screenWidth = screenWidth + screenHeight;
			screenHeight = screenWidth - screenHeight;
			screenWidth = screenWidth - screenHeight;
		} else if (lowResOptions.outWidth >= lowResOptions.outHeight) {
			screenHeight = 720;
		}
		int inSampleSize = calculateInSampleSize(lowResOptions, screenWidth, screenHeight);
		input.close();

		BitmapFactory.Options options = new BitmapFactory.Options();
		input = this.context.getContentResolver().openInputStream(uri);
		options.inSampleSize = inSampleSize;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap sampledSrcBitmap = BitmapFactory.decodeStream(input, null, options);
		input.close();
		return sampledSrcBitmap;
	}
	/**
	 * RGB565 and ARGB4444 map to their configs, and anything else falls to ARGB_8888. A null
	 * decode or an IOException becomes a RuntimeException naming the asset. The stream is closed
	 * in finally, and a failing close is ignored.
	 */
	public Bitmap loadAssetBitmap(String strAssetName, AngleMath.PixelFormat format) {
		InputStream inputStream = null;
		Bitmap bitmap = null;
		Bitmap.Config config = null;
		if (format == AngleMath.PixelFormat.RGB565)
			config = Bitmap.Config.RGB_565;
		else if (format == AngleMath.PixelFormat.ARGB4444)
			config = Bitmap.Config.ARGB_4444;
		else
			config = Bitmap.Config.ARGB_8888;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = config;
		try {
			inputStream = openAsset(strAssetName);
			bitmap = BitmapFactory.decodeStream(inputStream, null, options);
			if(bitmap == null) {
				Log.d("info", "assetBitmap is null");
				throw new RuntimeException("Couldn't load bitmap from asset '" + strAssetName + "'");
			}
		} catch (IOException e) {
			Log.d("info", "In and Output exception occured");
			throw new RuntimeException("Couldn't load bitmap from asset '" + strAssetName + "'");
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
		}
		}
		}
		return bitmap;
	}
		public InputStream openAsset(String strAssetName) throws IOException {
			return context.getAssets().open(strAssetName);
		}
	@Override
	public void initStorageDirectory() {
		super.initStorageDirectory();
		
	}
	/**
	 * Quality 100 is passed, though PNG is lossless and ignores it. try-with-resources closes the
	 * write stream, and any IOException propagates to the caller.
	 */
	public void saveBitmap(Bitmap toSave) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    toSave.compress(Bitmap.CompressFormat.PNG, 100, bos);
	    // The millisecond timestamp gives each save its own file name. saveDir is set only by
	    // initStorage, so that must run first.
	    File savedFile = new File(saveDir, System.currentTimeMillis() + ".png");
        savedFile.createNewFile();
        try (FileOutputStream fos = new FileOutputStream(savedFile)) {
            fos.write(bos.toByteArray());
        }
        scanMediaFile(savedFile.getAbsolutePath(), context);
	}
	
	/**
	 * Broadcasts a scan request for the file's URI so the system media index picks up the new
	 * image.
	 */
	public void scanMediaFile(String path, Context context) {
        Intent mediaScan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri fileUri = Uri.fromFile(file);
        mediaScan.setData(fileUri);
        context.sendBroadcast(mediaScan);
	}
	/**
	 * Copies the current values of ImageStorage's static storage fields; later changes there are
	 * not seen here until this runs again.
	 */
	public void initStorage() {
		BitmapLoader.saveDir = ImageStorage.storageDir;
		BitmapLoader.savePath = ImageStorage.storagePath;
	}
}
