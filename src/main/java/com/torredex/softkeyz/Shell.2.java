package com.torredex.softkeyz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

public class Shell extends Thread {

	public static void download_online_pack(KeyPack kp) {
		URL url1 = kp.url;
		increase(kp);
		try {

			int count = getFileCount(Environment.getExternalStorageDirectory()
					.getPath() + "/SoftKeyz/collection/");

			if (http.file_exists(new URL(url1.toExternalForm() + "home.png"))) {
				DownloadFile(
						url1.toExternalForm() + "home.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/collection/zzz_z"
								+ count + "_home.png"));
			}

			if (http.file_exists(new URL(url1.toExternalForm() + "back.png"))) {
				DownloadFile(
						url1.toExternalForm() + "back.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/collection/zzz_z"
								+ count + "_back.png"));
			}

			if (http.file_exists(new URL(url1.toExternalForm() + "down.png"))) {
				DownloadFile(
						url1.toExternalForm() + "down.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/collection/zzz_z"
								+ count + "_down.png"));
			}

			if (http.file_exists(new URL(url1.toExternalForm() + "recent.png"))) {
				DownloadFile(
						url1.toExternalForm() + "recent.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/collection/zzz_z"
								+ count + "_recent.png"));
			}

			if (http.file_exists(new URL(url1.toExternalForm() + "search.png"))) {
				DownloadFile(
						url1.toExternalForm() + "search.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/collection/zzz_z"
								+ count + "_search.png"));
			}

			if (http.file_exists(new URL(url1.toExternalForm() + "menu.png"))) {
				DownloadFile(
						url1.toExternalForm() + "menu.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/collection/zzz_z"
								+ count + "_menu.png"));
			}

			if (http.file_exists(new URL(url1.toExternalForm()
					+ "highlight.png"))) {
				DownloadFile(
						url1.toExternalForm() + "highlight.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/collection/zzz_z"
								+ count + "_highlight.png"));
			}

		} catch (Exception e) {
			message("Error downloading online pack: " + e.getMessage() + "|"
					+ e.getCause());
		}
	}

	public static boolean DownloadFile(String fileURL, File fileName) {

		try {

			URL u = new URL(fileURL);
			URLConnection conn = u.openConnection();
			int contentLength = conn.getContentLength();

			DataInputStream stream = new DataInputStream(u.openStream());

			DataOutputStream fos = new DataOutputStream(
					new FileOutputStream(fileName));
			byte[] buffer = new byte[8192];
			long total = 0;
			int read;
			try {
				while (contentLength < 0 || total < contentLength) {
					int toRead = contentLength < 0 ? buffer.length
							: (int) Math.min(buffer.length, contentLength
									- total);
					read = stream.read(buffer, 0, toRead);
					if (read == -1) {
						break;
					}
					fos.write(buffer, 0, read);
					total += read;
				}
				fos.flush();
			} finally {
				stream.close();
				fos.close();
			}

			if (contentLength >= 0 && total < contentLength) {
				fileName.delete();
				throw new EOFException();
			}

			return true;
		} catch (Exception e) {
			message("Download failed: " + e.getMessage() + "|" + e.getCause());
			System.out.println("Download failed: " + e.getMessage() + "|"
					+ e.getCause());
			return false;
		}

	}

	public static void emergency() {
		addtolog("EMERGENCY! FRAMEWORK WAS NOT FOUND!");
		File INDICATOR = new File("/sdcard/vrtheme/restore.indicate");
		try {
			INDICATOR.createNewFile();
			File system = new File("/system/framework/");
			if (Shell.getMountState(system) != "rw") {
				Shell.remount("/system", "rw");
			}
			String[] ft_emergency = new String[] {
					"cp /sdcard/frameworktoolbackup/framework-res.apk /system/framework/framework-res.apk",
					"cat /sdcard/frameworktoolbackup/framework-res.apk > /system/framework/framework-res.apk",
					"chmod 755 /system/framework/framework-res.apk" };
			Shell.doCmds_ARRAY(ft_emergency);
		} catch (IOException e) {
			addtolog("EMERGENCY thread: " + e.getMessage());
			e.printStackTrace();
		}
	}

	public static String[] fileNames(String directoryPath, String filter) {
		File dir = new File(directoryPath);
		ArrayList<String> files = new ArrayList<String>();
		if (dir.isDirectory()) {
			for (File file : dir.listFiles()) {
				if (file.isFile() && file.getName().contains(filter)) {
					files.add(file.getAbsolutePath());
				}
			}
		}
		Collections.sort(files);
		return files.toArray(new String[0]);
	}

	public static Integer getFileCount(String path) {

		File f = new File(path);
		return (f.list().length);
	}

	public static Integer getHighestFolder(File folder) {
		String[] folders = directoryNames_justname(folder.getAbsolutePath());
		Integer highest = 0;
		for (String s : folders) {
			int x = 0;
			try {
				x = Integer.parseInt(s);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (x > highest) {
				highest = Integer.parseInt(s);
			}
		}
		System.out.println("Returning: " + highest);
		return highest;
	}

	public static String getMountState(File toCheck) {
		try {
			File mountFile = new File("/proc/mounts");
			String data1;
			FileInputStream fis;
			DataInputStream dis;
			BufferedReader br;
			StringBuilder procData1 = new StringBuilder();
			if (mountFile.exists()) {
				fis = new FileInputStream(mountFile.toString());
				dis = new DataInputStream(fis);
				br = new BufferedReader(new InputStreamReader(dis));
				while ((data1 = br.readLine()) != null) {
					procData1.append(data1 + "\n");
				}
			}
			if (procData1.toString() != null) {
				String tmp[] = procData1.toString().split("\n");
				for (int x = 0; x < tmp.length; x++) {
					if ((tmp[x].contains("/dev/block"))
							&& (tmp[x].contains("/system"))) {
						if (tmp[x].contains("rw"))
							return "rw";
						else if (tmp[x].contains("ro"))
							return "ro";
						else
							return "ERROR";
					}
				}
			}
			return "ERROR";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "ERROR";
	}

	public static String getUIpath() {
		if (new File("/system/priv-app/SystemUI.apk").exists()) {
			return "/system/priv-app/SystemUI.apk";
		} else if (new File("/system/app/SystemUI.apk").exists()) {
			return "/system/app/SystemUI.apk";
		}

		else
			return "/system/app/SystemUI.apk";
	}

	public static boolean hasBusyBox() {
		boolean localObject = true;
		try {
			Process localProcess = Runtime.getRuntime().exec("busybox");
			DataOutputStream localDataOutputStream = new DataOutputStream(
					localProcess.getOutputStream());
			localDataOutputStream.flush();
			localDataOutputStream.close();
			localProcess.waitFor();
		}

		catch (Exception localException) {
			localObject = false;
			System.out.println("Error while executing silent command! : "
					+ localException.getLocalizedMessage());
			localException.printStackTrace();
		}
		return localObject;
	}

	private static void increase(final KeyPack kp) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					System.out
							.println(http
									.getStringfromURL(new URL(
											"http://pack-server.example/softkeyz/submitted/download_modulator.php?key="
													+ kp.server_key)));
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}).start();
	}

	public static void kill_systemui() {
		try {
			int ProcID = 79;

			new Build.VERSION_CODES();
			new Build.VERSION();
			if (Build.VERSION.SDK_INT >= 14) {
				ProcID = 42;
			}

			Process proc = Runtime
					.getRuntime()
					.exec(new String[] {
							"su",
							"-c",
							"service call activity " + ProcID
									+ " s16 com.android.systemui" });
			proc.waitFor();

		} catch (Exception localException2) {
			message("Error hiding SystemUI.");
		}
	}

	public static void load_online_pack(KeyPack kp) {
		URL url1 = kp.url;
		increase(kp);
		try {

			if (http.file_exists(new URL(url1.toExternalForm() + "home.png"))) {
				DownloadFile(
						url1.toExternalForm() + "home.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/current_home.png"));
			}

			if (http.file_exists(new URL(url1.toExternalForm() + "back.png"))) {
				DownloadFile(
						url1.toExternalForm() + "back.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/current_back.png"));
			}

			if (http.file_exists(new URL(url1.toExternalForm() + "down.png"))) {
				DownloadFile(
						url1.toExternalForm() + "down.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/current_down.png"));
			}

			if (http.file_exists(new URL(url1.toExternalForm() + "recent.png"))) {
				DownloadFile(
						url1.toExternalForm() + "recent.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/current_recent.png"));
			}

			if (http.file_exists(new URL(url1.toExternalForm() + "search.png"))) {
				DownloadFile(
						url1.toExternalForm() + "search.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/current_search.png"));
			}

			if (http.file_exists(new URL(url1.toExternalForm() + "menu.png"))) {
				DownloadFile(
						url1.toExternalForm() + "menu.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/current_menu.png"));
			}

			if (http.file_exists(new URL(url1.toExternalForm()
					+ "highlight.png"))) {
				DownloadFile(
						url1.toExternalForm() + "highlight.png",
						new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyz/highlight.png"));
			}

		} catch (Exception e) {
			message("Error downloading online pack: " + e.getMessage() + "|"
					+ e.getCause());
		}
	}

	// On API 18+ the external storage path is rewritten to /sdcard, unless a no_fix marker file exists.
	public static String manipulateSU(String cmd) {

		if (Build.VERSION.SDK_INT >= 18
				&& !new File(Environment.getExternalStorageDirectory()
						.getPath() + "/SoftKeyZ/no_fix").exists()) {
			return cmd.replace(
					Environment.getExternalStorageDirectory().getPath(),
					"/sdcard");
		} else {
			return cmd;
		}

	}

	public static void message(String message) {

		System.out.println(message);
		addtolog(message);
	}

	public static void nexus4compatibility() throws Exception {
		for (String file : fileNames(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/", "current")) {
			Bitmap originalImage = BitmapFactory.decodeFile(file);
			Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalImage, 96,
					96, true);
			resizedBitmap.compress(
					Bitmap.CompressFormat.PNG,
					100,
					new FileOutputStream(new File(Environment
							.getExternalStorageDirectory().getPath()
							+ "/SoftKeyZ/" + new File(file).getName())));
		}

	}

}
