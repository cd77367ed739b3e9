package com.example.admin.blinddatedemo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.megvii.faceid.zzplatform.sdk.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Robolectric host runs first-commit code on the app's manifest and resources. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void sharedPrefsKeepEachTypeAndFallBackToTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.app_name), context.getPackageManager()
                .getApplicationLabel(context.getApplicationInfo()).toString());
        SharedPrefs.put(context, "count", 3);
        SharedPrefs.put(context, "name", "meg");
        assertEquals(3, SharedPrefs.get(context, "count", 0));
        assertEquals("meg", SharedPrefs.get(context, "name", ""));
        assertEquals(7L, SharedPrefs.get(context, "missing", 7L));
    }
}
