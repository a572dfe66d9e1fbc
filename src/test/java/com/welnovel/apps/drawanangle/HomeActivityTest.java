/*
 * Tests the home screen: its buttons and links, and the storage permission it asks for on start.
 * It also checks how the gallery and camera flows end in the drawing screen, with the picture Uri
 * in the "imgURi" extra. home() grants permissions before setup, and answer() plays back the
 * system's reply to the last permission request, so tests can go down both the granted and refused
 * paths.
 */
package com.welnovel.apps.drawanangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private HomeActivity home(String... granted) {
        // The permissions are granted on the shared application before the activity is built, so
        // setup already sees them.
        shadowOf(app).grantPermissions(granted);
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // Drops any start made during setup, so later reads only see activities started by the
        // test.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /** Answers the activity's last permission request as the system would. */
    private void answer(Activity activity, String permission, int result) {
        // The check on the first requested permission makes sure the reply goes to the request the
        // test expects. The reply carries one result for that single permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
    }

    private File pictures() {
        // The folder is DrawAnAngle under the public Pictures directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DrawAnAngle");
    }

    @Test
    public void homeScreenShowsItsControlsAndAsksForStorage() {
        HomeActivity activity = home();

        assertEquals("Gallery", ((Button) activity.findViewById(R.id.selectGallery)).getText().toString());
        assertEquals("Camera", ((Button) activity.findViewById(R.id.selectCamera)).getText().toString());
        assertEquals("Share", ((Button) activity.findViewById(R.id.shareThisApp)).getText().toString());
        assertEquals("Help", ((Button) activity.findViewById(R.id.helpMenu)).getText().toString());
        assertTrue(activity.findViewById(R.id.imageViewVisitUs).isShown());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        // Started with nothing granted, the home screen asks for write storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void storagePermissionSetsUpTheFolderOrOpensHelp() {
        HomeActivity granted = home();
        // Granting write storage creates the Pictures folder and makes it the save folder.
        answer(granted, Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        assertTrue(pictures().isDirectory());
        assertEquals(pictures(), BitmapLoader.saveDir);

        HomeActivity denied = home();
        answer(denied, Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
        // Refusing write storage opens the help screen instead.
        assertEquals(HelpActivity.class.getName(),
                shadowOf(denied).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryPickOpensTheDrawingScreen() {
        HomeActivity activity = home(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.selectGallery).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real pick intent in EXTRA_INTENT.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        Intent draw = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawAngleActivity.class.getName(), draw.getComponent().getClassName());
        // The drawing screen gets the picked Uri unchanged.
        assertEquals(picture, draw.getParcelableExtra("imgURi"));
    }

    @Test
    public void galleryFailuresToastAndCancelDoesNothing() {
        HomeActivity activity = home(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.selectGallery).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A cancelled pick starts nothing and shows no toast.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());

        activity.findViewById(R.id.selectGallery).performClick();
        // An OK result with no data shows the error toast.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());

        // Read storage was granted to the application earlier in this test, so it is taken back
        // here before the refused path is tried.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity refused = home();
        refused.findViewById(R.id.selectGallery).performClick();
        answer(refused, Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(R.string.permission_not_allowed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraShotSurvivesRecreationAndOpensTheDrawingScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.selectCamera).performClick();
        // Started for a result, so its request code can be passed back below.
        ShadowActivity.IntentForResult capture = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photoFile = new File(photo.getPath());
        // The photo is set to be written as a .jpg in the app's Pictures folder.
        assertEquals(pictures(), photoFile.getParentFile());
        assertTrue(photoFile.getName().endsWith(".jpg"));

        // The activity is rebuilt before the result arrives, as happens when the camera app takes
        // the screen. The new instance must still know the photo's Uri.
        controller.recreate();
        HomeActivity recreated = controller.get();
        // The result is delivered straight to the new instance, with no data, as the photo is
        // already in the file named by EXTRA_OUTPUT.
        recreated.onActivityResult(capture.requestCode, Activity.RESULT_OK, null);

        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The media scanner is asked to scan the photo before the drawing screen opens with it.
        assertEquals(photo, scan.getData());
        Intent draw = shadowOf(recreated).getNextStartedActivity();
        assertEquals(DrawAngleActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals(photo, draw.getParcelableExtra("imgURi"));
    }

    @Test
    public void cameraRefusedToasts() {
        HomeActivity activity = home();
        activity.findViewById(R.id.selectCamera).performClick();
        // With camera permission not granted, the click asks for it, and refusing it gives a toast
        // and starts nothing.
        answer(activity, Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED);
        assertEquals(app.getString(R.string.permission_not_allowed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheStoreLink() {
        HomeActivity activity = home();
        activity.findViewById(R.id.shareThisApp).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text begins with the Play Store details link for the app.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void visitUsOpensTheDeveloperPage() {
        HomeActivity activity = home();
        activity.findViewById(R.id.imageViewVisitUs).performClick();
        Intent visit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, visit.getAction());
        // The view intent opens the developer's Play Store page.
        assertTrue(visit.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
    }
}
