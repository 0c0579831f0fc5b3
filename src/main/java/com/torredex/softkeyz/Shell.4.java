package com.torredex.softkeyz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import com.stericson.RootTools.RootTools;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Scanner;

public class Shell  extends Thread {
	
	/**
	 * Only the first line is returned; for an empty file this is null.
	 */
	public static String read_text_line(File file) throws IOException
	{
		BufferedReader br = new BufferedReader(new FileReader(file));
		String text = br.readLine();
		return text;
    }
	
	public static void remount (String mntpoint, String mnttype)
	{
		RootTools.remount(mntpoint, mnttype);
		try	{
			doCmds("mount -o remount,"+mnttype+" "+mntpoint);
			doCmds_nolog("mount -o remount,rw /system"); //several syntaxes to get /system writable
			doCmds_nolog("mount -o remount rw /system");
			doCmds_nolog("mount -o remount,rw /data"); //several syntaxes to get /data writable
			doCmds_nolog("mount -o remount rw /data");
			
			doCmds_nolog("busybox mount -o remount,rw /system"); //same through busybox
			doCmds_nolog("busybox mount -o remount rw /system");
		}	
		catch (Exception e)
		{
			e.printStackTrace();
			message("Remount shell: "+e.getMessage()+"|"+e.getCause());
		}
			
	}
	
