package com.gardevex.biodatamaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import server.LocalServer;

/**
 * The start of the app on this host (run with `mvn test -Dtest=AppStart`): the stand-in server
 * runs, Robolectric launches the manifest's launcher activity, the storage permission is granted
 * as a user grants it in the system dialog, the main looper runs past the splash's 5 s, and the
 * screen that then shows is named and drawn to target/app-start.png. It is the host's part only:
 * the screens run their own code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        LocalServer.start();
        Application app = ApplicationProvider.getApplicationContext();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);

        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            System.out.println("The system asks for " + String.join(", ", request.requestedPermissions) + ": Allow");
            shadowOf(screen).getNextStartedActivity(); // the system's permission dialog
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        run(Duration.ofSeconds(6));

        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null) {
            screen = open(next);
            next = shadowOf(screen).getNextStartedActivity();
        }
        View decor = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        File file = new File("target/app-start.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + screen.getClass().getSimpleName() + " (picture: " + file.getAbsolutePath() + ")");
        LocalServer.stop();
    }

    /** Starts the activity that the intent names, as the system does, and lets it settle. */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("Screen opened: " + cls.getSimpleName());
        run(Duration.ofMillis(500));
        return activity;
    }

    /** Runs the main looper for the given time, in steps, while background work (network) goes on. */
    static void run(Duration time) throws Exception {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
