package com.welnovel.apps.drawanangle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches HomeActivity, the manifest's launcher, in Robolectric and prints the views
 * that its screen shows. It is run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLauncher {
    @Test
    public void start() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        print(home.findViewById(android.R.id.content), "");
    }

    private void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + (view.isShown() ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
