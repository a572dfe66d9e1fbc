/*
 * Builds the full-screen drawing screen for one picture. It loads the image whose URI arrives in
 * the "imgURi" extra, falls back to a blank bitmap, then picks an orientation and canvas size from
 * the picture's shape. The chosen size is written to the shared static fields in Constants. A
 * DrawRender surface is then created over a canvas bitmap of that size, with factors that convert
 * touch coordinates from display pixels to canvas pixels. onResume starts the render thread and
 * onPause stops it, while an ad banner sits over the bottom of the screen.
 */
package com.welnovel.apps.drawanangle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.welnovel.apps.drawanangle.settings.Constants;

import java.io.IOException;

public class DrawAngleActivity extends Activity {
    DrawRender renderer;
    int canvasWidth;
    int canvasHeight;
    Bitmap sourceBitmap;
    Bitmap canvasBitmap;
    BitmapLoader imageSaver = new BitmapLoader(this);
    private AdView adView;

    /**
     * Chooses a fixed canvas size from the source bitmap's shape. Wider than tall gives 1280x720
     * landscape, taller gives 720x1280 portrait, and a square picture gives 720x720 while still
     * requesting landscape. The sizes go into Constants because onCreate reads them back to build
     * the canvas and scale factors. sourceBitmap must be non-null before this runs.
     */
    public void adjustOrientation(){
        if (sourceBitmap.getWidth() > sourceBitmap.getHeight()){
            Constants.screenWidth = 1280;
            Constants.screenHeight = 720;
            this.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else if (sourceBitmap.getWidth() < sourceBitmap.getHeight()){
            Constants.screenWidth = 720;
            Constants.screenHeight = 1280;
            this.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else {
            Constants.screenWidth = 720;
            Constants.screenHeight = 720;
            this.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        canvasWidth = Constants.screenWidth;
        canvasHeight = Constants.screenHeight;
    }

    /**
     * Reports success only when imageSaver.saveBitmap returns normally, and the early return then
     * skips the failure toast. An IOException or any other Throwable prints its trace and falls
     * through to the failure toast.
     */
    public void saveBitmap(Bitmap mBmp) {
        try {
            imageSaver.saveBitmap(mBmp);
            Toast.makeText(getApplicationContext(),R.string.save_success,Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Toast.makeText(getApplicationContext(),R.string.something_wrong,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match the one HomeActivity uses when it starts this activity; a missing
        // extra leaves imgUri null.
        Uri imgUri=getIntent().getParcelableExtra("imgURi");

        Log.e("Exception", "Here is Image URI to String: " +  imgUri);

        sourceBitmap = null;
        if (imgUri != null) {
            try {
                sourceBitmap = imageSaver.loadScaledBitmap(imgUri);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("Exception", "Selected bitmap cannot modified");
            }
        }
        if (sourceBitmap == null) {
            // With no URI, or a picture that can't be read, the source is a blank bitmap, sized
            // from whatever Constants held before adjustOrientation below changes it.
            sourceBitmap =  Bitmap.createBitmap(Constants.screenWidth, Constants.screenHeight, Bitmap.Config.RGB_565);
            Toast.makeText(getApplicationContext(),R.string.something_wrong,Toast.LENGTH_SHORT).show();
            Log.e("Exception", "Selected bitmap is null");
        }

        // Runs after the fallback above, so sourceBitmap is never null here. It also runs before
        // the scale factors and canvas are computed, since those read the sizes it writes.
        adjustOrientation();

        //  Remove View title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //  Remove notification bar and make fullscreen
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Constants.displayWidth = getWindowManager().getDefaultDisplay().getWidth();
        Constants.displayHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Factors mapping display coordinates to canvas coordinates
        float scaleX = (float) (Constants.screenWidth) / Constants.displayWidth ;
        // Example: a 1280x720 canvas on a 1920x1080 display gives scaleX = scaleY = 0.667, so a
        // touch at display x 960 maps to canvas x 640.
        float scaleY = (float) (Constants.screenHeight) / Constants.displayHeight;

        // Drawing happens on this bitmap, not on sourceBitmap; DrawRender copies it to the surface
        // on each pass, stretched to the surface bounds.
        canvasBitmap = Bitmap.createBitmap(Constants.screenWidth, Constants.screenHeight, Bitmap.Config.RGB_565);
        renderer = new DrawRender(this, canvasBitmap, sourceBitmap, scaleX, scaleY);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = new AdView(this);
        adView.setAdSize(AdSize.g);
        adView.setAdUnitId(getString(R.string.ads_unit_id));

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adView.setLayoutParams(adParams);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // The renderer is added first, so the banner, added second, is drawn above it at the
        // bottom edge.
        RelativeLayout layout = new RelativeLayout(this);
        layout.addView(renderer);
        layout.addView(adView);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Blocks until the render thread exits, so no pass runs while paused; when the activity is
        // finishing, the drawer and renderer references are also cleared.
        renderer.stop();

        if (isFinishing()) {
            renderer.drawer = null;
            renderer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a fresh render thread, paired with the join in onPause.
        renderer.start();
    }
}
