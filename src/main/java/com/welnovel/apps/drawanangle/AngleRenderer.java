/*
 * Turns touch strokes into pairs of legs sharing a vertex, with an arc and a degree label between
 * them, and paints them onto the drawing bitmap with a menu row and an optional colour swatch row.
 * Each stroke runs onTouchDown, then any number of onTouchMove calls, then onTouchUp. On release
 * the stroke is either committed to the saved lists or, when it lands on the menu, dispatched as a
 * tap. The parity of the saved line count decides a stroke's role: an even count starts a first
 * leg and its square baseRect, and an odd count makes the stroke the second leg. The chosen colour
 * is shared through static Constants fields.
 */
package com.welnovel.apps.drawanangle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.welnovel.apps.drawanangle.draw.AngleLabel;
import com.welnovel.apps.drawanangle.draw.AngleRect;
import com.welnovel.apps.drawanangle.draw.ArcConfig;
import com.welnovel.apps.drawanangle.draw.Handle;
import com.welnovel.apps.drawanangle.draw.LabeledPoint;
import com.welnovel.apps.drawanangle.draw.NumberValue;
import com.welnovel.apps.drawanangle.draw.Segment;
import com.welnovel.apps.drawanangle.draw.Vector;
import com.welnovel.apps.drawanangle.settings.Constants;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AngleRenderer{
	
	/**
	 * Filled only when drawMenuButtons runs while colorMenuOpen is set; isOnMenu and handleTap
	 * read it only while the menu is open.
	 */
	Rect[] swatchRects;
	/**
	 * Set by drawMenuButtons, so onDraw must have run before a touch-up reaches isOnMenu.
	 */
	Rect[] buttonRects;
	
	Bitmap refreshButton, saveButton, menuButton;
	Bitmap tealSwatch, greenSwatch, blueSwatch, redSwatch;
	
	boolean colorMenuOpen = false;
	
	Segment currentLine;
	Vector currentVector;
	Handle currentPoint;
	AngleRect baseRect;
	/**
	 * Half the side of the square built around each new vertex.
	 */
	float angleOffset = Constants.smallRadius;
	/**
	 * Angles from the committed first leg to each of the four baseRect vectors, filled in
	 * onTouchUp; the second leg's handlers read entries 0 and 1.
	 */
	NumberValue[] angleValues = new NumberValue[4];
	/**
	 * Index into angleValues of the base angle picked for the live arc, or -1 before any is
	 * picked.
	 */
	int selectedIndex = -1;
	float activeAngle;
	LabeledPoint activeCorner;
	ArcConfig activeArc;
	/**
	 * Reused holder for the min or max of angleValues[0] and angleValues[1].
	 */
	NumberValue baseAngle = new NumberValue();
	
	NumberValue currentAngleValue;
	
	AngleLabel currentLabel;
	
	// Saved Items
	ArrayList<Segment> lines = new ArrayList<Segment>();
	/**
	 * lines, points and vectors grow together on every committed stroke; savedAngles, arcs and
	 * savedLabels grow only when a stroke closes a pair.
	 */
	ArrayList<Handle> points = new ArrayList<Handle>();
	ArrayList<Vector> vectors = new ArrayList<Vector>();
	ArrayList<NumberValue> savedAngles = new ArrayList<NumberValue>();
	ArrayList<ArcConfig> arcs = new ArrayList<ArcConfig>();
	ArrayList<AngleLabel> savedLabels = new ArrayList<AngleLabel>();
	
	Paint linePaint;
	Paint arcPaint;
	Paint pointPaint;
	
	DrawAngleActivity activity;
	DrawRender renderer;
	Bitmap drawBitmap;
	Bitmap backgroundBitmap;
	AngleMath angleMath;
	Canvas canvas;
	DecimalFormat angleFormat;
	public AngleRenderer(DrawAngleActivity _activity, DrawRender _renderer, Bitmap _drawBitMap, Bitmap _backgroundBitmap){
		activity = _activity;
		renderer = _renderer;
		drawBitmap = _drawBitMap;
		backgroundBitmap = _backgroundBitmap;
		angleMath = new AngleMath();
		// All drawing except saveImage goes into drawBitmap through this canvas.
		canvas = new Canvas(drawBitmap);
		linePaint = new Paint();
		arcPaint = new Paint();
		pointPaint = new Paint();
		linePaint.setStrokeWidth(1f);
		linePaint.setColor(Constants.drawColor);
		linePaint.setStyle(Paint.Style.STROKE);
		
		arcPaint.setStrokeWidth(Constants.strokeWidth);
		arcPaint.setColor(Constants.drawColor);
		arcPaint.setStyle(Paint.Style.STROKE);
		
		pointPaint.setColor(Constants.drawColor);
		// Points are three times the stroke width, so the touch handle stands out from the arc
		// strokes.
		pointPaint.setStrokeWidth(Constants.strokeWidth*3);
		
		String pattern = Constants.decimalPattern;
		angleFormat = new DecimalFormat(pattern);
	}
	
	/**
	 * Any Throwable, such as one from a null field when no base square or stroke exists yet, ends
	 * the pass at that step and skips the rest, so this order decides which parts still appear.
	 */
	public void drawAll() {
		try {
			drawBaseRect();
            drawCurrentLine();
            drawCurrentPoint();
            drawArcs();
            drawLabels();
		} catch (Throwable e) {
			return;
		}
        
	}
	/**
	 * Starts a stroke. For a first leg it builds baseRect around the touch; for a second leg it
	 * measures the signed angle to the last saved vector and sets up the arc and label.
	 */
	public void onTouchDown(float _eventX, float _eventY) {
		currentLine = new Segment();
		currentPoint = new Handle(_eventX, _eventY);
		// an odd number of saved lines means the second leg of an angle starts at the first leg's vertex
		if ((lines.size() & 1) ==1) {
			currentLine.startX = lines.get(lines.size() -1).startX;
			currentLine.startY = lines.get(lines.size() - 1).startY;
		} else {
			currentLine.startX = _eventX;
			currentLine.startY = _eventY;
			// The square spans angleOffset on each side; with an offset of 50, a touch at
			// (100,100) gives corners (50,50) and (150,150).
			float _leftDistX = currentLine.startX - angleOffset;
			float _leftDistY = currentLine.startY - angleOffset;
			float _rightDistX = currentLine.startX + angleOffset;
			float _rightDistY = currentLine.startY + angleOffset;
			baseRect = new AngleRect(_leftDistX, _leftDistY, _rightDistX, _rightDistY, 
					currentLine.startX, currentLine.startY);
		}
		currentLine.endX = _eventX;
		currentLine.endY = _eventY;
		// The vector runs from the leg's start to the touch, so a second leg is measured from the
		// shared vertex.
		currentVector = new Vector(currentLine);
		// Only a second leg has a previous vector, and angleValues was filled when the first leg
		// was committed, so that commit must come first.
		if ((lines.size() & 1) == 1 && vectors != null) {
			double _angle = angleMath.angleBetween(vectors.get(vectors.size() - 1), currentVector);
			currentAngleValue = new NumberValue(_angle);
			activeArc = new ArcConfig(baseRect);
			currentLabel = new AngleLabel(activeArc, currentAngleValue.floatValue);
			// For a positive angle the smaller of the two base angles is used and added to the
			// matching corner's angle, and the sweep is the magnitude. For example, base angles 30
			// and -60 pick -60 at index 1, so startAngle is that corner's angle plus 60.
			if (currentAngleValue.floatValue > 0) {
				baseAngle.floatValue = Math.min(angleValues[0].floatValue, angleValues[1].floatValue);
				selectedIndex = angleMath.indexOfValue(baseAngle.floatValue, angleValues);
				activeCorner = baseRect.getPoint(selectedIndex);
				activeAngle = baseRect.getAngle(activeCorner);
				activeArc.startAngle = activeAngle+Math.abs(baseAngle.floatValue);
				activeArc.sweepAngle = Math.abs(currentAngleValue.floatValue);
				currentLabel = new AngleLabel(activeArc, currentAngleValue.floatValue);
				
					if (Math.abs(currentAngleValue.floatValue) != 0){
						
					} else {
						activeArc.sweepAngle = 0;
						currentLabel = new AngleLabel(activeArc, currentAngleValue.floatValue);
					}
			} else if (currentAngleValue.floatValue < 0 ) {
				baseAngle.floatValue = Math.max(angleValues[0].floatValue, angleValues[1].floatValue);
				selectedIndex = angleMath.indexOfValue(baseAngle.floatValue, angleValues);
				activeCorner = baseRect.getPoint(selectedIndex);
				activeAngle = baseRect.getAngle(activeCorner);
				activeArc.startAngle = activeAngle-Math.abs(baseAngle.floatValue);
				activeArc.sweepAngle = currentAngleValue.floatValue;
				currentLabel = new AngleLabel(activeArc, currentAngleValue.floatValue);
				
					if (Math.abs(currentAngleValue.floatValue) != 0){
						
					} else {
						activeArc.sweepAngle = 0;
						currentLabel = new AngleLabel(activeArc, currentAngleValue.floatValue);
					}
			} else {
				return;
			}
			
		} 
		
		
	}
	/**
	 * Requires onTouchDown first, since it writes into currentLine and currentPoint. The end point
	 * follows the finger, and for a second leg the arc and label are recomputed as in onTouchDown,
	 * reusing the activeArc made there.
	 */
	public void onTouchMove(float _eventX, float _eventY) {
		currentLine.endX = _eventX;
		currentLine.endY = _eventY;
		currentPoint.setPosition(_eventX, _eventY);
		currentVector = new Vector(currentLine);
		if ((lines.size() & 1) == 1 && vectors != null) {
			double _angle = angleMath.angleBetween(vectors.get(vectors.size() - 1), currentVector);
			currentAngleValue = new NumberValue(_angle);
			
			currentLabel = new AngleLabel(activeArc, currentAngleValue.floatValue);
			if (currentAngleValue.floatValue > 0) {
				baseAngle.floatValue = Math.min(angleValues[0].floatValue, angleValues[1].floatValue);
				selectedIndex = angleMath.indexOfValue(baseAngle.floatValue, angleValues);
				activeCorner = baseRect.getPoint(selectedIndex);
				activeAngle = baseRect.getAngle(activeCorner);
				activeArc.startAngle = activeAngle+Math.abs(baseAngle.floatValue);
				activeArc.sweepAngle = Math.abs(currentAngleValue.floatValue);
				currentLabel = new AngleLabel(activeArc, currentAngleValue.floatValue);
					if (Math.abs(currentAngleValue.floatValue) != 0){
						
					} else {
						activeArc.sweepAngle = 0;
						currentLabel = new AngleLabel(activeArc, currentAngleValue.floatValue);
					}
			} else if (currentAngleValue.floatValue < 0 ) {
				baseAngle.floatValue = Math.max(angleValues[0].floatValue, angleValues[1].floatValue);
				selectedIndex = angleMath.indexOfValue(baseAngle.floatValue, angleValues);
				activeCorner = baseRect.getPoint(selectedIndex);
				activeAngle = baseRect.getAngle(activeCorner);
				activeArc.startAngle = activeAngle-Math.abs(baseAngle.floatValue);
				activeArc.sweepAngle = currentAngleValue.floatValue;
				currentLabel = new AngleLabel(activeArc, currentAngleValue.floatValue);
					if (Math.abs(currentAngleValue.floatValue) != 0){
						
					} else {
						activeArc.sweepAngle = 0;
						currentLabel = new AngleLabel(activeArc, currentAngleValue.floatValue);
					}
			} else {
				return;
			}
			
			
			
		}
	}
	/**
	 * The comparisons are strict, so a touch exactly on a rectangle's edge misses. Top buttons
	 * accept y 6 to 83 and swatches y 91 to 173, so no point hits both, and swatches count only
	 * while the colour menu is open.
	 */
	public boolean isOnMenu(int _eventX, int _eventY) {
		if (_eventX > buttonRects[0].left && _eventX < buttonRects[0].right && _eventY < buttonRects[0].bottom && _eventY > buttonRects[0].top )
            return true;
		if (_eventX > buttonRects[1].left && _eventX < buttonRects[1].right && _eventY < buttonRects[1].bottom && _eventY > buttonRects[1].top )
            return true;
		if (_eventX > buttonRects[2].left && _eventX < buttonRects[2].right && _eventY < buttonRects[2].bottom && _eventY > buttonRects[2].top )
            return true;
		if (colorMenuOpen && _eventX > swatchRects[0].left && _eventX < swatchRects[0].right && _eventY < swatchRects[0].bottom && _eventY > swatchRects[0].top )
            return true;
		if (colorMenuOpen && _eventX > swatchRects[1].left && _eventX < swatchRects[1].right && _eventY < swatchRects[1].bottom && _eventY > swatchRects[1].top )
            return true;
		if (colorMenuOpen && _eventX > swatchRects[2].left && _eventX < swatchRects[2].right && _eventY < swatchRects[2].bottom && _eventY > swatchRects[2].top )
            return true;
		if (colorMenuOpen && _eventX > swatchRects[3].left && _eventX < swatchRects[3].right && _eventY < swatchRects[3].bottom && _eventY > swatchRects[3].top )
            return true;
		return false;
	}
	/**
	 * Runs the same tests in the same order as isOnMenu, and the first hit runs its action. The
	 * swatch order matches the images in drawMenuButtons: teal, red, green, blue.
	 */
	public void handleTap (int _eventX, int _eventY) {
		if (_eventX > buttonRects[0].left && _eventX < buttonRects[0].right && _eventY < buttonRects[0].bottom && _eventY > buttonRects[0].top )
            clearAll();
		else if (_eventX > buttonRects[1].left && _eventX < buttonRects[1].right && _eventY < buttonRects[1].bottom && _eventY > buttonRects[1].top )
            saveImage();
		else if (_eventX > buttonRects[2].left && _eventX < buttonRects[2].right && _eventY < buttonRects[2].bottom && _eventY > buttonRects[2].top )
            toggleColorMenu();
		else if (colorMenuOpen && _eventX > swatchRects[0].left && _eventX < swatchRects[0].right && _eventY < swatchRects[0].bottom && _eventY > swatchRects[0].top )
            selectTeal();
		else if (colorMenuOpen && _eventX > swatchRects[1].left && _eventX < swatchRects[1].right && _eventY < swatchRects[1].bottom && _eventY > swatchRects[1].top )
            selectRed();
		else if (colorMenuOpen && _eventX > swatchRects[2].left && _eventX < swatchRects[2].right && _eventY < swatchRects[2].bottom && _eventY > swatchRects[2].top )
            selectGreen();
		else if (colorMenuOpen && _eventX > swatchRects[3].left && _eventX < swatchRects[3].right && _eventY < swatchRects[3].bottom && _eventY > swatchRects[3].top )
            selectBlue();
		return;
	}
	/**
	 * Coordinates are truncated to ints only for the menu test; a committed stroke keeps the float
	 * end point.
	 */
	public void onTouchUp(float _eventX, float _eventY) {
		int x = (int) _eventX;
		int y = (int) _eventY;
		if (isOnMenu(x, y)) {
			handleTap(x, y);
		} else {
			// Strokes no longer than baseRadius are dropped, so a short tap off the menu leaves no
			// line.
			if (angleMath.isLengthAbove(currentLine, Constants.baseRadius)) {
				currentLine.endX = _eventX;
				currentLine.endY = _eventY;
				currentVector = new Vector(currentLine);
				currentPoint.setPosition(_eventX, _eventY);
				lines.add(currentLine);
				vectors.add(currentVector);
				points.add(currentPoint);
				// An even count after adding means this stroke closed a pair, so its angle, arc
				// and label are kept.
				if (lines.size() % 2 == 0) {
					savedAngles.add(currentAngleValue);
					arcs.add(activeArc);
					savedLabels.add(currentLabel);
				} else {
					// After a first leg, baseRect is fitted to the line and the angles from the
					// leg to its four vectors are cached for the second leg's arc.
					baseRect.updateDistances(currentLine);
					for (int i = 0; i <= 3; i++) {
						double angleVal = angleMath.angleBetween(currentVector, baseRect.getVector(i));
						angleValues[i] = new NumberValue(angleVal);
					}
				}
			} else {
				currentLine = null;
				currentVector = null;
				currentPoint = null;
				currentAngleValue = null;
				activeArc =  null;
				}
			}
		// The stroke is cleared in every branch, menu taps included, so no live line remains until
		// the next touch-down. currentLabel and baseRect are kept.
		currentLine = null;
		currentVector = null;
		currentPoint = null;
		currentAngleValue = null;
		activeArc = null;
		}
		
	/**
	 * Draws the base square, a marker at each of its four side points and the segment held by each
	 * side.
	 */
	public void drawBaseRect() {
		canvas.drawRect(baseRect, linePaint);
		canvas.drawPoint(baseRect.left.x, baseRect.left.y, arcPaint);
		canvas.drawPoint(baseRect.top.x, baseRect.top.y, arcPaint);
		canvas.drawPoint(baseRect.right.x, baseRect.right.y, arcPaint);
		canvas.drawPoint(baseRect.bottom.x, baseRect.bottom.y, arcPaint);
		canvas.drawLine(baseRect.right.segment.startX, baseRect.right.segment.startY, baseRect.right.segment.endX, baseRect.right.segment.endY, linePaint);
		canvas.drawLine(baseRect.bottom.segment.startX, baseRect.bottom.segment.startY, baseRect.bottom.segment.endX, baseRect.bottom.segment.endY, linePaint);
		canvas.drawLine(baseRect.left.segment.startX, baseRect.left.segment.startY, baseRect.left.segment.endX, baseRect.left.segment.endY, linePaint);
		canvas.drawLine(baseRect.top.segment.startX, baseRect.top.segment.startY, baseRect.top.segment.endX, baseRect.top.segment.endY, linePaint);
	}
	public void drawCurrentLine() {
		canvas.drawLine(currentLine.startX, currentLine.startY, currentLine.endX, currentLine.endY, arcPaint);
	}
	public void drawCurrentPoint() {
		canvas.drawPoint(currentPoint.x, currentPoint.y, pointPaint);
	}
	/**
	 * useCenter is true, so the arc is drawn as a wedge closed back to the centre of arcRect.
	 */
	public void drawArcs() {
		canvas.drawArc(activeArc.arcRect, activeArc.startAngle, activeArc.sweepAngle, true, arcPaint);
	}
	public void drawLabels() {
		canvas.drawTextOnPath(currentLabel.text, currentLabel.arcPath, currentLabel.textOffset, currentLabel.textRadius, currentLabel.paint);
	}
	/**
	 * Only lines longer than 288 pixels are drawn here, while every saved point, arc and label is
	 * drawn. Each item uses its own paint, so earlier colours survive later colour changes.
	 */
	public void drawSavedShapes() {
		if (lines.isEmpty() ) {
			return;
		} else {
			for (Segment item : lines) {
				if (angleMath.isLengthAbove(item, 288f))
					canvas.drawLine(item.startX, item.startY, item.endX, item.endY, item.paint);
			}
			for (Handle item : points) {
				canvas.drawPoint(item.x, item.y, item.paint);
			}
			for (ArcConfig item : arcs) {
				canvas.drawArc(item.arcRect, item.startAngle, item.sweepAngle, true, item.paint);
			}
			for (AngleLabel item : savedLabels) {
				canvas.drawTextOnPath(item.text, item.arcPath, item.textOffset, item.textRadius, item.paint);
			}
			
		}
	}
	/**
	 * Stretches the background over the canvas clip bounds. It then pulses a ring at the open
	 * vertex while a first leg waits for its partner and no stroke is active, and it ignores any
	 * failure while drawing the menu.
	 */
	public void onDraw() {
		Rect _rect = new Rect();
		canvas.getClipBounds(_rect);
		
		canvas.drawBitmap(backgroundBitmap, null, _rect, null);
		if ((lines.size() & 1) == 1 && currentLine == null)
			drawDot();
		try {
			drawMenuButtons();
		} catch (Throwable e) {
			// do nothing
		}
	}
	/**
	 * Decodes every button image from assets on each call and recomputes the hit rectangles that
	 * isOnMenu and handleTap read. The third button shows Constants.menuImageName, which the
	 * colour selectors change, so it reflects the current colour.
	 */
	public void drawMenuButtons() {
		refreshButton = activity.imageSaver.loadAssetBitmap("menu_refresh.png", AngleMath.PixelFormat.ARGB8888);
		saveButton = activity.imageSaver.loadAssetBitmap("menu_save.png", AngleMath.PixelFormat.ARGB8888);
		menuButton = activity.imageSaver.loadAssetBitmap(Constants.menuImageName, AngleMath.PixelFormat.ARGB8888);
		buttonRects = angleMath.createTopRects();
		canvas.drawBitmap(refreshButton, null, buttonRects[0], null);
		canvas.drawBitmap(saveButton, null, buttonRects[1], null);
		canvas.drawBitmap(menuButton, null, buttonRects[2], null);
		if (colorMenuOpen) {
			tealSwatch = activity.imageSaver.loadAssetBitmap("menu_color_tq.png", AngleMath.PixelFormat.ARGB8888);
			redSwatch = activity.imageSaver.loadAssetBitmap("menu_color_red.png", AngleMath.PixelFormat.ARGB8888);
			greenSwatch = activity.imageSaver.loadAssetBitmap("menu_color_green.png", AngleMath.PixelFormat.ARGB8888);
			blueSwatch = activity.imageSaver.loadAssetBitmap("menu_color_blue.png", AngleMath.PixelFormat.ARGB8888);
			swatchRects = angleMath.createBottomRects();
			canvas.drawBitmap(tealSwatch, null, swatchRects[0], null);
			canvas.drawBitmap(redSwatch, null, swatchRects[1], null);
			canvas.drawBitmap(greenSwatch, null, swatchRects[2], null);
			canvas.drawBitmap(blueSwatch, null, swatchRects[3], null);
		}
		
	}
	/**
	 * Static, so every renderer instance shares it.
	 */
	static int dotCycle = 1;
	/**
	 * The radius is 720 divided by dotCycle in integer arithmetic. Across calls it shrinks 720,
	 * 360, 240, 180, 144, 120, 102, 90, 80, then restarts at 720 once the count reaches 10. The
	 * ring is centred on the start of the last saved line.
	 */
	public void drawDot() {
		if (dotCycle ==10)
			dotCycle = 1;
		Segment tempSegment = this.lines.get(lines.size()-1);
		int radius = 720;
		canvas.drawCircle(tempSegment.startX, tempSegment.startY, radius/dotCycle, this.linePaint);
		dotCycle++;
	}
	/**
	 * Empties only the saved lists; baseRect, the colour and the menu state stay as they are.
	 */
	public void clearAll() {
		this.lines.clear();
		this.points.clear();
		this.vectors.clear();
		this.savedAngles.clear();
		this.arcs.clear();
		this.savedLabels.clear();
	}
	/**
	 * Renders the saved scene into a separate RGB_565 bitmap of the configured screen size and
	 * stretches the background to fill it. Unlike drawSavedShapes, it draws every saved line
	 * regardless of length. Writing the file is left to the activity.
	 */
	public void saveImage() {
		Bitmap bitmap = Bitmap.createBitmap(Constants.screenWidth, Constants.screenHeight, Bitmap.Config.RGB_565);
		Canvas newCanvas = new Canvas(bitmap);
		Rect _rect = new Rect();
		newCanvas.getClipBounds(_rect);
		newCanvas.drawBitmap(backgroundBitmap, null, _rect, null);
		if (!lines.isEmpty() ) {
			for (Segment item : lines) {
				newCanvas.drawLine(item.startX, item.startY, item.endX, item.endY, item.paint);
			}
			for (Handle item : points) {
				newCanvas.drawPoint(item.x, item.y, item.paint);
			}
			for (ArcConfig item : arcs) {
				newCanvas.drawArc(item.arcRect, item.startAngle, item.sweepAngle, true, item.paint);
			}
			for (AngleLabel item : savedLabels) {
				newCanvas.drawTextOnPath(item.text, item.arcPath, item.textOffset, item.textRadius, item.paint);
			}
			
		}
		activity.saveBitmap(bitmap);
		
	}
	public void toggleColorMenu() {
		this.colorMenuOpen = !this.colorMenuOpen;
	}
	/**
	 * Besides the static write, each selector recolours the three live paints, switches the menu
	 * button image to its swatch and closes the swatch row.
	 */
	public void selectTeal() {
		// This writes the shared static, so later reads of Constants.drawColor elsewhere see the
		// chosen colour.
		Constants.drawColor = Color.CYAN;
		Constants.menuImageName = "menu_color_tq.png";
		linePaint.setColor(Constants.drawColor);
		arcPaint.setColor(Constants.drawColor);
		pointPaint.setColor(Constants.drawColor);
		colorMenuOpen = false;
		
	}
	public void selectRed() {
		Constants.drawColor = Color.RED;
		Constants.menuImageName = "menu_color_red.png";
		linePaint.setColor(Constants.drawColor);
		arcPaint.setColor(Constants.drawColor);
		pointPaint.setColor(Constants.drawColor);
		colorMenuOpen = false;
	}
	public void selectGreen() {
		Constants.drawColor = Color.GREEN;
		Constants.menuImageName = "menu_color_green.png";
		linePaint.setColor(Constants.drawColor);
		arcPaint.setColor(Constants.drawColor);
		pointPaint.setColor(Constants.drawColor);
		colorMenuOpen = false;
	}
	public void selectBlue() {
		Log.d("info", "You clicke Color Blue");
		Constants.drawColor = Color.BLUE;
		Constants.menuImageName = "menu_color_blue.png";
		linePaint.setColor(Constants.drawColor);
		arcPaint.setColor(Constants.drawColor);
		pointPaint.setColor(Constants.drawColor);
		colorMenuOpen = false;
	}
}
