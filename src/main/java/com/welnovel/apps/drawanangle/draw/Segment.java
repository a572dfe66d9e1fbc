/*
 * A line from a start point to an end point with a stroke paint in the shared width and colour.
 * The second constructor copies the end coordinates from a point when it is built, so later moves
 * of that point do not move the segment.
 */
package com.welnovel.apps.drawanangle.draw;

import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;

import com.welnovel.apps.drawanangle.settings.Constants;

public class Segment {
	
	public float startX;
	public float startY;
	public float endX;
	public float endY;
	public Paint paint = new Paint();
	public Segment(){
		paint.setStrokeWidth(Constants.strokeWidth);
		paint.setColor(Constants.drawColor);
		paint.setStyle(Style.STROKE);
	}
	
	public Segment(float startX,float startY, PointF labeledPoint) {
		this.startX = startX;
		this.startY = startY;
		this.endX = labeledPoint.x;
		this.endY = labeledPoint.y;
		paint.setStrokeWidth(Constants.strokeWidth);
		paint.setColor(Constants.drawColor);
		paint.setStyle(Style.STROKE);
	}
	/**
	 * The straight-line distance between the ends; for (0,0) to (3,4) this gives 5.
	 */
	public float length() {
		return (float) Math.sqrt( (this.startX - this.endX )*(this.startX - this.endX ) + 
								  (this.startY - this.endY )*(this.startY - this.endY )
				);
	}

}
