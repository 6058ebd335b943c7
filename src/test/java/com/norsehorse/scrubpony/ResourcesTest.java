/*
 * Pins a few generated string resource ids to fixed numbers and reads one string by its raw id, so
 * a resource change that renumbers them fails this test.
 */
package com.norsehorse.scrubpony;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedIdsKeepTheNumbersTheCodeHolds() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals(2131558543, R.string.nav_scrub);
        assertEquals(2131558522, R.string.meta_artist);
        assertEquals(2131558611, R.string.settings_website);
        assertEquals("Settings", context.getString(2131558544));
    }
}
