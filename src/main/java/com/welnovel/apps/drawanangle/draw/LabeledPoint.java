/*
 * A PointF that carries a label, plus the segment and vector that AngleRect attaches to it.
 */
package com.welnovel.apps.drawanangle.draw;

import android.graphics.PointF;

public class LabeledPoint extends PointF {
	public Segment segment;
	public Vector vector;
	public String label;
	public LabeledPoint(float x, float y, String label) {
		super(x,y);
		this.label = label;
	}


}
