/*
 * Builds MainActivity, lets the main looper run, then walks the window's views to print what is
 * shown and draws the window into a PNG. It asserts nothing, so it passes whenever the screen
 * starts and the file can be written.
 */
package com.pridenex.englishtobangla;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * README's start command: MainActivity under Robolectric (Android's host here), after its 200 ms
 * wiring; prints the texts the screen shows and saves the window as target/main-screen.png. Its
 * name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling 300 ms, longer than the 200 ms Screens.start waits, lets delayed posted work
        // finish before the window is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View window = activity.getWindow().getDecorView();
        print(window);
        // setup has already laid out the decor view, so its size sets the bitmap's size; a zero
        // width or height would make createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The path is relative to the working directory, so a target folder must exist there or
        // the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    /**
     * Walks the tree depth first and skips any view that is not shown, along with everything under
     * it; a TextView prints its text, or its hint in brackets when empty, and other views print
     * any content description in parentheses.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view.getContentDescription() != null) {
            System.out.println("(" + view.getContentDescription() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
