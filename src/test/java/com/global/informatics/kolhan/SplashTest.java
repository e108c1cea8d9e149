/*
 * Opens the splash activity and checks that the package manager's launch intent names it. It then
 * waits for SimpleTabsActivity, which per the test name the splash opens once its animations end.
 */
package com.global.informatics.kolhan;

import static org.junit.Assert.assertEquals;

import com.global.informatics.kolhan.activity.YourActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherIsTheSplashWhoseFinishedAnimationsOpenTheLanding() throws Exception {
        App app = App.open(YourActivity.class);
        assertEquals(YourActivity.class.getName(), app.context.getPackageManager()
                .getLaunchIntentForPackage(app.context.getPackageName()).getComponent().getClassName());
        app.await(SimpleTabsActivity.class);
        app.stop();
    }
}
