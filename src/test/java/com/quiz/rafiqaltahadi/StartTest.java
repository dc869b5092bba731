/*
 * Resolves the app's single launcher activity through the package manager, starts the start screen
 * with that launcher intent, and lets the main looper run everything setup posted. It then checks
 * that the two play buttons are visible and draws the whole window into an ARGB bitmap. Native
 * graphics mode makes the drawing real pixels, which are written out as a PNG.
 */
package com.quiz.rafiqaltahadi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would: the activity behind the manifest's MAIN/LAUNCHER filter,
 * under Robolectric, with a picture of its screen saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensTheStartScreen() throws Exception {
        // Gives every media source empty media info. Robolectric's media player shadow otherwise
        // refuses a data source it has no info for, and the start screen's sounds would fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Exactly one activity in this package may answer MAIN with LAUNCHER. A second filter or a
        // missing one fails here.
        assertEquals(1, found.size());
        Intent start = launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(startup.class, start).setup().get();
        // Runs the work that setup posted to the main looper, so the screen is drawn in its
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnstartplay).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.challengefriend).getVisibility());
        // The bitmap takes the decor view's laid-out size. An unlaid view has width 0, and
        // createBitmap would throw IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist: FileOutputStream throws FileNotFoundException
        // rather than creating it.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start-screen.png"))) {
            // PNG is lossless, so the quality value of 100 does not change the output. The check
            // fails only if encoding fails.
            assertTrue(picture.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
