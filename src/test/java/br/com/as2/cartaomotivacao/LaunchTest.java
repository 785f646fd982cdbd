/*
 * Checks that the package has a launcher intent and that Robolectric can build and fully set up
 * the main activity from it, so both the manifest's launcher entry and main's start-up work.
 */
package br.com.as2.cartaomotivacao;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherIntentCreatesMain() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("br.com.as2.cartaomotivacao");
        assertNotNull(launch);
        main activity = Robolectric.buildActivity(main.class, launch).setup().get();
        assertNotNull(activity);
    }
}
