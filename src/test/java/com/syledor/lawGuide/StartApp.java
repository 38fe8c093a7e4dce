/*
 * Launches the activity through start, draws its decor view into an ARGB_8888 bitmap of the
 * window's size, and writes it out as a PNG. It then prints the action bar title. NATIVE graphics
 * mode makes the draw produce real pixels.
 */
package com.syledor.lawGuide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its launcher intent would and saves what its window shows to
 * target/start.png. Not part of the test run: README's start command runs it alone.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void startAndSaveWindow() throws Exception {
        View window = start().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist or
        // FileOutputStream throws FileNotFoundException; the quality value 100 is ignored for
        // lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Law Guide started: " + activity.getActionBar().getTitle() + ", window saved to target/start.png");
    }
}
