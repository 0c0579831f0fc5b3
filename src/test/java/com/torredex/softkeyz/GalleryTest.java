package com.torredex.softkeyz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;

import packserver.PackServer;

public class GalleryTest extends AppTest {
    static PackServer server;

    @Before
    public void startServer() throws Exception {
        server = new PackServer(new File("stubs/packs")).useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static String listing() throws Exception {
        return http.getStringfromURL(new URL("http://gallery.example/softkeyz/submitted/ls4.php"));
    }

    private static RecyclerView list(SwipeMainActivity main) {
        return (RecyclerView) main.findViewById(R.id.recyclerView);
    }

    private static String[] names(RecyclerView list) {
        String[] names = new String[list.getChildCount()];
        for (int i = 0; i < names.length; i++)
            names[i] = ((TextView) list.getChildAt(i).findViewById(R.id.textView_name)).getText().toString();
        return names;
    }

    private static SwipeMainActivity galleryShown() throws Exception {
        SwipeMainActivity main = MainScreenTest.startMain();
        waitFor(() -> list(main).getAdapter() != null && list(main).getChildCount() == 2);
        return main;
    }

    @Test
    public void listsThePacksNewestFirstAndAppliesOne() throws Exception {
        SwipeMainActivity main = galleryShown();
        assertArrayEquals(new String[]{"Neon", "Classic"}, names(list(main)));
        assertEquals("Packs in the Gallery: 2 | Downloads: 0",
                ((TextView) GalleryFragment.root.findViewById(R.id.textView_overall)).getText().toString());
        // the sponsored Neon's row, recycled for Classic, loses the orange box
        RecyclerView.ViewHolder row = list(main).getChildViewHolder(list(main).getChildAt(0));
        assertNotNull(row.itemView.getBackground());
        list(main).getAdapter().onBindViewHolder(row, 1);
        assertNull(row.itemView.getBackground());
        assertEquals(0, row.itemView.getPaddingTop());
        list(main).getAdapter().onBindViewHolder(row, 0);

        main.getViewPager().setCurrentItem(2);
        list(main).getChildAt(0).findViewById(R.id.imageButton_apply2).performClick();
        waitFor(() -> main.getViewPager().getCurrentItem() == 1);
        assertEquals(new File("stubs/packs/neon/menu.png").length(), ext("SoftKeyZ/current_menu.png").length());
        assertEquals(new File("stubs/packs/neon/highlight.png").length(), ext("SoftKeyZ/highlight.png").length());
        waitFor(() -> listing().contains("neon~Neon~Bob~1~1710000000~1"));
    }

    @Test
    public void sortDialogSortsByNameAndByPopularity() throws Exception {
        SwipeMainActivity main = galleryShown();
        http.getStringfromURL(new URL("http://gallery.example/softkeyz/submitted/download_modulator.php?key=classic"));

        GalleryFragment.root.findViewById(R.id.button1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.sort_name).performClick();
        waitFor(() -> "Classic".equals(names(list(main))[0]));
        assertArrayEquals(new String[]{"Classic", "Neon"}, names(list(main)));

        GalleryFragment.root.findViewById(R.id.button1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.sort_date).performClick();
        waitFor(() -> "Neon".equals(names(list(main))[0]));

        GalleryFragment.root.findViewById(R.id.button1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.sort_popularity).performClick();
        waitFor(() -> "Classic".equals(names(list(main))[0]));
        assertEquals("pack popularity", ((TextView) GalleryFragment.root.findViewById(R.id.button1)).getText().toString());
    }

    @Test
    public void lineWhoseFolderIsNotOneFolderNameIsSkipped() throws Exception {
        server.stop();
        File packs = java.nio.file.Files.createTempDirectory("packs").toFile();
        for (String folder : new String[]{"good", "bad\\name"}) {
            new File(packs, folder).mkdirs();
            java.nio.file.Files.write(new File(packs, folder + "/pack.txt").toPath(), (folder + "~Eve~5~0").getBytes());
        }
        server = new PackServer(packs).useAsProxy();
        SwipeMainActivity main = MainScreenTest.startMain();
        waitFor(() -> list(main).getAdapter() != null && list(main).getChildCount() == 1);
        assertArrayEquals(new String[]{"good"}, names(list(main)));
    }

    @Test
    public void serverDownLeavesAnEmptyListAndAToast() throws Exception {
        server.stop();
        SwipeMainActivity main = MainScreenTest.startMain();
        waitFor(() -> list(main).getAdapter() != null);
        assertEquals(0, list(main).getAdapter().getItemCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error while receiving from the server."));
        assertEquals(View.VISIBLE, GalleryFragment.root.findViewById(R.id.scrollView1).getVisibility());
    }

    /** The legacy gallery, GalleryActivity, on ls3.php. */
    @Test
    public void legacyGalleryListsDownloadsIntoTheCollectionAndApplies() throws Exception {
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

        int mark = suLog().length();
        classic.findViewById(R.id.imageButton_apply).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.apply_online).performClick();
        waitFor(() -> suLog().substring(mark).contains("busybox reboot -f"));
        assertEquals(colour(new File("stubs/packs/classic/back.png")), colour(ext("SoftKeyZ/current_back.png")));
        assertTrue(suLog().substring(mark).contains("zip -qrf0 /data/SystemUI.apk *"));
    }
}
