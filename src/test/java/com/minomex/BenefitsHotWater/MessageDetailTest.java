/*
 * Checks the path from tap to detail screen: clicking list position 2 in Messages must start
 * MessageDetail with index 2, and that intent alone must make the detail screen show the third
 * tip.
 */
package com.minomex.BenefitsHotWater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailTest {
    @Test
    public void tappedTipShowsItsTitleAndBody() {
        Messages messages = Robolectric.setupActivity(Messages.class);
        ListView list = messages.lv;
        // Positions are zero-based, so position 2 holds the tip numbered 3.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);

        Intent sent = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetail.class.getName(), sent.getComponent().getClassName());
        assertEquals(2, sent.getIntExtra("index", -1));

        // Building from the captured intent rather than a new one proves the extra is what selects
        // the tip.
        MessageDetail detail = Robolectric.buildActivity(MessageDetail.class, sent).setup().get();
        assertEquals("3 पीरियड्स बनाए आसान", detail.title.getText().toString());
        assertTrue(detail.details.getText().toString().startsWith("पीरियड्स का दर्द आपके भी"));
    }
}
