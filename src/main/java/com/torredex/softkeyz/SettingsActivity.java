/*
 * Settings screen whose two checkboxes are stored as empty marker files, no_softboot and no_fix,
 * in the SoftKeyZ folder on external storage. onCreate checks each box when its file exists;
 * onStop creates the file for a checked box and deletes it for an unchecked one, so changes are
 * saved whenever the screen stops. reset removes app and system files through root shell commands
 * and returns to SwipeMainActivity.
 */
package com.torredex.softkeyz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;

import java.io.File;
import java.io.IOException;

public class SettingsActivity extends Activity {

    /**
     * Application object, set in onCreate; onStop and reset use it to reach the shell helper.
     */
    public static SoftKeyZ master_instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        master_instance = (SoftKeyZ) getApplication();
        setContentView(R.layout.activity_settings);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        CheckBox box_softboot = (CheckBox) findViewById(R.id.checkBox3);
        CheckBox box_fix = (CheckBox) findViewById(R.id.CheckBox01);
        // Only the file's existence carries the setting; its contents are never read.
        if ( new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/no_softboot") .exists() )
            box_softboot.setChecked(true);
        else
            box_softboot.setChecked(false);

        if ( new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/no_fix") .exists() )
            box_fix.setChecked(true);
        else
            box_fix.setChecked(false);
    }

    @Override
    public void onStop(){
            CheckBox box_softboot = (CheckBox) findViewById(R.id.checkBox3);
            CheckBox box_fix = (CheckBox) findViewById(R.id.CheckBox01);
            System.out.println("Saving settings.");
            // createNewFile returns false without error when the file already exists, so saving on
            // every stop keeps a single marker.
            if (box_softboot.isChecked())
                try {
                    new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/no_softboot").createNewFile();
                } catch (IOException e) {
                    master_instance.getShellThread().message("Settings : I/O error - " + e.getMessage());
                }
            else if ( new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/no_softboot") .exists() )
                new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/no_softboot").delete();
            if (box_fix.isChecked())
                try {
                    new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/no_fix").createNewFile();
                } catch (IOException e) {
                    master_instance.getShellThread().message("Settings : I/O error - " + e.getMessage());
                }
            else if ( new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/no_fix") .exists() )
                new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/no_fix").delete();
        // Settings are written before super.onStop, while the checkboxes are still reachable
        // through findViewById.
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.settings, menu);
        return true;
    }

    public void reset(View view){
        master_instance.getShellThread().message("Resetting SoftKeyZ");

        try {
            // Each command goes through the shell helper separately, in order: app folder first,
            // then the SystemUI files in /data, then the zip tools in /system/bin.
            master_instance.getShellThread().doCmds("rm -r "+ Environment.getExternalStorageDirectory().getPath() +"/SoftKeyZ");
            master_instance.getShellThread().doCmds("rm /data/SystemUI.apk");
            master_instance.getShellThread().doCmds("rm /data/SystemUI_aligned.apk");
            master_instance.getShellThread().doCmds("rm /system/bin/zip");
            master_instance.getShellThread().doCmds("rm /system/bin/zipalign");
            Intent intent = new Intent(this, SwipeMainActivity.class);
            // CLEAR_TOP reuses an existing SwipeMainActivity and closes the activities above it;
            // the "Exit me" extra is left for that activity to read.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Exit me", true);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
