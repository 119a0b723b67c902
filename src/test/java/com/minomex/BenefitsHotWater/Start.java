/*
 * The field list links the two steps: print stores the last AdapterView it walks, and start then
 * taps a row of that list. So show must run on the launcher screen before any tap, and a row can
 * be tapped only if that screen has a list. show returns the activity so that its shadow can give
 * back the intent the click started.
 */
package com.minomex.BenefitsHotWater;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its host. `mvn test` leaves it out (its name is no test's);
 * `mvn -q test -Dtest=Start [-Drow=N]` runs it. It does the host's part: finds the launcher
 * activity through the manifest, starts it and prints what its screen shows; given a row, taps
 * that row, starts the activity that the tap asked for with the intent that it sent, and prints
 * that screen too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The list on the screen printed last, if it has one. */
    private AdapterView<?> list;

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo;
        // The resolved name is set on the intent so show can load the class from the intent's
        // component, the same way it does for the intent the tap sends.
        launch.setClassName(launcher.packageName, launcher.name);
        Activity screen = show(launch);
        String row = System.getProperty("row");
        if (row != null) {
            // row is a zero-based position, and a value that is not a number makes parseInt throw
            // NumberFormatException.
            int position = Integer.parseInt(row);
            list.performItemClick(list.getAdapter().getView(position, null, list), position,
                    list.getItemIdAtPosition(position));
            // Robolectric records the intent passed to startActivity instead of starting it, and
            // getNextStartedActivity hands that intent back here.
            show(shadowOf(screen).getNextStartedActivity());
        }
    }

    /** Starts the activity that the intent names and prints its action bar title and content. */
    private Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        // The cast requires every shown activity to be an AppCompatActivity that has a support
        // action bar.
        System.out.println("== " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        print(screen.findViewById(android.R.id.content));
        return screen;
    }

    /** Prints each text in the view tree in order, each row of a list as its adapter draws it. */
    private void print(View view) {
        if (view instanceof AdapterView) {
            list = (AdapterView<?>) view;
            // Each row is drawn with a null convertView, so every row gets its own view and its
            // texts print in position order.
            for (int i = 0; i < list.getCount(); i++) {
                print(list.getAdapter().getView(i, null, list));
            }
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
