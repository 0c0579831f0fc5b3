/*
 * Starts SwipeMainActivity under Robolectric and checks the work of a first start. That work
 * covers the opening pager page, SoftKeyZ/.nomedia, seven extracted images, version.txt holding
 * "1", the collection laid out in rows, a root test command in the su log and the failure dialog.
 * A second start with the same version must not extract again. startMain and collection are static
 * so that ScreensTest reuses them. The rating test calls AppRater directly on an activity that was
 * never set up.
 */
package com.torredex.softkeyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

public class MainScreenTest extends AppTest {

    static SwipeMainActivity startMain() throws Exception {
        return startMain(Robolectric.buildActivity(SwipeMainActivity.class).setup());
    }

    /**
     * Returns only once the main fragment has a view and llN has at least one child, so callers
     * can read the rows right away. Callers that pass their own controller keep it so they can
     * pause or restart the activity later.
     */
    static SwipeMainActivity startMain(ActivityController<SwipeMainActivity> controller) throws Exception {
        SwipeMainActivity main = controller.get();
        waitFor(() -> main.getMainFragment().getView() != null
                && ((ViewGroup) main.getMainFragment().getView().findViewById(R.id.llN)).getChildCount() > 0);
        return main;
    }

    /**
     * The first child of llN holds the rows, and each row holds up to five image views.
     */
    static ViewGroup collection(SwipeMainActivity main) {
        return (ViewGroup) ((ViewGroup) main.getMainFragment().getView().findViewById(R.id.llN)).getChildAt(0);
    }

    @Test
    public void firstStartMakesFoldersExtractsTheCollectionAndTestsTheDevice() throws Exception {
        // Only log text written after this mark is searched, so commands from earlier tests are
        // not counted.
        int mark = suLog().length();
        SwipeMainActivity main = startMain();
        assertEquals(1, main.getViewPager().getCurrentItem());
        assertTrue(ext("SoftKeyZ/.nomedia").exists());
        assertEquals(7, ext("SoftKeyz/collection").list().length);
        assertEquals("1", new String(Files.readAllBytes(ext("SoftKeyz/version.txt").toPath())));
        // seven images, five to a row
        ViewGroup rows = collection(main);
        assertEquals(2, rows.getChildCount());
        // Seven images give a full first row of 5 and a second row of 2.
        assertEquals(5, ((ViewGroup) rows.getChildAt(0)).getChildCount());
        assertTrue(suLog().substring(mark).contains("touch /system/test.file"));
        Dialog failed = null;
        // The failure dialog is picked out as the one that has button1 and a "View log" text.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.findViewById(R.id.button1) != null && withText(d.getWindow().getDecorView(), "View log") != null) failed = d;
        assertNotNull("dialog6 is shown when the compatibility test fails", failed);
    }

    @Test
    public void secondStartWithTheSameVersionDoesNotExtractAgain() throws Exception {
        startMain();
        // The second start must not restore this file, because version.txt already matches. The 6
        // remaining images still fill 2 rows, 5 and 1.
        ext("SoftKeyz/collection/stock_home.png").delete();
        SwipeMainActivity again = startMain();
        assertEquals(6, ext("SoftKeyz/collection").list().length);
        assertEquals(2, collection(again).getChildCount());
    }

    @Test
    public void rateAskAppearsAfterSevenLaunchesAndThreeDaysUntilNever() throws Exception {
        // get() without setup() runs no lifecycle, so every app_launched call below is counted by
        // the test alone.
        SwipeMainActivity main = Robolectric.buildActivity(SwipeMainActivity.class).get();
        // The first launch is set four days back, past the three days the test needs.
        main.getSharedPreferences("apprater", 0).edit()
                .putLong("date_firstlaunch", System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000).apply();
        // Six launches show nothing; the seventh is the first to show the dialog.
        for (int i = 0; i < 6; i++) AppRater.app_launched(main);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        AppRater.app_launched(main);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        AppRater.app_launched(main);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
