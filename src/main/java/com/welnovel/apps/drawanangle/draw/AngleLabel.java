/*
 * Builds the degree label for an arc. The two-argument constructor formats the absolute angle and
 * copies the ArcConfig rectangle, start and sweep into a path for the text to follow. layoutText
 * then picks the text size, horizontal scale, radius and offset from the angle's sign and size.
 * The no-argument constructor leaves the path empty, the text null and the radius zero.
 */
package com.welnovel.apps.drawanangle.draw;

import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;

import com.welnovel.apps.drawanangle.settings.Constants;

import java.text.DecimalFormat;

public class AngleLabel {

	public Path arcPath = new Path();
	public float textOffset;
	public float textRadius;
	public Paint paint = new Paint();
	public float startAngle;
	public float sweepAngle;
	
	/**
	 * With "#.0", 45 formats as "45.0", 0.5 as ".5" and 0 as ".0".
	 */
	String formatPattern = Constants.decimalPattern;
	DecimalFormat formatter;
	public String text;
	
	public AngleLabel(){
		paint.setColor(Constants.drawColor);
		paint.setStyle(Style.FILL);
        paint.setTextSize(Constants.mediumTextSize);
		textOffset = 0.0f;
		textRadius = 0.0f;
	}
	
	public AngleLabel(ArcConfig arcConfig, Float angle){
		formatter = new DecimalFormat(formatPattern);
		arcPath.addArc(arcConfig.arcRect, arcConfig.startAngle, arcConfig.sweepAngle);
		// startAngle keeps the sign, which chooses the branch in layoutText; sweepAngle holds the
		// magnitude used for the size bands.
		startAngle = angle;
		sweepAngle = Math.abs(angle);
		text = formatter.format(sweepAngle) + (char) 0x00B0;
		paint.setColor(Constants.drawColor);
		paint.setStyle(Style.FILL);
        paint.setTextSize(Constants.mediumTextSize);
        paint.setTextAlign(Align.CENTER);
        textOffset = 0.0f;
		textRadius = 50.0f;
		
		this.layoutText(arcConfig);
	}
	
	private void layoutText(ArcConfig arcConfig) {
		if (this.startAngle < 0) {

			// A negative angle flips the radius, so 50 becomes -50.
			this.textRadius = -this.textRadius;
			// Wider negative angles get larger or wider text, from large text at double width for
			// 160 to 180 degrees down to small text at normal width.
			if (this.sweepAngle >= 160.0f && this.sweepAngle <= 180.0f) {
				this.paint.setTextSize(Constants.largeTextSize);
				this.paint.setTextScaleX(2.0f);
			}
			else if (this.sweepAngle >= 130.0f && this.sweepAngle < 160.0f) {
				this.paint.setTextSize(Constants.mediumTextSize);
				this.paint.setTextScaleX(2.0f);
			}
			else if (this.sweepAngle >= 100.0f && this.sweepAngle < 130.0f) {
				this.paint.setTextSize(Constants.mediumTextSize);
				this.paint.setTextScaleX(1.5f);
			}
			else if (this.sweepAngle >= 70.0f && this.sweepAngle < 100.0f) {
				this.paint.setTextSize(Constants.smallTextSize);
				this.paint.setTextScaleX(1.5f);
			}
			else if (this.sweepAngle >= 40.0f && this.sweepAngle < 75.0f) {
				this.paint.setTextSize(Constants.smallTextSize);
				this.paint.setTextScaleX(1.0f);
			}
			else if (this.sweepAngle < 40.0f) {
				// Below 40 degrees the text path is rebuilt with a sweep of 180 minus the config's
				// sweep; for example, 30 gives 150. The label is pushed out with radius 100 and
				// offset 200.
				this.arcPath.reset();
				this.arcPath.addArc(arcConfig.arcRect, arcConfig.startAngle,  180.0f - arcConfig.sweepAngle);
				this.textRadius = 100.0f;
				this.textOffset = 200.0f;
				this.paint.setTextSize(Constants.smallTextSize);
				this.paint.setTextAlign(Align.CENTER);
				this.paint.setTextScaleX(1.0f);
				if (this.sweepAngle == 0.0F)
				{
					this.arcPath.reset();
					this.arcPath.addArc(arcConfig.arcRect, arcConfig.startAngle,180.0f - arcConfig.sweepAngle);
					this.textRadius = 100.0f;
					this.textOffset = 200.0f;
					this.paint.setTextSize(Constants.smallTextSize);
					this.paint.setTextAlign(Align.CENTER);
				}
			}
		}
		else {
			if (this.sweepAngle >= 130.0f && this.sweepAngle <= 180.0f) {
				this.textRadius = 80.0f;
				this.paint.setTextSize(Constants.largeTextSize);
			}
			else if (this.sweepAngle >= 70.0f && this.sweepAngle < 130.0f) {
				// Returning here skips the scale reset at the end, so the text keeps whatever
				// scale the paint already has.
				this.paint.setTextSize(Constants.mediumTextSize);
				return;
			}
			else if (this.sweepAngle >= 40.0f && this.sweepAngle < 70.0f) {
				this.paint.setTextSize(Constants.smallTextSize);
			}
			else if (this.sweepAngle >= 30.0f && this.sweepAngle < 40.0f) {
				// The 0.8 scale survives only because this branch returns before the reset below.
				this.paint.setTextSize(Constants.smallTextSize);
				this.paint.setTextScaleX(0.8f);
				return;
			}
			else if (this.sweepAngle < 30.0f) {
				// Below 30 degrees the path is rebuilt with the 180-minus-sweep span, using offset
				// 150 rather than the 200 of the negative case.
				this.arcPath.reset();
				this.arcPath.addArc(arcConfig.arcRect, arcConfig.startAngle,  180.0f - arcConfig.sweepAngle);
				this.textRadius = 100.0f;
				this.textOffset = 150.0f;
				this.paint.setTextSize(Constants.smallTextSize);
				this.paint.setTextScaleX(1.0f);
				if (this.sweepAngle == 0.0F)
				{
					this.arcPath.reset();
					this.arcPath.addArc(arcConfig.arcRect, arcConfig.startAngle,180.0f - arcConfig.sweepAngle);
					this.textRadius = 100.0f;
					this.textOffset = 150.0f;
				}
			}
			// Runs only for the 130 to 180, 40 to 70 and under-30 bands.
			this.paint.setTextScaleX(1.0f);

		}

	}

}
