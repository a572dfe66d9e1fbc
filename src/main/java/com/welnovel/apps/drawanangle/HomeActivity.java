/*
 * Acts as the start screen. It asks for storage access on launch, then lets the user pick a
 * picture from the gallery or take one with the camera. Either way it opens DrawAngleActivity on
 * the picture, passing its URI in the "imgURi" extra. Each source first checks its permission: if
 * it is granted, it launches at once; otherwise onRequestPermissionsResult launches it on grant or
 * shows a toast on denial. Picked or captured pictures come back through onActivityResult, keyed
 * by request code. The camera's target URI is kept in photoUri and saved across state loss, so a
 * recreated activity can still handle the capture.
 */
package com.welnovel.apps.drawanangle;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class HomeActivity extends Activity implements View.OnClickListener {
    private ImageView visitImage;
    private Button  galleryButton;
    private Button  cameraButton;
    private Button helpButton;
    private Button shareButton;
    String photoPath;
    File photoDir;
    File photoFile;
    Uri photoUri;
    BitmapLoader mediaHelper;
    private AdView adView;

    /**
     * Permission request codes, matched in onRequestPermissionsResult. A private final int set
     * from a literal is a constant variable, which is what lets these appear as switch case
     * labels.
     */
    private final int    galleryPermissionCode = 123;
    private final int    storagePermissionCode = 456;
    private final int    cameraPermissionCode = 789;
    /**
     * Request codes for startActivityForResult: 0 marks a gallery pick and 1 marks a camera
     * capture, and onActivityResult tells them apart by these values.
     */
    private final int    galleryRequestCode = 0;
    private final int    cameraRequestCode = 1;

    /**
     * Launches the camera at once when CAMERA is already granted; otherwise launchCamera runs
     * later from onRequestPermissionsResult if the user grants it.
     */
    private void requestCameraPermission() {
        boolean permissionMissing = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED;

        if (permissionMissing) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, cameraPermissionCode);
        } else {
            launchCamera();
        }
    }

    /**
     * data.getData() is passed on without a check; if it is null, DrawAngleActivity falls back to
     * a blank canvas.
     */
    private void handleGalleryResult(final Intent data) {
        if (data!=null) {
            Uri selectedUri = data.getData();
            Intent intent=new Intent(getApplicationContext(), DrawAngleActivity.class);
            intent.putExtra("imgURi", selectedUri);
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(),R.string.something_wrong,Toast.LENGTH_SHORT).show();
            Log.e("Exception", "Selected image from gallery is error");
        }
    }

    private void requestGalleryPermission() {
        boolean permissionMissing = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;

        if (permissionMissing) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, galleryPermissionCode);
        } else {
            openGallery();
        }
    }

    /**
     * Both init calls run either now, when WRITE_EXTERNAL_STORAGE is already held, or from
     * onRequestPermissionsResult after a grant; a denial opens the help screen instead.
     */
    private void requestStoragePermission() {
        boolean permissionMissing = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;

        if (permissionMissing) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionCode);
        } else {
            mediaHelper.initStorageDirectory();
            mediaHelper.initStorage();
        }
    }

    private void launchCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        photoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DrawAnAngle");
        try {
            if (! photoDir.exists()) {
                photoDir.mkdirs();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        photoFile = new File(photoDir.getPath() + File.separator + System.currentTimeMillis() + ".jpg");
        photoPath = photoFile.getAbsolutePath();
        photoUri = Uri.fromFile(photoFile);

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        startActivityForResult(cameraIntent, cameraRequestCode);
    }

    /**
     * The camera writes to photoUri, so the returned intent is not read. This needs photoUri and
     * photoPath from launchCamera, or both restored from saved state.
     */
    private void handleCameraResult() {
        if (photoUri != null) {
            mediaHelper.scanMediaFile(photoPath, this);
            Intent intent=new Intent(getApplicationContext(), DrawAngleActivity.class);
            intent.putExtra("imgURi", photoUri);
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
            Log.e("Exception", "Image URI is null");
        }
    }

    /**
     * Creates the same Pictures subfolder as launchCamera before asking for a picture; the pick
     * itself writes nothing there.
     */
    private void openGallery() {
        //create an intent object, and specify the action as ACTION_GET_CONTENT
        photoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DrawAnAngle");
        try {
            if (! photoDir.exists()) {
                photoDir.mkdirs();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), R.string.something_wrong, Toast.LENGTH_SHORT).show();
            Log.e("Exception", "Gallery intent cannot be started");
            e.printStackTrace();
        }

        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(galleryIntent, "Select File"),galleryRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results, and unknown request codes, are ignored without any message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case galleryRequestCode:
                    handleGalleryResult(data);
                    break;

                case cameraRequestCode:
                    handleCameraResult();
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        // Every view wired up at the end of onCreate uses this activity as its listener, and the
        // view id picks the action.
        switch (view.getId()) {
            case R.id.imageViewVisitUs:
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Opens the developer's store page in any app that handles browsable VIEW intents.
                intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
                startActivity(intent);
                break;

            case R.id.shareThisApp:
                intent = new Intent();
                // Shares the store link as plain text, and the system lets the user pick the
                // receiving app.
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.drawanangle");
                intent.setType("text/plain");
                startActivity(intent);
                break;

            case R.id.selectGallery:
                requestGalleryPermission();
                break;

            case R.id.selectCamera:
                requestCameraPermission();
                break;

            case R.id.helpMenu:
                intent = new Intent(getApplicationContext(),HelpActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mediaHelper = new BitmapLoader(this);
        // Runs before the layout is set up; if a permission dialog appears, its answer arrives
        // later in onRequestPermissionsResult.
        requestStoragePermission();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent and then set as the content, so the findViewById calls below can
        // find the buttons and the banner.
        View view = inflater.inflate(R.layout.activity_home, null);
        setContentView(view);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // Every callback is empty, so ad events have no effect on this screen.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        visitImage = findViewById(R.id.imageViewVisitUs);
        galleryButton = findViewById(R.id.selectGallery);
        cameraButton = findViewById(R.id.selectCamera);
        shareButton = findViewById(R.id.shareThisApp);
        helpButton = findViewById(R.id.helpMenu);

        // These five views route to onClick, which tells them apart by id.
        visitImage.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch(requestCode) {
            case storagePermissionCode:
                // grantResults is empty when the request was interrupted, so the length check
                // treats that case as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mediaHelper.initStorageDirectory();
                    mediaHelper.initStorage();
                } else {
                    Intent intent = new Intent(getApplicationContext(),HelpActivity.class);
                    startActivity(intent);
                }
                break;

            case galleryPermissionCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    Toast.makeText(this, R.string.permission_not_allowed, Toast.LENGTH_SHORT).show();
                }
                break;

            case cameraPermissionCode:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else {
                    Toast.makeText(this, R.string.permission_not_allowed, Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState.containsKey("photoURI")) {
            photoUri = Uri.parse(savedInstanceState.getString("photoURI"));
            photoPath = photoUri.getPath();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved only after launchCamera has set photoUri; the key must match the one read in
        // onRestoreInstanceState.
        if (photoUri != null) {outState.putString("photoURI", photoUri.toString());}
    }
}
