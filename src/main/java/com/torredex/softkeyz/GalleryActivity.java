/*
 * Lists key packs fetched from a remote index and lets the user re-sort, refresh, and apply or
 * download a pack. onCreate, a refresh and each sort choice start a fresh LongOperation. It shows
 * the loading view, downloads and parses the index on a background thread and sorts it by sort_id.
 * Back on the UI thread it hands the array to LayoutParser and crossfades the content in. Each
 * row's apply button opens a dialog whose two buttons run Shell work off the UI thread while a
 * progress dialog, kept in a shared field, is shown.
 */
package com.torredex.softkeyz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GalleryActivity extends Activity
{
	private LinearLayout mLayoutView;
	/**
	 * Sort mode read by doInBackground: 1 by name, 2 by popularity, 3 by date. Any other value
	 * keeps the server's order. Starts at 1, so the first load is by name.
	 */
	private int sort_id = 1;
	private View mLoadingView;
	private View mContentView;
	/**
	 * Set to 250 in onPreExecute before crossfade reads it, so both fades last 250 ms.
	 */
	private int mAnimationDuration;
	/**
	 * Shared by both buttons of online_dialog; the last dialog shown is the one that gets
	 * dismissed.
	 */
	private ProgressDialog progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_gallery);
		mLayoutView = (LinearLayout) findViewById(R.id.gallery_drawer);
		mLoadingView = findViewById(R.id.progressBar2);
		mContentView = findViewById(R.id.scrollView1);
		Button button_sort = (Button) findViewById(R.id.button1);
		button_sort.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				sort_dialog();

			}
		});
		// An AsyncTask instance can run only once, so every load, here and in refresh and sort,
		// builds a new LongOperation.
		new LongOperation().execute();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean returning;
		int id = item.getItemId();

		if (id == R.id.action_gallery_refresh)
		{
			try
			{
				// Reloads with the current sort_id; the existing list stays in place until
				// onPostExecute replaces it.
				new LongOperation().execute();
				returning = true;
			} catch (Exception e1)
			{
				e1.printStackTrace();
				returning = true;
			}
		} else if (id == R.id.action_gallery_contribute)
		{
			try
			{
				contribute();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			returning = true;
		}

		else
		{
			returning = super.onOptionsItemSelected(item);
		}

		return returning;
	}

	/**
	 * Runs one load of the gallery. onPreExecute shows the spinner, doInBackground fills packs,
	 * and onPostExecute, on the UI thread, renders and reveals them.
	 */
	private class LongOperation extends AsyncTask<Void, String, String>
	{
		KeyPack[] kp_array;
		ArrayList<KeyPack> packs = new ArrayList<KeyPack>();
		String gallery_url = "http://keypacks.example/softkeyz/submitted/";
		String driver = "ls3.php";

		@Override
		protected void onPostExecute(final String result)
		{

			// packs was filled on the background thread; after an error it holds only the lines
			// parsed before the failure, possibly none.
			kp_array = packs.toArray(new KeyPack[packs.size()]);
			LayoutParser(kp_array);
			crossfade();
		}

		@Override
		protected void onPreExecute()
		{
			packs.clear();
			mContentView.setVisibility(View.GONE);
			mAnimationDuration = 250;
			mLoadingView.setVisibility(View.VISIBLE);
			mLoadingView.animate().alpha(1f).setDuration(100)
					.setListener(new AnimatorListenerAdapter()
					{
						@Override
						public void onAnimationEnd(Animator animation)
						{
							mLoadingView.setVisibility(View.VISIBLE);
						}
					});
		}

		@Override
		protected void onProgressUpdate(String... values)
		{
			System.out.println("Status: " + values[0]);
		}

		@Override
		protected String doInBackground(Void... params)
		{
			try
			{
				Thread.sleep(500);
				publishProgress("正在加载按键包");
				// The whole index is one text response, split into lines.
				String[] parsed_response = http.getStringfromURL(
						new URL(gallery_url + driver)).split("\n");
				// One pack per line, fields separated by '~'
				for (String s : parsed_response)
				{
					// Fields are used by position: field 0 names the pack's folder under
					// gallery_url and is also passed as the fifth argument. For "abc~A~B~C~D" the
					// URL is gallery_url + "abc/". A line with fewer than five fields throws at
					// the missing index, which ends the loop and lands in the catch. An empty
					// response is one empty line and fails the same way.
					String[] pack_array = s.split("~");
					packs.add(new KeyPack(new URL(gallery_url + pack_array[0]
							+ "/"), pack_array[1], pack_array[2],
							pack_array[3], pack_array[0], pack_array[4]));
				}
			} catch (Exception e)
			{
				e.printStackTrace();
				// toast, not doToast, because this runs off the UI thread.
				toast("从服务器检索时出现错误。" + e.getMessage());
			}
			// Sorting runs even after a failed fetch, over whatever packs holds.
			if (sort_id == 1)
			{
				Collections.sort(packs, new KeyPackNameComparator());
			}
			if (sort_id == 2)
			{
				Collections.sort(packs, new KeyPackPopularityComparator());
			}
			if (sort_id == 3)
			{
				Collections.sort(packs, new KeyPackDateComparator());
			}
			return null;
		}

	}

	private void crossfade()
	{
		// Starting from alpha 0 while visible lets the fade-in below run from fully transparent.
		mContentView.setAlpha(0f);
		mContentView.setVisibility(View.VISIBLE);

		mContentView.animate().alpha(1f).setDuration(mAnimationDuration)
				.setListener(null);

		mLoadingView.animate().alpha(0f).setDuration(mAnimationDuration)
				.setListener(new AnimatorListenerAdapter()
				{
					@Override
					public void onAnimationEnd(Animator animation)
					{
						// INVISIBLE rather than GONE keeps the spinner's layout space.
						mLoadingView.setVisibility(View.INVISIBLE);
					}
				});
	}

	/**
	 * Replaces the gallery contents with a new vertical layout at once, then a worker thread
	 * inflates one row per pack and posts each addView to the UI thread, so rows appear one by one
	 * after this method returns.
	 */
	public void LayoutParser(final KeyPack[] givenarray)
	{
		final LinearLayout spare = new LinearLayout(this);
		final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		spare.setOrientation(LinearLayout.VERTICAL);

		System.out.println("Count of objects: " + givenarray.length);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				for (final KeyPack current : givenarray)
				{
					// Inflated with the application context off the UI thread; only the attach
					// step is posted back.
					final LinearLayout v = (LinearLayout) View.inflate(
							getApplicationContext(), R.layout.keypack, null);
					v.setLayoutParams(layoutParams);
					TextView textView_name = (TextView) v
							.findViewById(R.id.textView_name);

					TextView textView_author = (TextView) v
							.findViewById(R.id.textView_author);
					TextView textView_count = (TextView) v
							.findViewById(R.id.textView_count2);
					final ImageView iconView = (ImageView) v
							.findViewById(R.id.iconView);
					textView_name.setText(current.getName());
					textView_author.setText("作者：" + current.getAuthor());
					textView_count.setText(String.valueOf(current
							.download_count));
					ImageButton imageButton_apply = (ImageButton) v
							.findViewById(R.id.imageButton_apply);
					imageButton_apply.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							try
							{
								online_dialog(current);
							} catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					});
					try
					{
						// Each icon loads on its own thread so a slow image does not hold back
						// later rows; a null bitmap leaves the layout's default image.
						new Thread(new Runnable()
						{
							@Override
							public void run()
							{
								final Bitmap i = current.getImage();
								if (i != null)
								{
									runOnUiThread(new Runnable()
									{
										@Override
										public void run()
										{
											iconView.setImageBitmap(i);
										}
									});
								}
							}
						}).start();
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					System.out.println("Adding view to spare layout.");
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							spare.addView(v);
						}
					});

				}
			}
		}).start();
		System.out.println("Drawing spare layout.");
		// Runs on the UI thread right after the worker starts, so the empty spare layout is
		// attached before any row arrives.
		mLayoutView.removeAllViews();
		mLayoutView.addView(spare);
	}

	/**
	 * Posts to the UI thread so background threads can call it; doToast itself must run on the UI
	 * thread.
	 */
	public void toast(final String message)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				doToast(message);
			}
		});
	}

	public void doToast(final String message)
	{
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		toast.show();
	}

	private void online_dialog(final KeyPack current)
	{
		// The dialog is shown first and its content set afterwards, so the button lookups below
		// find views in dialog4.
		final AlertDialog alertDialog1 = new AlertDialog.Builder(this).show();
		alertDialog1.setContentView(R.layout.dialog4);
		final Button btn = (Button) alertDialog1.findViewById(R.id.apply_online);
		final Button btn2 = (Button) alertDialog1
				.findViewById(R.id.download_online);
		btn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							// Both posted runnables go through the main thread's queue in order,
							// so the progress dialog is shown before the later dismiss reads
							// progressBar.
							runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									progressBar = ProgressDialog.show(
											GalleryActivity.this, "软键助手",
											"正在处理文件…");

								}
							});
							// Runs on this worker thread, so a long apply never blocks the UI.
							Shell.apply_online_pack(current);
							runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									progressBar.dismiss();
									alertDialog1.dismiss();
								}
							});
						} catch (Exception e)
						{
							e.printStackTrace();
							// On failure the error goes to Shell.message, and neither dismiss
							// runs.
							Shell.message("Online collection apply: "
									+ e.getMessage() + "|" + e.getCause());
						}
					}
				}).start();

			}
		});
		btn2.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									progressBar = ProgressDialog.show(
											GalleryActivity.this, "软键助手",
											"正在下载…");

								}
							});
							Shell.download_online_pack(current);
							runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									progressBar.dismiss();
									alertDialog1.dismiss();
									toast("重启软键助手后，按键包将会出现在离线资源库底部。");
								}
							});
						} catch (Exception e)
						{
							e.printStackTrace();
							Shell.message("Online collection download: "
									+ e.getMessage() + "|" + e.getCause());
						}
					}
				}).start();

			}
		});

	}

	/**
	 * Each choice stores the mode, relabels the sort button on the main screen and reloads through
	 * a new LongOperation, since the sort happens in doInBackground.
	 */
	public void sort_dialog()
	{
		final AlertDialog alertDialog2 = new AlertDialog.Builder(this).show();
		alertDialog2.setContentView(R.layout.dialog5);
		final Button btn = (Button) alertDialog2.findViewById(R.id.sort_name);
		final Button btn2 = (Button) alertDialog2
				.findViewById(R.id.sort_popularity);
		final Button btn3 = (Button) alertDialog2.findViewById(R.id.sort_date);
		final Button btn_mode = (Button) findViewById(R.id.button1);
		btn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				sort_id = 1;
				btn_mode.setText("名称");
				new LongOperation().execute();
				alertDialog2.dismiss();
			}
		});
		btn2.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				sort_id = 2;
				btn_mode.setText("热度");
				new LongOperation().execute();
				alertDialog2.dismiss();
			}
		});
		btn3.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				sort_id = 3;
				btn_mode.setText("添加日期");
				new LongOperation().execute();
				alertDialog2.dismiss();
			}
		});

	}

	/**
	 * Opens a fixed web page with ACTION_VIEW, which the system hands to whatever app handles the
	 * link.
	 */
	private void contribute()
	{
		Intent contribution_intent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("http://forum.xda-developers.com/showthread.php?p=43546918"));
		startActivity(contribution_intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.gallery, menu);
		return true;
	}

	/**
	 * Orders packs by name, ascending, using String.compareTo.
	 */
	public class KeyPackNameComparator implements Comparator<KeyPack>
	{
		@Override
		public int compare(KeyPack c1, KeyPack c2)
		{
			return (c1.name.compareTo(c2.name));
		}
	}

	public class KeyPackPopularityComparator implements Comparator<KeyPack>
	{
		@Override
		public int compare(KeyPack c1, KeyPack c2)
		{
			// Descending order: for counts 5 and 9 it returns 9 - 5 = 4, so the pack with 9 comes
			// first.
			return (c2.download_count - c1.download_count);
		}
	}

	public class KeyPackDateComparator implements Comparator<KeyPack>
	{
		@Override
		public int compare(KeyPack c1, KeyPack c2)
		{
			// Descending by upload_time, so the newest upload is listed first.
			return (c2.upload_time - c1.upload_time);
		}
	}
}
