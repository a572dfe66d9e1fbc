/*
 * A drag point with a position and a paint in the shared draw colour.
 */
package com.welnovel.apps.drawanangle.draw;

import android.graphics.Paint;

import com.welnovel.apps.drawanangle.settings.Constants;

public class Handle {
	
	public float x,y;
	public Paint paint = new Paint();
	
	public Handle(float x, float y) {
		this.x = x;
		this.y = y;
		paint.setColor(Constants.drawColor);
		// Draws three times the shared stroke width; with the default 5 this is 15.
		paint.setStrokeWidth(Constants.strokeWidth * 3);
	}
	
	public void setPosition(float x,float y) {
		this.x = x;
		this.y = y;
		// Reapplies the paint, so later changes to Constants show on the next move.
		paint.setColor(Constants.drawColor);
		paint.setStrokeWidth(Constants.strokeWidth * 3);
	}
	
	
}
