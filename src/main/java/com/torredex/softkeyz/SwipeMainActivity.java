package com.torredex.softkeyz;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * The main screen: three pages in a ViewPager, 0 the saved packs, 1 the main page (shown first)
 * and 2 the online gallery.
 */
public class SwipeMainActivity extends Activity implements MainFragment.OnFragmentInteractionListener,
        GalleryFragment.OnFragmentInteractionListener {

    private final Fragment[] pages = {new SavedPacksFragment(), new MainFragment(), new GalleryFragment()};
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SettingsActivity.reset sends this extra to close the app.
        if (getIntent().getBooleanExtra("Exit me", false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_swipe_main);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // All three pages stay alive, so a page's late work always finds its views.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new PagesAdapter());
        mViewPager.setCurrentItem(1);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public MainFragment getMainFragment() {
        return (MainFragment) pages[1];
    }

    public SavedPacksFragment getPacksFragment() {
        return (SavedPacksFragment) pages[0];
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_backup) {
            getMainFragment().backup_dialog();
        } else if (id == R.id.menu_import) {
            getMainFragment().open_import();
        } else if (id == R.id.menu_gallery) {
            mViewPager.setCurrentItem(2, true);
        } else if (id == R.id.menu_settings) {
            getMainFragment().open_settings();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void open_gift(View view) {
        getMainFragment().open_gift(view);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /** Pages of android.app.Fragment, kept in the FragmentManager under the tag "page" + position. */
    private class PagesAdapter extends PagerAdapter {
        private FragmentTransaction transaction;

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (transaction == null) transaction = getFragmentManager().beginTransaction();
            Fragment page = getFragmentManager().findFragmentByTag("page" + position);
            if (page != null) {
                pages[position] = page;
                transaction.attach(page);
            } else {
                transaction.add(container.getId(), pages[position], "page" + position);
            }
            return pages[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (transaction == null) transaction = getFragmentManager().beginTransaction();
            transaction.detach((Fragment) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (transaction != null) {
                transaction.commitAllowingStateLoss();
                transaction = null;
                getFragmentManager().executePendingTransactions();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((Fragment) object).getView() == view;
        }
    }
}
