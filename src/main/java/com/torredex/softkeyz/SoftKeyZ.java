/*
 * Application object shared by the app's screens. On startup it configures the Universal Image
 * Loader singleton with three threads and an unlimited disc cache under SoftKeyZ/cache. It also
 * holds one lazily created ShellThread and an isHTC flag that other code sets and reads.
 */
package com.torredex.softkeyz;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

// This Class might most of the time be used by Fragments to access its functions.
public class SoftKeyZ extends Application {

    private ShellThread shellThread;

    /**
     * Stays false until setisHTC is called.
     */
    private boolean isHTC = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Disc-cached images are capped at 1000 by 144 pixels and saved as PNG at quality 100.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .discCacheExtraOptions(1000, 144, Bitmap.CompressFormat.PNG, 100, null)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .discCache(new UnlimitedDiscCache(new File(Environment.getExternalStorageDirectory().getPath()
                        + "/SoftKeyZ/cache/")))
                .build();
        ImageLoader.getInstance().init(config);
    }

    public ShellThread getShellThread() {
        // The helper is created on first request and reused after that; the shared instance is
        // handed to the application's callers.
        if (shellThread == null) {
            shellThread = new ShellThread(this);
            Log.i("SoftKeyZ AppMaster", "I have a new slave: " + shellThread.toString());
        }
        return shellThread;
    }

    public void setisHTC(boolean x) {
        isHTC = x;
    }

    public boolean isHTC() {
        return isHTC;
    }

}
