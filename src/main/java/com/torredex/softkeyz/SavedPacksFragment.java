/*
 * Lists each saved button pack under SoftKeyZ/saved on external storage as a row of preview image
 * buttons, and lets the user apply a whole pack, apply one image, or delete a pack. onCreateView
 * inflates the layout into the static root and calls reload_saved, which starts an AsyncTask whose
 * background step builds one row per pack folder and publishes it to the UI thread to be added.
 * Images are decoded on their own threads, and view updates are posted back through runOnUiThread.
 * A running row count decides whether the empty-list text shows. Applying hands files to the main
 * fragment, then scrolls the pager to page 1 after half a second.
 */
package com.torredex.softkeyz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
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
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class SavedPacksFragment extends Fragment {

    /**
     * Application object, cast and stored in onAttach; the task and listeners reach the shell
     * helper through it.
     */
    public static SoftKeyZ master_instance;
    /**
     * Hosting activity, stored on attach and again on start; reload_saved calls runOnUiThread on
     * it, so it must be set before that call.
     */
    public static SwipeMainActivity parent_activity;

    /**
     * Inflated layout, held statically so the task can find the list container and the empty-list
     * text; it is set in onCreateView just before reload_saved runs.
     */
    public static View root;

    /**
     * Factory method; the parameters are not used.
     *
     * @return A new instance of fragment SavedPacksFragment.
     */

    @SuppressWarnings("UnusedParameters")
    public static SavedPacksFragment newInstance(String param1, String param2) {
        SavedPacksFragment fragment = new SavedPacksFragment();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the static reference so it points at the activity the fragment is currently
        // attached to.
        parent_activity = (SwipeMainActivity) getActivity();
    }

    public SavedPacksFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts throw ClassCastException unless the host is a SwipeMainActivity and the
        // application is a SoftKeyZ.
        parent_activity = (SwipeMainActivity) getActivity();
        Log.i("SoftKeyZ Fragments", "SavedPacksFragment has been attached.");
        master_instance = (SoftKeyZ) getActivity().getApplication();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i("SoftKeyZ Fragments", "SavedPacksFragment has been removed.");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i("SoftKeyZ Fragments", "onCreate of SavedPacksFragment has been called!");
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        root = inflater.inflate(R.layout.fragment_saved_packs, container, false);
        reload_saved();
        return root;
    }

    public void reload_saved() {
        // AsyncTask.execute must be called on the UI thread, so the start is posted there; each
        // call runs a new task that clears and rebuilds the list.
        parent_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new LongOperation().execute();
            }
        });
    }

    /**
     * Builds the pack list: params are unused, progress values are finished rows, and the String
     * result is always null.
     */
    private class LongOperation extends AsyncTask<Void, LinearLayout, String> {

        ArrayList<File> packs = new ArrayList<>();
        LinearLayout ll_list;
        /**
         * Rows currently in the list: raised once per published row and lowered once per deletion;
         * checkCount reads it.
         */
        int count = 0;

        @Override
        protected void onPostExecute(String result) {
            // Runs after every row has been published, so the empty-list text reflects the full
            // count.
            checkCount();
        }

        @Override
        protected void onPreExecute() {
            // Clearing old rows here, on the UI thread before the background step, lets a reload
            // replace the list instead of appending duplicates.
            ll_list = (LinearLayout) root.findViewById(R.id.saved_list2);
            ll_list.removeAllViews();
        }

        @Override
        protected void onProgressUpdate(LinearLayout... values) {
            // Progress values arrive on the UI thread in publish order, so rows appear in the same
            // order as the listed folders.
            ll_list.addView(values[0]);
            count++;
        }

        @Override
        protected String doInBackground(Void... nothing) {
            // Row ids are n + 1000, so the first row gets 1001, the second 1002; the delete
            // listener uses the id to find its own row later.
            int n = 1;
            File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/saved/");
            // Creates the folder and any parents if missing; on an existing folder mkdirs just
            // returns false.
            folder.mkdirs();
            // Each returned entry is used below directly as the pack's path, both for image files
            // and for deletion.
            String filenames[] = master_instance
                    .getShellThread()
                    .directoryNames_inverse(folder.getAbsolutePath());


            for (final String foldername : filenames) {


                // The row is built off the UI thread and is only attached to the list later in
                // onProgressUpdate.
                LinearLayout ll_box = (LinearLayout) View.inflate(parent_activity, R.layout.savedpack, null);
                final int id = n + 1000;
                ll_box.setId(id);
                n++;

                ImageButton home = (ImageButton) ll_box.findViewById(R.id.saved_home_view);
                ImageButton back = (ImageButton) ll_box.findViewById(R.id.saved_back_view);
                ImageButton recent = (ImageButton) ll_box.findViewById(R.id.saved_recent_view);
                ImageButton search = (ImageButton) ll_box.findViewById(R.id.saved_search_view);
                ImageButton menu = (ImageButton) ll_box.findViewById(R.id.saved_menu_view);
                ImageButton down = (ImageButton) ll_box.findViewById(R.id.saved_down_view);
                ImageButton highlight = (ImageButton) ll_box.findViewById(R.id.saved_highlight_view);

                // Each preview loads on its own thread; a file that is missing or fails to decode
                // hides its button instead of leaving it blank.
                fillImageView( foldername + "/home.png", home );
                fillImageView( foldername + "/back.png", back );
                fillImageView( foldername + "/recent.png", recent );
                fillImageView( foldername + "/search.png", search );
                fillImageView( foldername + "/menu.png", menu );
                fillImageView( foldername + "/down.png", down );
                fillImageView( foldername + "/highlight.png", highlight );

                ImageButton button_delete = (ImageButton) ll_box.findViewById(R.id.imageButton_apply2);
                // Deletes the pack folder on a worker thread, then back on the UI thread removes
                // the row by its id, lowers count and rechecks the empty-list text.
                button_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        (new Thread(new Runnable() {
                            @Override
                            public void run() {
                                master_instance
                                        .getShellThread()
                                        .deleteFolder(new File(foldername));
                                parent_activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // findViewById searches the list's descendants, so the id
                                        // assigned above picks out exactly this row.
                                        ll_list.removeView(ll_list.findViewById(id));
                                        count--;
                                        checkCount();
                                    }
                                });
                            }
                        })).start();
                    }
                });

                ImageButton button_apply = (ImageButton) ll_box.findViewById(R.id.button_applypack);
                // Passes all seven images of the pack to setImageFor_DETECT on a worker thread,
                // then refreshes the main fragment and moves to it on the UI thread.
                button_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        (new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final SwipeMainActivity body = parent_activity;

                                // The apply order differs from the preview order: down is handed
                                // over before search and menu.
                                body.getMainFragment().setImageFor_DETECT
                                        (new File(foldername + "/home.png"));
                                body.getMainFragment().setImageFor_DETECT
                                        (new File(foldername + "/back.png"));
                                body.getMainFragment().setImageFor_DETECT
                                        (new File(foldername + "/recent.png"));
                                body.getMainFragment().setImageFor_DETECT
                                        (new File(foldername + "/down.png"));
                                body.getMainFragment().setImageFor_DETECT
                                        (new File(foldername + "/search.png"));
                                body.getMainFragment().setImageFor_DETECT
                                        (new File(foldername + "/menu.png"));
                                body.getMainFragment().setImageFor_DETECT
                                        (new File(foldername + "/highlight.png"));

                                parent_activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        body.getMainFragment().refresh_images();
                                        toMain();
                                    }
                                });
                            }
                        })).start();
                    }
                });

                // Hands the finished row to onProgressUpdate, which adds it on the UI thread.
                publishProgress(ll_box);

            }
            return null;
        }

        /**
         * Callable from background threads; it posts doToast to the UI thread, where the Toast is
         * shown.
         */
        public void toast(final String message){
            parent_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doToast(message);
                }
            });
        }

        public void doToast(String message){
            Toast toast = Toast.makeText(parent_activity, message, Toast.LENGTH_SHORT);
            toast.show();
        }

        /**
         * Decodes one image on a new thread, then either shows it on the UI thread and wires tap
         * and long-press to apply that single image, or hides the button.
         */
        private void fillImageView(final String filepath, final ImageButton v) {
            Thread workflow = (new Thread(new Runnable() {
                // Kept as a field of the runnable so the nested UI runnable can read it; it stays
                // null when decoding fails or runs out of memory.
                private Bitmap bm;

                @Override
                public void run() {
                    try {
                        // decodeFile returns null for a missing or undecodable file, which sends
                        // control to the branch that hides the button.
                        bm = BitmapFactory.decodeFile(filepath);
                    } catch (OutOfMemoryError e) {
                        toast("Error while loading an image: "+e.getMessage()+" | "+filepath);
                        e.printStackTrace();
                    }
                    if (bm != null){
                        parent_activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                v.setImageBitmap(bm);
                            }
                        });
                        final SwipeMainActivity body = parent_activity;

                        // A tap applies just this file through setImageFor_DETECT, refreshes the
                        // main fragment and switches to it.
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                (new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        body.getMainFragment().setImageFor_DETECT(new File(filepath));
                                        body.getMainFragment().refresh_images();
                                        toMain();
                                    }
                                })).start();
                            }
                        });

                        // A long press opens a dialog for choosing which key this image should
                        // replace.
                        v.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                parent_activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        longpressDialog(filepath);
                                    }
                                });
                                // Returning true consumes the long press, so the tap listener does
                                // not fire as well.
                                return true;
                            }
                        });
                    } else {
                        parent_activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                v.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }));

            // A failure to start the decoding thread is printed and reported through the shell
            // helper's message call.
            try{
                workflow.start();
            } catch (Exception e){
                e.printStackTrace();
                master_instance.getShellThread().message("Saved Packs: "+e.getMessage()+"|"+e.getCause());
            }
        }

        /**
         * Posts to the main looper with a 500 ms delay, then smooth-scrolls the pager to item 1;
         * it can be called from any thread.
         */
        private void toMain(){
            final SwipeMainActivity body = parent_activity;
            Handler h = new Handler(Looper.getMainLooper());
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    body.getViewPager().setCurrentItem(1, true);
                }
            };
            h.postDelayed(r, 500);
        }

        /**
         * Called after the list is built and after each deletion: a count of 0 shows the
         * empty-list text, anything above hides it. With three rows, deleting all three brings
         * count to 0 and the text appears.
         */
        private void checkCount() {
            parent_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count > 0)
                        root.findViewById(R.id.textView_overall).setVisibility(View.GONE);
                    else
                        root.findViewById(R.id.textView_overall).setVisibility(View.VISIBLE);
                }
            });
        }


        /**
         * Offers six targets, home, back, recent, search, menu and down, with no highlight option;
         * each passes this one image and its slot name to setImageFor_WHAT, closes the dialog,
         * refreshes the main fragment and moves to it.
         */
        private void longpressDialog(final String image_path) {
            // Builder.show creates and displays the dialog first, and the layout is then placed in
            // it, so the button lookups must come after setContentView.
            final AlertDialog alertDialog5 = (new AlertDialog.Builder(parent_activity)).show();
            alertDialog5.setContentView(R.layout.dialog_saved_long);
            alertDialog5.setIcon(R.drawable.ic_launcher);
            Button btn_home = (Button) alertDialog5.findViewById(R.id.button1xy);
            Button btn_back = (Button) alertDialog5.findViewById(R.id.button2);
            Button btn_task = (Button) alertDialog5.findViewById(R.id.button3);
            Button btn_search = (Button) alertDialog5.findViewById(R.id.button4);
            Button btn_menu = (Button) alertDialog5.findViewById(R.id.button5);
            Button btn_down = (Button) alertDialog5.findViewById(R.id.button6);

            final SwipeMainActivity body = parent_activity;
            final MainFragment executor = body.getMainFragment();
            btn_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    executor.setImageFor_WHAT(new File(image_path), "home");
                    alertDialog5.dismiss();
                    body.getMainFragment().refresh_images();
                    toMain();
                }
            });
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    executor.setImageFor_WHAT(new File(image_path), "back");
                    alertDialog5.dismiss();
                    body.getMainFragment().refresh_images();
                    toMain();
                }
            });
            btn_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    executor.setImageFor_WHAT(new File(image_path), "recent");
                    alertDialog5.dismiss();
                    body.getMainFragment().refresh_images();
                    toMain();
                }
            });
            btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    executor.setImageFor_WHAT(new File(image_path), "search");
                    alertDialog5.dismiss();
                    body.getMainFragment().refresh_images();
                    toMain();
                }
            });
            btn_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    executor.setImageFor_WHAT(new File(image_path), "menu");
                    alertDialog5.dismiss();
                    body.getMainFragment().refresh_images();
                    toMain();
                }
            });
            btn_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    executor.setImageFor_WHAT(new File(image_path), "down");
                    alertDialog5.dismiss();
                    body.getMainFragment().refresh_images();
                    toMain();
                }
            });

        }

    }


}
