package com.torredex.softkeyz;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

/** The gift: shows a wallpaper and sets it as the device wallpaper on request. */
public class Wallpaper extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
    }

    public void set_wallpaper(View view) {
        try {
            WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.gift));
            Toast.makeText(this, "Wallpaper set.", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not set the wallpaper: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
