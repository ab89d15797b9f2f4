/*
 * Renders the home screen off a device. setupActivity brings MainActivity to resumed, the decor
 * view is drawn into a bitmap of the window's size, and that bitmap is saved as a PNG whose
 * absolute path is printed.
 */
package com.garmelia.recipe_app_gujarati;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garmelia.recipe_app_gujarati.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, with Robolectric as the host, and writes a picture of what the
 * window shows to target/home.png. Run by the README's start command only (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        View window = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        // createBitmap throws on a width or height of zero, so this relies on setupActivity having
        // already measured the decor view.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The target folder must already exist, or FileOutputStream fails with
        // FileNotFoundException.
        File file = new File("target/home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen: " + file);
    }
}
