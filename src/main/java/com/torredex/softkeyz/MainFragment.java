/*
 * Builds the main screen of a root tool that previews and replaces the system UI's navigation
 * button images, and drives the shell work behind it. onAttach stores the application object and
 * host activity in static fields that every other method reads. onCreateView inflates the layout
 * and starts a background thread that prepares storage folders, checks the shell, installs the zip
 * tools if needed, and unpacks the bundled image collection. That thread then starts
 * LoadingOperation, which pulls the currently installed button images out of the system UI package
 * into the preview views. The collection is laid out as rows of five image buttons; tapping one
 * copies it into a preview slot, and the apply button repacks the system UI and restarts the
 * device.
 */
package com.torredex.softkeyz;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Every method reaches shell and storage work through master_instance.getShellThread(), and every
 * UI change through parent_activity or root, so onAttach and onCreateView must have run before any
 * other member is used.
 */
public class MainFragment extends Fragment {

    /**
     * Set from the host activity's Application object in onAttach. Being static, it stays set
     * across fragment instances.
     */
    public static SoftKeyZ master_instance;
    /**
     * Static so that LoadingOperation's field initializers and refresh_images can look up the
     * preview views; onCreateView replaces it on every inflation.
     */
    private static View root;
    /**
     * Holds whichever dialog was shown last: the startup dialog from onCreateView, or the
     * "working" dialog from theRest, which replaces it.
     */
    public ProgressDialog progressBar;
    /**
     * Set in onAttach. Every runOnUiThread call and every dialog context in this class goes
     * through it.
     */
    public static SwipeMainActivity parent_activity = null;
    /**
     * Spinner drawable taken from a ProgressBar that is never shown, and reused as the
     * indeterminate drawable of every ProgressDialog here.
     */
    public Drawable dw;
    /**
     * Index of the next free slot in rows. layoutFiller advances it and reload_collection resets
     * it to zero.
     */
    int row_count = 0;
    /**
     * One horizontal row per five collection images. With 100 slots the grid has room for up to
     * 500 images.
     */
    LinearLayout[] rows = new LinearLayout[100];
    /**
     * A weight of 1 with MATCH_PARENT width makes each button in a row take an equal share of the
     * row's width.
     */
    LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
            .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

