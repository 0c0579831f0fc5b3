/*
 * Tests the import screen, settings, the gift and the legacy MainActivity. Image picks are
 * answered through receiveResult with a file Uri of a PNG that png() writes in one colour, and
 * ShadowMedia turns that Uri back into its real pixels. Imported and cropped images are checked by
 * size and colour in SoftKeyz/collection. The settings checkboxes become marker files in SoftKeyZ,
 * and these change how the app's shell thread rewrites a root command.
 */
package com.torredex.softkeyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Import, settings, the gift and the legacy main screen. */
@Config(shadows = ScreensTest.ShadowMedia.class)
public class ScreensTest extends AppTest {

    /** MediaStore's getBitmap as the framework does it; Robolectric's own answers a blank bitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream is opened through the resolver and closed when the block ends.
            // BitmapFactory gives null for data it cannot decode.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private static Intent picked(File image) {
        // An image picker answers with an Intent that carries only the data Uri, as here.
        return new Intent().setData(Uri.fromFile(image));
    }

    @Test
    public void importScalesThePickedImageIntoTheCollectionWhichShowsItOnReturn() throws Exception {
        // The controller is kept so that main can be stopped while the import screen runs, then
        // restarted as when the user comes back.
        ActivityController<SwipeMainActivity> controller = Robolectric.buildActivity(SwipeMainActivity.class).setup();
        SwipeMainActivity main = MainScreenTest.startMain(controller);
        shadowOf(main).clickMenuItem(R.id.menu_import);
        // The menu item's Intent is handed on to ImportActivity unchanged.
        Intent open = shadowOf(main).getNextStartedActivity();
        controller.pause().stop();
        ImportActivity importer = Robolectric.buildActivity(ImportActivity.class, open).setup().get();
        ShadowActivity shadow = shadowOf(importer);

        importer.findViewById(R.id.button_menu).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A red 200x120 source is expected to come out as a 96x96 square, so the size is forced
        // whatever the aspect. One solid colour keeps the colour check from depending on how the
        // image was cut.
        shadow.receiveResult(pick, Activity.RESULT_OK, picked(png(new File(importer.getCacheDir(), "p.png"), 200, 120, Color.RED)));
        File written = ext("SoftKeyz/collection/zzz_z7_menu.png");
        Bitmap bitmap = BitmapFactory.decodeFile(written.getPath());
        assertEquals(96, bitmap.getWidth());
        assertEquals(96, bitmap.getHeight());
        assertEquals(Color.RED, colour(written));

        importer.findViewById(R.id.button_home).performClick();
        // A cancelled home pick writes nothing: 7 extracted images plus the one import gives 8
        // files.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(8, ext("SoftKeyz/collection").list().length);

        // After restart the collection is reloaded: 8 images give rows of 5 and 3, and the test
        // expects the import as the third image of the last row.
        controller.restart().resume();
        ViewGroup lastRow = (ViewGroup) MainScreenTest.collection(main).getChildAt(1);
        assertEquals(3, lastRow.getChildCount());
        Bitmap shown = ((BitmapDrawable) ((ImageView) lastRow.getChildAt(2)).getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void croppedImportAsksTheCropScreenAndKeepsItsResult() throws Exception {
        // No main screen runs in this test, so the target folder has to be made here.
        ext("SoftKeyz/collection").mkdirs();
        ImportActivity importer = Robolectric.buildActivity(ImportActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(importer);
        ((CheckBox) importer.findViewById(R.id.checkBox4)).setChecked(true);

        importer.findViewById(R.id.button_recents).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                picked(png(new File(importer.getCacheDir(), "p.png"), 200, 120, Color.RED)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(93, crop.requestCode);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(288, crop.intent.getIntExtra("outputX", 0));
        // While the crop is pending, nothing is written to the collection.
        assertFalse(ext("SoftKeyz/collection/zzz_z0_recent.png").exists());

        // Android's crop screen is not run. The test instead writes a green 288x288 test.png in
        // the files folder before answering with an empty OK Intent, so a green result proves the
        // importer read that file and not the red pick.
        png(new File(importer.getFilesDir(), "test.png"), 288, 288, Color.GREEN);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        File kept = ext("SoftKeyz/collection/zzz_z0_recent.png");
        assertEquals(Color.GREEN, colour(kept));
    }

    @Test
    public void settingsAreKeptAsMarkerFiles() throws Exception {
        ext("SoftKeyZ").mkdirs();
        ActivityController<SettingsActivity> first = Robolectric.buildActivity(SettingsActivity.class).setup();
        ((CheckBox) first.get().findViewById(R.id.checkBox3)).setChecked(true);
        ((CheckBox) first.get().findViewById(R.id.CheckBox01)).setChecked(true);
        // The settings are expected to be written by the time the screen is paused and stopped.
        first.pause().stop();
        assertTrue(ext("SoftKeyZ/no_softboot").exists());
        assertTrue(ext("SoftKeyZ/no_fix").exists());
        String path = ext("SoftKeyZ/x").getPath();
        // With both markers present, manipulateSU hands the command back unchanged.
        assertEquals("cp " + path, app().getShellThread().manipulateSU("cp " + path));

        ActivityController<SettingsActivity> second = Robolectric.buildActivity(SettingsActivity.class).setup();
        // A new settings screen reads checkBox3 back from the marker file.
        assertTrue(((CheckBox) second.get().findViewById(R.id.checkBox3)).isChecked());
        ((CheckBox) second.get().findViewById(R.id.checkBox3)).setChecked(false);
        ((CheckBox) second.get().findViewById(R.id.CheckBox01)).setChecked(false);
        second.pause().stop();
        assertFalse(ext("SoftKeyZ/no_softboot").exists());
        assertFalse(ext("SoftKeyZ/no_fix").exists());
        // With both markers gone, the same command comes back with the folder given as
        // /sdcard/SoftKeyZ/x.
        assertEquals("cp /sdcard/SoftKeyZ/x", app().getShellThread().manipulateSU("cp " + path));
    }

    @Test
    public void giftOpensTheWallpaperWhichSetsIt() throws Exception {
        SwipeMainActivity main = MainScreenTest.startMain();
        withText(main.getMainFragment().getView(), "Gift").performClick();
        Intent gift = shadowOf(main).getNextStartedActivity();
        assertEquals(Wallpaper.class.getName(), gift.getComponent().getClassName());
        Wallpaper wallpaper = Robolectric.buildActivity(Wallpaper.class, gift).setup().get();
        withText(wallpaper.getWindow().getDecorView(), "Set as wallpaper").performClick();
        // Robolectric's WallpaperManager shadow keeps the bitmap that was set, so a non-null
        // system bitmap shows the button did set it.
        assertNotNull(shadowOf(WallpaperManager.getInstance(wallpaper)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void legacyMainScreenShowsTheCollectionSetsKeysAndOpensItsScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup llN = (ViewGroup) main.findViewById(R.id.llN);
        // The legacy screen fills llN on its own schedule, so the test waits until the first row
        // holds two children.
        waitFor(() -> llN.getChildCount() > 0 && ((ViewGroup) llN.getChildAt(0)).getChildCount() == 2);
        ((ViewGroup) ((ViewGroup) llN.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        // Clicking the first item should copy stock_back.png to current_back.png, compared here by
        // colour, and show it in saved_back_view.
        assertEquals(colour(ext("SoftKeyz/collection/stock_back.png")), colour(ext("SoftKeyZ/current_back.png")));
        assertNotNull(((ImageView) main.findViewById(R.id.saved_back_view)).getDrawable());

        String[] opened = new String[3];
        int[] items = {R.id.menu_import, R.id.menu_gallery, R.id.menu_settings};
        for (int i = 0; i < items.length; i++) {
            shadowOf(main).clickMenuItem(items[i]);
            // getNextStartedActivity removes the Intent it returns, so each pass reads only the
            // activity its own click started.
            opened[i] = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        }
        assertEquals(ImportActivity.class.getName(), opened[0]);
        assertEquals(GalleryActivity.class.getName(), opened[1]);
        assertEquals(SettingsActivity.class.getName(), opened[2]);
    }
}
