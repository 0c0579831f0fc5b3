package com.torredex.softkeyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import packserver.PackServer;

public class LegacyGalleryTest extends AppTest {
    private final PackServer server;

    public LegacyGalleryTest() throws Exception {
        server = new PackServer(new File("stubs/packs")).useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void listsPacksDownloadsIntoTheCollectionAndApplies() throws Exception {
        ext("SoftKeyz/collection").mkdirs();
        ext("SoftKeyZ").mkdirs();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        ViewGroup drawer = (ViewGroup) gallery.findViewById(R.id.gallery_drawer);
        waitFor(() -> drawer.getChildCount() > 0 && ((ViewGroup) drawer.getChildAt(0)).getChildCount() == 2);
        ViewGroup classic = (ViewGroup) ((ViewGroup) drawer.getChildAt(0)).getChildAt(0);

        classic.findViewById(R.id.imageButton_apply).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.download_online).performClick();
        waitFor(() -> ext("SoftKeyz/collection/zzz_z0_recent.png").exists() && !ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals(3, ext("SoftKeyz/collection").list().length);

        classic.findViewById(R.id.imageButton_apply).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.apply_online).performClick();
        waitFor(() -> suLog().contains("busybox reboot -f") && ext("SoftKeyZ/current_home.png").exists());
        assertEquals(colour(new File("stubs/packs/classic/back.png")), colour(ext("SoftKeyZ/current_back.png")));
        assertTrue(suLog().contains("zip -qrf0 /data/SystemUI.apk *"));
    }
}