    /**
     * Set by open_import so that onStart rebuilds the collection grid when the user comes back
     * from ImportActivity; reload_collection clears it.
     */
    boolean restart = false;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment MainFragment.
     */
    public static MainFragment newInstance(String param1, String param2) {
        // Both parameters are ignored; the fragment is created with no arguments.
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    public MainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs on the startup background thread. It creates the app folder, its .nomedia marker and
     * the collection subfolder when they are missing.
     */
    private void folders_n_stuff() {
        // Remounts /system read-write through the shell object before anything else. Later steps
        // in the startup thread, such as installing the zip tools, write under /system.
        master_instance.getShellThread().remount("/system", "rw");
        File folder_collection = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/collection/");
        File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/");
        File nomedia = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/.nomedia");

        // mkdirs creates the whole path, including parents, and does nothing if the folder already
        // exists.
        if (!folder.exists())
            folder.mkdirs();
        // An empty .nomedia file stops the platform's media scanner from indexing the extracted
        // images. A failure to create it is only reported through the shell object's message, and
        // startup continues.
        if (!nomedia.exists())
            try {
                nomedia.createNewFile();
            } catch (IOException e1) {
                master_instance.getShellThread().message("Could not create nomedia file. |" + e1.getMessage());
            }
        if (!folder_collection.exists())
            folder_collection.mkdirs();
    }

    /**
     * Safe to call from a background thread: the dismiss is posted to the UI thread. The title is
     * reset only when the dialog was still showing.
     */
    public void reset_ProBar() {
        parent_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                    progressBar.setTitle("Loading");
                }

            }
        });

    }

    /**
     * The order matters. Listeners are attached right away, but the button preview loads only
     * after the compatibility check finishes on a worker thread, and the collection grid is drawn
     * only after copyCollection returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        master_instance.getShellThread().message("onCreate has been called!");
        Log.i("SoftKeyZ Fragments", "onCreate of MainFragment has been called! and parent_activity is " + parent_activity);
        // Inflated with no parent, so the layout params of the layout's root element are not
        // applied against the container.
        root = inflater.inflate(R.layout.activity_main, null);

        // Shown and then hidden straight away, so a dialog instance with the spinner drawable
        // exists before the startup message is set and it is shown again below.
        progressBar = ProgressDialog.show(parent_activity, "SoftKeyZ", "Loading");
        ProgressBar pb = new ProgressBar(parent_activity);
        dw = pb.getIndeterminateDrawable();
        progressBar.setIndeterminateDrawable(dw);
        if (progressBar.isShowing()) {
            progressBar.dismiss();
        }

        // Built here but started later, on the UI thread, and only after the shell check has run.
        // Its exceptions are shown as a toast and reported through the shell object.
        final Thread thread_load = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    reload_buttons();

                } catch (Exception e) {
                    toast(e.getMessage());
                    master_instance.getShellThread().message("Buttons loading: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        progressBar.setMessage("Checking system compatibility");
        progressBar.setIndeterminateDrawable(dw);
        progressBar.show();

        // Startup pipeline: folders, shell check, tools, button preview, collection. Its last step
        // always posts a UI runnable, even when an earlier step threw, so the grid is drawn and
        // the dialog closed in either case.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    folders_n_stuff();
                    // When test_cp returns false, the user gets the choice dialog on the UI
                    // thread. Otherwise checkBinaries runs right here on this worker thread.
                    if (!master_instance.getShellThread().test_cp()) {
                        reset_ProBar();
                        parent_activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                busyBox_dialog();

                            }
                        });
                    } else {
                        reset_ProBar();
                        checkBinaries();
                    }
                    // Reached whatever test_cp returned. If folders_n_stuff or test_cp throws,
                    // control jumps to the catch block, so neither thread_load nor copyCollection
                    // runs.
                    parent_activity.runOnUiThread(new Runnable() {
                        public void run() {
                            thread_load.start();
                        }
                    });


                    // Runs in parallel with the button preview that thread_load starts. The grid
                    // is only rebuilt in the runnable below, so the images extracted here are
                    // picked up once this call returns.
                    copyCollection();

                } catch (Exception e) {
                    master_instance.getShellThread().message("TestCP, Reload, CopyCollect: " + e.getMessage() + "|" + e.getCause());
                    e.printStackTrace();
                }
                parent_activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // On API 21 (Lollipop) and later, the highlight preview is hidden, even
                        // though LoadingOperation still fills it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            root.findViewById(R.id.current_highlight_view).setVisibility(View.GONE);
                        }

                        reload_collection();

                        if (progressBar.isShowing()) {
                            progressBar.dismiss();
                        }
                    }
                });
            }
        }).start();
        // The choice is passed to theRest as a scaling factor: 1 for square buttons, or 1.66667
        // for the taller option described in the dialog text.
        ImageButton button_do = (ImageButton) root.findViewById(R.id.button_do);
        button_do.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Select scaling factor");
                builder.setMessage("SoftKeyZ uses buttons with a '1 x 1' aspect ratio and it works on most ROM's. If a navigation button seems stretched after using SoftKeyZ with the '1x1' aspect ratio, try the '1 x 1.66667' option.")
                        .setPositiveButton("1 X 1", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                theRest(1);
                            }
                        })
                        .setNegativeButton("1 X 1.66667", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                theRest(1.66667);
                            }
                        });
                builder.create();
                builder.show();
            }
        });

        // Re-reads the images from the installed system UI package. The files taken from the
        // collection are overwritten, so the preview goes back to what is currently applied.
        ImageButton button_undo = (ImageButton) root.findViewById(R.id.button_undo);
        button_undo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            reload_buttons();
                        } catch (Exception e) {
                            toast(e.getMessage());
                            master_instance.getShellThread().message("Buttons loading: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                }).start();

            }
        });

        // On a worker thread: save the current set, schedule a switch to the first pager page,
        // then ask the packs fragment to reload its saved list.
        ImageButton button_save = (ImageButton) root.findViewById(R.id.button_save);
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        master_instance.getShellThread().saveCurrent();
                        toSavedPacks();
                        SwipeMainActivity body = (SwipeMainActivity) parent_activity;
                        body.getPacksFragment().reload_saved();
                    }
                }).start();

            }
        });
        AppRater.app_launched(parent_activity);
        Interaction.interact(parent_activity);
        return root;
    }

    /**
     * Replaces the shared progressBar with a new dialog, then repacks the system UI with the
     * chosen factor and requests a restart off the UI thread. The manual-restart hint appears only
     * if the process is still alive after restartAndroid returns.
     */
    private void theRest(final double factor) {
        progressBar = ProgressDialog.show(parent_activity, "SoftKeyZ", "Working on the data - Device will restart.");
        progressBar.setIndeterminateDrawable(dw);
        progressBar.setIcon(R.drawable.ic_launcher);
        new Thread(new Runnable() {
            @Override
            public void run() {
                master_instance.getShellThread().repack_systemui(factor);
                master_instance.getShellThread().restartAndroid();
                parent_activity.runOnUiThread(new Runnable() {
                    public void run() {
                        progressBar.setMessage("You may need to manually restart your device.");
                    }
                });
            }
        }).start();
    }


    /**
     * Posted through a Handler on the main looper because the caller runs on a worker thread. The
     * 500 ms delay runs before the pager scrolls smoothly to page 0.
     */
    private void toSavedPacks() {
        final SwipeMainActivity body = (SwipeMainActivity) parent_activity;
        final Handler h = new Handler(Looper.getMainLooper());
        Runnable r = new Runnable() {

            @Override
            public void run() {

                body.getViewPager().setCurrentItem(0, true);
            }

        };
        h.postDelayed(r, 500);

    }

    /**
     * Checks both tools under /system/bin, and installs them when either one is missing.
     * Exceptions are reported through the shell object rather than thrown, and the boolean from
     * installBinarys is not used.
     */
    public void checkBinaries() {
        File ZIP = new File("/system/bin/zip");
        File ZIPALIGN = new File("/system/bin/zipalign");
        if ((!ZIP.exists()) || (!ZIPALIGN.exists()))
            try {
                master_instance.getShellThread().message("Binaries could not be found.");
                installBinarys();
            } catch (Exception e) {
                master_instance.getShellThread().message("Binary extraction: " + e.getMessage() + "|" + e.getCause());
                e.printStackTrace();
            }

    }

    /**
     * Linear scan for an exact processName match among the running app processes; returns false
     * when none matches.
     */
    public boolean checkIfTaskIsRunning(String process) {
        ActivityManager am = (ActivityManager) parent_activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        for (int i = 0; i < procInfos.size(); i++) {
            if (procInfos.get(i).processName.equals(process)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Polls every 500 ms, asking the activity manager to start the system UI service each time.
     * Once the counter passes 7, so from the eighth failed attempt on, every further pass also
     * requests a restart. After the process is seen, the system UI is killed and started once
     * more.
     */
    public void waitForUI() throws Exception {
        int i = 0;
        while (!checkIfTaskIsRunning("com.android.systemui")) {
            System.out.println("No yet started.");
            Thread.sleep(500);
            master_instance.getShellThread().doCmds_noSU("am startservice -n com.android.systemui/.SystemUIService");
            i++;
            if (i > 7) {
                master_instance.getShellThread().restartAndroid();
            }
        }

        // If UI came further than in the loop, the UI will be killed and restarted here:
        master_instance.getShellThread().kill_systemui();
        master_instance.getShellThread().start_systemui();

    }

    /**
     * Waits 3 s for the system UI to come up. If no process named com.android.systemui is listed,
     * the saved backup package is written back over the system UI path with mode 775, and a
     * restart is requested.
     */
    public void checkUI() throws InterruptedException {
        Thread.sleep(3000);
        ActivityManager am = (ActivityManager) parent_activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        Boolean restore = true;
        for (int i = 0; i < procInfos.size(); i++) {
            if (procInfos.get(i).processName.equals("com.android.systemui")) {
                master_instance.getShellThread().message("SystemUI is running!");
                restore = false;
            }
        }
        if (restore) {
            master_instance.getShellThread().message("SystemUI is NOT running!");

            try {
                master_instance.getShellThread().remount("/system", "rw");

                // The old package is removed first. The backup is then written twice, once through
                // a shell redirect and once with cp -f, and the mode is set after both.
                master_instance.getShellThread().doCmds("rm " + master_instance.getShellThread().getUIpath());
                master_instance.getShellThread().doCmds(
                        "cat " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk > " + master_instance.getShellThread().getUIpath());

                master_instance.getShellThread().doCmds(
                        "cp -f " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk " + master_instance.getShellThread().getUIpath());

                master_instance.getShellThread().doCmds("chmod 775 " + master_instance.getShellThread().getUIpath());
                master_instance.getShellThread().restartAndroid();


            } catch (Exception e) {
                master_instance.getShellThread().message(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Custom layout dialog2: the first button restores the stored backup, and the second refreshes
     * that backup from the installed package. Errors from either are reported through the shell
     * object, and neither handler closes the dialog.
     */
    public void backup_dialog() {
        final AlertDialog alertDialog5 = new AlertDialog.Builder(parent_activity).show();
        alertDialog5.setContentView(R.layout.dialog2);
        // Removes the window background, so only the custom layout draws the dialog.
        alertDialog5.getWindow().setBackgroundDrawable(null);
        alertDialog5.setIcon(R.drawable.ic_launcher);
        Button btn = (Button) alertDialog5.findViewById(R.id.button);
        Button btn2 = (Button) alertDialog5.findViewById(R.id.button2);

        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                try {
                    backup();
                } catch (Exception e) {
                    e.printStackTrace();
                    master_instance.getShellThread().message("Backup: " + e.getMessage() + "|" + e.getCause());
                }
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    update_backup();
                } catch (Exception e) {
                    e.printStackTrace();
                    master_instance.getShellThread().message("Backup: " + e.getMessage() + "|" + e.getCause());
                }

            }
        });
    }

    /**
     * Needs backup.apk in the app folder. With /system remounted read-write, the backup replaces
     * the system UI package in the same steps as checkUI, and then a restart is requested. Without
     * a backup, only a toast is shown.
     */
    public void backup() throws Exception {
        File backup = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk");
        if (backup.exists()) {
            master_instance.getShellThread().remount("/system", "rw");
            master_instance.getShellThread().doCmds("rm " + master_instance.getShellThread().getUIpath());
            master_instance.getShellThread().doCmds(
                    ("cat " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk > " + master_instance.getShellThread().getUIpath()));

            master_instance.getShellThread().doCmds(
                    "cp -f " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk " + master_instance.getShellThread().getUIpath());

            master_instance.getShellThread().doCmds("chmod 775 " + master_instance.getShellThread().getUIpath());
            master_instance.getShellThread().restartAndroid();
        } else {
            toast("You can't apply the backup, because you haven't applied any changes yet.");
        }
    }

    /**
     * The old backup is deleted first, so the exists() check afterwards only succeeds if the shell
     * cp of the installed system UI package created a new file.
     */
    public void update_backup() throws Exception {
        File backup = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk");
        backup.delete();
        master_instance.getShellThread().doCmds("print lol");
        master_instance.getShellThread().doCmds("cp -f " + master_instance.getShellThread().getUIpath() + " " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk");
        if (backup.exists())
            toast("Backup has been updated.");
        else {
            master_instance.getShellThread().message("Backup creation failed (update)");
            toast("Backup creation failed (update)");
        }
    }

    /**
     * Opens the Wallpaper activity; the View argument is not used.
     */
    public void open_gift(View view) {
        Intent intent = new Intent(parent_activity, Wallpaper.class);
        startActivity(intent);

    }


    /**
     * Unpacks both tool binaries from assets into the app folder, writes them into /system/bin
     * through the shell (a redirect, then cp -f), and sets them to 0755. Success is judged by the
     * presence of /system/bin/zip alone.
     */
    public boolean installBinarys() throws Exception {
        master_instance.getShellThread().message("Entpacken!");
        extractResources("zipalign", Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/");
        extractResources("zip", Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/");

        master_instance.getShellThread().doCmds("cat " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/zip > /system/bin/zip");
        master_instance.getShellThread().doCmds("cat " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/zipalign > /system/bin/zipalign");

        master_instance.getShellThread().doCmds("cp -f " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/zip /system/bin/");
        master_instance.getShellThread().doCmds("cp -f " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/zipalign /system/bin/");

        master_instance.getShellThread().doCmds("chmod 0755 /system/bin/zip");
        master_instance.getShellThread().doCmds("chmod 0755 /system/bin/zipalign");

        File ZIP = new File("/system/bin/zip");
        if (ZIP.exists())
            return true;
        else {
            master_instance.getShellThread().message("Binary could not be created.");
            return false;
        }
    }

    /**
     * The version file stores the versionCode of the last extraction. The bundled collection is
     * unpacked again when that file is missing, is empty, or holds a lower number. For example,
     * with 12 stored and version 14 installed, it re-extracts and writes 14; with 15 stored,
     * nothing happens.
     */
    public void copyCollection() throws Exception {

        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/version.txt");
        PackageInfo pInfo = parent_activity.getPackageManager().getPackageInfo(parent_activity.getPackageName(), 0);
        // version is an Integer, but parseInt returns an int, so the == below unboxes and compares
        // the numbers. A first line that isn't a number makes parseInt throw
        // NumberFormatException, which goes to the caller.
        Integer version = pInfo.versionCode;

        // If version file does not exist or it is completely empty:
        if (!file.exists() || file.length() == 0) {
            // mkdir creates only this last level; its parent is the external storage root.
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/");
            dir.mkdir();

            String content = version.toString();

            master_instance.getShellThread().message("Starting collection extraction");
            extractResources("collection.zip", Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/");
            Zip.unzip(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection.zip", Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/");

            // The version is written as bare digits with no newline, which is what read_text_line
            // later parses.
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.write(content);
            fileWriter.close();
            master_instance.getShellThread().message("CODE: " + version + "|" + Integer.parseInt(master_instance.getShellThread().read_text_line(file)));
        } else {
            master_instance.getShellThread().message("CODE: " + version + "|" + Integer.parseInt(master_instance.getShellThread().read_text_line(file)));

            if (!(version == Integer.parseInt(master_instance.getShellThread().read_text_line(file)))) {
                if (version > Integer.parseInt(master_instance.getShellThread().read_text_line(file))) {
                    file.delete();
                    String content = version.toString();

                    master_instance.getShellThread().message("Starting collection extraction");
                    extractResources("collection.zip", Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/");
                    Zip.unzip(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection.zip", Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/");

                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.write(content);
                    fileWriter.close();
                }
            }
        }
    }


    /**
     * Can be called from any thread, since the Toast is built and shown in a runnable posted to
     * the UI thread.
     */
    public void toast(final String message) {
        parent_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doToast(message);
            }
        });
    }

    public void doToast(String message) {
        Toast toast = Toast.makeText(parent_activity, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Copies the asset named fileToCheck to where + fileToCheck, so where must end with a path
     * separator. It reads in 1 KB chunks until read returns -1. I/O errors are reported through
     * the shell object and not rethrown, so callers go on to their next step.
     */
    public void extractResources(String fileToCheck, String where) {
        try {
            InputStream in = getResources().getAssets().open(fileToCheck);

            OutputStream out = new FileOutputStream(where + fileToCheck);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            out.flush();
            out.close();
            in.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            master_instance.getShellThread().message("Exception: (exRes) " + e.getMessage() + "|" + e.getCause());
        } catch (IOException e) {
            e.printStackTrace();
            master_instance.getShellThread().message("Exception: (esRes) " + e.getMessage() + "|" + e.getCause());
        }
    }

    /**
     * Shown when the shell copy test fails. The first button closes the activity. The second
     * installs the tools on the UI thread and dismisses the dialog. The third opens the log file
     * in a text viewer with request code 10.
     */
    public void busyBox_dialog() {

        final AlertDialog alertDialog5 = new AlertDialog.Builder(parent_activity).show();
        alertDialog5.setContentView(R.layout.dialog6);
        Button btn = (Button) alertDialog5.findViewById(R.id.button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent_activity.finish();

            }
        });

        Button btn2 = (Button) alertDialog5.findViewById(R.id.button2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBinaries();
                alertDialog5.dismiss();
            }
        });

        Button btn3 = (Button) alertDialog5.findViewById(R.id.button1);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ_log.txt");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "text/plain");
                startActivityForResult(intent, 10);
                alertDialog5.dismiss();
            }
        });
    }

    /**
     * Sets restart before leaving, so onStart rebuilds the grid with any images that
     * ImportActivity added.
     */
    public void open_import() {
        restart = true;
        Intent i = new Intent(parent_activity, ImportActivity.class);
        startActivity(i);
    }

    /**
     * CLEAR_TOP brings back an existing SettingsActivity instance, closing the activities above
     * it, rather than stacking a second copy.
     */
    public void open_settings() {
        Intent i = new Intent(parent_activity, SettingsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

    }


    /**
     * Posts to the UI thread because LoadingOperation reads views from root in its field
     * initializers and must be executed from the UI thread. Worker threads can therefore call this
     * method.
     */
    public void reload_buttons() throws Exception {
        parent_activity.runOnUiThread(new Runnable() {
            public void run() {
                new LoadingOperation().execute();
            }
        });

    }



    /**
     * For each of the seven button names, if crappy_stuff's file is missing, writes a 96x96
     * ARGB_8888 PNG in its place. A new bitmap starts with all pixels zero, so the placeholder is
     * fully transparent; the quality argument has no effect on PNG.
     */
    public void checkN() {
        String[] values = new String[]{"home", "back", "recent", "search", "menu", "down", "highlight"};

        for (String value : values) {
            if (!master_instance.getShellThread().crappy_stuff(value).exists()) {
                try {
                    System.out.println("!SoftKeyZ has to form a missing image: " + value);
                    master_instance.getShellThread().crappy_stuff(value).createNewFile();
                    Bitmap bmp = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
                    FileOutputStream out = new FileOutputStream(master_instance.getShellThread().crappy_stuff(value));
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Must run on the UI thread, since it creates views and replaces the children of llN. Clearing
     * row_count and rows first keeps rows from the last build from showing up again.
     */
    public void reload_collection() {
        restart = false;
        row_count = 0;
        rows = new LinearLayout[100];
        load_images();
        draw_layouts();
    }

    /**
     * Extracts one entry of the system UI package into the cached file that crappy_stuff returns
     * for filename. Non-square images are center-cropped, then the view is updated on the UI
     * thread. For example, inZip "res/drawable-xhdpi/ic_sysbar_home.png" with filename "home"
     * fills the home preview if that entry exists. Only IOException is caught here; other
     * exceptions, such as a null bitmap from an undecodable entry, go to the caller.
     */
    public void setImageFor(String inZip, String filename, final ImageView currentView) {
        File file2 = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ");
        file2.mkdirs();

        final File file = master_instance.getShellThread().crappy_stuff(filename);
        try {
            // The empty file exists even when the package lacks the entry, so the cached file for
            // that name is always present afterwards.
            if (!file.exists()) {
                file.createNewFile();

            }
        } catch (IOException e) {
            master_instance.getShellThread().message("Exception: (setImageFor) " + e.getMessage() + "|" + e.getCause());
        }
        try {
            if (master_instance.getShellThread().archiveContainsEntry(new File(master_instance.getShellThread().getUIpath()), inZip)) {
                Zip.unzip(master_instance.getShellThread().getUIpath(), file.getAbsolutePath(), inZip);

                Bitmap bmp_before = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bmp_before.getHeight() != bmp_before.getWidth())
                    master_instance.getShellThread().cropImageInCenter(file);
                parent_activity.runOnUiThread(new Runnable() {

                    public void run() {
                        currentView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    }
                });
            }
        } catch (IOException e) {
            master_instance.getShellThread().message("setImageFor: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Chooses target slots from substrings of the file name, and the checks are independent. For
     * example, "back_home.png" is copied to both current_back.png and current_home.png, while a
     * name with no key does nothing. The caller refreshes the previews afterwards.
     */
    public void setImageFor_DETECT(File file) {
        String name = file.getName();
        if (name.contains("home"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_home.png"));
        if (name.contains("back"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_back.png"));
        if (name.contains("recent"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_recent.png"));
        if (name.contains("search"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_search.png"));
        if (name.contains("menu"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_menu.png"));
        if (name.contains("down"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_down.png"));
        if (name.contains("highlight"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/highlight.png"));
    }

    /**
     * Same slot mapping as setImageFor_DETECT, but keyed by the given word instead of the file
     * name, so any image can go to any slot. It refreshes the previews itself.
     */
    void setImageFor_WHAT(File file, String what) {
        String name = what;
        if (name.contains("home"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_home.png"));
        if (name.contains("back"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_back.png"));
        if (name.contains("recent"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_recent.png"));
        if (name.contains("search"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_search.png"));
        if (name.contains("menu"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_menu.png"));
        if (name.contains("down"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_down.png"));
        if (name.contains("highlight"))
            master_instance.getShellThread().copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/highlight.png"));

        refresh_images();
    }


    /**
     * The worker thread only posts to the UI thread, where the seven preview files are decoded.
     * decodeFile returns null for a missing or unreadable file, which leaves that view empty.
     */
    public void refresh_images() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println("TEST:" + parent_activity);
                parent_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageView home = (ImageView) root.findViewById(R.id.current_home_view);
                        ImageView back = (ImageView) root.findViewById(R.id.current_back_view);
                        ImageView recent = (ImageView) root.findViewById(R.id.current_recent_view);
                        ImageView search = (ImageView) root.findViewById(R.id.current_search_view);
                        ImageView menu = (ImageView) root.findViewById(R.id.current_menu_view);
                        ImageView down = (ImageView) root.findViewById(R.id.current_down_view);
                        ImageView highlight = (ImageView) root.findViewById(R.id.current_highlight_view);

                        home.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_home.png"));
                        back.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_back.png"));
                        recent.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_recent.png"));
                        search.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_search.png"));
                        menu.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_menu.png"));
                        down.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_down.png"));
                        highlight.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/highlight.png"));

                    }
                });
            }
        }).start();
    }


    /**
     * Builds one ImageButton per PNG in the collection folder, with its index as the view id, and
     * hands them to layoutFiller in groups of five. For example, 12 images give rows of 5, 5 and
     * 2. A bitmap too large to decode is reported and leaves its button without an image.
     */
    private void load_images() {
        String[] content = master_instance.getShellThread().fileNames(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/", "png");
        int zaehler = 0;
        ImageButton[] current = new ImageButton[5];
        for (int i = 0; i < content.length; i++) {
            final ImageButton btn = new ImageButton(parent_activity);
            btn.setId(i);
            btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            try {
                btn.setImageBitmap(BitmapFactory.decodeFile(content[i]));
            } catch (OutOfMemoryError e) {
                toast("Error while loading image from collection: " + e.getMessage() + " | " + e.getCause());
                e.printStackTrace();
            }
            // Each listener captures its own final copy of the path, not the loop index.
            final String image_path = content[i];
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        setImageFor_DETECT(new File(image_path));
                        refresh_images();
                    } catch (Exception e) {
                        System.out.println("Error while doing the new image." + e.getMessage() + " | " + e.getCause());
                        e.printStackTrace();
                    }
                }
            });
            btn.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    deleteDialog(image_path);
                    return true;
                }
            });
            current[zaehler] = btn;
            zaehler++;

            if (zaehler == 5) {
                layoutFiller(current);
                current = new ImageButton[5];
                zaehler = 0;
            }
        }
        // Flushes the last, partial group. When the count is a multiple of five, zaehler is 0 here
        // and no empty row is added.
        if (zaehler != 0)
            layoutFiller(current);
    }


    /**
     * Adds a new horizontal row at row_count and skips the null slots that a partial last group
     * leaves.
     */
    public void layoutFiller(ImageButton[] array) {
        rows[row_count] = new LinearLayout(parent_activity);
        rows[row_count].setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < array.length; i++) {
            if (!(array[i] == null)) {
                array[i].setLayoutParams(vp);
                rows[row_count].addView(array[i]);
            }
        }
        row_count++;
    }

    /**
     * Clears llN and then adds one vertical container holding the non-null rows in index order.
     * Calling it again rebuilds the grid instead of adding to it.
     */
    public void draw_layouts() {
        LinearLayout llN = (LinearLayout) root.findViewById(R.id.llN);
        llN.removeAllViews();
        LinearLayout ll_kotilli = new LinearLayout(parent_activity);
        ll_kotilli.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0 ; i < rows.length; i++) {
            if (!(rows[i] == null))
                ll_kotilli.addView(rows[i]);
        }

        llN.addView(ll_kotilli);
    }


    /**
     * Opened by a long press on a collection image. It either deletes the file and redraws the
     * grid, or assigns the image to one explicit slot. The highlight slot has no button here.
     */
    private void deleteDialog(final String image_path) {

        final AlertDialog alertDialog5 = new AlertDialog.Builder(parent_activity).show();
        alertDialog5.setContentView(R.layout.dialog3);
        alertDialog5.setIcon(R.drawable.ic_launcher);
        Button btn = (Button) alertDialog5.findViewById(R.id.button_delete);
        Button btn_home = (Button) alertDialog5.findViewById(R.id.button1xy);
        Button btn_back = (Button) alertDialog5.findViewById(R.id.button2);
        Button btn_task = (Button) alertDialog5.findViewById(R.id.button3);
        Button btn_search = (Button) alertDialog5.findViewById(R.id.button4);
        Button btn_menu = (Button) alertDialog5.findViewById(R.id.button5);
        Button btn_down = (Button) alertDialog5.findViewById(R.id.button6);


        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new File(image_path).delete();
                reload_collection();
                alertDialog5.dismiss();
            }
        });

        btn_home.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setImageFor_WHAT(new File(image_path), "home");
                alertDialog5.dismiss();
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setImageFor_WHAT(new File(image_path), "back");
                alertDialog5.dismiss();
            }
        });

        btn_task.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setImageFor_WHAT(new File(image_path), "recent");
                alertDialog5.dismiss();
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setImageFor_WHAT(new File(image_path), "search");
                alertDialog5.dismiss();
            }
        });

        btn_menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setImageFor_WHAT(new File(image_path), "menu");
                alertDialog5.dismiss();
            }
        });

        btn_down.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setImageFor_WHAT(new File(image_path), "down");
                alertDialog5.dismiss();
            }
        });

    }


    /**
     * Cast from the host activity in onAttach and cleared in onDetach; onButtonPressed skips the
     * call while it is null.
     */
    private OnFragmentInteractionListener mListener;

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Rebuilds the grid before super.onStart, but only after open_import has set restart.
     */
    @Override
    public void onStart() {
        if (restart) reload_collection();
        super.onStart();
    }

    /**
     * The static fields are set before the interface cast. The fields are therefore filled even
     * when the cast fails and the rethrown ClassCastException aborts the attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        master_instance = (SoftKeyZ) getActivity().getApplication();
        parent_activity = (SwipeMainActivity) getActivity();
        Log.i("SoftKeyZ Fragments", "MainFragment has been attached.");
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("SoftKeyZ Fragments", "MainFragment has been removed.");
        mListener = null;
    }


    /**
     * Only passes the change on to the framework.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Lets the host activity receive a Uri from onButtonPressed.
         */
        public void onFragmentInteraction(Uri uri);
    }

    /**
     * The view fields are resolved from root when the task object is constructed, so it must be
     * built after onCreateView has inflated root. Its own progressBar shadows the fragment's
     * field.
     */
    private class LoadingOperation extends AsyncTask<Void, String, String> {
        ProgressDialog progressBar;
        ImageView home = (ImageView) root.findViewById(R.id.current_home_view);
        ImageView back = (ImageView) root.findViewById(R.id.current_back_view);
        ImageView recent = (ImageView) root.findViewById(R.id.current_recent_view);
        final ImageView search = (ImageView) root.findViewById(R.id.current_search_view);

        ImageView menu = (ImageView) root.findViewById(R.id.current_menu_view);
        ImageView down = (ImageView) root.findViewById(R.id.current_down_view);
        ImageView highlight = (ImageView) root.findViewById(R.id.current_highlight_view);


        @Override
        protected void onPostExecute(String result) {
            // Closes this task's dialog once detection has walked every drawable path.
            if (progressBar.isShowing())
                progressBar.dismiss();
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work. Six cached preview files are
            // deleted (highlight is kept) so setImageFor recreates them, and the search view is
            // cleared ahead of detection.
            progressBar = ProgressDialog.show(parent_activity, "SoftKeyZ", "Preparing");
            progressBar.setIndeterminateDrawable(dw);
            progressBar.setIcon(R.drawable.ic_launcher);
            master_instance.getShellThread().crappy_stuff("home").delete();
            master_instance.getShellThread().crappy_stuff("back").delete();
            master_instance.getShellThread().crappy_stuff("search").delete();
            master_instance.getShellThread().crappy_stuff("recent").delete();
            master_instance.getShellThread().crappy_stuff("down").delete();
            master_instance.getShellThread().crappy_stuff("menu").delete();

            search.setImageBitmap(null);

        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Shows the drawable path that is being searched, as published in new_detector.
            progressBar.setMessage("Loading currently applied buttons: \n" + values[0]);
        }

        @Override
        protected String doInBackground(Void... params) {
            return new_detector(params);
        }


        /**
         * Asks the shell object for the drawable path prefixes inside the installed system UI
         * package, then tries all seven button files under each prefix. Later prefixes overwrite
         * the cached file and view from earlier ones. With ["res/drawable-hdpi/",
         * "res/drawable-xhdpi/"], the xhdpi images win wherever both hold the entry.
         */
        private String new_detector(Void... params) {
            File uiapk = new File(master_instance.getShellThread().getUIpath());


            master_instance.getShellThread().message("UI path used: " + uiapk.getAbsolutePath());

            String[] final_paths = master_instance.getShellThread().getDrawablePaths(uiapk);

            master_instance.getShellThread().message("SoftKeyZ drawable detector: " + master_instance.getShellThread().arrayToString(final_paths));

            // When the application object's device check is true, the navigation_icon_* file names
            // are used; otherwise the ic_sysbar_* names below are used.
            if (master_instance.isHTC()) {
                for (String res_value : final_paths) {
                    publishProgress("HTC device | " + res_value);
                    try {

                        setImageFor(res_value + "navigation_icon_home.png", "home", home);
                        setImageFor(res_value + "navigation_icon_back.png", "back", back);
                        setImageFor(res_value + "navigation_icon_recent_apps.png", "recent", recent);
                        setImageFor(res_value + "navigation_icon_search.png", "search", search);
                        setImageFor(res_value + "navigation_icon_menu.png", "menu", menu);
                        setImageFor(res_value + "navigation_icon_down.png", "down", down);
                        setImageFor(res_value + "ic_sysbar_highlight.png", "highlight", highlight);

                    } catch (Exception e) {
                        master_instance.getShellThread().message("GetResFromSysUI: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            } else {
                for (String res_value : final_paths) {
                    publishProgress(res_value);
                    try {

                        setImageFor(res_value + "ic_sysbar_home.png", "home", home);
                        setImageFor(res_value + "ic_sysbar_back.png", "back", back);
                        setImageFor(res_value + "ic_sysbar_recent.png", "recent", recent);
                        setImageFor(res_value + "ic_sysbar_search.png", "search", search);
                        setImageFor(res_value + "ic_sysbar_menu.png", "menu", menu);
                        // The "down" slot is filled from the back-while-typing image,
                        // ic_sysbar_back_ime.png.
                        setImageFor(res_value + "ic_sysbar_back_ime.png", "down", down);
                        setImageFor(res_value + "ic_sysbar_highlight.png", "highlight", highlight);
                    } catch (Exception e) {
                        master_instance.getShellThread().message("GetResFromSysUI: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
            return "Done.";
        }

        /**
         * Detects from a fixed test package on /sdcard instead of the installed one. It checks a
         * set density list for ic_sysbar_home.png, then tries the navigation_icon_* names under
         * xxhdpi. The raw entry list from Zip.getEntry is only logged.
         */
        private String old_detector(Void... params) {
            File uiapk = new File("/sdcard/SoftKeyZ/test_gnex.apk");
            master_instance.getShellThread().message("UI path used: " + uiapk.getAbsolutePath());
            String container_res_raw[] = Zip.getEntry(uiapk.getAbsolutePath(), "ic_sysbar_home.png", "");
            Log.d("SoftKeyZ drawable detector", "List of containers: " + master_instance.getShellThread().arrayToString(container_res_raw));
            String[] container_res = new String[]{"xhdpi", "xxhdpi", "hdpi", "sw1000dp-xhdpi", "sw1000dp-xxhdpi", "sw1000dp-hdpi", "sw720dp-xhdpi",
                    "sw720dp-xxhdpi", "sw720-hdpi", "sw600dp-xhdpi", "sw600dp-xxhdpi", "sw600dp-xxhdpi", "xxhdpi-v4"};
            for (String res_value : container_res) {
                publishProgress(res_value);
                try {
                    if (master_instance.getShellThread().archiveContainsEntry(uiapk, "res/drawable-" + res_value + "/ic_sysbar_home.png")) {
                        setImageFor("res/drawable-" + res_value + "/ic_sysbar_home.png", "home", home);
                        setImageFor("res/drawable-" + res_value + "/ic_sysbar_back.png", "back", back);
                        setImageFor("res/drawable-" + res_value + "/ic_sysbar_recent.png", "recent", recent);
                        setImageFor("res/drawable-" + res_value + "/ic_sysbar_search.png", "search", search);
                        setImageFor("res/drawable-" + res_value + "/ic_sysbar_menu.png", "menu", menu);
                        setImageFor("res/drawable-" + res_value + "/ic_sysbar_back_ime.png", "down", down);
                        setImageFor("res/drawable-" + res_value + "/ic_sysbar_highlight.png", "highlight", highlight);
                    }
                } catch (IOException e) {
                    master_instance.getShellThread().message("GetResFromSysUI: " + e.getMessage());
                    e.printStackTrace();

                }
            }

            // Try HTC
            try {
                publishProgress("HTC One M8");
                if (master_instance.getShellThread().archiveContainsEntry(uiapk, "res/drawable-xxhdpi/navigation_icon_home.png")) {
                    setImageFor("res/drawable-xxhdpi/navigation_icon_home.png", "home", home);
                    setImageFor("res/drawable-xxhdpi/navigation_icon_back.png", "back", back);
                    setImageFor("res/drawable-xxhdpi/navigation_icon_recent_apps.png", "recent", recent);
                    setImageFor("res/drawable-xxhdpi/navigation_icon_search.png", "search", search);
                    setImageFor("res/drawable-xxhdpi/navigation_icon_menu.png", "menu", menu);
                    setImageFor("res/drawable-xxhdpi/navigation_icon_down.png", "down", down);
                    setImageFor("res/drawable-xxhdpi/ic_sysbar_highlight.png", "highlight", highlight);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return "Done.";
        }

    }
}
