/*
 * Supplies the geometry helpers used while drawing an angle. These are a signed angle between two
 * vectors, an exact lookup in a NumberValue array and a segment length test. It also builds fixed
 * pixel rectangles for a row of three menu buttons and a row of four colour swatches below it.
 */
package com.welnovel.apps.drawanangle;

import android.graphics.Rect;

import com.welnovel.apps.drawanangle.draw.NumberValue;
import com.welnovel.apps.drawanangle.draw.Segment;
import com.welnovel.apps.drawanangle.draw.Vector;

public class AngleMath {
	public static enum PixelFormat {
		ARGB8888, ARGB4444, RGB565
	}
	/**
	 * Uses atan2(cross, dot), so the result lies in (-180, 180]. For example, origin (1,0) and
	 * newPoint (0,1) give dot 0 and cross 1, hence 90, which on the y-down screen is a clockwise
	 * turn.
	 */
	public double angleBetween(Vector origin, Vector newPoint) {
		double scalar = origin.deltaX * newPoint.deltaX + origin.deltaY * newPoint.deltaY;
		double determinant = origin.deltaX * newPoint.deltaY - origin.deltaY * newPoint.deltaX;
		return Math.toDegrees(Math.atan2(determinant, scalar));
		
	}
	/**
	 * Compares floats exactly and returns the first matching index, or -1 when none matches; every
	 * element must be non-null.
	 */
	public int indexOfValue(float value, NumberValue[] array) {
		for (int i = 0; i <= array.length - 1; i++) {
			if (value == array[i].floatValue)
				return i;
		}
		return -1;
	}
	public boolean isLengthAbove(Segment line, float length) {
		float lineLength = line.length();
		if (lineLength > length)
			return true;
		else
			return false;
	}
	public Rect[] createTopRects() {
		Rect[] rect = new Rect[3];
		int multiplier = 1;
		for (int i = 0; i < 3; i++) {
			Rect thisRect = new Rect();
			thisRect.top = 5;
			// Boxes are 80 wide with 5 between them: lefts 4, 89, 174 and rights 84, 169, 254,
			// spanning y 5 to 84.
			thisRect.left = multiplier * 5  + i*80 - 1;
			thisRect.right = multiplier * 85 - 1;
			thisRect.bottom = 84;
			rect[i] = thisRect;
			multiplier++;
		}
		return rect;
	}
	public Rect[] createBottomRects() {
		Rect[] rect = new Rect[4];
		int multiplier = 1;
		for (int i = 0; i < 4; i++) {
			Rect thisRect = new Rect();
			thisRect.top = 90;
			// Shifted 195 to the right and placed below the top row: lefts 199, 284, 369, 454 and
			// rights 279, 364, 449, 534, spanning y 90 to 174.
			thisRect.left = multiplier * 5 + i*80 + 195 - 1;
			thisRect.right = multiplier * 85 + 195 - 1;
			thisRect.bottom = 174;
			rect[i] = thisRect;
			multiplier++;
		}
		return rect;
	}
}
