/*
 * Drives the Introduction screen from the package's launch intent and checks what the dialog
 * behind "Begin" does. Its checkbox decides the SoftKeyz/intro_off marker file: checked writes it,
 * and unchecked removes one already there. A later launch that finds the marker is expected to go
 * straight to SwipeMainActivity and finish, with no click.
 */
package com.torredex.softkeyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class IntroductionTest extends AppTest {

    /**
     * Each call builds a new activity, and setup() takes it through create, start and resume, so
     * calling it twice in one test acts as a second app start.
     */
    private Introduction launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torredex.softkeyz");
        return Robolectric.buildActivity(Introduction.class, launcher).setup().get();
    }

    /**
     * Clicks "Begin", takes the dialog it opened as the latest AlertDialog, sets checkBox4 and
     * presses its button. Returns the Intent the introduction started, or null if it started none.
     */
    private Intent begin(Introduction intro, boolean checked) {
        withText(intro.getWindow().getDecorView(), "Begin").performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkBox4)).setChecked(checked);
        dialog.findViewById(R.id.button).performClick();
        return shadowOf(intro).getNextStartedActivity();
    }

    @Test
    public void checkedBoxWritesTheMarkerAndTheNextStartSkipsToTheMainScreen() {
        Introduction intro = launch();
        Intent next = begin(intro, true);
        assertEquals(SwipeMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertTrue(ext("SoftKeyz/intro_off").exists());

        // No click here: the redirect must already have happened during setup(), because the
        // marker written above exists.
        Introduction again = launch();
        assertEquals(SwipeMainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void uncheckedBoxDeletesTheMarker() throws Exception {
        // The folder is made first because createNewFile throws an IOException when the parent
        // folder is missing.
        ext("SoftKeyz").mkdirs();
        ext("SoftKeyz/intro_off").createNewFile();
        Introduction intro = launch();
        Intent next = begin(intro, false);
        assertEquals(SwipeMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ext("SoftKeyz/intro_off").exists());
    }
}
