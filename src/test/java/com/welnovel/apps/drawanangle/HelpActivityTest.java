package com.welnovel.apps.drawanangle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    private int shownColor(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                ImageView image = pager.getChildAt(i).findViewById(R.id.imageView);
                return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0);
            }
        }
        throw new AssertionError("no page in view");
    }

    @Test
    public void helpButtonPagesThroughTheFourImages() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.helpMenu).performClick();
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0xFFFF9800, shownColor(pager));

        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        assertEquals(0xFF607D8B, shownColor(pager));
        assertEquals(2, pager.getChildCount());
    }
}
