/*
 * Checks that the home screen's help button opens a four-page pager. Each page is checked by
 * drawing the window as the screen would and reading the colour at the pager's centre.
 */
package com.welnovel.apps.drawanangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    /** The colour that the window, drawn as the screen draws it, shows in the pager's middle. */
    private int shownColor(HelpActivity activity, ViewPager pager) {
        // With no height the centre point would not lie on the pager.
        assertTrue("the pager has no height", pager.getHeight() > 0);
        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // getLocationInWindow gives the pager's top-left corner in the same coordinates as the
        // window bitmap, so the centre is that corner plus half the size.
        return screen.getPixel(at[0] + pager.getWidth() / 2, at[1] + pager.getHeight() / 2);
    }

    @Test
    public void helpButtonPagesThroughTheFourImages() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Clears whatever setup started, so the next started activity read is the one from the
        // click.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.helpMenu).performClick();
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());

        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        // The first page's colour shows at the pager's centre.
        assertEquals(0xFFFF9800, shownColor(activity, pager));

        // Jumps to the last page with no scroll animation, then runs the main looper so the pager
        // lays out the new page before it is drawn.
        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        assertEquals(0xFF607D8B, shownColor(activity, pager));
        // Only the last page and its one neighbour are attached as children.
        assertEquals(2, pager.getChildCount());
    }
}
