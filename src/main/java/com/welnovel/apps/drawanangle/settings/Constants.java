/*
 * Shared static drawing settings that any code may reassign. They are read each time a paint is
 * configured, so a change affects only objects built or updated after it.
 */
package com.welnovel.apps.drawanangle.settings;

import android.graphics.Color;

public class Constants {
    
	/**
	 *  Screen Size
	 */
	public static int screenWidth = 720;
	public static int screenHeight = 1280;
	
	/**
	 * Stays 0 unless assigned elsewhere.
	 */
	public static int displayWidth = 0;
	public static int displayHeight = 0;
	
	/**
	 * Drawing Colors
	 */
	public static int blackColor = Color.BLACK;
	public static int drawColor = Color.CYAN;
	
	/**
	 * Stroke width and radius sizes
	 */
	public static int strokeWidth = 5;
	public static float baseRadius = 216.00002F;
	/**
	 * Works out to about 144.00001.
	 */
	public static float smallRadius = Constants.baseRadius / 1.5F;
	
	/**
	 * Number & Number Printing Format
	 */
	
	public static String decimalPattern = "#.0";
	public static String preciseDecimalPattern = "#.00";
	/**
	 * AngleLabel uses these three sizes in its angle bands, so keep them ordered large > medium >
	 * small to make larger angles read larger.
	 */
	public static float largeTextSize = 60.0f;
	public static float mediumTextSize = 50.0f;
	public static float smallTextSize = 40.0f;

	/**
	 * Menu image file name
	 */
	public static String menuImageName = "menu_color_tq.png";
	
}
