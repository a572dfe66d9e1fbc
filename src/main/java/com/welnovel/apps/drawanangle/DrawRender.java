/*
 * Shows the drawing on a SurfaceView and feeds touches to an AngleRenderer. Touch events run on
 * the UI thread, scale their coordinates into canvas space and call the renderer's down, move or
 * up handlers. Meanwhile a separate thread, created by start, loops until stop. On each pass it
 * asks the renderer to redraw into the target bitmap and copies that bitmap to the surface. The
 * two threads share the drawing and running flags, which are volatile for that reason.
 */
package com.welnovel.apps.drawanangle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class DrawRender extends SurfaceView implements Runnable {
    Bitmap sourceBitmap;
    Bitmap targetBitmap;
    AngleRenderer drawer;

    Thread thread = null;
    SurfaceHolder surfaceHolder;
    /**
     * True between a handled down or move and the next up or cancel; while it is true, the render
     * loop also calls drawAll.
     */
    volatile boolean drawing = false;
    volatile boolean running = true;
    float touchX;
    float touchY;
    float scaleX;
    float scaleY;

    DrawAngleActivity activity;

    public DrawRender(DrawAngleActivity activity, Bitmap targetBitmap, Bitmap sourceBitmap, float scaleX, float scaleY) {
        super(activity);
        this.activity = activity;
        this.sourceBitmap = sourceBitmap;
        this.targetBitmap = targetBitmap;
        surfaceHolder = getHolder();
        this.scaleX = scaleX;
        this.scaleY = scaleY;

        drawer = new AngleRenderer(this.activity, this, this.targetBitmap, this.sourceBitmap );
    }

    public void start() {
        drawing = false;
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Clears running so the loop in run ends after its current pass, which can include the 200 ms
     * sleep, then joins. An interrupt is swallowed and the join retried, so this returns only once
     * the thread has finished. It must follow start, since thread is null before then.
     */
    public void stop() {
        drawing = false;
        running = false;
        // Keep waiting for the render thread even if interrupted
        while (true) {
            try {
                thread.join();
                break;
            } catch (InterruptedException e) {
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        synchronized (this) {
            touchX = event.getX() * scaleX;
            touchY = event.getY() * scaleY;

            // Masking drops the pointer index bits, so secondary-finger actions such as pointer
            // down fall to default and return without reaching the drawer or changing the flags.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    drawer.onTouchDown(touchX, touchY);
                    drawing = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    drawer.onTouchMove(touchX, touchY);
                    drawing = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    drawer.onTouchUp(touchX,touchY);
                    drawing = false;
                    break;
                default:
                    return true;
            }

            running = true;

            return true;
        }
    }

    @Override
    public void run() {
        Canvas canvas;
        Rect dstRect = new Rect();

        while (running) {
            try {
                // While the surface is not valid, a pass does nothing and the loop tries again at
                // once, until the surface becomes valid or running is cleared.
                if (surfaceHolder.getSurface().isValid()) {
                    drawer.onDraw();

                    // The 200 ms pause caps the loop at about five passes per second.
                    Thread.sleep(200);

                    drawer.drawSavedShapes();

                    if (drawing) {
                        drawer.drawAll();
                    }

                    canvas = surfaceHolder.lockCanvas(null);
                    canvas.getClipBounds(dstRect);

                    // A null source rect takes the whole bitmap and stretches it to the canvas
                    // clip bounds, which is why touch points are scaled into bitmap coordinates.
                    canvas.drawBitmap(targetBitmap, null, dstRect, null);
                    surfaceHolder.unlockCanvasAndPost(canvas);
                }
            } catch (Throwable e) {
                Log.d("info", "Thread Error");
                e.printStackTrace();
            }
        }
    }
}
