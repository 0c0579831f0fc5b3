package com.torredex.softkeyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** The main page's collection, saving the current set, and the saved packs page. */
public class CollectionTest extends AppTest {

    private static View image(SwipeMainActivity main, int index) {
        ViewGroup rows = MainScreenTest.collection(main);
        return ((ViewGroup) rows.getChildAt(index / 5)).getChildAt(index % 5);
    }

    private static boolean shows(View root, int id) {
        ImageView view = (ImageView) root.findViewById(id);
        return view.getVisibility() == View.VISIBLE && view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
    }

    private static boolean sameFile(File a, File b) throws Exception {
        return a.exists() && b.exists() && java.util.Arrays.equals(Files.readAllBytes(a.toPath()), Files.readAllBytes(b.toPath()));
    }

    @Test
    public void tapSetsTheKeyLongPressAssignsOrDeletes() throws Exception {
        SwipeMainActivity main = MainScreenTest.startMain();
        View root = main.getMainFragment().getView();
        // sorted: stock_back, stock_down, stock_highlight, stock_home, stock_menu, stock_recent, stock_search
        image(main, 0).performClick();
        waitFor(() -> shows(root, R.id.current_back_view));
        assertTrue(sameFile(ext("SoftKeyz/collection/stock_back.png"), ext("SoftKeyZ/current_back.png")));

        image(main, 3).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.button5).performClick();
        waitFor(() -> shows(root, R.id.current_menu_view));
        assertTrue(sameFile(ext("SoftKeyz/collection/stock_home.png"), ext("SoftKeyZ/current_menu.png")));

        image(main, 3).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.button_delete).performClick();
        assertFalse(ext("SoftKeyz/collection/stock_home.png").exists());
        ViewGroup rows = MainScreenTest.collection(main);
        assertEquals(5 + 1, ((ViewGroup) rows.getChildAt(0)).getChildCount() + ((ViewGroup) rows.getChildAt(1)).getChildCount());
    }

    @Test
    public void saveCopiesTheCurrentSetAfterTheHighestNumberedFolder() throws Exception {
        ext("SoftKeyZ/saved/3").mkdirs();
        ext("SoftKeyZ/saved/notanumber").mkdirs();
        SwipeMainActivity main = MainScreenTest.startMain();
        DeviceJobsTest.currentKeys();
        main.getMainFragment().getView().findViewById(R.id.button_save).performClick();
        waitFor(() -> main.getViewPager().getCurrentItem() == 0 && ext("SoftKeyZ/saved/4/highlight.png").exists());
        assertEquals(7, ext("SoftKeyZ/saved/4").list().length);
        ViewGroup list = (ViewGroup) SavedPacksFragment.root.findViewById(R.id.saved_list2);
        // the longest name first: notanumber, 4, 3
        waitFor(() -> list.getChildCount() == 3 && shows(list.getChildAt(1), R.id.saved_down_view));
    }

    private static void savedPack(String name, int color, String... keys) throws Exception {
        for (String key : keys) png(ext("SoftKeyZ/saved/" + name + "/" + key + ".png"), 96, 96, color);
    }

    @Test
    public void savedPacksListApplyDeleteAndEmptyState() throws Exception {
        savedPack("2", Color.BLUE, "home", "back", "recent", "search", "menu", "highlight");
        savedPack("9", Color.RED, DeviceJobsTest.KEYS);
        savedPack("10", Color.GREEN, "home", "back", "recent", "search", "menu", "down");
        SwipeMainActivity main = MainScreenTest.startMain();
        View page = SavedPacksFragment.root;
        ViewGroup list = (ViewGroup) page.findViewById(R.id.saved_list2);
        // newest first, by number: 10 (no highlight), 9 (all keys), 2 (no down)
        waitFor(() -> list.getChildCount() == 3 && list.getChildAt(0).findViewById(R.id.saved_highlight_view).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.textView_overall).getVisibility());
        waitFor(() -> shows(list.getChildAt(1), R.id.saved_highlight_view) && shows(list.getChildAt(1), R.id.saved_down_view)
                && list.getChildAt(2).findViewById(R.id.saved_down_view).getVisibility() == View.GONE);

        main.getViewPager().setCurrentItem(0);
        list.getChildAt(0).findViewById(R.id.button_applypack).performClick();
        waitFor(() -> main.getViewPager().getCurrentItem() == 1);
        assertTrue(sameFile(ext("SoftKeyZ/saved/10/home.png"), ext("SoftKeyZ/current_home.png")));

        list.getChildAt(0).findViewById(R.id.imageButton_apply2).performClick();
        waitFor(() -> list.getChildCount() == 2);
        assertFalse(ext("SoftKeyZ/saved/10").exists());
        list.getChildAt(0).findViewById(R.id.imageButton_apply2).performClick();
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.imageButton_apply2).performClick();
        waitFor(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.textView_overall).getVisibility());
    }

    @Test
    public void savedImageTapSetsItsKeyAndLongPressAssignsIt() throws Exception {
        savedPack("1", Color.RED, "back");
        png(ext("SoftKeyZ/saved/1/home.png"), 96, 96, Color.CYAN);
        SwipeMainActivity main = MainScreenTest.startMain();
        ViewGroup list = (ViewGroup) SavedPacksFragment.root.findViewById(R.id.saved_list2);
        waitFor(() -> list.getChildCount() == 1 && shows(list.getChildAt(0), R.id.saved_back_view));
        waitFor(() -> shows(list.getChildAt(0), R.id.saved_home_view));
        main.getViewPager().setCurrentItem(0);
        list.getChildAt(0).findViewById(R.id.saved_back_view).performClick();
        waitFor(() -> main.getViewPager().getCurrentItem() == 1 && ext("SoftKeyZ/current_back.png").exists());

        list.getChildAt(0).findViewById(R.id.saved_home_view).performLongClick();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().findViewById(R.id.button3) != null);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.button3).performClick();
        assertTrue(sameFile(ext("SoftKeyZ/saved/1/home.png"), ext("SoftKeyZ/current_recent.png")));
        assertNotNull(main.getMainFragment());
    }
}
