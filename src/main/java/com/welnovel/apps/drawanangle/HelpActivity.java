/*
 * Shows the help screen: a pager that pages through four help images using ImagePagerAdapter, with
 * a banner ad taken from the activity_help layout. The ad listener only logs load, failure and
 * open events, and onDestroy destroys the banner.
 */
package com.welnovel.apps.drawanangle;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class HelpActivity extends AppCompatActivity {
    ViewPager pager;
    PagerAdapter pagerAdapter;
    int[] helpImages;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("Ads", "onLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The numeric failure code from the ads SDK is logged as is, and nothing else
                // reacts to the failure.
                Log.d("Ads", "onFailed - " + errorCode);
            }

            @Override
            public void onAdOpened() {
                Log.d("Ads", "onOpened");
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        // The order here is the order handed to ImagePagerAdapter, so reordering these entries
        // reorders the help pages.
        helpImages = new int[] {
                R.drawable.help_image1,
                R.drawable.help_image2,
                R.drawable.help_image3,
                R.drawable.help_image4,
        };

        pager = findViewById(R.id.pager);
        pagerAdapter = new ImagePagerAdapter(this, helpImages);
        pager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the superclass tears the activity down.
        adView.destroy();
        super.onDestroy();
    }
}
