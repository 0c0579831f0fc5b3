/*
 * Shows an online gallery of button packs. When its view is created it starts a background task
 * that downloads a newline-separated pack list from the gallery server, turns each valid line into
 * a KeyPack, sorts the list and hands it to a RecyclerView adapter while a loading view fades out.
 * The chosen order is kept in sort_id, and the sort dialog changes it and reruns the whole fetch.
 * Loading a pack runs the shell thread's online download on a worker thread, shows and dismisses a
 * progress dialog through the UI thread, refreshes the main fragment's images, then swipes the
 * ViewPager to page 1.
 */
package com.torredex.softkeyz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GalleryFragment extends Fragment  {
	


	private OnFragmentInteractionListener mListener;
	/**
	 * Static, so every instance of this fragment shares the application object stored by the most
	 * recent onAttach; the download code reaches the shell thread through it.
	 */
	public static SoftKeyZ master_instance;
  /**
   * Volatile because worker threads in LayoutParser, online_dialog and swipe_and_load read it to
   * post work back with runOnUiThread; it is assigned in both onAttach and onStart.
   */
  public volatile SwipeMainActivity parent_activity;
  private ProgressDialog progressBar;
  /**
   * Static and replaced on every onCreateView; onPostExecute and sort_dialog look up views through
   * it, so they see the most recently inflated layout.
   */
  public static View root;
  private View mContentView;
  private View mLoadingView;
  /**
   * Stays 0 until onPreExecute sets it to 250 ms, which happens before crossfade reads it.
   */
  private int mAnimationDuration;
  private LinearLayout mLayoutView;
  /**
   * Picks the comparator applied after each fetch: 1 by name, 2 by downloads, 3 by upload_time;
   * starting at 3 makes the first load use the upload_time order.
   */
  private int sort_id = 3;


	public static GalleryFragment newInstance(String param1, String param2) {
		GalleryFragment fragment = new GalleryFragment();
		return fragment;
	}
	public GalleryFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		Log.i("SoftKeyZ Fragments", "onCreate of GalleryFragment has been called!");
    // Inflated with a null parent, so no layout parameters come from the container.
    root = inflater.inflate(R.layout.activity_gallery, null);

    mLoadingView =  root.findViewById(R.id.progressBar2);
    mContentView = root.findViewById(R.id.scrollView1);

    Button button_sort = (Button) root.findViewById(R.id.button1);
    button_sort.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        sort_dialog();
      }
    });

    Button button_contribute = (Button) root.findViewById(R.id.button_contribute);
    button_contribute.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        contribute();
      }
    });

    // An AsyncTask instance can be executed only once, so a new LongOperation is created here and
    // for every later reload.
    LongOperation op = new LongOperation();
    op.execute();

    return root;
		
	}

  /**
   * The content fades from transparent to opaque while the loading view fades out; only when that
   * fade ends is the loading view made INVISIBLE, so it keeps its layout space.
   */
  private void crossfade() {

    mContentView.setAlpha(0f);
    mContentView.setVisibility(View.VISIBLE);
    mContentView.animate()
        .alpha(1f)
        .setDuration(mAnimationDuration)
        .setListener(null);

    mLoadingView.animate()
        .alpha(0f)
        .setDuration(mAnimationDuration)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            mLoadingView.setVisibility(View.INVISIBLE);
          }
        });
  }

  /**
   * onPreExecute and onPostExecute run on the UI thread around doInBackground, so packs is filled
   * only on the worker thread and read only after it has finished.
   */
  private class LongOperation  extends AsyncTask<Void, String, String> {
    ArrayList <KeyPack> packs = new  ArrayList<KeyPack> ();
    String gallery_url = "http://gallery.example/softkeyz/submitted/";
    String driver = "ls4.php";
    KeyPack[] kp_array;

    @Override
    protected void onPostExecute(String result) {
      kp_array= packs.toArray(new KeyPack[packs.size()]);
      LayoutParser_recycle(kp_array);

      // Example: packs with 3 and 5 downloads give the header "Packs in the Gallery: 2 |
      // Downloads: 8".
      int i = 0;
      for (KeyPack kp : kp_array) {
        i = i + kp.download_count;
      }

      TextView tv1 =(TextView)root.findViewById(R.id.textView_overall);
      tv1.setText("Packs in the Gallery: " + kp_array.length + " | Downloads: " + i);

      crossfade();

    }

    @Override
    protected void onPreExecute() {

      // Resets the screen for a reload: content becomes GONE, and the loading view, which
      // crossfade left at alpha 0, fades back to 1 over 100 ms.
      packs.clear();
      mContentView.setVisibility(View.GONE);
      mAnimationDuration = 250;

      mLoadingView.setVisibility(View.VISIBLE);

      mLoadingView.animate()
          .alpha(1f)
          .setDuration(100)
          .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              mLoadingView.setVisibility(View.VISIBLE);
            }
          });

    }

    @Override
    protected void onProgressUpdate(String... values) {
      // Only echoes the progress text to standard output.
      System.out.println("Status: " + values[0]);
    }


    @Override
    protected String doInBackground(Void... params) {

      try {
        Thread.sleep(500);
        publishProgress("Loading button packs");

        // Blocks the worker thread on the request to gallery_url plus driver.
        String server_response = http.getStringfromURL(new URL(gallery_url + driver));
        // String.split drops trailing empty strings, so a final newline adds no entry; an empty
        // line in the middle yields an empty folder name, which the check below skips.
        String[] parsed_response = server_response.split("\n");
        // One pack per line, its fields separated by '~'; the first field is the pack folder
        for (String s : parsed_response) {
          String[] pack_array = s.split("~");
          // Example: "packA" passes and its folder URL becomes gallery_url + "packA/"; "..", "a/b"
          // or an empty name is skipped.
          if (!isSingleFolderName(pack_array[0])) continue;
          // A line with fewer than six fields throws ArrayIndexOutOfBoundsException, which the
          // catch below turns into a toast; parsing stops there, but packs already added stay in
          // the list.
          packs.add(new KeyPack(new URL(gallery_url + pack_array[0] + "/"), pack_array[1], pack_array[2], pack_array[3], pack_array[0], pack_array[4] ,pack_array[5])  );
        }

      } catch (Exception e) {
        e.printStackTrace();
        // This runs on the worker thread, so the message goes through toast(), which posts to the
        // UI thread.
        toast("Error while receiving from the server. "+e.getMessage());

      }

      // Sorting also runs after a failure, on whatever was parsed. Collections.sort is stable, so
      // packs that compare equal keep their server order.
      if (sort_id == 1) Collections.sort(packs, new GalleryFragment.KeyPackNameComparator());
      if (sort_id == 2) Collections.sort(packs, new GalleryFragment.KeyPackPopularityComparator());
      if (sort_id == 3) Collections.sort(packs, new GalleryFragment.KeyPackDateComparator());

    return null;
    }
  }

  /**
   * A name passes only if it is non-empty, not "." or "..", and has no slash, backslash or NUL, so
   * it forms exactly one path segment under gallery_url.
   */
  private static boolean isSingleFolderName(String name) {
    return !name.isEmpty() && !name.equals(".") && !name.equals("..")
        && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
  }

  public class KeyPackNameComparator implements Comparator<KeyPack>
  {
    public int compare(KeyPack left, KeyPack right) {
      // String.compareTo is case-sensitive, so every uppercase letter sorts before every lowercase
      // one.
      return left.name.compareTo(right.name);
    }
  }

  public class KeyPackPopularityComparator implements Comparator<KeyPack>
  {
    public int compare(KeyPack left, KeyPack right) {
      // Right minus left puts larger counts first: for counts 4 and 10 the result is 10 - 4 = 6,
      // which is positive, so the 10-download pack comes first.
      return right.download_count - left.download_count;
    }
  }

  public class KeyPackDateComparator implements Comparator<KeyPack>
  {
    public int compare(KeyPack left, KeyPack right) {
      // The same subtraction as the popularity order, so larger upload_time values come first.
      return right.upload_time - left.upload_time;
    }
  }


