/*
 * Copies a segment's start and its end-minus-start difference as primitive floats, so later edits
 * to the segment do not change it.
 */
package com.welnovel.apps.drawanangle.draw;

public class Vector {
	public float startX;
	public float startY;
	public float deltaX;
	public float deltaY;
	public Vector(Segment segment) {
		this.startX = segment.startX;
		this.startY = segment.startY;
		this.deltaX = (segment.endX - this.startX);
		this.deltaY = (segment.endY - this.startY);
	}
	
}
