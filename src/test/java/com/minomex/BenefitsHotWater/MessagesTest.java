/*
 * Tests the tip list screen: the manifest must make it the launcher, it must list all 110 titles
 * exactly once even after being recreated, and a reused row view must show the title for its new
 * position.
 */
package com.minomex.BenefitsHotWater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Draws one row with a null convertView and reads its title, so the text comes only from what
     * the adapter binds for that position.
     */
    private static String row(ListView list, int position) {
        View view = list.getAdapter().getView(position, null, list);
        return ((TextView) view.findViewById(R.id.textView2)).getText().toString();
    }

    @Test
    public void launcherListsEveryTitle() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Messages.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(launch, 0).activityInfo.name);

        ListView list = Robolectric.setupActivity(Messages.class).lv;
        assertEquals(110, list.getCount());
        assertEquals("1 वजन कम करे ", row(list, 0));
        // Position 100 holds tip number 101 because displayed numbers start at 1 while positions
        // start at 0.
        assertEquals("101 सॉफ्ट ड्रिंक की जगह गुनगुना पानी", row(list, 100));
    }

    @Test
    public void recreatingKeepsOneCopyOfEachTip() {
        ActivityController<Messages> controller = Robolectric.buildActivity(Messages.class).setup();
        // recreate runs onCreate again, so both counts, on the list and on the static details
        // list, catch tips being appended a second time.
        controller.recreate();
        assertEquals(110, controller.get().lv.getCount());
        assertEquals(110, Messages.details.size());
    }

    @Test
    public void reusedRowShowsItsNewTitle() {
        ListAdapter adapter = Robolectric.setupActivity(Messages.class).lv.getAdapter();
        // Passing position 4's view as convertView for position 7 checks that the adapter returns
        // the same view and replaces its text, not that it keeps the old title.
        View view = adapter.getView(4, null, null);
        assertSame(view, adapter.getView(7, view, null));
        assertEquals("8 ब्\u200dलड के सर्कुलेशन को रखे सही",
                ((TextView) view.findViewById(R.id.textView2)).getText().toString());
    }
}
