/*
 * A Robolectric run that looks up the app's launcher activity through the package manager and
 * starts it. It pumps the main looper until the visible text stops changing, prints that text and
 * saves a PNG of the window. The texts helper walks the view tree depth first. Its result is
 * compared on every pass to detect settling, and the last result is printed. Native graphics mode
 * and the fixed screen qualifiers make the drawing produce real pixels at a known size.
 */
package com.talsavel.youzy.jg01;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavel.youzy.jg01.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app's launcher activity against the stand-in server, lets it load,
 * prints the texts on screen and writes target/start.png. Run it with {@code mvn -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // The server has to be listening before the activity is created, because its first
        // requests may go out during setup.
        StandInServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View screen = activity.getWindow().getDecorView();

        // let it load: run the main looper until the texts on screen stay the same for a second (at most 15 s)
        String texts = "";
        long end = System.currentTimeMillis() + 15000, stable = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stable < 1000) {
            shadowOf(Looper.getMainLooper()).idle();
            String now = texts(screen, new StringBuilder()).toString();
            // Any change restarts the one-second window. For example, text that last changes at
            // 3.2 s keeps the loop going until at least 4.2 s.
            if (!now.equals(texts)) {
                texts = now;
                stable = System.currentTimeMillis();
            }
            // The pause gives background threads time to post their results to the main looper
            // before the next idle.
            Thread.sleep(50);
        }
        System.out.println("Started " + launcher.getName() + "; texts on screen:");
        System.out.print(texts);

        // Measuring and laying out again at the window's own size, in EXACTLY mode, puts views
        // that changed while loading in place before they are drawn.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** The texts of the shown TextViews under root, one a line. */
    private static StringBuilder texts(View root, StringBuilder out) {
        // isShown is false for a hidden view or one with a hidden ancestor, so a whole hidden
        // subtree is skipped.
        if (!root.isShown()) return out;
        // Only TextViews with non-empty text are printed, each indented by two spaces.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.append("  ").append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts(((ViewGroup) root).getChildAt(i), out);
        }
        return out;
    }
}
