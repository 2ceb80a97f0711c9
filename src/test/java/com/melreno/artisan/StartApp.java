/*
 * Drives the app from its splash screen the way a first launch would, and records every screen it
 * reaches. start builds SplashActivity, pages through the guide ViewPager if it is on screen, and
 * taps on. follow then lets three simulated seconds pass and builds whichever activity was
 * started. A privacy dialog, if showing, is recorded and agreed to before the final screen is
 * recorded. show settles the looper, gathers visible texts through the recursive collect, and
 * draws the root into a numbered PNG, with shots as the running counter.
 */
package com.melreno.artisan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melreno.artisan.mvp.ui.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test: surefire skips the name unless -Dtest=StartApp). Starts the stub API
 * server, launches the app from SplashActivity as a new user, goes through the guide pages to the
 * login screen, and prints each screen with its visible texts and a screenshot in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Relative to the working directory of the run; start creates it before the first screenshot
     * is written.
     */
    private final File dir = new File("target/screens");
    /**
     * Numbers screenshots so file names sort in the order the screens were seen: the first is
     * 01-..., the tenth 10-....
     */
    private int shots;

    @BeforeClass
    public static void startServer() {
        // Starting the server here also sets artisan.api.host, so the property is in place before
        // any activity is built.
        StubApi.server();
    }

    @Test
    public void start() throws Exception {
        // mkdirs returns false without throwing when the folder already exists, so repeated runs
        // reuse it.
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN))
                .setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The guide is only walked when the pager is actually on screen; otherwise follow relies
        // on the splash starting the next screen by itself.
        if (pager.isShown()) {
            // Each index from 0 to count-1 is made current and shot, so three pages give shots
            // labelled guide page 1 to guide page 3.
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i);
                show(activity.getClass().getSimpleName() + " guide page " + (i + 1), activity.getWindow().getDecorView());
            }
            activity.findViewById(R.id.iv_experience_now).performClick();
        }
        // From here on, activity is the screen the splash started, and the last shot shows it.
        activity = follow(activity);
        // getLatestDialog can return a dialog that is already gone; the isShowing check keeps a
        // dismissed one from being shot or clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show(activity.getClass().getSimpleName() + " privacy popup", dialog.getWindow().getDecorView());
            dialog.findViewById(R.id.tv_agree).performClick();
        }
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    /** Opens the activity that this one started (waiting out a splash delay), as the system would. */
    private Activity follow(Activity from) {
        // Three seconds of simulated time let delayed main-looper posts, such as a splash timer,
        // run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric records started intents instead of launching them; this pops the first one
        // this activity started.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            // The component's class is loaded by name and built with the same intent, so its
            // extras reach the new activity.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Prints the screen's visible texts and saves it as a PNG. */
    private void show(String name, View root) throws Exception {
        // Half a simulated second lets pending layout and animation posts run before texts are
        // read and the view is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // Spaces become dashes: a tenth shot named "LoginActivity privacy popup" is saved as
        // 10-LoginActivity-privacy-popup.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name.replace(' ', '-')));
        System.out.println("== " + name + " -> " + file + texts);
        // The root must already be laid out, since the bitmap takes its current width and height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void collect(View view, StringBuilder texts) {
        // A hidden view prunes its whole subtree, as isShown also looks at every ancestor.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint, so an empty field still lists its placeholder.
            CharSequence s = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (s != null && s.length() > 0) {
                texts.append("\n   ").append(s);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
