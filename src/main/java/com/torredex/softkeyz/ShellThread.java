/*
 * Builds custom navigation-bar button images for a rooted Android device and writes them into the
 * device's SystemUI package. Button PNGs named current_*.png, plus highlight.png, live in the
 * SoftKeyZ folder on external storage. They are filled from online packs, then rotated, scaled per
 * screen density and copied under many drawable file names into a staging tree at
 * SoftKeyZ/SystemUI that mirrors the folders inside the SystemUI APK. repack_systemui then
 * freshens the APK's entries from that tree with zip, zipaligns it and copies it back over the
 * system copy through root shells. Shell work runs in fresh su or sh processes or in RootTools
 * shells, and each reportable event goes to message, which logs to a file and to logcat. Beyond
 * the files, the only shared state is the HTC flag on the SoftKeyZ instance: getDrawablePaths sets
 * it, so it must run before prepare_folders_new reads it.
 */
package com.torredex.softkeyz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.stericson.RootTools.RootTools;
import com.stericson.RootTools.exceptions.RootDeniedException;
import com.stericson.RootTools.execution.Command;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Scanner;
import java.util.concurrent.TimeoutException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Methods run on whichever thread calls them. Only increase and addtolog start threads of their
 * own, and message hands its logcat write to the main looper.
 */
public class ShellThread extends Thread {
	/**
	 * The SoftKeyZ instance passed at construction. In this class it is read only to set and query
	 * the HTC flag (setisHTC in getDrawablePaths, isHTC in prepare_folders_new), apart from the
	 * constructor's log line.
	 */
	SoftKeyZ master_saved;

	/**
	 * Keeps the caller's SoftKeyZ reference and logs it under the "SoftKeyZ ShellThread(tm)" tag;
	 * the reference is stored as given, with no null check.
	 */
	public ShellThread(SoftKeyZ master) {
		master_saved = master;
		Log.i("SoftKeyZ ShellThread(tm)", "I have a new master: "+ master_saved);
	}

	
	