	public static void repack_systemui()
	{ //build the SystemUI image in /data and apply it
		try {
			
			// The backup is taken only once, so later repacks never overwrite the first copy of
			// the installed image.
			if (new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk").exists() == false)
			{
				doCmds("cp -f "+getUIpath()+" "+Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk");
			}
		
			prepare_folders(); // make sure all is clean and there
		
			remount("/system","rw");
			remount("/data","rw");
			File temp_file = new File("/data/SystemUI.apk");
			File temp_file2 = new File("/data/SystemUI_aligned.apk");
			if (temp_file.exists())
			{
				doCmds("rm /data/SystemUI.apk"); //delete old file
			}
			
			if (temp_file2.exists())
			{
				doCmds("rm /data/SystemUI_aligned.apk"); //delete old file
			}		
		
			doCmds("cat "+getUIpath()+" > /data/SystemUI.apk"); //generate SystemUI from original
			temp_file = new File(getUIpath()); 
			
			
			kill_systemui();

			if (temp_file.exists())//just a debug test
			{
				message("Ok, SystemUI exists. (not appllied yet)");
			}
			
			message("Command path: "+Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/");
			
			//zip the current content to the SystemUI image from the original file, using no deflate ("store") mode
			String[] command = {"cd " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/","zip -qrf0 /data/SystemUI.apk *"};
			// The cd must come before the zip so that * names the folder's contents and the
			// entries land at the archive root.
			doCmds_ARRAY(command);
			// change access to file
			doCmds("chmod 775 /data/SystemUI.apk"); 
			
			//just a debug test
			temp_file = new File("/data/SystemUI.apk");
			if (temp_file.exists())
			{
				message("Ok, SystemUI exists. (applied)");
			}
			else
			{
				message("No, SystemUI doesn't exist. (applied)");
			}
			
			// using zipalign to align the file
			doCmds("cp -f /data/SystemUI.apk "+getUIpath());
			// -f lets zipalign replace an output left over from an earlier run; 4 is the byte
			// boundary entries are aligned to.
			doCmds("zipalign -f 4 /data/SystemUI.apk /data/SystemUI_aligned.apk");
			doCmds("chmod 775 /data/SystemUI_aligned.apk");
			temp_file = new File("/data/SystemUI_aligned.apk");
			// The installed image is replaced by the aligned file only when zipalign produced it;
			// otherwise it keeps the copy made above.
			if (temp_file.exists())
			{
				message("Ok, SystemUI exists. (aligned)");
				doCmds("cp -f /data/SystemUI_aligned.apk "+getUIpath());
				doCmds("cat /data/SystemUI_aligned.apk > "+getUIpath());
			}
			else
			{
				message("No, SystemUI doesn't exist. (aligned)");
			}
			
			doCmds("chmod 775 "+getUIpath());
			
		} catch (Exception e) {
			message(e.getMessage());
		}    
	}
	
	public static void repack_systemui_new()
	{ //zip the SystemUI folder directly into the installed image
		try {
			
			if (new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk").exists() == false)
			{
				doCmds("cp -f "+getUIpath()+" "+Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk");
			}
		
			prepare_folders(); // make sure all is clean and there
		
			remount("/system","rw");
			remount("/data","rw");
		
			String[] command = {"cd " + Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/SystemUI/",
								"zip -qrf "+getUIpath()+" *",
							    "chmod 775 "+getUIpath()};
			// The chmod runs after the zip so the updated image ends up with mode 775.
			doCmds_ARRAY(command); //zip the file

			
			//restart systemui
			doCmds("killall com.android.systemui");
			
		} catch (Exception e) {
			message("New method:" + e.getMessage());
		}    
	}
	
	public static void restartAndroid()
	{
		try {
			// The soft restart of surfaceflinger and zygote is skipped when the no_softboot marker
			// file exists; the reboot below is attempted either way.
			if (new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/no_softboot").exists() == false)
			{
			doCmds("setprop ctl.restart surfaceflinger");
			doCmds("setprop ctl.restart zygote");
			}
			doCmds("reboot");
			// Second reboot attempt through busybox, with -f so it does not wait for services to
			// stop.
			doCmds("busybox reboot -f");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			message("Restart shell: "+e.getMessage()+"|"+e.getCause());
		}
	}
	
	 public static void rotateImagefromFile(File sourceLocation , File targetLocation) throws Exception{
		 
		   Bitmap bmp=BitmapFactory.decodeFile(sourceLocation.getAbsolutePath()); 
		   Matrix mat = new Matrix();
		   // Rotates 90 degrees clockwise, which swaps width and height: a 100x50 image becomes
		   // 50x100.
		   mat.postRotate(90);
		   Bitmap bmpRotate = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true); 
		         
		        if(!targetLocation.exists()){                                                              
		            targetLocation.createNewFile();
		        } else {
		        	//Delete file
		        	targetLocation.delete();
		        	//Create new File
		        	targetLocation.createNewFile();
		        }

		    ByteArrayOutputStream bos = new ByteArrayOutputStream();
		    bmpRotate.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
		    byte[] bitmapdata = bos.toByteArray();
		    FileOutputStream fos;
              fos = new FileOutputStream(targetLocation);
              fos.write(bitmapdata);
		    }
	 
	 public static void saveCurrent()
	 {
		 File folder_saved = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/saved/");
		 // The new set is numbered one above what getHighestFolder returns, so if it returns 3 the
		 // buttons go into saved/4/.
		 String name = String.valueOf(getHighestFolder(folder_saved)+ 1);
		 
		 System.out.println("Folder: "+folder_saved.getAbsolutePath()+"/"+name+"/");
		 File folder_save = new File (folder_saved.getAbsolutePath()+"/"+name+"/");
		 folder_save.mkdirs(); //create folder
		 
		 copyDirectory(crappy_stuff("home"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"home.png"));
		 copyDirectory(crappy_stuff("back"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"back.png"));
		 copyDirectory(crappy_stuff("recent"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"recent.png"));
		 copyDirectory(crappy_stuff("search"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"search.png"));
		 copyDirectory(crappy_stuff("down"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"down.png"));
		 copyDirectory(crappy_stuff("menu"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"menu.png"));
		 copyDirectory(crappy_stuff("highlight"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"highlight.png"));
	
	 }
	    
	public static int search_for_text_line(File file, String searched) throws FileNotFoundException
	{
	    Scanner scanner = new Scanner(file);
	    int lineNum = 0;
	    while(scanner.hasNextLine()) {
	        String line = scanner.nextLine();
	        lineNum++;
	        if(line.contains(searched)) 
	            return lineNum;
	    }
	    return -1;
	}
	
	public static void start_systemui()
	{
		 doCmds_nolog("am startservice -n com.android.systemui/.SystemUIService");
	}
	public static boolean test_cp()
	{
		// Stays false unless the copy actually appears in /system/framework.
		boolean result = false;
		try {
			remount("/system","rw");
			// Old test files are removed first so a leftover from an earlier run cannot make the
			// test pass.
			doCmds_nolog("rm "+Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/test.file");
			doCmds_nolog("rm /system/framework/test.file");
			addtolog("Starting the compatibility tesing. The test files will be deleted before executing the commands!");
			doCmds("cp /system/build.prop "+Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/test.file");
			doCmds("cp "+Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/test.file /system/framework/test.file");
			File test_file = new File("/system/framework/test.file");
			Boolean result_cp = test_file.exists();
			if (result_cp == true)
			{ 
				message("Result of cp test:"+result_cp);
				result = true;
			}
			else if (result_cp == false)
			{
				message("Result of cp test:"+result_cp);
			}
			else
			{
				doCmds("rm /system/framework/test.file");
			}
			
		} catch (Exception e) {
			// Exceptions without a message are not reported, and the result stays false.
			if (e.getMessage() != null)
			{
				message("Error during the test: "+e.getMessage()+" | "+e.getCause());
			}
		}
		return result;
	}
	
	public static void writeToFile(String text, File outputFile) {
		   PrintStream out = null;
		   try {
		      // An existing file is truncated; if the folder is missing, the stack trace is
		      // printed and nothing is written.
		      out = new PrintStream(new FileOutputStream(outputFile));
		      out.print(text);
		   } catch (FileNotFoundException e) {
		      e.printStackTrace();
		   } finally {
		      if (out != null) out.close();
		   }
		}
	
	public static void xperiaZcompatibility() throws Exception //resize the buttons, if needed
	{
		  //scale the current buttons to 144x144 into the xxhdpi folder in SoftKeyZ
		String[] files = fileNames(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/", "current");
		 
		// The output folder is cleared first so it holds only buttons from the current set.
		doCmds_noSU("rm -r "+Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/xxhdpi");
		 
		for (String file : files) {
			Bitmap bmp_512 = BitmapFactory.decodeFile(file);
			// Every button is forced to 144x144, so a non-square source is stretched.
			Bitmap resizedBitmap = Bitmap.createScaledBitmap(bmp_512, 144, 144, true);
			
			// mkdir creates only the last level, so the SoftKeyZ folder must already exist.
			new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/xxhdpi/").mkdir();
			
			resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(
					new File (Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/xxhdpi/"+new File(file).getName())));
			}
	}
	
}
