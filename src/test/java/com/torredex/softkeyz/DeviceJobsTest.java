package com.torredex.softkeyz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The jobs that end on the device: their root commands land in the su stand-in's log. */
public class DeviceJobsTest extends AppTest {
    static final String[] KEYS = {"home", "back", "recent", "search", "menu", "down", "highlight"};

    static void currentKeys() throws Exception {
        for (String key : KEYS) png(app().getShellThread().crappy_stuff(key), 96, 96, Color.BLUE);
    }

    static void assertInOrder(String log, String... commands) {
        int at = 0;
        for (String command : commands) {
            int found = log.indexOf(command, at);
            assertTrue(command + " after position " + at, found >= 0);
            at = found + command.length();
        }
    }

    @Test
    public void applyBacksUpResizesZipsAlignsAndRestarts() throws Exception {
        SwipeMainActivity main = MainScreenTest.startMain();
        currentKeys();
        int mark = suLog().length();
        main.getMainFragment().getView().findViewById(R.id.button_do).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> suLog().substring(mark).contains("busybox reboot -f"));
        assertInOrder(suLog().substring(mark), "cp -f N/A /sdcard/SoftKeyZ/backup.apk", "cat N/A > /data/SystemUI.apk",
                "cd /sdcard/SoftKeyZ/SystemUI/", "zip -qrf0 /data/SystemUI.apk *",
                "zipalign -f 4 /data/SystemUI.apk /data/SystemUI_aligned.apk",
                "setprop ctl.restart zygote", "reboot");
        // the 1 x 1.66667 choice widens the canvas of each resized button
        Bitmap xxhdpi = BitmapFactory.decodeFile(ext("SoftKeyZ/xxhdpi/current_home.png").getPath());
        assertEquals(240, xxhdpi.getWidth());
        assertEquals(144, xxhdpi.getHeight());
        assertEquals(480, BitmapFactory.decodeFile(ext("SoftKeyZ/xxxhdpi/current_back.png").getPath()).getWidth());
    }

    @Test
    public void legacyRepackBuildsTheFixedDrawableTree() throws Exception {
        currentKeys();
        int mark = suLog().length();
        Shell.repack_systemui();
        for (String folder : new String[]{"drawable-xhdpi", "drawable-hdpi", "drawable-sw600dp-xxhdpi"})
            for (String name : new String[]{"ic_sysbar_home.png", "ic_sysbar_back.png", "ic_sysbar_back_ime.png",
                    "ic_sysbar_recent.png", "ic_sysbar_menu.png", "ic_sysbar_highlight.png"})
                assertTrue(folder + "/" + name, ext("SoftKeyZ/SystemUI/res/" + folder + "/" + name).exists());
        Bitmap home = BitmapFactory.decodeFile(ext("SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_home.png").getPath());
        assertEquals(144, home.getWidth());
        assertTrue(suLog().substring(mark).contains("zip -qrf0 /data/SystemUI.apk *"));
    }

    @Test
    public void reloadWithoutSystemUiClearsTheCurrentKeys() throws Exception {
        SwipeMainActivity main = MainScreenTest.startMain();
        currentKeys();
        main.getMainFragment().getView().findViewById(R.id.button_undo).performClick();
        waitFor(() -> !ext("SoftKeyZ/current_home.png").exists());
        assertFalse(ext("SoftKeyZ/current_menu.png").exists());
        assertFalse(main.isFinishing());
    }

    private static File apk(String... entries) throws Exception {
        File apk = File.createTempFile("SystemUI", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.closeEntry();
            }
        }
        return apk;
    }

    @Test
    public void drawablePathsComeFromTheApkAndTellHtcApart() throws Exception {
        ShellThread shell = app().getShellThread();
        assertArrayEquals(new String[]{"res/drawable-xhdpi/", "res/drawable-sw600dp-hdpi/"},
                shell.getDrawablePaths(apk("res/drawable-xhdpi/ic_sysbar_home.png", "res/drawable-xhdpi/ic_sysbar_back.png",
                        "res/drawable-sw600dp-hdpi/ic_sysbar_home.png")));
        assertFalse(app().isHTC());
        assertArrayEquals(new String[]{"res/drawable-xxhdpi/"},
                shell.getDrawablePaths(apk("res/drawable-xxhdpi/navigation_icon_home.png", "res/drawable-xhdpi/ic_sysbar_home.png")));
        assertTrue(app().isHTC());
    }

    @Test
    public void rootCommandThatPrintsNothingReturnsEmptyText() {
        assertEquals("", Shell.doCmds_return("true"));
        assertEquals("", app().getShellThread().doCmds_return("true"));
    }

    @Test
    public void nonSquareKeysAreCroppedToTheirCentre() throws Exception {
        File key = png(ext("SoftKeyZ/current_home.png"), 100, 60, Color.RED);
        app().getShellThread().cropImageInCenter(key);
        Bitmap cropped = BitmapFactory.decodeFile(key.getPath());
        assertEquals(60, cropped.getWidth());
        assertEquals(60, cropped.getHeight());
    }

    @Test
    public void resetRemovesEverythingAndClosesTheApp() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        int mark = suLog().length();
        withText(settings.getWindow().getDecorView(), "Reset").performClick();
        assertInOrder(suLog().substring(mark), "rm -r /sdcard/SoftKeyZ", "rm /data/SystemUI.apk",
                "rm /data/SystemUI_aligned.apk", "rm /system/bin/zip", "rm /system/bin/zipalign");
        Intent exit = shadowOf(settings).getNextStartedActivity();
        assertTrue(exit.getBooleanExtra("Exit me", false));
        assertTrue(Robolectric.buildActivity(SwipeMainActivity.class, exit).setup().get().isFinishing());
    }

    @Test
    public void backupDialogUpdatesOrRestores() throws Exception {
        SwipeMainActivity main = MainScreenTest.startMain();
        shadowOf(main).clickMenuItem(R.id.menu_backup);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        int mark = suLog().length();
        dialog.findViewById(R.id.button2).performClick();
        assertTrue(suLog().substring(mark).contains("cp -f N/A /sdcard/SoftKeyZ/backup.apk"));
        shadowOf(main.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Backup creation failed (update)"));

        dialog.findViewById(R.id.button).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("You can't apply the backup, because you haven't applied any changes yet."));
    }
}
