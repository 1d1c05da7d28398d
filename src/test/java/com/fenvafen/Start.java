/*
 * Launches HomeActivity against the backend replacement and feeds GPS fixes until the screen has
 * stored its ads. It then saves a PNG of the window and prints the window's visible texts. The gps
 * system property takes the form "lat,lng" and has a default when unset. The backend is stopped in
 * finally, so it is released even when a step throws.
 */
package com.fenvafen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvafen.activity.HomeActivity;
import com.fenvafen.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README), not part of the test run: starts the backend replacement, launches the launcher
 * activity with a GPS fix from -Dgps=lat,lng, saves target/screens/home.png and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Backend backend = TestSupport.startBackend();
        try {
            TestSupport.grantAllPermissions();
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Split on the comma: -Dgps=30.6,104.0 gives ["30.6", "104.0"]; a value without a
            // comma fails at gps[1].
            String[] gps = System.getProperty("gps", "30.646,104.0426").split(",");
            TestSupport.feedGpsUntil(Double.parseDouble(gps[0]), Double.parseDouble(gps[1]),
                    () -> activity.getSharedPreferences("ads", 0).contains("ads"));
            // The condition never holds, so this always runs the full 2000 ms and lets pending
            // work settle before the capture.
            TestSupport.pumpUntil(() -> false, 2000);
            View root = activity.getWindow().getDecorView();
            // The decor view's laid-out size sets the bitmap size, and drawing into an ARGB_8888
            // canvas captures the screen under native graphics.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screens/home.png");
            // mkdirs creates target/screens when it is absent.
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("Screenshot: " + out.getAbsolutePath());
            printTexts(root);
        } finally {
            backend.stop();
        }
    }

    private static void printTexts(View view) {
        // Hidden or gone views are skipped together with all their children, so only visible text
        // is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
