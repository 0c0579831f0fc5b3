/*
 * Edits the navigation-bar key images inside the system UI package, using root shell commands run
 * through Shell. On start it prepares a SoftKeyZ folder on external storage. A worker thread then
 * checks the tools, unpacks a bundled image collection and builds a grid of image buttons, five to
 * a row. A second thread pulls the current key images out of the system UI archive into
 * current_*.png cache files and shows them as previews. Tapping a grid image assigns it by
 * file-name keywords, a long press offers delete or an explicit key, and the apply button has
 * Shell repack the package and restart. The rows array and row_count are shared by load_images,
 * layoutFiller, draw_layouts and reload_collection, and must be reset together.
 */
package com.torredex.softkeyz;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivity extends Activity {

	
	
	/**
	 * Index of the next free slot in rows; layoutFiller advances it, and reload_collection sets it
	 * back to 0 along with a fresh array.
	 */
	int row_count = 0;
	/**
	 * Holds at most 100 rows, which at five buttons per row is 500 collection images; unused slots
	 * stay null and draw_layouts skips them.
	 */
	LinearLayout[] rows = new LinearLayout[100];
	
	/**
	 * One shared full-width LayoutParams with weight 1, so the buttons in a row split its width
	 * evenly; a row of two gets halves.
	 */
	LayoutParams vp = new LayoutParams(LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT, 1f);
	
	/**
	 * Reassigned by the apply button, so after that it refers to the newer dialog and not the
	 * loading one.
	 */
	private ProgressDialog progressBar;
	
	/**
	 * Set when the import or gallery screen is opened, so onStart rebuilds the grid on return and
	 * picks up images added there.
	 */
	boolean restart = false;
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		
		// Stays true for every handled id, which tells the framework the item was consumed; only
		// unknown ids go to the superclass.
		boolean result = true;
		switch (item.getItemId()) 
		{
			
		case R.id.menu_backup:
			// Each action is wrapped so an exception is only printed and the menu still reports
			// the item as handled.
			try {
				backup_dialog();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.menu_import:
			try {
				open_import();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.menu_gallery:
			try {
				open_gallery();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.menu_settings:
			try {
				open_settings();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return (result);
	}
	
	/**
	 * Maps a key name to its cache file. Any name containing "highlight" goes to
	 * SoftKeyZ/highlight.png, and every other name goes to SoftKeyZ/current_<name>.png, so "back"
	 * gives current_back.png. refresh_images and the setImageFor_* methods use the same paths.
	 */
	private File crappy_stuff(String filename) 
	{
		if(filename.contains("highlight"))
		{
			return new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + filename + ".png");
		}
		
		else
		{
		return new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_" + filename + ".png");
		}
		
	}
	
	/**
	 * Extracts one entry from the system UI archive into the cache file for filename and shows it
	 * in currentView. reload_buttons calls it on a worker thread, so only the bitmap assignment is
	 * posted to the UI thread.
	 */
	private void setImageFor(final String inZip, String filename, final ImageView currentView) 
	{
		
		File softKeyzDir = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ");
		// The folder must exist before createNewFile below can succeed.
		softKeyzDir.mkdirs();
		final File file = crappy_stuff(filename);
		
		// Create file if it does not yet exist
		try {
			// Creation errors are only logged; the extraction below still runs.
			if(!file.exists()) file.createNewFile();
		} catch (IOException e) {
			Shell.message("Exception: (setImageFor) " + e.getMessage() + "|" + e.getCause());
		}
		
		
		try {

			// An entry missing from the archive is skipped, so its cache file and view keep
			// whatever they held before.
			if (Shell.archiveContainsEntry(new File(Shell.getUIpath()), inZip)) 
			{	
				Zip.unzip(Shell.getUIpath(), file.getAbsolutePath(), inZip);

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The file is decoded when the runnable runs, not when it is posted, so if
						// a later call overwrites the same file first, this view shows the newer
						// image.
						currentView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
					}
				});
			}

			
		} catch (IOException e) {
			Shell.message("setImageFor: " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Routes a collection image to cache files by substring tests on its file name. The tests are
	 * independent, so "home_back.png" goes to both current_home.png and current_back.png, and a
	 * name with none of the keywords does nothing. Callers must call refresh_images afterwards.
	 */
	private void setImageFor_DETECT(File file) throws Exception
	{
		String name = file.getName();
		
		if (name.contains("home")) {
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"));
		}
		
		if (name.contains("back")) {
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"));
		}

		if (name.contains("recent")) {
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"));
		}

		if (name.contains("search")) {
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"));
		}

		if (name.contains("menu")) 
		{
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"));
		}
		
		if (name.contains("down")) 
		{	
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"));
		}
		
		// Uses highlight.png without the current_ prefix, matching crappy_stuff.
		if (name.contains("highlight")) 
		{	
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"));
		}
	}
	
	/**
	 * Routes the same way as setImageFor_DETECT, but the caller names the key instead of the file
	 * name, and the previews are refreshed here. The deleteDialog buttons each pass a single
	 * keyword, so each click writes one target.
	 */
	private void setImageFor_WHAT(File file, String what) 
	{
		String name = what;
		
		if (name.contains("home")) 
		{
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"));
		}

		if (name.contains("back")) 
		{
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"));
		}

		if (name.contains("recent")) 
		{
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"));
		}

		if (name.contains("search")) 
		{
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"));
		}

		if (name.contains("menu")) 
		{
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"));
		}
		
		if (name.contains("down")) 
		{	
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"));
		}
		
		if (name.contains("highlight")) 
		{	
			Shell.copyDirectory(file, new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"));
		}
		
		refresh_images();
	}

	/**
	 * Reloads all seven preview views from the cache files and must run on the UI thread. A
	 * missing or undecodable file makes decodeFile return null, which clears that view.
	 */
	private void refresh_images()
	{
		final ImageView home = (ImageView) findViewById(R.id.saved_home_view);
		final ImageView back = (ImageView) findViewById(R.id.saved_back_view);
		final ImageView recent = (ImageView) findViewById(R.id.saved_recent_view);
		final ImageView search = (ImageView) findViewById(R.id.saved_search_view);
		final ImageView menu = (ImageView) findViewById(R.id.saved_menu_view);
		final ImageView down = (ImageView) findViewById(R.id.saved_down_view);
		final ImageView highlight = (ImageView) findViewById(R.id.saved_highlight_view);


		home.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"));
		back.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"));
		recent.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"));
		search.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"));
		menu.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"));
		down.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"));
		highlight.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"));
	}
	
	
	/**
	 * Builds one ImageButton for each PNG that Shell.fileNames lists in the collection folder and
	 * hands them to layoutFiller five at a time. Nothing is attached to the screen here;
	 * draw_layouts does that. With 12 images it produces rows of 5, 5 and 2.
	 */
	private void load_images() 
	{
		int zaehler = 0;

		String[] content = Shell.fileNames(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/", "png");
		// Buffer for the row being filled; it is replaced after each full row so earlier rows keep
		// their buttons.
		ImageButton[] current = new ImageButton[5];

		for(int i = 0; i < content.length; i++)
		{
			ImageButton btn = new ImageButton(this);
			// The view id is the image's index in the listing and starts again at 0 on every
			// reload.
			btn.setId(i);
			btn.setScaleType(ScaleType.CENTER_INSIDE);
			btn.setImageBitmap(BitmapFactory.decodeFile(content[i]));

			// Copied into a final local so the listeners below capture this iteration's path.
			final String image_path = content[i];

			btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try 
					{
						setImageFor_DETECT(new File(image_path));
						refresh_images();
					} catch (Exception e) 
					{
						System.out.println("Error while doing the new image." + e.getMessage() + " | " + e.getCause());
						e.printStackTrace();
					}
				}});

			btn.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View arg0) 
				{
					// Returning true marks the long press as consumed, so the ordinary click does
					// not also fire.
					deleteDialog(image_path);
					return true;
				}
			});

			current[zaehler] = btn;

			zaehler = zaehler + 1;

			// A full row is flushed and a new buffer started, so zaehler cycles through 0 to 4.
			if(zaehler == 5)
			{
				layoutFiller(current);
				current = new ImageButton[5];
				zaehler = 0;
			}

		}
		
		// Flushes the last partial row. When the count is a multiple of five, zero included, the
		// buffer is already empty and no empty row is made.
		if(zaehler != 0)
		{
			layoutFiller(current);
		}
	}

	/**
	 * Wraps the given buttons in a new horizontal row stored at rows[row_count] and advances
	 * row_count. Null slots left by a partial last row are skipped.
	 */
	public void layoutFiller(ImageButton[] array)
	{
		rows[row_count] = new LinearLayout(this);
		rows[row_count].setOrientation(LinearLayout.HORIZONTAL);

		for(int i = 0; i < array.length; i++)
		{
			if (array[i] != null) 
			{
				array[i].setLayoutParams(vp);
				rows[row_count].addView(array[i]);
			}
		}

		row_count++;
	}
	
	/**
	 * Replaces llN's content with a vertical container that holds every non-null row in index
	 * order. It must run on the UI thread, after load_images has filled rows.
	 */
	public void draw_layouts()
	{
		LinearLayout llN = (LinearLayout) findViewById(R.id.llN);
		// Clearing first removes the container from an earlier build, so a reload does not stack a
		// second grid under the first.
		llN.removeAllViews();

		LinearLayout ll_kotilli = new LinearLayout(this);
		ll_kotilli.setOrientation(LinearLayout.VERTICAL);
		
		for(int i = 0; i < rows.length; i++) 
		{
			if(rows[i] != null) ll_kotilli.addView(rows[i]);
		}
		
		llN.addView(ll_kotilli);
	}

	/**
	 * Long-press menu for one collection image. One button deletes the file and rebuilds the grid;
	 * the others assign the image to a single key. Each action dismisses the dialog.
	 */
	private void deleteDialog(final String image_path) 
	{
		// The dialog is shown first and then given the custom layout, so the findViewById lookups
		// below search dialog3.
		final AlertDialog alertDialog5 = new AlertDialog.Builder(MainActivity.this).show();
		alertDialog5.setContentView(R.layout.dialog3);
		alertDialog5.setIcon(R.drawable.ic_launcher);


		Button btn = (Button) alertDialog5.findViewById(R.id.button_delete);
		Button btn_home = (Button) alertDialog5.findViewById(R.id.button1xy);
		Button btn_back = (Button) alertDialog5.findViewById(R.id.button2);
		Button btn_task = (Button) alertDialog5.findViewById(R.id.button3);
		Button btn_search = (Button) alertDialog5.findViewById(R.id.button4);
		Button btn_menu = (Button) alertDialog5.findViewById(R.id.button5);
		Button btn_down = (Button) alertDialog5.findViewById(R.id.button6);

		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The grid is rebuilt from whatever files remain on disk.
				new File(image_path).delete();
				alertDialog5.dismiss();
				reload_collection();
			}
		});

		btn_home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setImageFor_WHAT(new File(image_path), "home");
				alertDialog5.dismiss();
			}
		});
		
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setImageFor_WHAT(new File(image_path), "back");
				alertDialog5.dismiss();
			}
		});

		btn_task.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setImageFor_WHAT(new File(image_path), "recent");
				alertDialog5.dismiss();
			}
		});
		
		btn_search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setImageFor_WHAT(new File(image_path), "search");
				alertDialog5.dismiss();
			}
		});
		
		btn_menu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setImageFor_WHAT(new File(image_path), "menu");
				alertDialog5.dismiss();
			}
		});
		
		btn_down.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setImageFor_WHAT(new File(image_path), "down");
				alertDialog5.dismiss();
			}
		});
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Called before super.onCreate so the fade animation pair applies to this activity's
		// entry.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		super.onCreate(savedInstanceState);
		
		// An intent carrying the "Exit me" flag closes the activity at once, before any layout,
		// dialog or thread is set up.
		if(getIntent().getBooleanExtra("Exit me", false)) 
		{
		  finish();
		  return;
		}
		
		// Loading dialog; the startup thread dismisses it once the grid is drawn.
		progressBar = ProgressDialog.show(this, "软键助手", "正在加载当前应用的按键…"); 
		
		setContentView(R.layout.activity_main);
		Shell.message("onCreate has been called!");

		// Makes /system writable for later shell steps that write there.
		Shell.remount("/system", "rw");
		
		final File folder_collection = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "collection/");
		final File folder =  new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/");
		// The empty .nomedia marker keeps the media scanner from indexing the SoftKeyZ images.
		final File nomedia =  new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + ".nomedia");
		
		if(!folder.exists())
		{
			folder.mkdirs();
		}
		
		
		if(!nomedia.exists())
		{
			try {
				nomedia.createNewFile();
			} catch (IOException e1) {
				Shell.message("Could not create nomedia file. |" + e1.getMessage());
			}
		}
		
		if(!folder_collection.exists())
		{
			folder_collection.mkdirs();		
		}

		// Create new thread for background loading
		Thread startThread = new Thread(new Runnable() {
			// Worker order: tool check or busy box dialog, then the collection unpack, then the
			// grid build, then drawing on the UI thread. load_images comes after copyCollection so
			// that freshly unpacked images are listed.
			public void run() {
		/*
		*
		* LET THE MAGIC BEGIN!
		*
		* All this is done in another thread!
		*/
				
		
		try {
			// When Shell.test_cp reports false, the busy box dialog is posted to the UI thread;
			// otherwise the zip tools are checked.
			if(!Shell.test_cp()) 
			{
				runOnUiThread(new Runnable() {
					public void run() {
						busyBox_dialog();
					}});
				} else {
				checkBinaries();
			}
				// Inside the try, so an exception from test_cp or checkBinaries skips the
				// collection unpack; load_images still runs after the catch.
				copyCollection();
			} catch (Exception e) 
			{
				Shell.message("BusyBox dialog: " + e.getMessage() + "|" + e.getCause());
				e.printStackTrace();
			}
		
		// Runs off the UI thread and only fills rows; no view is attached until draw_layouts.
		load_images();
		
		// draw_layouts changes the view hierarchy, so it is posted to the UI thread together with
		// closing the loading dialog.
		runOnUiThread(new Runnable() {
			public void run() {
				draw_layouts();
				if(progressBar.isShowing()) progressBar.dismiss();
			}});
		}
		});
		
		startThread.start();
		
		
		ImageButton button_do = (ImageButton) findViewById(R.id.button_do);

		button_do.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new blocking dialog replaces the reference in progressBar. It is not dismissed
				// here; only its message is changed.
				progressBar = ProgressDialog.show(MainActivity.this, "软键助手", "正在处理数据，设备将会重启。"); 
				
				Thread restartThread = new Thread(new Runnable() {
					public void run() {
				// Repack and restart run in order on a worker thread; the message below appears
				// only if restartAndroid returns.
				Shell.repack_systemui();
				Shell.restartAndroid();
				runOnUiThread(new Runnable() {
					public void run() {
						progressBar.setMessage("您可能需要手动重启设备。");
				}});
				}});
				
				restartThread.start();
				
			}
		});
		
		ImageButton button_undo = (ImageButton) findViewById(R.id.button_undo);

		button_undo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Re-reads the key images from the current system UI archive on a worker thread.
				// Errors reach the user through toast, which posts to the UI thread.
				Thread undoThread = new Thread(new Runnable() {
					public void run() {
						try {
							reload_buttons();
						} catch (Exception e) {
							toast(e.getMessage());
							Shell.message("Buttons loading: " + e.getMessage());
							e.printStackTrace();
						}
					}
					});
				
				undoThread.start();
				
			}
		});
		
		// The same reload as the undo button, run once at startup alongside the loading thread.
		Thread undoThread = new Thread(new Runnable() {
			public void run() {
				try {
					reload_buttons();
				} catch (Exception e) {
					toast(e.getMessage());
					Shell.message("Buttons loading: " + e.getMessage());
					e.printStackTrace();
				}
			}
			});
		
		undoThread.start();
		
		
		
		// AppRater.app_launched is given this activity on each onCreate that gets this far.
		AppRater.app_launched(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	/**
	 * Installs the zip tools when either /system/bin/zip or /system/bin/zipalign is missing.
	 * Failures are logged, not thrown, so callers carry on.
	 */
	public void checkBinaries() 
	{	
		final File ZIP = new File("/system/bin/zip");
		final File ZIPALIGN = new File("/system/bin/zipalign");

		// Are binaries there?
		if (!ZIP.exists() || !ZIPALIGN.exists()) 
		{
			try 
			{
				Shell.message("Binaries could not be found.");
				this.installBinarys();
			} catch (Exception e) 
			{	
				Shell.message("Binary extraction: " + e.getMessage() + "|" + e.getCause());
				e.printStackTrace();
			}

		}
	}

	/**
	 * Scans the running app processes in order for an exact name match; a name that merely starts
	 * with process does not count.
	 */
	public boolean checkIfTaskIsRunning(String process) 
	{
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager
				.getRunningAppProcesses();
		for (int i = 0; i < procInfos.size(); i++) 
		{
			if (procInfos.get(i).processName.equals(process)) 
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Polls every 500 ms until the system UI process is listed, issuing a startservice command
	 * without su on each round. i passes 7 on the eighth round, about 4 s in, and from then on
	 * each further round also calls restartAndroid. Once the process is running it is killed and
	 * started again.
	 */
	public void waitForUI() throws Exception 
	{

		int i = 0;

		while (checkIfTaskIsRunning("com.android.systemui") == false) 
		{
			System.out.println("No yet started.");
			Thread.sleep(500);
			Shell.doCmds_noSU("am startservice -n com.android.systemui/.SystemUIService");
			i++;
			if (i > 7) 
			{
				Shell.restartAndroid();
			}
		}
		Shell.kill_systemui();
		Shell.start_systemui();

	}

	/**
	 * Waits 3 s. If no process named com.android.systemui is listed, it remounts /system writable,
	 * copies SoftKeyZ/backup.apk over the UI package path, sets mode 775 and restarts. Shell
	 * errors are only logged.
	 */
	public void checkUI() throws InterruptedException 
	{
		Thread.sleep(3000);

		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager
				.getRunningAppProcesses();

		// Starts true and is cleared by any match.
		Boolean restore = true;

		for (int i = 0; i < procInfos.size(); i++) 
		{
			if (procInfos.get(i).processName.equals("com.android.systemui")) 
			{
				Shell.message("SystemUI is running!");
				restore = false;
			}
		}

		if (restore == true) 
		{
			Shell.message("SystemUI is NOT running!");

			try {
				Shell.remount("/system", "rw");
				Shell.doCmds("rm " + Shell.getUIpath());
				Shell.doCmds("cat " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk > " + Shell.getUIpath());
				Shell.doCmds("cp -f " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk " + Shell.getUIpath());
				Shell.doCmds("chmod 775 " + Shell.getUIpath());
				Shell.restartAndroid();
				
			} catch (Exception e) {
				Shell.message(e.getMessage());
				e.printStackTrace();
			}
		}

	}

	/**
	 * Offers restoring the saved package or refreshing the saved copy; neither button dismisses
	 * the dialog.
	 */
	public void backup_dialog() 
	{
		final AlertDialog alertDialog5 = new AlertDialog.Builder(MainActivity.this).show();
		alertDialog5.setContentView(R.layout.dialog2);
		alertDialog5.setIcon(R.drawable.ic_launcher);

		Button btn = (Button) alertDialog5.findViewById(R.id.button);
		Button btn2 = (Button) alertDialog5.findViewById(R.id.button2);

		CheckBox box = (CheckBox) alertDialog5.findViewById(R.id.checkBox4);

		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					backup();
				} catch (Exception e) {
					e.printStackTrace();
					Shell.message("Backup: " + e.getMessage() + "|" + e.getCause());
				}
			}
		});

		btn2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					update_backup();
				} catch (Exception e) {
					e.printStackTrace();
					Shell.message("Backup: " + e.getMessage() + "|" + e.getCause());
				}
			}
		});
	}

	/**
	 * Restores SoftKeyZ/backup.apk to the UI package path with the same steps as checkUI. Without
	 * a backup file only a toast is shown and /system is left unchanged.
	 */
	public void backup() throws Exception 
	{
		File backup = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk");

		if (backup.exists()) 
		{
			Shell.remount("/system", "rw");
			Shell.doCmds("rm " + Shell.getUIpath());
			// Both the cat redirect and cp -f write the backup to the target; chmod then sets 775
			// on the result.
			Shell.doCmds("cat " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk > " + Shell.getUIpath());
			Shell.doCmds("cp -f " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk " + Shell.getUIpath());
			Shell.doCmds("chmod 775 " + Shell.getUIpath());
			Shell.restartAndroid();

		} else 
		{
			toast("尚未应用任何更改，因此无法应用备份。");
		}
	}

	/**
	 * Replaces the saved copy with the current UI package. Deleting first means the existence
	 * check afterwards reflects only this copy, not a stale one.
	 */
	public void update_backup() throws Exception 
	{
		File backup = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk");
		backup.delete();
		Shell.doCmds("cp -f " + Shell.getUIpath() + " " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk");

		if (backup.exists()) 
		{
			toast("已更新备份");
		} else 
		{
			Shell.message("Backup creation failed (update)");
			toast("备份创建失败（更新）");
		}
	}

	/**
	 * Public and taking a View, the signature that layouts use for android:onClick handlers.
	 */
	public void open_gift(View view) 
	{


		Intent intent = new Intent(this, Wallpaper.class);
		startActivity(intent);

	}

	/**
	 * Extracts zip and zipalign from the assets into SoftKeyZ, writes them into /system/bin by cat
	 * and again by cp -f, and makes them executable. It returns true only when /system/bin/zip
	 * exists afterwards; zipalign is not checked. It relies on /system being writable, as
	 * remounted in onCreate.
	 */
	public boolean installBinarys() throws Exception 
	{
		Shell.message("Entpacken!");
		
		this.extractResources("zipalign", Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/");
		this.extractResources("zip", Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/");

		Shell.doCmds("cat " + Environment.getExternalStorageDirectory().getPath() +"/SoftKeyZ/zip > /system/bin/zip");
		Shell.doCmds("cat " + Environment.getExternalStorageDirectory().getPath() +"/SoftKeyZ/zipalign > /system/bin/zipalign");

		Shell.doCmds("cp -f " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/zip /system/bin/");
		Shell.doCmds("cp -f " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/zipalign /system/bin/");

		Shell.doCmds("chmod 0755 /system/bin/zip");
		Shell.doCmds("chmod 0755 /system/bin/zipalign");

		File ZIP = new File("/system/bin/zip");

		if (ZIP.exists()) 
		{
			return true;
		} else {
			Shell.message("Binary could not be created.");
			return false;
		}
	}

	/**
	 * Unpacks the bundled collection.zip when version.txt is missing, empty or holds a lower
	 * versionCode, then writes the current versionCode into it. With 5 stored and an app version
	 * of 6 it extracts and writes 6; with 6 or 7 stored it does nothing. A non-numeric line makes
	 * Integer.parseInt throw NumberFormatException to the caller.
	 */
	public void copyCollection() throws Exception 
	{
		File file = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/version.txt");

		PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		Integer version = pInfo.versionCode;

		if (file.exists() && file.length() != 0) 
		{	
			Shell.message("CODE: " + version + "|" + Integer.parseInt(Shell.read_text_line(file)));

			if(version > Integer.parseInt(Shell.read_text_line(file))) {
				// The version file is deleted before extraction and rewritten only after it, so an
				// exception from Zip.unzip leaves no version file and the next start extracts
				// again.
				file.delete();

				String content = version.toString();

				Shell.message("Starting collection extraction");

				this.extractResources("collection.zip", Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/");
				Zip.unzip(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection.zip", Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/");

				FileWriter fileWriter = new FileWriter(file);
				fileWriter.write(content);
				fileWriter.close();
			}

		} else 
		{
			File folder =  new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/");
			// mkdir creates only the last path level, under the storage root.
			folder.mkdir();
			String content = version.toString();

			Shell.message("Starting collection extraction");

			this.extractResources("collection.zip", Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/");
			Zip.unzip(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection.zip", Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/collection/");

			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(content);
			fileWriter.close();

			Shell.message("CODE: " + version + "|" + Integer.parseInt(Shell.read_text_line(file)));
		}

	}

	/**
	 * Can be called from any thread; the toast is always shown from the UI thread.
	 */
	public void toast(final String message) 
	{	
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MainActivity.this.doToast(message);
			}
		});
	}

	public void doToast(String message) 
	{	
		Toast toast = Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Copies the asset named fileToCheck to where + fileToCheck in 1024-byte chunks, so where must
	 * end with a slash. The loop ends when read returns 0 or -1. A missing asset or an IO error is
	 * logged, not thrown, so callers cannot tell a failed copy from a good one.
	 */
	public void extractResources(String fileToCheck, String where) 
	{
		try {
			InputStream in = getResources().getAssets().open(fileToCheck);
			OutputStream out;
			out = new FileOutputStream(where + fileToCheck);
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) 
			{
				out.write(buf, 0, len);
			}
			out.flush();
			out.close();
			in.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Shell.message("Exception: (exRes) " + e.getMessage() + "|" + e.getCause());

		} catch (IOException e) {
			e.printStackTrace();
			Shell.message("Exception: (esRes) " + e.getMessage() + "|" + e.getCause());
		}
	}

	/**
	 * Shown through runOnUiThread when Shell.test_cp reports false. Its buttons close the
	 * activity, retry checkBinaries on the UI thread and dismiss, or open SoftKeyZ_log.txt in a
	 * text viewer.
	 */
	public void busyBox_dialog() 
	{
		final AlertDialog alertDialog5 = new AlertDialog.Builder(MainActivity.this).show();
		alertDialog5.setContentView(R.layout.dialog6);

		Button btn = (Button) alertDialog5.findViewById(R.id.button);
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				MainActivity.this.finish();
			}
		});

		Button btn2 = (Button) alertDialog5.findViewById(R.id.button2);
		btn2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				checkBinaries();
				alertDialog5.dismiss();
			}
		});

		Button btn3 = (Button) alertDialog5.findViewById(R.id.button1);
		btn3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				File file = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ_log.txt");
				Intent intent = new Intent();
				intent.setAction(android.content.Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "text/plain");
				startActivityForResult(intent, 10);
				alertDialog5.dismiss();
			}
		});
	}

	public void open_import() 
	{
		// Makes onStart rebuild the grid when this activity becomes visible again.
		restart = true;
		startActivity(new Intent(this, ImportActivity.class));
	}
	
	public void open_gallery() 
	{
		restart = true;
		startActivity(new Intent(this, GalleryActivity.class));
	}
	
	public void open_settings() 
	{
		Intent intent = new Intent(this, SettingsActivity.class);
		// CLEAR_TOP finishes the activities above an existing settings instance in the task
		// instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Fills the seven previews from the system UI archive. Each density folder is probed by its
	 * home icon and, when that is present, all seven entries are extracted. Because the blocks run
	 * in this order, the last matching folder decides what the cache files and views end up
	 * holding. It runs on worker threads, and setImageFor posts the view updates.
	 */
	public void reload_buttons() throws Exception 
	{
		final ImageView home = (ImageView) findViewById(R.id.saved_home_view);
		final ImageView back = (ImageView) findViewById(R.id.saved_back_view);
		final ImageView recent = (ImageView) findViewById(R.id.saved_recent_view);
		final ImageView search = (ImageView) findViewById(R.id.saved_search_view);
		final ImageView menu = (ImageView) findViewById(R.id.saved_menu_view);
		final ImageView down = (ImageView) findViewById(R.id.saved_down_view);
		final ImageView highlight = (ImageView) findViewById(R.id.saved_highlight_view);


		File uiapk = new File(Shell.getUIpath());

		if (Shell.archiveContainsEntry(uiapk, "res/drawable-xhdpi/ic_sysbar_home.png")) 
		{	
			this.setImageFor("res/drawable-xhdpi/ic_sysbar_home.png", "home", home);
			this.setImageFor("res/drawable-xhdpi/ic_sysbar_back.png", "back", back);
			this.setImageFor("res/drawable-xhdpi/ic_sysbar_recent.png", "recent", recent);
			this.setImageFor("res/drawable-xhdpi/ic_sysbar_search.png", "search", search);
			this.setImageFor("res/drawable-xhdpi/ic_sysbar_menu.png", "menu", menu);
			// The "down" key comes from ic_sysbar_back_ime.png.
			this.setImageFor("res/drawable-xhdpi/ic_sysbar_back_ime.png", "down", down);
			this.setImageFor("res/drawable-xhdpi/ic_sysbar_highlight.png", "highlight", highlight);

		}

		if (Shell.archiveContainsEntry(uiapk, "res/drawable-xxhdpi/ic_sysbar_home.png")) 
		{
			this.setImageFor("res/drawable-xxhdpi/ic_sysbar_home.png", "home", home);
			this.setImageFor("res/drawable-xxhdpi/ic_sysbar_back.png", "back", back);
			this.setImageFor("res/drawable-xxhdpi/ic_sysbar_recent.png", "recent", recent);
			this.setImageFor("res/drawable-xxhdpi/ic_sysbar_search.png", "search", search);
			this.setImageFor("res/drawable-xxhdpi/ic_sysbar_menu.png", "menu", menu);
			this.setImageFor("res/drawable-xxhdpi/ic_sysbar_back_ime.png", "down", down);
			this.setImageFor("res/drawable-xxhdpi/ic_sysbar_highlight.png", "highlight", highlight);
		}

		if (Shell.archiveContainsEntry(uiapk, "res/drawable-hdpi/ic_sysbar_home.png")) 
		{

			this.setImageFor("res/drawable-hdpi/ic_sysbar_home.png", "home", home);
			this.setImageFor("res/drawable-hdpi/ic_sysbar_back.png", "back", back);
			this.setImageFor("res/drawable-hdpi/ic_sysbar_recent.png", "recent", recent);
			this.setImageFor("res/drawable-hdpi/ic_sysbar_search.png", "search", search);
			this.setImageFor("res/drawable-hdpi/ic_sysbar_menu.png", "menu", menu);
			this.setImageFor("res/drawable-hdpi/ic_sysbar_back_ime.png", "down", down);
			this.setImageFor("res/drawable-hdpi/ic_sysbar_highlight.png", "highlight", highlight);
		}

		if (Shell.archiveContainsEntry(uiapk, "res/drawable-sw1000dp-xhdpi/ic_sysbar_home.png")) 
		{	
			this.setImageFor("res/drawable-sw1000dp-xhdpi/ic_sysbar_home.png", "home", home);
			this.setImageFor("res/drawable-sw1000dp-xhdpi/ic_sysbar_back.png", "back", back);
			this.setImageFor("res/drawable-sw1000dp-xhdpi/ic_sysbar_recent.png", "recent", recent);
			this.setImageFor("res/drawable-sw1000dp-xhdpi/ic_sysbar_search.png", "search", search);
			this.setImageFor("res/drawable-sw1000dp-xhdpi/ic_sysbar_menu.png", "menu", menu);
			this.setImageFor("res/drawable-sw1000dp-xhdpi/ic_sysbar_back_ime.png", "down", down);
			this.setImageFor("res/drawable-sw1000dp-xhdpi/ic_sysbar_highlight.png", "highlight", highlight);
		}

		if (Shell.archiveContainsEntry(uiapk, "res/drawable-sw1000dp-hdpi/ic_sysbar_home.png")) 
		{
			this.setImageFor("res/drawable-sw1000dp-hdpi/ic_sysbar_home.png", "home", home);
			this.setImageFor("res/drawable-sw1000dp-hdpi/ic_sysbar_back.png", "back", back);
			this.setImageFor("res/drawable-sw1000dp-hdpi/ic_sysbar_recent.png", "recent", recent);
			this.setImageFor("res/drawable-sw1000dp-hdpi/ic_sysbar_search.png", "search", search);
			this.setImageFor("res/drawable-sw1000dp-hdpi/ic_sysbar_menu.png", "menu", menu);
			this.setImageFor("res/drawable-sw1000dp-hdpi/ic_sysbar_back_ime.png", "down", down);
			this.setImageFor("res/drawable-sw1000dp-hdpi/ic_sysbar_highlight.png", "highlight", highlight);


		}

		if (Shell.archiveContainsEntry(uiapk, "res/drawable-sw600dp-xhdpi/ic_sysbar_home.png")) 
		{

			this.setImageFor("res/drawable-sw600dp-xhdpi/ic_sysbar_home.png", "home", home);
			this.setImageFor("res/drawable-sw600dp-xhdpi/ic_sysbar_back.png", "back", back);
			this.setImageFor("res/drawable-sw600dp-xhdpi/ic_sysbar_recent.png", "recent", recent);
			this.setImageFor("res/drawable-sw600dp-xhdpi/ic_sysbar_search.png", "search", search);
			this.setImageFor("res/drawable-sw600dp-xhdpi/ic_sysbar_menu.png", "menu", menu);
			this.setImageFor("res/drawable-sw600dp-xhdpi/ic_sysbar_back_ime.png", "down", down);
			this.setImageFor("res/drawable-sw600dp-xhdpi/ic_sysbar_highlight.png", "highlight", highlight);


		}

		if (Shell.archiveContainsEntry(uiapk, "res/drawable-sw600dp-hdpi/ic_sysbar_home.png")) 
		{
			this.setImageFor("res/drawable-sw600dp-hdpi/ic_sysbar_home.png", "home", home);
			this.setImageFor("res/drawable-sw600dp-hdpi/ic_sysbar_back.png", "back", back);
			this.setImageFor("res/drawable-sw600dp-hdpi/ic_sysbar_recent.png", "recent", recent);
			this.setImageFor("res/drawable-sw600dp-hdpi/ic_sysbar_search.png", "search", search);
			this.setImageFor("res/drawable-sw600dp-hdpi/ic_sysbar_menu.png", "menu", menu);
			this.setImageFor("res/drawable-sw600dp-hdpi/ic_sysbar_back_ime.png", "down", down);
			this.setImageFor("res/drawable-sw600dp-hdpi/ic_sysbar_highlight.png", "highlight", highlight);


		}
		if (Shell.archiveContainsEntry(uiapk, "res/drawable-sw600dp-mdpi/ic_sysbar_home.png")) 
		{

			this.setImageFor("res/drawable-sw600dp-mdpi/ic_sysbar_home.png", "home", home);
			this.setImageFor("res/drawable-sw600dp-mdpi/ic_sysbar_back.png", "back", back);
			this.setImageFor("res/drawable-sw600dp-mdpi/ic_sysbar_recent.png", "recent", recent);
			this.setImageFor("res/drawable-sw600dp-mdpi/ic_sysbar_search.png", "search", search);
			this.setImageFor("res/drawable-sw600dp-mdpi/ic_sysbar_menu.png", "menu", menu);
			this.setImageFor("res/drawable-sw600dp-mdpi/ic_sysbar_back_ime.png", "down", down);
			this.setImageFor("res/drawable-sw600dp-mdpi/ic_sysbar_highlight.png", "highlight", highlight);


		}

		if (Shell.archiveContainsEntry(uiapk, "res/drawable-sw720dp-xhdpi/ic_sysbar_home.png")) 
		{

			this.setImageFor("res/drawable-sw720dp-xhdpi/ic_sysbar_home.png", "home", home);
			this.setImageFor("res/drawable-sw720dp-xhdpi/ic_sysbar_back.png", "back", back);
			this.setImageFor("res/drawable-sw720dp-xhdpi/ic_sysbar_recent.png", "recent", recent);
			this.setImageFor("res/drawable-sw720dp-xhdpi/ic_sysbar_search.png", "search", search);
			this.setImageFor("res/drawable-sw720dp-xhdpi/ic_sysbar_menu.png", "menu", menu);
			this.setImageFor("res/drawable-sw720dp-xhdpi/ic_sysbar_back_ime.png", "down", down);
			this.setImageFor("res/drawable-sw720dp-xhdpi/ic_sysbar_highlight.png", "highlight", highlight);
		}

		if (Shell.archiveContainsEntry(uiapk, "res/drawable-sw720dp-hdpi/ic_sysbar_home.png"))
		{
			this.setImageFor("res/drawable-sw720dp-hdpi/ic_sysbar_home.png", "home", home);
			this.setImageFor("res/drawable-sw720dp-hdpi/ic_sysbar_back.png", "back", back);
			this.setImageFor("res/drawable-sw720dp-hdpi/ic_sysbar_recent.png", "recent", recent);
			this.setImageFor("res/drawable-sw720dp-hdpi/ic_sysbar_search.png", "search", search);
			this.setImageFor("res/drawable-sw720dp-hdpi/ic_sysbar_menu.png", "menu", menu);
			this.setImageFor("res/drawable-sw720dp-hdpi/ic_sysbar_back_ime.png", "down", down);
			this.setImageFor("res/drawable-sw720dp-hdpi/ic_sysbar_highlight.png", "highlight", highlight);
		}
	}
	
	
	/**
	 * Creates any missing cache image as a blank 96x96 ARGB_8888 PNG, checking the same seven
	 * names that refresh_images reads.
	 */
	public void checkN()
	{
		final String[] unsp_array = {"home", "back", "recent", "search", "menu", "down", "highlight"};
		
		for(String value : unsp_array)
		{
			if(!crappy_stuff(value).exists())
			{
				try 
				{
					System.out.println("!SoftKeyZ has to form a missing image: " + value);
					// The empty file is made first; the stream below then writes the PNG into it.
					crappy_stuff(value).createNewFile();
					
					Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
					FileOutputStream out = new FileOutputStream(crappy_stuff(value));
					// PNG is lossless, so the quality argument of 100 has no effect.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.close();
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		}
		
		
	}
	
	/**
	 * Rebuilds the grid before super.onStart when open_import or open_gallery set restart. On the
	 * first start restart is false, so the onCreate thread does the initial build.
	 */
	@Override
	public void onStart()
	{
		if(restart)
		{
			reload_collection();
		}
		
		super.onStart();
	}

	/**
	 * Clears restart, row_count and rows before load_images so stale rows are not drawn again. It
	 * runs on the UI thread, unlike the startup load.
	 */
	private void reload_collection()
	{
		restart = false;
		row_count = 0;
		rows = new LinearLayout[100];
		load_images();
		draw_layouts();
	}

	/**
	 * Only delegates to the superclass; no view is rebuilt here.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
	    super.onConfigurationChanged(newConfig);
	}
}
