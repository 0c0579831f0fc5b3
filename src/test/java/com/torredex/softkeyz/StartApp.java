/*
 * Runs the whole start once and prints what it leaves behind. A PackServer built on stubs/packs
 * takes the app's http traffic. The introduction is passed with the dialog's default checkbox, and
 * SwipeMainActivity is built from the Intent the introduction started. Once the collection is
 * drawn, the view tree is printed, the window is saved as target/start.png, and the app log and
 * the root commands sent during the run are dumped.
 */
package com.torredex.softkeyz;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import packserver.PackServer;

/**
 * The start: runs the app as Android does, under Robolectric, with the stand-ins of stubs/. Not a
 * test of the suite (its name matches no test pattern); run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The proxy is set before any activity starts, so every http request of the app reaches
        // the local server.
        PackServer server = new PackServer(new File("stubs/packs")).useAsProxy();
        int mark = suLog().length();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torredex.softkeyz");
        Introduction intro = Robolectric.buildActivity(Introduction.class, launcher).setup().get();
        withText(intro.getWindow().getDecorView(), "Begin").performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.button).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        SwipeMainActivity main = Robolectric.buildActivity(SwipeMainActivity.class, next).setup().get();
        waitFor(() -> main.getMainFragment().getView() != null
                && ((ViewGroup) main.getMainFragment().getView().findViewById(R.id.llN)).getChildCount() > 0);
        // Once the first row exists, this lets pending work finish before the screen is read.
        settle();

        View window = main.getWindow().getDecorView();
        System.out.println("== The screen (page " + main.getViewPager().getCurrentItem() + " of the pager)");
        print(window, "");
        try {
            // A window that was never laid out has a width of 0. createBitmap then throws, and the
            // catch below turns that into a "No picture" line so the logs are still printed.
            Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(shot));
            File png = new File("target/start.png").getAbsoluteFile();
            try (OutputStream out = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Picture of the window: " + png);
        } catch (Throwable e) {
            System.out.println("== No picture: " + e);
        }
        System.out.println("== SoftKeyZ_log.txt");
        System.out.println(new String(Files.readAllBytes(ext("SoftKeyZ_log.txt").toPath())));
        // The name of the log is read from SOFTKEYZ_SU_LOG, and the line prints "null" when that
        // is unset.
        System.out.println("== Root commands the device stand-in received (" + System.getenv("SOFTKEYZ_SU_LOG") + ")");
        System.out.println(suLog().substring(mark));
        server.stop();
    }

    /**
     * Prints the tree depth first, adding two spaces per level. An invisible view returns before
     * the loop, so none of its children are printed either.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : String.valueOf(view.getId());
        // App resource ids carry a package byte in the top eight bits, for example 0x7f0a0012 >>>
        // 24 = 0x7f, so they are printed by name. Generated ids such as 5 give 0 and stay numeric,
        // since they have no resource entry name to look up.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 != 0) id = view.getResources().getResourceEntryName(view.getId());
        // Text views show their quoted text, and image views show whether a drawable is set.
        String what = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof ImageView ? (((ImageView) view).getDrawable() != null ? " [image]" : " [no image]") : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + what);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
