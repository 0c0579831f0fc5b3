package com.torredex.softkeyz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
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
    public void serverDownLeavesAnEmptyListAndAToast() throws Exception {
        server.stop();
        SwipeMainActivity main = MainScreenTest.startMain();
        waitFor(() -> list(main).getAdapter() != null);
        assertEquals(0, list(main).getAdapter().getItemCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error while receiving from the server."));
        assertEquals(View.VISIBLE, GalleryFragment.root.findViewById(R.id.scrollView1).getVisibility());
    }
}
