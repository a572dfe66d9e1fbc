/*
 * Describes an arc, giving its rectangle, start angle and sweep in degrees, with a stroke paint in
 * the shared draw colour and width; AngleLabel reads these to build its text path.
 */
package com.welnovel.apps.drawanangle.draw;

import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.welnovel.apps.drawanangle.settings.Constants;

public class ArcConfig {
	
	public ArcConfig(){
		paint.setStrokeWidth(Constants.strokeWidth);
		paint.setColor(Constants.drawColor);
		paint.setStyle(Style.STROKE);		
	}
	public ArcConfig(AngleRect arcRect){
		this.arcRect = arcRect;
		paint.setStrokeWidth(Constants.strokeWidth);
		paint.setColor(Constants.drawColor);
		paint.setStyle(Style.STROKE);
	}
	public Paint paint = new Paint();
	/**
	 * Stays null after the no-argument constructor.
	 */
	public AngleRect arcRect;
	public float startAngle;
	public float sweepAngle;
	
}