	public String testString() {
		return "OLOLOLOL.";
	}
	
	
	/*********************************
	 *     Shell command related     *
	 ********************************/
	// On API 18+ the external storage path is replaced by /sdcard, unless the no_fix marker file exists
	public String manipulateSU(String cmd) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && !new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/no_fix").exists()) {
			// String.replace swaps every occurrence of the external-storage path, not just a
			// prefix. If that path were /storage/emulated/0, "cp
			// /storage/emulated/0/SoftKeyZ/a.png /system" would become "cp /sdcard/SoftKeyZ/a.png
			// /system". The marker file is still looked up through the unmodified path, because
			// this process reads it, not the root shell.
			return cmd.replace(Environment.getExternalStorageDirectory().getPath(), "/sdcard");
		} else {
			return cmd;
		}
	}
	
	
	/**
	 * Runs one command in a brand-new su process and logs it with whatever the command wrote to
	 * standard error. The command goes through manipulateSU first. IOException is turned into a
	 * log entry, while InterruptedException from waitFor reaches the caller through the throws
	 * clause.
	 */
	public void doCmds(String cmd) throws Exception
	  {
		// The rewrite happens before logging, so the log shows the exact text that su received
		// rather than the caller's original path.
		cmd = manipulateSU(cmd);
	    try
	    {
	      // Each call starts its own su process, so shell state such as a cd does not carry over
	      // between doCmds calls; use doCmds_ARRAY when one command depends on another's working
	      // directory.
	      Process suProcess = Runtime.getRuntime().exec("su");
	      DataOutputStream os = new DataOutputStream(suProcess.getOutputStream());
	      os.writeBytes(cmd + "\n");
	      os.flush();
	      // Closing stdin gives su an end of input, so it exits after this single command; without
	      // it the error-stream read below would wait forever for the process to end.
	      os.close();
	      
	      // Only the standard-error stream is read here, so the "Output" part of the log message
	      // holds error text; a command that succeeds silently logs an empty output.
	      BufferedReader reader = new BufferedReader(new InputStreamReader(suProcess.getErrorStream()));
	        int read;
	        char[] buffer = new char[4096];
	        StringBuffer output = new StringBuffer();
	        // read returns -1 at end of stream, which ends the loop; text is gathered in 4096-char
	        // chunks, so long error output is kept whole.
	        while ((read = reader.read(buffer)) > 0) {
	            output.append(buffer, 0, read);
	        }
	        reader.close();
	        
	        // Waits for the command to finish.
	        suProcess.waitFor();
	      
	        message("Command: "+ cmd +"\nOutput: "+ output);

	    }
	    catch (IOException e)
	    {
	      message("Command: "+ cmd +"\nException: "+ e.getLocalizedMessage());
	    }
	    
	  }
	
	/**
	 * Feeds all commands, one per line, to a single su process, so they share one shell session: a
	 * cd in an earlier entry applies to later ones. Each command is logged as it is sent, but no
	 * output is read.
	 */
	public void doCmds_ARRAY(String[] cmds)
	  {
		// Declared outside the try so the catch block can name the command being written when the
		// failure happened.
		int ii = 0;
		try {
		      Process suProcess = Runtime.getRuntime().exec("su");
		      DataOutputStream os = new DataOutputStream(suProcess.getOutputStream());
		      
		      for(ii=0; ii<cmds.length; ii++) {
				// The rewritten command is stored back into the caller's array, so after the call
				// the array holds the /sdcard form of any external-storage paths.
				cmds[ii] = manipulateSU(cmds[ii]);
			      os.writeBytes(cmds[ii] + "\n");
			      // Flushing after every line passes each command to su as soon as it is written
			      // instead of holding the whole batch in the stream buffer.
			      os.flush();
			      message("MassCommand: "+ cmds[ii]);
		      }
		      // Closing stdin after the last line is what lets su exit; waitFor then blocks until
		      // every queued command has run.
		      os.close();
		      // Waits for the command to finish.
		      suProcess.waitFor();
		      
		    }
		    catch (Exception e) {
		      // When the loop has finished and the failure comes later, for example from waitFor,
		      // ii equals cmds.length; the ternary then logs an empty command instead of indexing
		      // past the end. With two commands, ii is 2 and the message shows an empty name.
		      message("Command: "+ (ii < cmds.length ? cmds[ii] : "") +"\nException: "+ e.getLocalizedMessage() + "Cause: " + e.getCause());
		      e.printStackTrace();
		    }
	    
	  }

	/**
	 * Quiet variant that goes through doCmd_V2 with logging off, so it uses a RootTools root shell
	 * rather than a new su process, and the command text is not passed through manipulateSU.
	 */
	public void doCmds_nolog(String cmd)
	  {
		doCmd_V2(cmd, false);
	  }
	
	/**
	 * Runs one command in a plain sh process without root, used here to delete folders on external
	 * storage. Output is never read; IOException is printed to stdout only and never reaches the
	 * message log.
	 */
	public void doCmds_noSU(String cmd) {
		   try
		    {
		      Process process = Runtime.getRuntime().exec("sh");
		      DataOutputStream os = new DataOutputStream(process.getOutputStream());
		      os.writeBytes(cmd + "\n");
		      os.flush();
		      // The explicit exit ends the shell even if closing the stream alone were not enough,
		      // so waitFor below can return.
		      os.writeBytes("exit\n");
		      os.flush();
		      os.close();
		      // Waits for the command to finish.
		      process.waitFor();
		    }
		    catch (IOException e)
		    {
		      System.out.println("Error while executing non SU silent command! : "+ e.getLocalizedMessage());

		    } catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * Runs a command as root and returns only the first line the command printed on standard
	 * output. It returns "" when nothing was printed and "ERROR" when the process could not be
	 * started or was interrupted. The command is not passed through manipulateSU and standard
	 * error is not read.
	 */
	public String doCmds_return(String cmd)
	  {
		String returner;
		try {
			Process process = Runtime.getRuntime().exec("su");
			DataOutputStream os = new DataOutputStream(process.getOutputStream());
			os.writeBytes(cmd + "\n");
			os.flush();
			os.close();
			// Standard output is read only after stdin is closed, so the command has its full
			// input before its output is consumed.
			BufferedReader input = new BufferedReader(new InputStreamReader(process.getInputStream()));
			// readLine blocks until the first newline or end of stream. Any further lines are
			// discarded when the reader is closed on the next line.
			String line = input.readLine();
			input.close();
			// Waits for the command to finish.
			process.waitFor();
			// A null line means the command printed nothing, which maps to "". For example, "id
			// -u" run as root prints "0" and the method returns "0".
			returner = line == null ? "" : line;
		} catch (IOException e) {
			message("Command: " + cmd + "\nException: "
					+ e.getLocalizedMessage());
			returner = "ERROR";
		} catch (InterruptedException e) {
			message("Command: " + cmd + "\nException: "
					+ e.getLocalizedMessage());
			returner = "ERROR";
		}
		return returner;
	  }
	
	/**
	 * Runs each command in array order through doCmd_V2 and then closes every RootTools shell. A
	 * root-access failure in one command is logged by doCmd_V2 and does not stop the loop, so the
	 * remaining commands are still tried.
	 */
	public void doCmd_V2_array(String commands[], boolean log) {
		for(int o = 0; o < commands.length; o++) {
			String cmd_i = commands[o];
			doCmd_V2(cmd_i, log);
		}
		try {
			// Shells are closed once after the whole batch rather than after each command, so all
			// commands share the cached root shell that RootTools.getShell hands out.
			RootTools.closeAllShells();
		} catch (IOException e) {
			e.printStackTrace();
			message("Couldn't close the Shell after a masscommand");
		}
	}
	
	/**
	 * Wraps one command in a RootTools Command and adds it to the root shell. The id is always 0,
	 * and only the output callback does anything: when log is true it sends each output line to
	 * message together with the command. Errors in getting the shell are logged here and never
	 * reach the caller.
	 */
	public void doCmd_V2(String cmd, final boolean log) {
		


		// The three empty overrides satisfy the Command callbacks; completion and termination are
		// ignored, so the caller gets no exit code.
		Command command = new Command(0, new String[]{cmd}) {
		    @Override
		    public void commandOutput(int id, String line) {
		    }
		 
		    @Override
		    public void commandTerminated(int id, String reason) {
		    }
		 
		    @Override
		    public void commandCompleted(int id, int exitCode) {
		    }

			// Called once per output line, so a command printing three lines produces three log
			// entries, each repeating the command text.
			@Override
			public void output(int id, String line) {
				if(log) message("Command: " + cmd + "\nOutput: " + line);
			}
		};
		try {
			// getShell(true) asks RootTools for a root shell. Each of the three checked exceptions
			// gets its own log message so denied, timed-out and I/O failures can be told apart in
			// the log file.
			RootTools.getShell(true).add(command);
		} catch (IOException e) {
			e.printStackTrace();
			message("Root access had an IO exception!");
		} catch (TimeoutException e) {
			e.printStackTrace();
			message("Root access timed out!");
		} catch (RootDeniedException e) {
			e.printStackTrace();
			message("Root access was denied!");
		}
	}

	  
	  /**
	   * Remounts through RootTools and then again through raw mount commands. Whatever mount_point
	   * and mode are given, the later lines always ask for /system and /data read-write, in both
	   * the "remount,rw" and "remount rw" spellings and through busybox, so at least one syntax
	   * matches the device's mount tool. Only the first shell command is logged.
	   */
	  public void remount(String mount_point, String mode) {
		  RootTools.remount(mount_point, mode);
		  try
		    {
		      // Goes through doCmds so its error output lands in the log; the follow-up lines use
		      // doCmds_nolog and report nothing unless root access itself fails.
		      doCmds("mount -o remount,"+ mode + " " + mount_point);
		      doCmds_nolog("mount -o remount,rw /system");
		      doCmds_nolog("mount -o remount rw /system");
		      doCmds_nolog("mount -o remount,rw /data");
		      doCmds_nolog("mount -o remount rw /data");
		      doCmds_nolog("busybox mount -o remount,rw /system");
		      doCmds_nolog("busybox mount -o remount rw /system");
		    } catch (Exception e) {
		    	e.printStackTrace();
		    	message("Remount shell: " + e.getMessage() + "|" + e.getCause());
		    }
	  }
	  
	  /**
	   * Restarts the Android user space and then requests a full reboot. Creating
	   * SoftKeyZ/no_softboot on external storage skips the soft restart and goes straight to the
	   * reboot commands.
	   */
	  public void restartAndroid() {
		    try
		    {
		    	if(!new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/no_softboot").exists()) {
		    		// setprop ctl.restart asks init to restart the named service. surfaceflinger
		    		// goes first and zygote second, which restarts the Java framework and with it
		    		// SystemUI.
		    		doCmds("setprop ctl.restart surfaceflinger");
				    doCmds("setprop ctl.restart zygote");
		    	}
			    // Each line is a separate su process; the busybox "reboot -f" on the next line
			    // only gets to run if the device is still up after the plain reboot.
			    doCmds("reboot");
			    
			    doCmds("busybox reboot -f");
		    } catch (Exception e) {
				e.printStackTrace();
				message("Restart shell: " + e.getMessage() + "|" + e.getCause());
			}
		  }
	  
	  /**
	   * Fixed-layout build of the staging tree used when the APK's own folder list is not
	   * consulted. It creates 14 density folders, makes highlight_land.png and the 144px and 96px
	   * scaled sets, then copies the button images under every SystemUI file name into each
	   * folder. Each source maps to fixed targets: home to home and home_land; back to back,
	   * back_land and back_side; recent and search to their plain, _land and _side names; menu to
	   * four menu names; down to back_ime and back_ime_land; highlight to the two highlight names.
	   */
	  public void prepare_folders() {
				File systemUI = new File(getUIpath());
				
				
		    	// mkdirs also creates the SoftKeyZ/SystemUI/res parents and does nothing if the
		    	// folder already exists, so repeated runs reuse the same tree.
		    	File folder1 = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi");
		    	folder1.mkdirs();
		    	File folder1_xtreme = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi");
		    	folder1_xtreme.mkdirs();
		    	File folder1_xtremeL = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4");
		    	folder1_xtremeL.mkdirs();
		    	File folder1b = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi");
		    	folder1b.mkdirs();
		    	File folder1_low = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi");
		    	folder1_low.mkdirs();
		    	File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi");
		    	folder.mkdirs();
		    	
		    	File folder3 = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi");
				folder3.mkdirs();
				File folder4 = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi");
				folder4.mkdirs();
				File folder5 = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi");
				folder5.mkdirs();
				File folder6 = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi");
				folder6.mkdirs();
				File folder7 = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi");
				folder7.mkdirs();
				File folder8 = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi");
				folder8.mkdirs();
				File folder9 = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi");
				folder9.mkdirs();
				File folder10 = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi");
				folder10.mkdirs();
		    	
		    	
					// The rotated copy must exist before the copy block below, because
					// highlight_land.png is the source for every ic_sysbar_highlight_land.png
					// target; if this step fails, copyDirectory logs those copies as failed.
					try {
						rotateImagefromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"), new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"));
					} catch (Exception e1) {
						message("Rotating: "+e1.getMessage());
						e1.printStackTrace();
					}
				
				
									try {
										// Writes 144x144 copies of every current_* file into
										// SoftKeyZ/xxhdpi, which the xxhdpi and sw600dp-xxhdpi
										// targets below read. It has its own try so a scaling
										// failure still lets the other steps run.
										xperiaZcompatibility();
									} catch (Exception e1) {
										message("Resizing1: "+e1.getMessage());
										e1.printStackTrace();
									}
									
									try {
										// Writes 96x96 copies into SoftKeyZ/xhdpi. Like the step
										// above, it is wrapped separately so one failed resize
										// does not cancel the copy block.
										nexus4compatibility();
									} catch (Exception e1) {
										message("Resizing2: "+e1.getMessage());
										e1.printStackTrace();
									}

									
									// The first group fills drawable-xxhdpi with the
									// navigation_icon_* names from the 144px set, so the same tree
									// serves packages that use those names as well as ic_sysbar_*.
									// copyDirectory logs and skips any absent source, so a pack
									// without a search or menu image leaves those targets as they
									// were.
									try {
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_home.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_home.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_back.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_back.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_recent.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_recent_apps.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_search.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_search.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_menu.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_down.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_down.png"));	
										
										// Highlights are taken from the unscaled files in the
										// SoftKeyZ root for every density, unlike the buttons in
										// this folder, which come from the 144px xxhdpi set.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/highlight.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_highlight.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/highlight_land.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_highlight_land.png"));										
										
										// Next come the ic_sysbar_* names in drawable-xxhdpi,
										// again from the 144px set. Portrait and _land targets get
										// the same image, because the button art itself is not
										// rotated; only the highlight has a rotated variant.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_home.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_home.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_home.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_home_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_back.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_back.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_back.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_back_land.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_recent.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_recent.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_recent.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_recent_land.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_search.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_search.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_search.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_search_land.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_menu.png"));
										
										// One menu image feeds four names (menu, menu_big_land,
										// menu_big, menu_land), so every menu drawable SystemUI
										// may look up shows the same button.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_menu_big_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_menu_big.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_menu_land.png"));
										
										// The "down" image becomes the back_ime pair, the back
										// button variant that these file names carry.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_down.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_back_ime.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_down.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_back_ime_land.png"));
										
										// The _side names reuse the search, recent and back
										// images; they are written here alongside the portrait and
										// landscape names.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_search.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_search_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_recent.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_recent_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_back.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_back_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/highlight.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_highlight.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/highlight_land.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_highlight_land.png"));										
																			
										// Same mapping for drawable-xxhdpi-v4, again from the
										// 144px set, so packages that keep their xxhdpi art in the
										// -v4 qualified folder receive the same images.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_home.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_home.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_home.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_home_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_back.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_back.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_back.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_back_land.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_recent.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_recent.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_recent.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_recent_land.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_search.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_search.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_search.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_search_land.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_menu.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_menu_big_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_menu_big.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_menu_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_down.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_back_ime.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_down.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_back_ime_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_search.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_search_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_recent.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_recent_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_back.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi-v4/ic_sysbar_back_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/highlight.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_highlight.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/highlight_land.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/ic_sysbar_highlight_land.png"));	
										
										// From here on, the non-xx densities (xhdpi, hdpi, mdpi
										// and the sw-qualified hdpi, mdpi and xhdpi folders) copy
										// the unscaled current_*.png files from the SoftKeyZ root,
										// so they all get the original pack size.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_home.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_home_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_back.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_back_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_recent.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_recent_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_search.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_search_land.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_menu.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_menu_big_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_menu_big.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_menu_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_back_ime.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_back_ime_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_search_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_recent_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_back_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_highlight.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-xhdpi/ic_sysbar_highlight_land.png"));										
										
										// drawable-hdpi gets the same full mapping from the root
										// images, including menu_big and the side variants.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_home.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_home_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_back.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_back_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_recent.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_recent_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_search.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_search_land.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_menu.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_menu_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_menu_big_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_menu_big.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_back_ime.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_back_ime_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_search_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_recent_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_back_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_highlight.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi/ic_sysbar_highlight_land.png"));										
										
										// drawable-mdpi gets the same full mapping from the root
										// images.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_home.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_home_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_back.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_back_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_recent.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_recent_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_search.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_search_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_menu.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_menu_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_menu_big_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_menu_big.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_back_ime.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_back_ime_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_search_side.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_recent_side.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_back_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_highlight.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi/ic_sysbar_highlight_land.png"));										
										
										// The sw1000dp-hdpi group lists the five portrait names
										// first and then the landscape, ime, side and highlight
										// names; the targets are the same as in the other folders,
										// only the order differs.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_home.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_back.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_recent.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_search.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_menu.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_home_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_back_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_recent_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_search_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_menu_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_menu_big_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_menu_big.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_back_ime_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_back_ime.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_search_side.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_recent_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_back_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_highlight.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-hdpi/ic_sysbar_highlight_land.png"));										
										
										// sw360dp-hdpi uses the same order and the same root
										// sources as the sw1000dp-hdpi group above.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_home.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_back.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_recent.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_search.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_menu.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_home_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_back_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_recent_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_search_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_menu_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_menu_big_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_menu_big.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_back_ime_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_back_ime.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_search_side.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_recent_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_back_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_highlight.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw360dp-hdpi/ic_sysbar_highlight_land.png"));										
										
										// sw1000dp-xhdpi takes the unscaled root images too, not
										// the 96px xhdpi set.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_home.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_back.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_recent.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_search.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_menu.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_home_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_back_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_recent_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_search_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_menu_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_menu_big_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_menu_big.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_back_ime_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_back_ime.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_search_side.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_recent_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_back_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_highlight.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi/ic_sysbar_highlight_land.png"));										
										
										// sw600dp-xhdpi gets the same mapping from the root
										// images.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_home.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_back.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_recent.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_search.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_menu.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_home_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_back_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_recent_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_search_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_menu_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_menu_big_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_menu_big.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_back_ime_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_back_ime.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_search_side.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_recent_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_back_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_highlight.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xhdpi/ic_sysbar_highlight_land.png"));										
										
										// sw600dp-xxhdpi is the only sw-qualified folder fed from
										// the 144px SoftKeyZ/xxhdpi set; its two highlight targets
										// still come from the root.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_home.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_home.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_back.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_back.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_recent.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_recent.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_search.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_search.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"), 
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_menu.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_home.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_home_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_back.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_back_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_recent.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_recent_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_search.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_search_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_menu_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_menu_big_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_menu.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_menu_big.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_down.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_back_ime_land.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_down.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_back_ime.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_search.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_search_side.png"));

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_recent.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_recent_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/xxhdpi/" + "current_back.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_back_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/highlight.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_highlight.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
												+ "/SoftKeyZ/highlight_land.png"),
												new File(Environment
														.getExternalStorageDirectory().getPath()
														+ "/SoftKeyZ/SystemUI/res/drawable-sw600dp-xxhdpi/ic_sysbar_highlight_land.png"));										
										
										// sw600dp-hdpi gets the same mapping from the root images.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_home.png"));
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_back.png"));																					
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_recent.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_search.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_menu.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_home_land.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_back_land.png"));																					
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_recent_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_search_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_menu_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_menu_big_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_menu_big.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_back_ime_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_back_ime.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_search_side.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_recent_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_back_side.png"));																					
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_highlight.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-hdpi/ic_sysbar_highlight_land.png"));										
																				
										// sw600dp-mdpi gets the same mapping from the root images.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_home.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_back.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_recent.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_search.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_menu.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_home_land.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_back_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_recent_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_search_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_menu_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_menu_big_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_menu_big.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_back_ime_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_back_ime.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_search_side.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_recent_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_back_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_highlight.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw600dp-mdpi/ic_sysbar_highlight_land.png"));										
										
										// sw720dp-hdpi gets the same mapping from the root images.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_home.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_back.png"));											
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_recent.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_search.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_menu.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_home_land.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_back_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_recent_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_search_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_menu_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_menu_big_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_menu_big.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_back_ime_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_back_ime.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_search_side.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_recent_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_back_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_highlight.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi/ic_sysbar_highlight_land.png"));										
										
										// sw720dp-xhdpi is the last folder group; it uses the same
										// root images and the same order.
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_home.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_back.png"));											
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_recent.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_search.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_menu.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_home.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_home_land.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_back_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_recent_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_search_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_menu_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_menu_big_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_menu.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_menu_big.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_back_ime_land.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_down.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_back_ime.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_search.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_search_side.png"));										

										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_recent.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_recent_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "current_back.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_back_side.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_highlight.png"));										
										
										copyDirectory(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"),
												new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi/ic_sysbar_highlight_land.png"));										
									
									
								} catch (Exception e) {
									// All copies share this one try, so an exception escaping any
									// copy skips every copy after it; only the exception message
									// is logged.
									message("Preparing - "+e.getMessage());
								}
	  }
	  
	    /**
	     * Saves a pack's images into the SoftKeyz collection folder as a new numbered set, without
	     * touching the current images. Each part is fetched only when http.file_exists returns
	     * true for its URL, so a pack without, say, a search image simply yields no search file.
	     * Any exception, including an absent collection folder, is logged and ends the method.
	     */
	    public void download_online_pack(final KeyPack kp) {
		// kp.url is used as a base that file names are appended to, so it has to end with "/": a
		// base of ".../pack7/" gives ".../pack7/home.png".
		final URL url = kp.url;
		// The download counter request starts on its own thread before any download and whatever
		// the downloads' outcome, so failed downloads are still counted.
		increase(kp);
    	try {
			// The number of entries already in the folder becomes the file prefix. With 12 entries
			// the new files are zzz_z12_home.png, zzz_z12_back.png and so on. If the folder does
			// not exist, File.list returns null, the length access throws, and the catch below
			// logs it before anything is downloaded.
			int count = getFileCount(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyz/"+"collection/");
    		// DownloadFile reports failure through its return value and the log; the result is
    		// ignored here, so the remaining parts are still tried after one fails.
    		if(http.file_exists(new URL(url.toExternalForm() + "home.png")))
				DownloadFile(url.toExternalForm() + "home.png", new File(
						Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyz/"+"collection/" + "zzz_z"+count+"_home.png"));
    		if(http.file_exists(new URL(url.toExternalForm() + "back.png")))
				DownloadFile(url.toExternalForm() + "back.png", new File(
						Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyz/"+"collection/" + "zzz_z"+count+"_back.png"));
			if(http.file_exists(new URL(url.toExternalForm() + "down.png")))
				DownloadFile(url.toExternalForm() + "down.png", new File(
						Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyz/"+"collection/" + "zzz_z"+count+"_down.png"));
			if(http.file_exists(new URL(url.toExternalForm() + "recent.png")))
				DownloadFile(url.toExternalForm() + "recent.png", new File(
						Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyz/"+"collection/" + "zzz_z"+count+"_recent.png"));
			if(http.file_exists(new URL(url.toExternalForm() + "search.png")))
				DownloadFile(url.toExternalForm() + "search.png", new File(
						Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyz/"+"collection/" + "zzz_z"+count+"_search.png"));
			if(http.file_exists(new URL(url.toExternalForm() + "menu.png")))
				DownloadFile(url.toExternalForm() + "menu.png", new File(
						Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyz/"+"collection/" + "zzz_z"+count+"_menu.png"));
			// The highlight part keeps the same numbered prefix so it stays grouped with the
			// buttons of this pack.
			if(http.file_exists(new URL(url.toExternalForm() + "highlight.png")))
				DownloadFile(url.toExternalForm() + "highlight.png", new File(
						Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyz/"+"collection/" + "zzz_z"+count+"_highlight.png"));
    	} catch (Exception e) {
			message("Error downloading online pack: " + e.getMessage() + "|"
					+ e.getCause());
		}
	}
		    
	/**
	 * Fire-and-forget request that reports a download of this pack: a background thread calls a
	 * fixed server script with kp.server_key as the key query value and prints the reply to
	 * stdout. Failures are printed and never reach the caller or the log file.
	 */
	private void increase(final KeyPack kp) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					System.out.println(http.getStringfromURL(new URL("http://packs.example/softkeyz/submitted/download_modulator.php?key="+kp.server_key)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}



	/**
	 * Downloads a pack straight into the working files read by the resize and copy steps:
	 * current_home, current_back, current_down, current_recent, current_search, current_menu and
	 * highlight.png in the SoftKeyZ root. A part the server lacks keeps the image from the
	 * previously applied pack. The new images reach SystemUI only after the staging and repack
	 * steps run again.
	 */
	public void load_online_pack(final KeyPack kp) {
	    	final URL url = kp.url;
			increase(kp);
	    	try {
	    		if(http.file_exists(new URL(url.toExternalForm() + "home.png")))
					DownloadFile(url.toExternalForm() + "home.png", new File(
							Environment.getExternalStorageDirectory().getPath()
							+ "/SoftKeyZ/" + "current_home.png"));
	    		if(http.file_exists(new URL(url.toExternalForm() + "back.png")))
					DownloadFile(url.toExternalForm() + "back.png", new File(
							Environment.getExternalStorageDirectory().getPath()
							+ "/SoftKeyZ/" + "current_back.png"));
				if(http.file_exists(new URL(url.toExternalForm() + "down.png")))
					DownloadFile(url.toExternalForm() + "down.png", new File(
							Environment.getExternalStorageDirectory().getPath()
							+ "/SoftKeyZ/" + "current_down.png"));
				if(http.file_exists(new URL(url.toExternalForm() + "recent.png")))
					DownloadFile(url.toExternalForm() + "recent.png", new File(
							Environment.getExternalStorageDirectory().getPath()
							+ "/SoftKeyZ/" + "current_recent.png"));
				if(http.file_exists(new URL(url.toExternalForm() + "search.png")))
					DownloadFile(url.toExternalForm() + "search.png", new File(
							Environment.getExternalStorageDirectory().getPath()
							+ "/SoftKeyZ/" + "current_search.png"));
				if(http.file_exists(new URL(url.toExternalForm() + "menu.png")))
					DownloadFile(url.toExternalForm() + "menu.png", new File(
							Environment.getExternalStorageDirectory().getPath()
							+ "/SoftKeyZ/" + "current_menu.png"));
				// The highlight is saved without the current_ prefix, matching the name
				// crappy_stuff and the rotate step use.
				if(http.file_exists(new URL(url.toExternalForm() + "highlight.png")))
					DownloadFile(url.toExternalForm() + "highlight.png", new File(
							Environment.getExternalStorageDirectory().getPath()
							+ "/SoftKeyZ/" + "highlight.png"));
	    	} catch (Exception e) {
				message("Error downloading online pack: "+e.getMessage()+"|"+e.getCause());
			}
		}
	  
	  /**
	   * Finds the APK folders that hold the home button and returns them with the file name
	   * removed, ready to be appended under SoftKeyZ/SystemUI. The navigation_icon_home.png layout
	   * takes priority: if the archive has it, those folders are returned and the HTC flag on
	   * master_saved is set; otherwise the ic_sysbar_home.png folders are returned.
	   */
	  public String[] getDrawablePaths(File uiapk) {
		  boolean htc = false;
	    	// Any match at all switches to the HTC layout; the ic_sysbar search on the following
	    	// lines still runs and is logged, but its result is then not returned.
	    	String[] container_res_raw_htc = Zip.getEntry(uiapk.getAbsolutePath(), "navigation_icon_home.png", "");
	        if(container_res_raw_htc.length>0) {
	        	htc = true;
				Log.d("SoftKeyZ HTC drawable detector", "List of containers: " + arrayToString(container_res_raw_htc));	        	
	        }
	        String[] container_res_raw = Zip.getEntry(uiapk.getAbsolutePath(), "ic_sysbar_home.png", "");
			Log.d("SoftKeyZ drawable detector", "List of containers: " + arrayToString(container_res_raw));

			ArrayList<String> bearbeitete = new ArrayList<String>();
			for(String raw:container_res_raw) {
				// replace strips the file name and keeps the folder path with its trailing slash:
				// "res/drawable-xhdpi/ic_sysbar_home.png" becomes "res/drawable-xhdpi/", which
				// prepare_folders_new appends file names to directly.
				bearbeitete.add(raw.replace("ic_sysbar_home.png", ""));
			}
			
			ArrayList<String> bearbeitete_htc = new ArrayList<String>();
			if(htc==true) {
				for(String raw:container_res_raw_htc) {
					bearbeitete_htc.add(raw.replace("navigation_icon_home.png", ""));
				}
				String[] final_array = bearbeitete_htc.toArray(new String[bearbeitete_htc.size()]);			
				// The flag is only ever set to true here, never back to false, so within one
				// SoftKeyZ instance a later call on an APK without the HTC names still leaves the
				// flag set.
				master_saved.setisHTC(true);
				return final_array;
			} else {
				String[] final_array = bearbeitete.toArray(new String[bearbeitete.size()]);
				return final_array;
			}
	  }
	  
	  /**
	   * Builds the staging tree from the folders the SystemUI APK actually contains. It creates
	   * those folders, makes highlight_land.png, produces padded button sets for xhdpi (96px),
	   * xxhdpi (144px) and xxxhdpi (288px), then copies the images into each folder under either
	   * the navigation_icon_* or the ic_sysbar_* names. The flag that picks the names comes from
	   * getDrawablePaths, which is called first on the next line, so that order must stay.
	   */
	  private void prepare_folders_new(double factor) {
		  // The factor scales the canvas width of the resized buttons relative to their height
		  String[] drawable_paths = getDrawablePaths(new File(getUIpath()));
	    	// Each returned APK folder, such as "res/drawable-hdpi/", is recreated under
	    	// SoftKeyZ/SystemUI. The relative paths there then match the archive's entry names
	    	// exactly, which the freshen step in repack_systemui depends on.
	    	for(String path : drawable_paths) {
		    	File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/"+ path);
		    	folder.mkdirs();
	    	}

			try {
				// Rotation happens before the copies because highlight_land.png is a copy source
				// further down; a failure here is logged and the method continues.
				rotateImagefromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight.png"), new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + "highlight_land.png"));
			} catch (Exception e1) {
				message("Rotating: "+e1.getMessage());
				e1.printStackTrace();
			}
		
			// The canvas width is the density height times the factor, truncated toward zero by
			// the int cast. With factor 1.25, s1 = 120 for the 96px set. With factor 1.3, 124.8
			// becomes 124.
			int s1 = (int) (96*factor);

			try {
				// Each density is resized in its own try, so a failure in one (for example a file
				// BitmapFactory cannot decode) does not stop the other two.
				resizeButtons("xhdpi", s1, 96);
			} catch (Exception e1) {
				message("Resizing96: "+e1.getMessage());
				e1.printStackTrace();
			}

			int s2 = (int) (144*factor);
			try {
							resizeButtons("xxhdpi", s2, 144);
			} catch (Exception e1) {
				message("Resizing144: "+e1.getMessage());
				e1.printStackTrace();
			}
			
			int s3 = (int) (288*factor);
			try {
							resizeButtons("xxxhdpi", s3, 288);
			} catch (Exception e1) {
				message("Resizing288: "+e1.getMessage());
				e1.printStackTrace();
			}

	    	// Picks the source subfolder from the folder name. The three checks run in order, so
	    	// the most specific match wins: "res/drawable-xxhdpi-v4/" contains both "xhdpi" and
	    	// "xxhdpi" and ends with buffer "xxhdpi/". A folder such as "res/drawable-hdpi/"
	    	// matches none, so buffer stays "" and the unscaled root images are used.
	    	for(String path : drawable_paths) {
				String buffer = "";
	    		if(path.contains("xhdpi"))
	    			buffer = "xhdpi/";
	    		if(path.contains("xxhdpi"))
	    			buffer = "xxhdpi/";
				if(path.contains("xxxhdpi"))
					buffer = "xxxhdpi/";
				// In the HTC layout only six button names plus the two highlights are written;
				// there are no landscape, side or ime variants.
				if(master_saved.isHTC()==true) {
									
					// navigation_icon_recent_apps.png receives the recent image; the other
					// navigation_icon_* names match their source names directly.
					copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_home.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"navigation_icon_home.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_back.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"navigation_icon_back.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_recent.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"navigation_icon_recent_apps.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_search.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"navigation_icon_search.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_menu.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"navigation_icon_menu.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_down.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"navigation_icon_down.png"));	
				
				// Highlights always come from the SoftKeyZ root, whatever buffer holds, so they
				// are never padded or scaled.
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/highlight.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_highlight.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/highlight_land.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_highlight_land.png"));
				
			} else {

				// Standard layout: the same mapping as the fixed method, now applied to every
				// folder the APK reported, with sources taken from the density subfolder chosen
				// above.
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_home.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_home.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_home.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_home_land.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_back.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_back.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_back.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_back_land.png"));

				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_recent.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_recent.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_recent.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_recent_land.png"));

				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_search.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_search.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_search.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_search_land.png"));

				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_menu.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_menu.png"));
				
				// Menu again feeds four names, so the normal and big, portrait and landscape menu
				// drawables all show the same image.
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_menu.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_menu_big_land.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_menu.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_menu_big.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_menu.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_menu_land.png"));
				
				// The down image supplies both back_ime names.
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_down.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_back_ime.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_down.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_back_ime_land.png"));
				
				// The side variants reuse the search, recent and back images from the same density
				// subfolder.
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_search.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_search_side.png"));

				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_recent.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_recent_side.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+buffer + "current_back.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_back_side.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/highlight.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_highlight.png"));
				
				copyDirectory(new File(Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/highlight_land.png"),
						new File(Environment
								.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/SystemUI/"+path+"ic_sysbar_highlight_land.png"));
			}
			}
	    	

	  }
	  
	  /**
	   * Writes a copy of the source image rotated by 90 degrees to the target path. A source that
	   * does not exist or is at most one byte long is skipped without any message, so an empty
	   * placeholder file never reaches the decoder.
	   */
	  public void rotateImagefromFile(File sourceLocation, File targetLocation)
				throws Exception {
				if (sourceLocation.exists() && sourceLocation.length() > 1) {			
	         Bitmap bmp = BitmapFactory.decodeFile(sourceLocation.getAbsolutePath());
	         Matrix mat = new Matrix();
	         // A positive angle turns the image clockwise in Android's y-down coordinates, and
	         // width and height swap: a 96x48 highlight becomes 48x96.
	         mat.postRotate(90);
	         // The final true asks for filtering while the matrix is applied, which smooths the
	         // result; for an exact 90-degree turn the pixels map one to one.
	         Bitmap bmpRotate = Bitmap.createBitmap(bmp,0,0,bmp.getWidth(),bmp.getHeight(),mat,true);

			    	// The target is always recreated as an empty file first, so an existing
			    	// highlight_land.png is fully replaced rather than partly overwritten.
			    	if (!targetLocation.exists()) {
							targetLocation.createNewFile();
						} else {
							targetLocation.delete();
							targetLocation.createNewFile();
						}
				    // The PNG is encoded into memory first and then written in one call, so an
				    // encoding failure leaves the new empty target rather than a partial image.
				    ByteArrayOutputStream bos = new ByteArrayOutputStream();
				    bmpRotate.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
				    byte[] bitmapdata = bos.toByteArray();
	
				    FileOutputStream fos = new FileOutputStream(targetLocation);
				    fos.write(bitmapdata);
				    fos.close();
			}
	     
	     
	     
	    }
	  
	  /**
	   * Crops a landscape image to the centred square of side equal to its height and writes it
	   * back over the same file. A 200x100 image gives x = (200-100)/2 = 50 and a 100x100 result.
	   * For a portrait image x turns negative, createBitmap throws, and the catch logs the failure
	   * under the image-crop tag.
	   */
	  public void cropImageInCenter(File imageFile) {
		  
		  try {
	         Bitmap bmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
		  
	         bmp = Bitmap.createBitmap(bmp, (bmp.getWidth()-bmp.getHeight())/2, 0, bmp.getHeight(), bmp.getHeight());
	         // The output stream opens the same path the bitmap was decoded from; by this point
	         // the decoded image is held in memory, so overwriting the file does not affect it.
	         OutputStream file = new FileOutputStream(imageFile.getAbsolutePath());
	         bmp.compress(Bitmap.CompressFormat.PNG, 100, file);
	         file.close();
		  } catch (Exception e) {
			  Log.i("SoftKeyZ image crop", "Couldn't crop: "+imageFile.getAbsolutePath() + ", because: "+e.getMessage());  
		  }
	     
	  }
	  
	  /**
	   * Replaces the file's contents with the text, without a trailing newline. If the file cannot
	   * be opened, the exception is printed and the method returns normally.
	   */
	  public void writeToFile(String text, File file)
	  {
	    PrintStream out = null;
	    try
	    {
	      out = new PrintStream(new FileOutputStream(file));
	      out.print(text);
	    }
	    catch (FileNotFoundException e)
	    {
	      e.printStackTrace();
	    }
	    finally
	    {
	      // out stays null when the open failed, so the check keeps close from being called on
	      // nothing.
	      if (out != null)
	        out.close();
	    }
	  }
	  
	  /**
	   * Returns the file's first line without its line terminator, or null for an empty file; an
	   * absent file throws FileNotFoundException to the caller.
	   */
	  public String read_text_line(File file)
			    throws IOException
			  {
			    BufferedReader reader = new BufferedReader(new FileReader(file));
			    String line = reader.readLine();
			    reader.close();
			    return line;
			  }
			  
			  /**
			   * Returns the 1-based number of the first line containing the text as a substring,
			   * or -1 if no line does. For lines "alpha", "xbeta", searching "beta" returns 2. An
			   * empty search string matches the first line, so it returns 1 for any non-empty
			   * file.
			   */
			  public int search_for_text_line(File file, String text)
			    throws FileNotFoundException
			  {
				  int lineNum = 0;
			    Scanner scanner = new Scanner(file);

			    while(scanner.hasNextLine()){
			        String line = scanner.nextLine();
			     lineNum++;
			        if(line.contains(text)){
			       scanner.close();
			       return lineNum;
			     }
			    }
			    scanner.close();
				  return -1;           
			  }
	  
	  /**
	   * Copies a file, or a directory tree recursively, to the target. A file overwrites any
	   * existing target. A source that does not exist, or a copy that throws, is only logged, so
	   * callers such as the long copy blocks keep going after a failed item.
	   */
	  public void copyDirectory(File sourceLocation, File targetLocation) {

			if (sourceLocation.exists()) {
				if (sourceLocation.isDirectory()) {
					if (!targetLocation.exists()) {
						// mkdir creates one level only, so a target directory's parent must
						// already exist; if it does not, the nested file copies fail and are
						// logged one by one.
						targetLocation.mkdir();
					}

					String[] children = sourceLocation.list();
					for (int i = 0; i < children.length; i++) {
						// Children are copied under the same names, so the target tree mirrors the
						// source tree.
						copyDirectory(new File(sourceLocation, children[i]),
								new File(targetLocation, children[i]));
					}
				} else {
					try {
						InputStream in = new FileInputStream(sourceLocation);
						OutputStream out = new FileOutputStream(targetLocation);
	
						// Copy the bits from input stream to output stream
						byte[] buf = new byte[1024];
						int len;
						// Copies in 1 KB chunks until read returns -1 at end of file.
						while ((len = in.read(buf)) > 0) {
							out.write(buf, 0, len);
						}
						in.close();
						out.close();
					} catch (Exception e) {
						message("Copy Failed from: "+sourceLocation.getAbsolutePath()+" to "+targetLocation.getAbsolutePath());
					}
				}
			} else {
					message("Copy Failed because: "+sourceLocation.getAbsolutePath()+" doesn't exist.");
			}
		}
		
		/**
		 * Downloads a URL into a file and returns true on success and false after logging any
		 * failure. The response length is read from one connection and the body from a second
		 * request to the same URL, so the two must agree for the copy to be complete.
		 */
		public boolean DownloadFile(String fileURL, File directory) {
			boolean returner = true;
			try {
				URL u = new URL(fileURL);
				URLConnection conn = u.openConnection();
				int contentLength = conn.getContentLength();

				DataInputStream stream = new DataInputStream(u.openStream());

				// The buffer is sized from Content-Length. When the server sends no length,
				// getContentLength returns -1, the array allocation throws, and the method logs it
				// and returns false without creating the file.
				byte[] buffer = new byte[contentLength];
				// readFully reads exactly contentLength bytes and throws EOFException if the
				// stream ends sooner, so a truncated body also yields false.
				stream.readFully(buffer);
				stream.close();

				DataOutputStream fos = new DataOutputStream(
						new FileOutputStream(directory));
				fos.write(buffer);
				fos.flush();
				fos.close();
			} catch (Exception e) {
				message("Download failed: " + e.getMessage() + "|"
						+ e.getCause());
				System.out.println("Download failed: " + e.getMessage() + "|"
						+ e.getCause());
				returner = false;
			}
			return returner;
		}
		
		
		
	
		/**
		 * Central reporting point: every message is appended to the log file through addtolog and
		 * also written to logcat at warning level. The logcat write is posted to the main looper,
		 * so message can be called from any thread, and the logcat line appears only once the main
		 * thread runs that posted task.
		 */
		public void message(String message) {
			
			addtolog(message);
			
			final String string = message;
			// A new Handler on the main looper is made per call; a Looper.getMainLooper handler
			// works from background threads without the caller having a looper of its own.
			Handler handler = new Handler(Looper.getMainLooper());

			handler.post(new Runnable() {

			    @Override
			    public void run() {
			    	Log.w("SoftKeyZ-MasterInstance", string);   
			    }
			});
		}
	  
		  /**
		   * Counts every entry, files and folders alike, in the directory. A path that is not a
		   * directory makes File.list return null, and reading its length throws
		   * NullPointerException to the caller.
		   */
		  public Integer getFileCount(String path) {
		      File index = new File(path);
		      int length = index.list().length;
		      return length;
		  }
		  
		  /**
		   * Checks that root cp can move a file between /system and external storage. It creates
		   * /system/test.file, copies it to SoftKeyZ/test.file, then copies that back as
		   * /system/test.file2. The result is true when the external copy exists afterwards. Both
		   * /system files are removed at the end, and any exception gives false.
		   */
		  public boolean test_cp() {
			  boolean success = false;
			  try {
				  // /system is remounted read-write first, because touch and cp into /system fail
				  // on a read-only mount.
				  remount("/system", "rw");
				  
				  File test_file = new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/test.file");
				  // An old external copy from an earlier run is deleted, so the existence check
				  // below reflects only this run's cp.
				  if(test_file.exists())
					  test_file.delete();
				  
				  doCmds_nolog("rm /system/framework/test.file");
				  
				  addtolog("Starting the compatibility tests. The test files will be deleted!");
				  
				  // These go through doCmds, so each runs in its own su process and its error
				  // output is logged; the order matters because each cp reads the file made by the
				  // command before it.
				  doCmds("touch /system/test.file");
				  doCmds("cp /system/test.file "+Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/test.file");
				  doCmds("cp "+ Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/test.file /system/test.file2");
				  File system_test_file2 = new File("/system/framework/test.file2");
				  Boolean result_cp = test_file.exists();
				  
				  if (result_cp==true)
				  {
					  message("Result of cp test:"+ result_cp);
					  success=true;
				  }
				  else if (result_cp==false)
				  {
					  message("Result of cp test:"+ result_cp);
				  }
				  doCmds("rm /system/test.file");
				  doCmds("rm /system/test.file2");
			  } catch (Exception e) {
				  // Exceptions with a null message are not logged at all; the method still returns
				  // false.
				  if(e.getMessage()!=null)
					  message("Error during the test: "+e.getMessage() + " | " + e.getCause());
			  }
			  return success;
		  }
		
		  /**
		   * Restores framework-res.apk from a backup on /sdcard. It first creates the indicator
		   * file /sdcard/vrtheme/restore.indicate, remounts /system read-write if getMountState
		   * does not report "rw", and then copies the backup over the framework file. Only
		   * IOException, such as when the indicator cannot be created, is caught; it is logged and
		   * stops the restore.
		   */
		  public void emergency() {
			  addtolog("EMERGENCY! FRAMEWORK WAS NOT FOUND!");
			  File INDICATOR = new File("/sdcard/vrtheme/restore.indicate");
			try {
				INDICATOR.getParentFile().mkdirs();
				INDICATOR.createNewFile();
				File system = new File("/system/framework/");
				if(getMountState(system) == "rw") {
					
				} else {
					remount("/system", "rw");
				}
				// The three commands run in one su session in array order: cp writes the file, cat
				// writes the same bytes again through a redirect, and chmod 755 sets the mode. The
				// /sdcard paths are already in the form manipulateSU produces.
				String[] ft_emergency = new String[3];
				ft_emergency[0] = "cp /sdcard/frameworktoolbackup/framework-res.apk /system/framework/framework-res.apk";
				ft_emergency[1] = "cat /sdcard/frameworktoolbackup/framework-res.apk > /system/framework/framework-res.apk";
				ft_emergency[2] = "chmod 755 /system/framework/framework-res.apk";
				doCmds_ARRAY(ft_emergency);
			} catch (IOException e) {
				addtolog("EMERGENCY thread: "+e.getMessage());			
				e.printStackTrace();
			}
		  }
		  
		  	/**
		  	 * Wraps each element in brackets for log lines: {"a", "b"} becomes "[a][b]". An empty
		  	 * array gives "" and a null element shows as "[null]".
		  	 */
		  	public String arrayToString(String[] a)
		  	{
		  		StringBuilder sb = new StringBuilder();
		  		for(String object : a)
		  			sb.append("[" + object + "]");
		  		return sb.toString();
		  	}
		  
		  	/**
		  	 * Returns the largest integer among the subfolder names, or 0 when there are none.
		  	 * Names that are not integers count as 0 after their parse error is printed. For
		  	 * folders "1", "3" and "tmp" the result is 3, so saveCurrent names the next folder
		  	 * "4".
		  	 */
		  	public Integer getHighestFolder(File folder) {
		  		String[] fileNames = directoryNames_justname(folder.getAbsolutePath());
		  		Integer highest = 0;
		  		for(String z : fileNames) {
		  			int x=0;
		  			try {
		  			    x = Integer.parseInt(z);
		  			}
		  			catch(Exception e)      
		  			{
		  			    e.printStackTrace();
		  			}
		  			// The name is parsed a second time only when it beat the current maximum.
		  			// Since x already holds that value, both parses give the same number.
		  			if(x>highest)
		  				highest = Integer.parseInt(z);
		  		}

		  		System.out.println("Returning: "+highest);
		  		return highest;
		  	}
		  	
			  /**
			   * Reports whether /system is mounted read-write by scanning /proc/mounts. The first
			   * line that mentions both /dev/block and /system decides: "rw" anywhere on it gives
			   * "rw", otherwise "ro" gives "ro", otherwise "ERROR". With no matching line or on an
			   * exception the result is "ERROR".
			   */
			  public String getMountState(File file1)
			  {
			    String returner = "ERROR";
				try {
			    File mountFile = new File("/proc/mounts");
				
			    StringBuilder procData = new StringBuilder();
			    // When /proc/mounts does not exist, procData stays empty, no line matches, and the
			    // method returns "ERROR".
			    if (mountFile.exists())
			    {
		            FileInputStream fis = new FileInputStream(mountFile.toString());
		            DataInputStream dis = new DataInputStream(fis);
		            BufferedReader br = new BufferedReader(new InputStreamReader(dis));
		            String data;
		            while ((data = br.readLine()) != null) {
		                procData.append(data + "\n");
		            }
		            br.close();
			    }
			    
			    if (procData.toString() != null)
			    {
			      String[] lines = procData.toString().split("\n");
			      for(int x = 0; x<lines.length; x++)
			      {
				    if ((lines[x].contains("/dev/block")) && (lines[x].contains("/system")))
				    {
				      // The check for "rw" comes first and matches anywhere on the line. For
				      // "/dev/block/mmcblk0p9 /system ext4 ro,relatime 0 0" there is no "rw", so
				      // the "ro" branch returns "ro".
				      if(lines[x].contains("rw"))
				        return "rw";
				      else if (lines[x].contains("ro"))
				        return "ro";
				      else
				    	return "ERROR";
				    }
			      }
			    }

				} catch (Exception e1) {
					e1.printStackTrace();
				}
			    return returner;
			  }
			  
			  /**
			   * Maps a button name to its working file in the SoftKeyZ root. Any name containing
			   * "highlight" maps to itself ("highlight" gives highlight.png, "highlight_land"
			   * gives highlight_land.png). Every other name gets the current_ prefix, so "home"
			   * gives current_home.png.
			   */
			  public File crappy_stuff(String what)
			  {
				  if(what.contains("highlight"))
				    return new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/"+what+".png");
				 else
				    return new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/current_"+what+".png");
			  }
			  
			  /**
			   * Returns the first SystemUI.apk found among three system locations, checked from
			   * newest layout to oldest. If none exists, it logs the failure and returns "N/A",
			   * which callers then use as a path, so their file checks and shell commands fail
			   * against that name.
			   */
			  public String getUIpath() {
				  if (new File("/system/priv-app/SystemUI/SystemUI.apk").exists())
						return "/system/priv-app/SystemUI/SystemUI.apk";
					else if (new File("/system/priv-app/SystemUI.apk").exists()) 
						return "/system/priv-app/SystemUI.apk";
					else if (new File("/system/app/SystemUI.apk").exists()) 
						return "/system/app/SystemUI.apk";
					else {
						message("Fatal error: Couldn't locate SystemUI!");
						return "N/A";
					}
			  }
			  
				/**
				 * Stops the SystemUI process by sending the activity manager a binder transaction
				 * through service call, with the package name as a UTF-16 string argument. The
				 * transaction code depends on the API level. The call waits for the su process to
				 * end, and any failure only produces a log entry.
				 */
				public void kill_systemui() {
					try {
						String ProcID = "79";
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
							ProcID = "42"; // ICS AND NEWER
						}
					// The whole command is one argument after -c, so su runs it as a single shell
					// line, and the array form keeps Runtime.exec from splitting it differently.
					Process proc = Runtime.getRuntime().exec(new String[]{"su","-c","service call activity "+ProcID+" s16 com.android.systemui"}); //Kill SystemUI.
			        proc.waitFor();
					} catch (Exception ex) {
						message("Error hiding SystemUI.");
					}   	
				}
				
				/**
				 * Starts the SystemUI service again through the activity manager using the quiet
				 * RootTools path, so no output is logged.
				 */
				public void start_systemui() {
					doCmds_nolog("am startservice -n com.android.systemui/.SystemUIService");
				}				
				
	  		/**
	  		 * Full apply sequence, in order: back up the APK once, build the staging tree,
	  		 * remount, copy the APK to /data, stop SystemUI, freshen the copy's entries from the
	  		 * staging tree, zipalign it and write it back over the system APK. width_factor goes
	  		 * to prepare_folders_new unchanged. Any exception ends the sequence and logs its
	  		 * message.
	  		 */
	  		public void repack_systemui(double width_factor) {
	    	try {
	    		// The backup is taken only when SoftKeyZ/backup.apk is absent, so it keeps the
	    		// first APK ever seen and a later run never overwrites it with an already modified
	    		// package.
	    		if(!new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/backup.apk").exists())
	    			doCmds("cp -f "+ getUIpath() +" " + Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/backup.apk");
	    		
				// The staging tree is built before anything touches /system, so image errors are
				// logged while the installed APK is still unchanged.
				prepare_folders_new(width_factor);

				remount("/system", "rw");
				remount("/data", "rw");
				
				// Leftover copies from an earlier run are removed first, so the zip and zipalign
				// steps below start from a fresh copy of the installed APK.
				File cache = new File("/data/SystemUI.apk");
				File cache2 = new File("/data/SystemUI_aligned.apk");
				if(cache.exists())
					doCmds("rm /data/SystemUI.apk");
				if(cache2.exists())
					doCmds("rm /data/SystemUI_aligned.apk");
				// cat through the root shell copies the installed APK into /data, where zip can
				// change it without touching the live file.
				doCmds("cat " +  getUIpath() + " > /data/SystemUI.apk");
			    File systemUI = new File(getUIpath());
				// SystemUI is stopped before its APK is replaced, so the running process is not
				// reading the package while it is being rewritten.
				kill_systemui();
			    if (systemUI.exists())
			    {
				      message("Ok, SystemUI exists. (not appllied yet)");
			    }

				message("Command path: " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/");
				// The cd and the zip must run in one su session, so doCmds_ARRAY is used: zip then
				// sees relative paths like res/drawable-xhdpi/ic_sysbar_home.png that match the
				// archive's entry names. Separate doCmds calls would each start a new shell and
				// lose the cd.
				String[] task1 = new String[2];
			    task1[0] = "cd " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/";
			    // The options are -q quiet, -r recurse, -f freshen and -0 store without
			    // compression. Freshen only replaces entries that already exist in the archive and
			    // are older than the staged file, so staged files whose names the APK lacks are
			    // not added.
			    task1[1] = "zip -qrf0 /data/SystemUI.apk *";
			    doCmds_ARRAY(task1);
			    // chmod 775 makes the new file readable by other processes before it is copied
			    // back.
			    doCmds("chmod 775 /data/SystemUI.apk");
			    
			    File systemUI2 = new File("/data/SystemUI.apk");
			    if (systemUI2.exists())
			    {
			      message("Ok, SystemUI exists. (applied)");
			    } else {
			      message("No, SystemUI doesn't exist. (applied)");
			    }
			    
			    // The unaligned copy is written over the system APK first; if zipalign is absent
			    // or fails, this copy is what stays in place.
			    doCmds("cp -f /data/SystemUI.apk "+getUIpath());
			    // zipalign -f overwrites any existing output and aligns uncompressed entries to
			    // 4-byte boundaries in a separate file.
			    doCmds("zipalign -f 4 /data/SystemUI.apk /data/SystemUI_aligned.apk");
			    doCmds("chmod 775 /data/SystemUI_aligned.apk");
			    File systemUI3 = new File("/data/SystemUI_aligned.apk");
	
			    if (systemUI3.exists())
			    {
			      message("Ok, SystemUI exists. (aligned)");
			      // The aligned file is written twice, by cp -f and by cat with a redirect; the
			      // redirect keeps the target file itself and rewrites its contents.
			      doCmds("cp -f /data/SystemUI_aligned.apk "+getUIpath());
			      doCmds("cat /data/SystemUI_aligned.apk > "+getUIpath());
			    }
			    else {
			      message("No, SystemUI doesn't exist. (aligned)");
			    }
			    // The final chmod is applied to whatever file now sits at the SystemUI path.
			    doCmds("chmod 775 "+getUIpath());
			} catch (Exception e) {
	        	message(e.getMessage());
			}
	    }
	  		
	  		/**
	  		 * Replaces SoftKeyZ/xhdpi with 96x96 copies of every file in the SoftKeyZ root whose
	  		 * name contains "current". Files that do not exist or are at most one byte long are
	  		 * skipped. The earlier folder is removed first, so images from a previous pack do not
	  		 * linger.
	  		 */
	  		public void nexus4compatibility() throws Exception {
				String[] file_paths = fileNames(Environment.getExternalStorageDirectory()
						.getPath() + "/SoftKeyZ/", "current");
				// The delete runs in a non-root sh process through doCmds_noSU; any error is
				// printed to stdout only.
				doCmds_noSU("rm -r " + Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/xhdpi");
				for (String file : file_paths)
					if (new File(file).exists() && new File(file).length() > 1) {
						Bitmap originalBitmap = BitmapFactory.decodeFile(file);
						// createScaledBitmap stretches to an exact square, so a non-square source
						// is distorted rather than padded; resizeButtons is the padding variant.
						Bitmap resizedBitmap = Bitmap.createScaledBitmap(
								originalBitmap, 96, 96, true);
						new File(
								Environment.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/" + "xhdpi/").mkdirs();
						FileOutputStream out = new FileOutputStream(
												new File(
														Environment
														.getExternalStorageDirectory()
														.getPath()
														+ "/SoftKeyZ/"
														+ "xhdpi/"
														+ new File(file)
														.getName()));
						resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
						out.close();
					}
			}
	  		
	  		/**
	  		 * Same steps as nexus4compatibility, but for 144x144 images in SoftKeyZ/xxhdpi;
	  		 * prepare_folders reads this set for its xxhdpi targets.
	  		 */
	  		public void xperiaZcompatibility() throws Exception {
				String[] file_paths = fileNames(Environment.getExternalStorageDirectory()
						.getPath() + "/SoftKeyZ/", "current");
				doCmds_noSU("rm -r " + Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/xxhdpi");
				for (String file : file_paths)
					if (new File(file).exists() && new File(file).length() > 1) {
						Bitmap originalBitmap = BitmapFactory.decodeFile(file);
						Bitmap resizedBitmap = Bitmap.createScaledBitmap(
								originalBitmap, 144, 144, true);
						new File(
								Environment.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/" + "xxhdpi/").mkdirs();
						FileOutputStream out = new FileOutputStream(
												new File(
														Environment
														.getExternalStorageDirectory()
														.getPath()
														+ "/SoftKeyZ/"
														+ "xxhdpi/"
														+ new File(file)
														.getName()));
						resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
						out.close();
					}
			}
	  		
	  		/**
	  		 * Same steps for 288x288 images in SoftKeyZ/xxxhdpi; prepare_folders_new gets its
	  		 * 288px set from resizeButtons instead.
	  		 */
	  		public void xxx_compatibility() throws Exception {
				String[] file_paths = fileNames(Environment.getExternalStorageDirectory()
						.getPath() + "/SoftKeyZ/", "current");
				doCmds_noSU("rm -r " + Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/xxxhdpi");
				for (String file : file_paths)
					if (new File(file).exists() && new File(file).length() > 1) {
						Bitmap originalBitmap = BitmapFactory.decodeFile(file);
						Bitmap resizedBitmap = Bitmap.createScaledBitmap(
								originalBitmap, 288, 288, true);
						new File(
								Environment.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/" + "xxxhdpi/").mkdirs();
						FileOutputStream out = new FileOutputStream(
												new File(
														Environment
														.getExternalStorageDirectory()
														.getPath()
														+ "/SoftKeyZ/"
														+ "xxxhdpi/"
														+ new File(file)
														.getName()));
						resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
						out.close();
					}
			}
	  		
			/**
			 * Produces the padded button set for one density: each current_* file is scaled to a
			 * dpi x dpi square and centred horizontally on a transparent canvas s1 wide and dpi
			 * high. The result is saved under the same file name in SoftKeyZ/folder. The folder is
			 * emptied first, and files of one byte or less are skipped.
			 */
			public void resizeButtons(String folder, int s1, int dpi) throws Exception {
				String[] file_paths = fileNames(Environment.getExternalStorageDirectory()
						.getPath() + "/SoftKeyZ/", "current");
				// Deleting the folder first means that a button removed from the current pack does
				// not survive from an earlier run.
				doCmds_noSU("rm -r " + Environment.getExternalStorageDirectory().getPath()
						+ "/SoftKeyZ/"+folder);
				for (String file : file_paths)
					if (new File(file).exists() && new File(file).length() > 1) {
						Bitmap originalBitmap = BitmapFactory.decodeFile(file);
						Bitmap resizedBitmap = Bitmap.createScaledBitmap(
								originalBitmap, dpi, dpi, true);
						
						
						// A new ARGB_8888 bitmap starts fully transparent, so the area on either
						// side of the button stays see-through.
						Bitmap bmWithBorder = Bitmap.createBitmap(s1, dpi, Bitmap.Config.ARGB_8888);
				        Canvas canvas = new Canvas(bmWithBorder);
				        // The left offset uses integer division. With s1 = 144 and dpi = 96, x =
				        // 72 - 48 = 24, leaving 24 transparent pixels on each side. When s1 is
				        // smaller than dpi, x is negative and both sides of the button are cut
				        // off: s1 = 72 gives x = -12.
				        canvas.drawBitmap(resizedBitmap, s1/2-resizedBitmap.getWidth()/2, 0, new Paint());
				        
				        
				        
						new File(
								Environment.getExternalStorageDirectory().getPath()
										+ "/SoftKeyZ/" + folder + "/").mkdirs();
				        
						FileOutputStream out = new FileOutputStream(new File(Environment
										.getExternalStorageDirectory().getPath()
										+ "/SoftKeyZ/" + folder + "/"
										+ new File(file).getName()));
						bmWithBorder.compress(Bitmap.CompressFormat.PNG, 100, out);
						out.close();
					}
			}
			  		
	  		/**
	  		 * Stores the current buttons in a new numbered folder under SoftKeyZ/saved, one past
	  		 * the highest existing number, with the prefix dropped (current_home.png becomes
	  		 * home.png). If saved does not exist yet, getHighestFolder returns 0 and the first
	  		 * folder is "1". Sources that do not exist are logged by copyDirectory and skipped.
	  		 */
	  		public void saveCurrent() {
				File folder_saved = new File(
						Environment.getExternalStorageDirectory().getPath()
								+ "/SoftKeyZ/" + "saved/");
				
				// The number comes from numeric folder names only; a folder with any other name
				// never raises it.
				String name = String.valueOf(getHighestFolder(folder_saved)+1);
				
				System.out.println("Folder: "+folder_saved.getAbsolutePath()+"/"+name+"/");
				new File(folder_saved.getAbsolutePath()+"/"+name+"/").mkdirs();
				
				copyDirectory(crappy_stuff("home"),
						new File(folder_saved.getAbsolutePath()+"/"+name+"/home.png"));
				copyDirectory(crappy_stuff("back"),
						new File(folder_saved.getAbsolutePath()+"/"+name+"/back.png"));
				copyDirectory(crappy_stuff("recent"),
						new File(folder_saved.getAbsolutePath()+"/"+name+"/recent.png"));
				copyDirectory(crappy_stuff("search"),
						new File(folder_saved.getAbsolutePath()+"/"+name+"/search.png"));
				copyDirectory(crappy_stuff("down"),
						new File(folder_saved.getAbsolutePath()+"/"+name+"/down.png"));
				copyDirectory(crappy_stuff("menu"),
						new File(folder_saved.getAbsolutePath()+"/"+name+"/menu.png"));
				copyDirectory(crappy_stuff("highlight"),
						new File(folder_saved.getAbsolutePath()+"/"+name+"/highlight.png"));
	  		}
		
		/**
		 * Returns the sorted absolute paths of the plain files directly in path whose names
		 * contain filter; subfolders are ignored. A path that is not a directory gives an empty
		 * array.
		 */
		public String[] fileNames(String path, String filter) {
			File dir = new File(path);
			ArrayList<String> files = new ArrayList<String>();
			if (dir.isDirectory()) {
				File[] listFiles = dir.listFiles();
				for (File file : listFiles) {
					if (file.isFile()) {
						if (file.getName().contains(filter))
							files.add(file.getAbsolutePath());
					}
				}
			}
			// Sorting is plain string order on full paths, so current_back.png comes before
			// current_home.png.
			Collections.sort(files);
			return files.toArray(new String[0]);
		}
	  		
		/**
		 * Returns the sorted absolute paths of the immediate subfolders; files are ignored, and a
		 * path that is not a directory gives an empty array.
		 */
		public String[] directoryNames(String path) {
			File dir = new File(path);
			ArrayList<String> files = new ArrayList<String>();
			if (dir.isDirectory()) {
				File[] listFiles = dir.listFiles();
				for (File file : listFiles) {
					if (file.isDirectory())
						files.add(file.getAbsolutePath());
				}
			}
			Collections.sort(files);
			return files.toArray(new String[0]);
		}
		
		/**
		 * Deletes the folder's direct children and then the folder itself, one level only.
		 * File.delete removes only files and empty directories, so a subfolder that still holds
		 * files survives, and the outer folder then stays as well.
		 */
		public void deleteFolder(File folder) {
		    if (folder.isDirectory())
		    for (File c : folder.listFiles())
		        c.delete();
		    folder.delete();
		}
		
		/**
		 * Like directoryNames but returns bare folder names, which getHighestFolder parses as
		 * numbers; the sort is by string, so "10" comes before "9".
		 */
		public String[] directoryNames_justname(String path) {
			File dir = new File(path);
			ArrayList<String> files = new ArrayList<String>();
			if (dir.isDirectory()) {
				File[] listFiles = dir.listFiles();
				for (File file : listFiles) {
					if (file.isDirectory())
						files.add(file.getName());
				}
			}
			Collections.sort(files);
			return files.toArray(new String[0]);
		}
		
		/**
		 * Returns subfolder paths with the highest number first, for folders named by numbers.
		 */
		public String[] directoryNames_inverse(String path) {
			File dir = new File(path);
			ArrayList<String> files = new ArrayList<String>();
			if (dir.isDirectory()) {
				File[] listFiles = dir.listFiles();
				for (File file : listFiles) {
					if (file.isDirectory())
						files.add(file.getAbsolutePath());
				}
			}
			// Numbered folders: a longer name is a later one.
			Collections.sort(files, new Comparator<String>() {
				public int compare(String a, String b) {
					// A longer path sorts first; equal lengths compare in reverse string order.
					// "/saved/10", "/saved/9" and "/saved/2" therefore come out as 10, 9, 2, where
					// a plain reverse string sort would put 9 before 10.
					return a.length() != b.length() ? b.length() - a.length() : b.compareTo(a);
				}
			});
			return files.toArray(new String[0]);
		}
		
	    /**
	     * Returns true only if some entry's full name equals entryname exactly, path included,
	     * such as "res/drawable-xhdpi/ic_sysbar_home.png". The scan stops at the first match, and
	     * an unreadable archive throws to the caller.
	     */
	    public boolean archiveContainsEntry(File file, String entryname) throws IOException
	    {
	          boolean result = false;
	          ZipFile zipFile = new ZipFile(file);
	          Enumeration<? extends ZipEntry> entries = zipFile.entries();
	          while(entries.hasMoreElements())
	          {
	              ZipEntry entry = (ZipEntry)entries.nextElement();
	              if(entry.getName().equals(entryname))
	              {
	                    result = true;
	                  break;
	              }
	          }
	          zipFile.close();
	          return result;
	    }
	    
		/**
		 * Writes a new zip at _zipFile, replacing any existing file, holding each listed file in
		 * the given order. Every entry is named by the file's base name alone, so folder structure
		 * is dropped, and two inputs with the same base name make ZipOutputStream throw a
		 * duplicate-entry ZipException.
		 */
		public void addToarchive(String[] _files, String _zipFile)
				throws Exception {
			BufferedInputStream origin = null;
			FileOutputStream dest = new FileOutputStream(_zipFile);
			ZipOutputStream out = new ZipOutputStream(
					new BufferedOutputStream(dest));
			byte data[] = new byte[2048];

			for (int i = 0; i < _files.length; i++) {
				System.out.printf("Compress: Adding: %s%n", _files[i]);
				FileInputStream fi = new FileInputStream(_files[i]);
				origin = new BufferedInputStream(fi, 2048);

				// Only the text after the last "/" is kept: "/sdcard/SoftKeyZ/current_home.png" is
				// stored as "current_home.png".
				ZipEntry entry = new ZipEntry(_files[i].substring(_files[i]
						.lastIndexOf("/") + 1));
				out.putNextEntry(entry);
				int count;

				// Copies in 2048-byte chunks until read returns -1; each entry is closed when
				// putNextEntry starts the next one or when the stream is closed.
				while ((count = origin.read(data, 0, 2048)) != -1) {
					out.write(data, 0, count);
				}
				origin.close();
			}

			out.close();
		}

		/**
		 * Appends one line to SoftKeyZ_log.txt in the external-storage root on a new background
		 * thread. Each call gets its own thread, so lines from quick successive calls may land in
		 * a different order than the calls were made. Write errors are printed to stdout and
		 * nothing reaches the caller.
		 */
		public void addtolog(final String message) {
			new Thread(new Runnable() {

				   public void run() {
					   Calendar cal = new GregorianCalendar();
					   int hour = cal.get(Calendar.HOUR_OF_DAY);
					   int minute = cal.get(Calendar.MINUTE);
					   // The time stamp is hour and minute without zero padding, 24-hour clock:
					   // 09:05 is written as "9/5", so a line reads "9/5:Command: ...".
					   String Current_Time1 = hour+"/"+minute;

				     try {
				    	    // The second FileWriter argument true opens the file in append mode,
				    	    // so the log grows across runs and is never trimmed here.
				    	    FileWriter f = new FileWriter(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ_log.txt",true);
				    	    f.write(Current_Time1+":"+message+"\n");
				    	    f.flush();
				    	    f.close();

				     } catch (IOException e1) {
				    	 System.out.println("Error trying to access log-file."+e1.getMessage());
				     }
				   }
				 }).start();
		}

	  
}
