/*
 * Tests the drawing screen under Robolectric. It is reached the way a user reaches it: by picking
 * a gallery picture on the home screen. The tests then send touches to the render view and run the
 * frame steps by hand. They check the canvas bitmap, the measured angles and arcs, and what the
 * three top menu cells do. open() must run before any touch, because it sets the render that
 * touch(), frame() and vertexY() use. The tests change static settings in Constants and
 * BitmapLoader, so restore() puts them back after each one.
 */
package com.welnovel.apps.drawanangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import com.welnovel.apps.drawanangle.settings.Constants;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawAngleActivityTest {
    /** A grey that RGB_565 holds exactly. */
    private static final int BACKGROUND = 0xFF848284;

    /**
     * Each test gets its own empty folder for the pictures it writes, and the folder is deleted
     * when the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These copies are taken when JUnit builds the instance for a test, before its body runs. The
     * tests below change drawColor, menuImageName and saveDir, and static fields would otherwise
     * carry those values into later tests.
     */
    private final int screenWidth = Constants.screenWidth;
    private final int screenHeight = Constants.screenHeight;
    private final int drawColor = Constants.drawColor;
    private final String menuImageName = Constants.menuImageName;
    private final int displayWidth = Constants.displayWidth;
    private final int displayHeight = Constants.displayHeight;
    private final File saveDir = BitmapLoader.saveDir;
    /**
     * Set by open() or directly by a test. Each open() replaces it, so touches always go to the
     * screen opened last.
     */
    private DrawRender render;

    @After
    public void restore() {
        Constants.screenWidth = screenWidth;
        Constants.screenHeight = screenHeight;
        Constants.drawColor = drawColor;
        Constants.menuImageName = menuImageName;
        Constants.displayWidth = displayWidth;
        Constants.displayHeight = displayHeight;
        BitmapLoader.saveDir = saveDir;
    }

    private Uri picture(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(BACKGROUND);
        // The file is named after the size, so one test can write pictures of different sizes.
        // Asking twice for the same size would make newFile throw, because the file already
        // exists.
        File file = folder.newFile(width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Picks the picture on the home screen, with storage allowed, and opens the drawing screen.
     * Without a surface the render thread draws nothing, so it is not started and the test draws.
     */
    private DrawAngleActivity open(Uri picture) {
        // With both storage permissions already granted, the gallery click goes straight to the
        // chooser instead of asking for permission first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.selectGallery).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Hands the picture Uri back as the chooser's result. The home screen answers by starting
        // the drawing screen, and that intent is read on the next line.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        DrawAngleActivity activity = Robolectric.buildActivity(DrawAngleActivity.class,
                shadowOf(home).getNextStartedActivity()).create().get();
        render = activity.renderer;
        // One frame is drawn so that canvasBitmap holds the opened picture before any assertion
        // reads it.
        frame();
        return activity;
    }

    /** The steps that DrawRender.run draws a frame with, while a finger is down or not. */
    private void frame() {
        render.drawer.onDraw();
        render.drawer.drawSavedShapes();
        if (render.drawing) {
            render.drawer.drawAll();
        }
    }

    /** Sends one touch at a canvas point, in display coordinates as the screen reports it. */
    private void touch(int action, float canvasX, float canvasY) {
        long now = SystemClock.uptimeMillis();
        // Canvas points are divided by the render's scale to give display points. For example,
        // with a scaleX of 2, canvas x 800 is sent as display x 400.
        MotionEvent event = MotionEvent.obtain(now, now, action, canvasX / render.scaleX, canvasY / render.scaleY, 0);
        render.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched. A frame is then drawn after every
        // touch, so the canvas reflects each step.
        event.recycle();
        frame();
    }

    private void stroke(float fromX, float fromY, float toX, float toY) {
        // A down, a single move and an up give one leg from the start point to the end point.
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private void tap(float canvasX, float canvasY) {
        // Down and up at the same point with no move; the tests use this to hit menu cells.
        touch(MotionEvent.ACTION_DOWN, canvasX, canvasY);
        touch(MotionEvent.ACTION_UP, canvasX, canvasY);
    }

    /** Canvas y of a leg drawn at display y 200, so that both legs meet exactly. */
    private float vertexY() {
        // For example, with a scaleY of 1.5 this gives canvas y 300; touch() divides that back to
        // exactly display 200 for both legs.
        return 200 * render.scaleY;
    }

    /** Draws a horizontal leg, then a leg straight down from its vertex; returns the vertex's y. */
    private float drawRightAngle() {
        float y = vertexY();
        // The first leg runs right from x 400 to 800. The second starts at the same vertex and
        // goes down to y 700, since a larger y is lower on the canvas.
        stroke(400, y, 800, y);
        stroke(400, y, 400, 700);
        return y;
    }

    @Test
    public void picturesLoadScaledAndSetTheCanvas() throws IOException {
        // A 2000x1000 picture keeps its size as the source, while the canvas becomes 1280x720 and
        // landscape orientation is asked for.
        DrawAngleActivity landscape = open(picture(2000, 1000));
        assertEquals(2000, landscape.sourceBitmap.getWidth());
        assertEquals(1000, landscape.sourceBitmap.getHeight());
        assertEquals(1280, landscape.canvasBitmap.getWidth());
        assertEquals(720, landscape.canvasBitmap.getHeight());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.getRequestedOrientation());
        // The grey at this canvas point shows that the picture was drawn into the canvas.
        assertEquals(BACKGROUND, landscape.canvasBitmap.getPixel(640, 600));

        DrawAngleActivity portrait = open(picture(1500, 3000));
        // A 1500x3000 picture comes back 750 wide, half its width, and the canvas turns to
        // 720x1280 in portrait.
        assertEquals(750, portrait.sourceBitmap.getWidth());
        assertEquals(720, portrait.canvasBitmap.getWidth());
        assertEquals(1280, portrait.canvasBitmap.getHeight());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, portrait.getRequestedOrientation());

        DrawAngleActivity square = open(picture(600, 600));
        // A 600x600 picture keeps its size, but the canvas becomes 720x720 and the orientation is
        // landscape.
        assertEquals(600, square.sourceBitmap.getWidth());
        assertEquals(720, square.canvasBitmap.getWidth());
        assertEquals(720, square.canvasBitmap.getHeight());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, square.getRequestedOrientation());
    }

    @Test
    public void withoutAReadablePictureTheCanvasIsBlank() {
        // The intent carries no picture Uri, so there is nothing to load.
        DrawAngleActivity activity = Robolectric.buildActivity(DrawAngleActivity.class).setup().pause().get();
        render = activity.renderer;
        frame();
        assertEquals(app.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(screenWidth, activity.canvasBitmap.getWidth());
        assertEquals(screenHeight, activity.canvasBitmap.getHeight());
        // With no picture, the canvas keeps the full screen size and its centre stays black.
        assertEquals(Color.BLACK, activity.canvasBitmap.getPixel(screenWidth / 2, screenHeight / 2));
        assertTrue(activity.renderer.isShown());
        // The ad view sits right after the render, as the next child of the same parent.
        assertTrue(((ViewGroup) activity.renderer.getParent()).getChildAt(1) instanceof AdView);

        // The file is never created, so the Uri points at nothing readable.
        DrawAngleActivity unreadable = open(Uri.fromFile(new File(folder.getRoot(), "gone.png")));
        assertEquals(app.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(Color.BLACK, unreadable.canvasBitmap.getPixel(360, 360));
    }

    @Test
    public void assetPicturesDecodeInTheAskedFormat() {
        ByteArrayOutputStream opaquePng = new ByteArrayOutputStream();
        // The PNG is made from an RGB_565 bitmap, so it has no alpha.
        Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 100, opaquePng);
        // The override returns the same bytes for any asset name, so the name passed below is
        // never looked up.
        BitmapLoader loader = new BitmapLoader(app) {
            @Override
            public InputStream openAsset(String strAssetName) {
                return new ByteArrayInputStream(opaquePng.toByteArray());
            }
        };
        assertEquals(Bitmap.Config.RGB_565,
                loader.loadAssetBitmap("menu_save.png", AngleMath.PixelFormat.RGB565).getConfig());
    }

    @Test
    public void twoLegsMeasureARightAngle() throws IOException {
        DrawAngleActivity activity = open(picture(2000, 1000));
        float y = drawRightAngle();

        AngleRenderer drawer = render.drawer;
        // Two legs give one saved angle.
        assertEquals(2, drawer.lines.size());
        assertEquals(1, drawer.savedAngles.size());
        assertEquals(90.0, drawer.savedAngles.get(0).value, 0);
        // The % 360 lets a start angle of either 0 or 360 pass.
        assertEquals(0f, drawer.arcs.get(0).startAngle % 360, 0);
        assertEquals(90f, drawer.arcs.get(0).sweepAngle, 0);
        assertEquals("90.0\u00B0", drawer.savedLabels.get(0).text);
        // One point is checked on each leg, both in the colour drawn with.
        assertEquals(Color.CYAN, activity.canvasBitmap.getPixel(600, (int) y));
        assertEquals(Color.CYAN, activity.canvasBitmap.getPixel(400, 600));

        // A third stroke away from the legs adds no line, so lines stays at two once an angle is
        // made.
        stroke(900, 500, 1000, 500);
        assertEquals(2, drawer.lines.size());
    }

    @Test
    public void counterClockwiseLegGivesANegativeSweepAndAPositiveLabel() throws IOException {
        open(picture(2000, 1000));
        float y = vertexY();
        stroke(400, y, 800, y);
        stroke(400, y, 400, 0);

        AngleRenderer drawer = render.drawer;
        // A second leg going up instead of down turns the value and the arc's sweep negative,
        // while the label shows only the size of the angle.
        assertEquals(-90.0, drawer.savedAngles.get(0).value, 0);
        assertEquals(-90f, drawer.arcs.get(0).sweepAngle, 0);
        assertEquals("90.0\u00B0", drawer.savedLabels.get(0).text);
    }

    @Test
    public void firstMenuCellClearsEverything() throws IOException {
        open(picture(2000, 1000));
        drawRightAngle();
        AngleRenderer drawer = render.drawer;
        assertEquals(1, drawer.arcs.size());
        // The menu cells run along the top of the canvas. These tests tap their centres at y 44
        // and x 44, 129 and 214, each 85 apart.
        tap(44, 44);

        assertTrue(drawer.lines.isEmpty() && drawer.points.isEmpty() && drawer.vectors.isEmpty());
        assertTrue(drawer.savedAngles.isEmpty() && drawer.arcs.isEmpty() && drawer.savedLabels.isEmpty());
    }

    @Test
    public void secondMenuCellSavesThePicture() throws IOException {
        open(picture(2000, 1000));
        float y = drawRightAngle();
        tap(129, 44);

        // Exactly one PNG is expected in the save folder after one save.
        File[] saved = BitmapLoader.saveDir.listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        Bitmap png;
        try (FileInputStream in = new FileInputStream(saved[0])) {
            png = BitmapFactory.decodeStream(in);
        }
        // The saved file has the canvas's full width and holds the stroke. Grey at the first menu
        // cell's centre shows the menu is not part of the saved picture.
        assertEquals(1280, png.getWidth());
        assertEquals(Color.CYAN, png.getPixel(600, (int) y));
        assertEquals(BACKGROUND, png.getPixel(1000, 600));
        assertEquals(BACKGROUND, png.getPixel(44, 44));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The last broadcast carries the saved file's Uri.
        assertEquals(Uri.fromFile(saved[0]), broadcasts.get(broadcasts.size() - 1).getData());
        assertEquals(app.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        // This folder is never created, so the next save fails and shows the error toast;
        // restore() puts saveDir back afterwards.
        BitmapLoader.saveDir = new File(folder.getRoot(), "missing");
        tap(129, 44);
        assertEquals(app.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirdMenuCellPicksTheDrawingColour() throws IOException {
        DrawAngleActivity activity = open(picture(2000, 1000));
        // The third cell opens the colour menu, whose swatch at (239,130) shows cyan.
        tap(214, 44);
        assertTrue(render.drawer.colorMenuOpen);
        assertEquals(Color.CYAN, activity.canvasBitmap.getPixel(239, 130));

        // Tapping (324,130) picks red and closes the menu. It also writes the choice into
        // Constants, which restore() undoes.
        tap(324, 130);
        assertEquals(false, render.drawer.colorMenuOpen);
        assertEquals(Color.RED, Constants.drawColor);
        assertEquals("menu_color_red.png", Constants.menuImageName);
        // The colour menu cell itself is redrawn in the chosen red.
        assertEquals(Color.RED, activity.canvasBitmap.getPixel(214, 44));

        float y = vertexY();
        stroke(400, y, 800, y);
        // A leg drawn after the choice uses the new colour.
        assertEquals(Color.RED, activity.canvasBitmap.getPixel(600, (int) y));
    }
}