/**
 * Builds the list by hand instead of through a RecyclerView. An empty vertical container goes into
 * mLayoutView at once, and a worker thread then inflates one keypack2 row per pack and posts each
 * addView to the UI thread, so rows appear in array order.
 */
public void LayoutParser(KeyPack[] givenarray) {

  LinearLayout spare = new LinearLayout(parent_activity);

  final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
  spare.setOrientation(LinearLayout.VERTICAL);

  System.out.println("Count of objects: " + givenarray.length);
  new Thread(new Runnable(){

    @Override
    public void run() {

      // Shared by all rows: images are cached on disk but not in memory, failed loads show the
      // error icon, and bitmaps are decoded as ARGB_8888.
      DisplayImageOptions options = new DisplayImageOptions.Builder()
          .showImageOnFail(R.drawable.ic_menu_image_error)
          .resetViewBeforeLoading(false)
          .delayBeforeLoading(0)
          .cacheInMemory(false)
          .cacheOnDisc(true)
          .imageScaleType(ImageScaleType.EXACTLY)
          .bitmapConfig(Bitmap.Config.ARGB_8888)
          .build();

    for (final KeyPack current : givenarray) {

      final RelativeLayout v = (RelativeLayout) View.inflate(parent_activity, R.layout.keypack2, null);
      v.setLayoutParams(layoutParams);
      TextView textView_name = (TextView) v.findViewById(R.id.textView_name);
      TextView textView_author = (TextView) v.findViewById(R.id.textView_author);
      TextView textView_count = (TextView) v.findViewById(R.id.textView_count2);
      final ImageView iconView = (ImageView) v.findViewById(R.id.iconView2);

      textView_name.setText(current.getName());
      textView_author.setText("by " + current.getAuthor());
      textView_count.setText(String.valueOf(current.download_count));

      final ImageButton imageButton_apply = (ImageButton) v.findViewById(R.id.imageButton_apply2);
      // Tapping apply starts swipe_and_load for this row's pack; any exception is only printed.
      imageButton_apply.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          try {

            swipe_and_load(current);

          } catch (Exception e) {
            e.printStackTrace();

          }
        }
      });


      // Sponsored packs get an orange background in place of the layout's default box.
      if (current.isSponsored == true) {
        final RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.bg_box);
        rl.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_box_orange_small2));
      }


      try {
        Thread t = new Thread(new Runnable() {
          public void run() {
            parent_activity.runOnUiThread(new Runnable() {
              public void run() {

                // The preview address is the pack's folder URL followed by preview.png.
                ImageLoader.getInstance().displayImage(current.getURL() + "preview.png", iconView, options);
              }

            }); //runOnUIThread
          }

        }); t.start();
      } catch (Exception e) {
        e.printStackTrace();
      }


        parent_activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {

            spare.addView(v);
          }
        });
      }
    System.gc();
    }
  }).start();

  System.out.println("Drawing spare layout.");
  // The container is still empty at this point; the worker thread adds rows to it later.
  mLayoutView.removeAllViews();
  mLayoutView.addView(spare);

}

  public void LayoutParser_recycle(KeyPack[] givenarray) {

    System.out.println("Drawing Gallery layout.");
    System.out.println("Count of objects: " + givenarray.length);

    // The RecyclerView is looked up in the host activity's view tree, not in root. Each call
    // installs a new adapter, so a reload replaces the whole list.
    RecyclerView recyclerView = (RecyclerView) parent_activity.findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(parent_activity));
    KeyPackGalleryAdapter mAdapter = new KeyPackGalleryAdapter(givenarray, this);
    recyclerView.setAdapter(mAdapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());


    System.out.println("Drawing spare layout.");
  }



  /**
   * Worker threads can call this because the toast is posted to the UI thread, where doToast has
   * to run.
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

	
  private void online_dialog(final KeyPack current){

    final AlertDialog alertDialog1 = new AlertDialog.Builder(parent_activity).show();
    alertDialog1.setContentView(R.layout.dialog4);

    Button button = (Button) alertDialog1.findViewById(R.id.apply_online);

    Button btn2 = (Button) alertDialog1.findViewById(R.id.download_online);
    // The download runs on a new thread so that load_online_pack does not block the UI. The show
    // and dismiss runnables are both posted from that thread, so they reach the main queue in that
    // order.
    btn2.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        new Thread(new Runnable() {


          @Override
          public void run() {
            try {
              parent_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                  // show is ProgressDialog's static factory; its result goes into the shared
                  // progressBar field that the dismiss step reads.
                  progressBar = progressBar.show(parent_activity, "SoftKeyZ", "Downloading ...");
                }
              });

              // Blocks this worker thread until the pack download returns or throws.
              master_instance.getShellThread().load_online_pack(current);
              parent_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  progressBar.dismiss();
                  alertDialog1.dismiss();

                  final SwipeMainActivity body = (SwipeMainActivity)parent_activity;
                  body.getMainFragment().refresh_images();

                  // The swipe to page 1 is posted to run 500 ms after the refresh call.
                  Handler h = new Handler(Looper.getMainLooper());
                 final Runnable r = new Runnable() {
                    public void run() {
                      body.getViewPager().setCurrentItem(1, true);
                    }
                  };
                  h.postDelayed(r, 500);

                }
              });

            } catch (Exception e) {
              e.printStackTrace();
              // Failures go to the shell thread's message method, with both the exception's
              // message and its cause.
              master_instance.getShellThread().message("Online collection download: " + e.getMessage() + "|" + e.getCause());
            }
          }

        }).start();
      }
    });

  }

  /**
   * Each choice sets sort_id, relabels the main sort button and starts a new LongOperation, which
   * fetches the list from the server again before sorting it.
   */
  public void sort_dialog() {

    final AlertDialog alertDialog2 = new AlertDialog.Builder(parent_activity).show();
    alertDialog2.setContentView(R.layout.dialog5);

    Button btn = (Button) alertDialog2.findViewById(R.id.sort_name);
    Button btn2 = (Button) alertDialog2.findViewById(R.id.sort_popularity);
    Button btn3 = (Button) alertDialog2.findViewById(R.id.sort_date);
    final Button btn_mode = (Button) root.findViewById(R.id.button1);


    btn.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        sort_id = 1;
        btn_mode.setText("pack name");
        LongOperation op = new LongOperation();
        op.execute();
        alertDialog2.dismiss();
      }
    });


    btn2.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        sort_id = 2;
        btn_mode.setText("pack popularity");
        LongOperation op = new LongOperation();
        op.execute();
        alertDialog2.dismiss();
      }
    });

    btn3.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View view) {
        sort_id = 3;
        btn_mode.setText("date added");
        LongOperation op = new LongOperation();
        op.execute();
        alertDialog2.dismiss();
      }
    });

  }

  /**
   * Works like the download in online_dialog, but after the pack loads it also reruns the gallery
   * fetch and swipes to page 1 after 300 ms instead of 500.
   */
  public void swipe_and_load(final KeyPack current) {

      new Thread(new Runnable(){


      @Override
      public void run() {
        try {
          parent_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

              ProgressBar pb2 = new ProgressBar(parent_activity);

              // The dialog borrows the indeterminate spinner drawable from a newly created
              // ProgressBar.
              Drawable dw = pb2.getIndeterminateDrawable();
              progressBar = progressBar.show(parent_activity, "SoftKeyZ", "Downloading images from the server");

              progressBar.setIndeterminateDrawable(dw);
            }
          });
          master_instance.getShellThread().load_online_pack(current);

          parent_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              progressBar.dismiss();

              final SwipeMainActivity body = (SwipeMainActivity)parent_activity;
              body.getMainFragment().refresh_images();

              LongOperation op = new LongOperation();
              op.execute();

              Handler h = new Handler(Looper.getMainLooper());
              final Runnable r = new Runnable() {
                public void run() {
                  body.getViewPager().setCurrentItem(1, true);
                }
              };
              h.postDelayed(r, 300);
            }
          });

        } catch (Exception e) {
          e.printStackTrace();
          master_instance.getShellThread().message("Online collection download: " + e.getMessage() + "|" + e.getCause());
        }
      }

    }).start();

  }

  private void contribute() {

    // ACTION_VIEW lets the system choose an app to open the contribution page.
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://forum.xda-developers.com/showthread.php?p=43546918")));

  }


  public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The cast throws ClassCastException if the host is not a SwipeMainActivity.
		parent_activity = (SwipeMainActivity) getActivity();

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
    parent_activity = (SwipeMainActivity) getActivity();

    Log.i("SoftKeyZ Fragments", "GalleryFragment has been attached.");

    // The Application object has to be a SoftKeyZ; the cast fails otherwise.
    master_instance = ((SoftKeyZ)this.getActivity().getApplication());

		try {
			mListener = (OnFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			// Rethrows with a message naming the activity, so a host without the listener fails as
			// soon as it attaches.
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Only the listener is cleared; parent_activity and the static fields keep their
		// references after detach.
		mListener = null;
    Log.i("SoftKeyZ Fragments", "GalleryFragment has been removed.");
	}


	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(Uri uri);
	}
	
}
