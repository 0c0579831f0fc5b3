package com.torredex.softkeyz;
import android.os.Environment;
import java.io.File;

/**
 * Shell extends Thread, but prepare_folders is static and uses no Shell instance. It therefore
 * runs synchronously on whichever thread calls it, and all 255 image copies below finish before it
 * returns.
 */
public class Shell extends Thread {

	/**
	 * Builds a drawable tree under <external storage>/SoftKeyZ/SystemUI/res from the user's
	 * current key images. It creates 13 density folders, derives the landscape highlight, runs the
	 * two compatibility steps, then copies every source image to its target names in each folder.
	 * Each stage reports failure through Shell.message with its own prefix ("Rotating:",
	 * "Resizing1:", "Resizing2:", "Preparing - "), so the message shows which stage failed. No
	 * failure is rethrown, so the caller cannot tell from the return whether the tree is complete.
	 */
	public static void prepare_folders() {

		File drop = new File(getUIpath());

		// mkdirs also creates the missing SoftKeyZ, SystemUI and res parents. It returns false
		// without throwing when the folder already exists, so calling this again over an existing
		// tree does no harm. The folder names use Android resource qualifier form: a density
		// bucket, optionally preceded by a smallest-width bucket such as sw600dp.
		File folder1 = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi");
		folder1.mkdirs();
		
		// This folder and sw600dp-xxhdpi are the only two filled from the images in
		// SoftKeyZ/xxhdpi. Every other folder is filled from the images at the SoftKeyZ root.
		File folder1_xtreme = new File(Environment.getExternalStorageDirectory().getPath()  + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi");
		folder1_xtreme.mkdirs();
		
		File folder1b = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi");
		folder1b.mkdirs();
		
		File folder1_low = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi");
		folder1_low.mkdirs();
		
		// Each folder created here has exactly one copy block below, and each copy block writes
		// into one of these folders. The 13 folders and 13 blocks match one to one, so adding or
		// removing a folder means changing both places.
		File folder = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi");
		folder.mkdirs();
		
		File folder5 = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi");
		folder5.mkdirs();
		
		File folder2 = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi");
		folder2.mkdirs();
		
		File folder2b = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi");
		folder2b.mkdirs();
		
		File folder3 = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi");
		folder3.mkdirs();
		
		File folder3b = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi");
		folder3b.mkdirs();
		
		File folder3c = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi");
		folder3c.mkdirs();

		File folder4 = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi");
		folder4.mkdirs();
		
		File folder6 = new File(Environment.getExternalStorageDirectory()
		.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi");
		folder6.mkdirs();
		
		// rotate the highlight image into its landscape form
		try {
			
			// This must run before the copy block, which reads highlight_land.png for every one of
			// the 13 folders. A failure here is caught and copying still goes ahead, so the
			// highlight_land targets then depend on a highlight_land.png left from an earlier run.
			// If copying a missing file throws, everything after the first highlight_land copy is
			// skipped, because the copy block shares a single try.
			rotateImagefromFile(new File(Environment.getExternalStorageDirectory()
					.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"));
			
		} catch (Exception e1) {
			Shell.message("Rotating: " + e1.getMessage());
			e1.printStackTrace();
		}
		
		// device compatibility resizing
		try {
			
			// Each compatibility step has its own try, so a failure in the first still lets the
			// second run, and neither failure stops the copying. Both run after the rotation and
			// before any copy.
			xperiaZcompatibility();
			
		} catch (Exception e1) {
			Shell.message("Resizing1: " + e1.getMessage());
			e1.printStackTrace();
		}try {
			
			nexus4compatibility();
			
		} catch (Exception e1) {
			Shell.message("Resizing2: " + e1.getMessage());
			e1.printStackTrace();
		}
		
			// One try covers every copy below, so the first copy that throws ends the whole stage.
			// Targets copied before it stay in place, and every later target, including whole
			// density folders, is left untouched. Moving a block earlier or later therefore
			// changes which folders are complete after such a failure. Unlike the earlier catches,
			// this one does not print the stack trace.
			try {
					// xxhdpi
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_home.png"), new File(Environment.getExternalStorageDirectory()
									.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_home.png"));
					
					// The xxhdpi folder alone also receives the six navigation_icon_ names, one
					// per key image, besides the ic_sysbar_ names that every folder gets.
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_back.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_recent_apps.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_menu.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_down.png"));
					
					// The highlight pair is read from the SoftKeyZ root even in the xxhdpi block.
					// One highlight.png and one highlight_land.png serve all 13 folders.
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_highlight_land.png"));
					
					// Key-to-target mapping repeated in every block: home to home and home_land;
					// back to back, back_land and back_side; recent to recent, recent_land and
					// recent_side; search to search, search_land and search_side; menu to menu,
					// menu_land, menu_big and menu_big_land; down to back_ime and back_ime_land;
					// highlight to highlight, with the rotated file to highlight_land. That is 19
					// ic_sysbar_ targets per folder, 13 × 19 = 247 in all, so a new target name
					// has to be added to all 13 blocks.
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_home.png"));
					
					// The landscape name gets the same key image as the portrait name. Only the
					// highlight has a separately rotated landscape file.
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_back.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_back_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_recent.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_recent_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_menu.png"));
					
					// The order of copies within a block does not matter. Every source lies
					// outside SystemUI/res and every target lies inside it, so no copy reads a
					// file written by another copy.
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_menu_big_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_menu_land.png"));
					
					// The down image is stored only under the back_ime names; no target carries a
					// down name.
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_highlight_land.png"));
					
					// xhdpi

					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_home.png"));
					
					// This block and every later block except sw600dp-xxhdpi read from the
					// SoftKeyZ root, not from SoftKeyZ/xxhdpi.
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_back.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_back_land.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_recent.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_recent_land.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_menu.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_menu_big_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_menu_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_highlight_land.png"));

					// hdpi

					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_home.png"));
					
					// The hdpi, xhdpi and mdpi folders and the sw folders other than
					// sw600dp-xxhdpi all receive copies of the same root-level images. The folder
					// name alone therefore does not change the image content between them.
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_back.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_back_land.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_recent.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_recent_land.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_menu.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_menu_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_menu_big_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_highlight_land.png"));
					
					
					// mdpi

					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_home.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_back.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_back_land.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_recent.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_recent_land.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_menu.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_menu_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_menu_big_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_highlight_land.png"));
					
					
					
					// by sw1000 hdpi
					

					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_home.png"));
					
					// Within a block, the first appearance of each key is its portrait name and
					// the _land copies follow; the pairs need not sit next to each other, since
					// order carries no meaning here.
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_back.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_recent.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_menu.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_back_land.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_recent_land.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_menu_land.png"));
					
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_menu_big_land.png"));
					
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_highlight_land.png"));

					// by sw360
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_home.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_back.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_recent.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_menu.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_back_land.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_recent_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_menu_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_menu_big_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_highlight_land.png"));
					
					// by sw1000
					// xhdpi images for sw1000
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_home.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_back.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_recent.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_menu.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_back_land.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_recent_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_menu_land.png"));
					
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_menu_big_land.png"));
					
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_highlight_land.png"));
					
					//sw600dp-xhdpi refs

					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_home.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_back.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_recent.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_menu.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_back_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_recent_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_menu_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_menu_big_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_highlight_land.png"));
					
					// by sw600 xxhdpi
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_home.png"));
					
					// The sw600dp-xxhdpi folder takes its key images from SoftKeyZ/xxhdpi like the
					// plain xxhdpi folder, but its highlight pair still comes from the SoftKeyZ
					// root.
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_back.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_recent.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_menu.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_back_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_recent_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_menu_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_menu_big_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_highlight_land.png"));

					// by sw600 hdpi
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_home.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_back.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_recent.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_menu.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_back_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_recent_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_menu_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_menu_big_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_highlight_land.png"));
					
					// by sw600 mdpi
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_home.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_back.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_recent.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_menu.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_back_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_recent_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_menu_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_menu_big_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_highlight_land.png"));
					
					// by sw720-hdpi
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_home.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_back.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_recent.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_menu.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_back_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_recent_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_menu_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_menu_big_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_highlight_land.png"));
					
					// by sw720-xhdpi
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_home.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_back.png"));
	
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_recent.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_menu.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_home.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_home_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_back_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_recent_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_search_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_menu_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_menu_big_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_menu_big.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_back_ime_land.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_down.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_back_ime.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_search_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_recent_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/current_back.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_back_side.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_highlight.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/highlight_land.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_highlight_land.png"));

				// finished moving to correct folders
			} catch (Exception e) {
				// Any copy failure in the block lands here. Only e.getMessage() is reported, with
				// no stack trace, so the failing target is known only if the exception text names
				// it.
				message("Preparing - " + e.getMessage());
			}

	}

}
