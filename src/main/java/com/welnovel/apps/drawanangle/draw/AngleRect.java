/*
 * Holds a rectangle and four points at the midpoints of its edges: right, bottom, left and top.
 * Each point carries a segment and a vector from the given center. angleByCorner maps them to 0,
 * 90, 180 and 270 degrees, which is Android's clockwise arc angle for each side. updateDistances
 * ranks the points by their distance from a segment's end. getVector and getPoint then read by
 * rank, so updateDistances must run first.
 */
package com.welnovel.apps.drawanangle.draw;

import android.graphics.RectF;
import android.util.Log;

import java.util.Hashtable;

public class AngleRect extends RectF {
	
	public LabeledPoint right;
	public LabeledPoint bottom;
	public LabeledPoint left;
	public LabeledPoint top;
	public Hashtable<LabeledPoint, Float> angleByCorner = new Hashtable<LabeledPoint, Float>();
	public float[] distances = new float[4];
	public LabeledPoint[] corners = new LabeledPoint[4];
	public float distanceRight;
	public float distanceBottom;
	public float distanceLeft;
	public float distanceTop;
	
	
	public AngleRect(float left, float top, float right, float bottom, float centerX, float centerY) {
		super(left, top, right, bottom);
		
		this.right = new LabeledPoint(right, centerY, "Right");
		this.bottom = new LabeledPoint(centerX, bottom, "Bottom");
		this.left = new LabeledPoint(left,centerY,"Left");
		this.top = new LabeledPoint(centerX, top, "Top");
		
		this.right.segment = new Segment(centerX,centerY,this.right);
		this.bottom.segment = new Segment(centerX,centerY,this.bottom);
		this.left.segment = new Segment(centerX,centerY,this.left);
		this.top.segment = new Segment(centerX,centerY,this.top);
		
		this.right.vector = new Vector(this.right.segment);
		this.bottom.vector = new Vector(this.bottom.segment);
		this.left.vector = new Vector(this.left.segment);
		this.top.vector = new Vector(this.top.segment);
		
		// Initialize a dictionary.
		this.angleByCorner.put(this.right, 0.f);
		this.angleByCorner.put(this.bottom, 90.f);
		this.angleByCorner.put(this.left, 180.f);
		this.angleByCorner.put(this.top, 270.f);

	}
	
	/**
	 * Vector of the corner at the given rank of the sorted distances
	 */
	public Vector getVector(int position) {
		// Call updateDistances first. Until then corners holds no point, so this throws.
		return this.corners[position].vector;
	}
	
	/**
	 * Returns null for a point that is not one of the four keys.
	 */
	public Float getAngle(LabeledPoint point) {
		return this.angleByCorner.get(point);
	}
	
	/**
	 * Uses Euclidean distances. For example, with a rectangle from 0 to 200 and center (100,100),
	 * an end at (200,100) gives Right 0, Bottom 141.4, Left 200 and Top 141.4.
	 */
	public void updateDistances(Segment lastSegment) {
		this.distances[0] = (float)Math.sqrt(	Math.pow(lastSegment.endX - this.right.x, 2) 
						+ Math.pow(lastSegment.endY - this.right.y, 2));
		// These named fields keep the unsorted values, while distances is reordered below.
		this.distanceRight = this.distances[0];
		
		this.distances[1] = this.distanceBottom = (float)Math.sqrt(	Math.pow(lastSegment.endX - this.bottom.x, 2) 
							   + Math.pow(lastSegment.endY - this.bottom.y, 2));
		
		this.distances[2] = this.distanceLeft = (float)Math.sqrt(	Math.pow(lastSegment.endX - this.left.x, 2) 
							   + Math.pow(lastSegment.endY - this.left.y, 2));
		
		this.distances[3] = this.distanceTop = (float)Math.sqrt(	Math.pow(lastSegment.endX - this.top.x, 2) 
							   + Math.pow(lastSegment.endY - this.top.y, 2));
		
		// The ranks are read from corners, which the sort below keeps beside distances.
		this.corners = new LabeledPoint[] {this.right, this.bottom, this.left, this.top};
		
		// A bubble sort, ascending, that stops after a pass with no swaps. Ties keep the order
		// right, bottom, left, top, so the example ranks as Right, Bottom, Top, Left.
		int size = this.distances.length - 1;
		for (int i = 0; i < size; i++) {
			boolean isSwapped = false;
			for (int j = 0; j < size; j++) 
			{
				if (this.distances[j] > this.distances[j + 1]) 
				{
					float temp = this.distances[j];
					this.distances[j] = this.distances[j + 1];
					this.distances[j + 1] = temp;
					LabeledPoint tempCorner = this.corners[j];
					this.corners[j] = this.corners[j + 1];
					this.corners[j + 1] = tempCorner;
					isSwapped = true;
				}
			}
			if (!isSwapped)
			{
				break;
			}
		}
		
		for (int i = 0; i <= this.distances.length - 1; i++) {
			Log.d("info", "Point position "+ i +" 's distance is " +
					this.distances[i] + " Which matched " + this.corners[i].label);
		}
	}

	/**
	 * Rank 0 is the nearest point; the same precondition as getVector applies.
	 */
	public LabeledPoint getPoint(int position) {
		return this.corners[position];
	}


}
