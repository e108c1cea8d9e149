package com.global.informatics.kolhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.global.informatics.kolhan.activity.YourActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    static class Watched extends YourActivity {
        boolean finished;

        @Override
        public void animationsFinished() {
            finished = true;
            super.animationsFinished();
        }
    }

    @Test
    public void launcherIsTheSplashAndItsAnimationsRunToTheEnd() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(YourActivity.class.getName(), launch.getComponent().getClassName());
        Watched splash = Robolectric.buildActivity(Watched.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(splash.finished);
    }
}
