/*
 * Launches the app from the package manager's launch intent, with a StubServer on the port given
 * to http.proxyPort, and follows up to ten screens. For each screen, the started intent is built
 * and set up, and the main looper is idled in 100 ms steps. The next screen is whatever the app
 * started in the meantime. The visible texts are gathered from the activity's view tree, with a
 * showing dialog's texts appended, and the screen is drawn to a PNG, which relies on native
 * graphics mode.
 */
package com.velbevo.xunyifub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Starts the app: the manifest's launcher screen with the stand-in server, run for a few seconds
 * a screen, following each screen the app opens. Prints what each screen shows and draws it into
 * target/screens/. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(0, StubServer.SEED);
        // The property points the app's HTTP traffic at the server, on the port read back from it
        // after it was created with 0.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        new File("target/screens").mkdirs();
        // The cap of 10 ends a chain of screens that keep starting one another, and a null next
        // ends the walk when a screen starts nothing.
        for (int n = 1; next != null && n <= 10; n++) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            // Thirty rounds of 100 ms on the looper, each followed by a 20 ms real sleep, give
            // background threads time to post their replies.
            for (int i = 0; i < 30; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the latest dialog is considered, and only while it is still showing.
            View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            if (shown != activity.getWindow().getDecorView()) {
                texts.append("\n  [dialog]");
                collect(shown, texts);
            }
            File png = new File("target/screens", n + "-" + screen.getSimpleName() + ".png");
            draw(activity.getWindow().getDecorView(), shown, png);
            System.out.println("== " + screen.getName() + " (" + png + ")" + texts);
            // Takes the oldest started intent not yet read, so any further screens one screen
            // started are left for later rounds.
            next = shadowOf(app).getNextStartedActivity();
        }
        server.stop();
    }

    private static void collect(View view, StringBuilder texts) {
        // Walks the tree depth first and skips any view that is not VISIBLE, together with its
        // subtree. An empty EditText contributes its hint in brackets, and blank texts are left
        // out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) text = "[" + ((EditText) view).getHint() + "]";
            if (text != null && text.toString().trim().length() > 0) texts.append("\n  ").append(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void draw(View screen, View dialog, File png) throws Exception {
        // Math.max(1, ...) keeps the bitmap size valid for a view not yet laid out, whose width or
        // height is 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != screen) {
            // A translucent black layer dims the screen, then the dialog is drawn centred over it.
            canvas.drawARGB(100, 0, 0, 0);
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
