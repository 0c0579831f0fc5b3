package com.torredex.softkeyz;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class Shell extends Thread {

	@SuppressWarnings("resource")
	public static void addToarchive(String[] files, String ZipFile) throws Exception {

		final int BUFFER = 2048;

		BufferedInputStream origin = null;

		FileOutputStream dest = new FileOutputStream(ZipFile);

		ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));

		byte data[] = new byte[BUFFER];

		for (int i = 0; i < files.length; i++) {

			System.out.printf("Compress", "Adding: " + files[i]);

			FileInputStream fi = new FileInputStream(files[i]);

			origin = new BufferedInputStream(fi, BUFFER);

			ZipEntry entry = new ZipEntry(files[i].substring(files[i].lastIndexOf("/") + 1));

			out.putNextEntry(entry);

			int count;

			while ((count = origin.read(data, 0, BUFFER)) != -1) {

				out.write(data, 0, count);
			}
			origin.close();
		}
		out.close();
	}

	public static void addtolog(final String text)
	{
		new Thread(new Runnable() {
			public void run() {

				Calendar cal = new GregorianCalendar();

				int hour = cal.get(Calendar.HOUR);
				int minute = cal.get(Calendar.MINUTE);

				String Current_Time = String.valueOf(hour) +"/" + String.valueOf(minute);

				try {
					FileWriter f = new FileWriter(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ_log.txt", true);

					f.write(Current_Time + ":" + text + "\n");
					f.flush();
					f.close();
				} catch (IOException e1) {
					System.out.println("Error trying to access log-file." + e1.getMessage());
				}
			}
		}).start();
	}

	public static void apply_online_pack(KeyPack kp)
	{
		URL url1;
		try {

			url1 = kp.url;

			increase(kp);

			URL testDescriptor_url;

			testDescriptor_url=new URL(url1.toExternalForm()+"home.png");
			if (http.file_exists(testDescriptor_url)) {
				DownloadFile(url1.toExternalForm()+"home.png",new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/current_home.png"));
			}
			testDescriptor_url=new URL(url1.toExternalForm()+"back.png");
			if (http.file_exists(testDescriptor_url)) {
				DownloadFile(url1.toExternalForm()+"back.png",new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/current_back.png"));
			}
			testDescriptor_url=new URL(url1.toExternalForm()+"down.png");
			if (http.file_exists(testDescriptor_url)) {
				DownloadFile(url1.toExternalForm()+"down.png",new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/current_down.png"));
			}
			testDescriptor_url=new URL(url1.toExternalForm()+"recent.png");
			if (http.file_exists(testDescriptor_url)) {
				DownloadFile(url1.toExternalForm()+"recent.png",new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/current_recent.png"));
			}
			testDescriptor_url=new URL(url1.toExternalForm()+"search.png");
			if (http.file_exists(testDescriptor_url)) {
				DownloadFile(url1.toExternalForm()+"search.png",new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/current_search.png"));
			}
			testDescriptor_url=new URL(url1.toExternalForm()+"menu.png");
			if (http.file_exists(testDescriptor_url)) {
				DownloadFile(url1.toExternalForm()+"menu.png",new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/current_menu.png"));
			}
			testDescriptor_url=new URL(url1.toExternalForm()+"highlight.png");
			if (http.file_exists(testDescriptor_url)) {
				DownloadFile(url1.toExternalForm()+"highlight.png",new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/highlight.png"));
			}

			repack_systemui();
			restartAndroid();

		}
		catch (Exception e)
		{
			message("Error applying online pack: "+e.getMessage()+"|"+ e.getCause());

		}
	}

	public static boolean archiveContainsEntry(File archive, String entryName) throws IOException {
		boolean result = false;
		ZipFile zipFile = new ZipFile(archive);
		Enumeration<? extends ZipEntry> entries = zipFile.entries();
		while (entries.hasMoreElements()) {
			ZipEntry entry = entries.nextElement();
			if (entry.getName().equals(entryName)) {
				result = true;
				System.out.println("SoftKeyZ found: " + entry.getName());
				break;
			}
		}
		zipFile.close();

		return result;
	}

	public static String arrayToString(String[] array) {
		StringBuilder result = new StringBuilder();
		for (String element : array) {
			result.append("[" + element + "]");
		}
		return result.toString();
	}

	public static void copyDirectory(File sourceLocation, File targetLocation)  {

		if (sourceLocation.isDirectory()) {
			if (!targetLocation.exists()) {
				targetLocation.mkdir();
			}

			String[] children = sourceLocation.list();
			for (int i = 0; i < children.length; i++) {
				copyDirectory(new File(sourceLocation, children[i]), new File(targetLocation, children[i]));
			}
		} else {

			try {

				InputStream in = new FileInputStream(sourceLocation);
				OutputStream out = new FileOutputStream(targetLocation);

				// Copy the bits from input stream to output stream
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				in.close();
				out.close();

			} catch (Exception e)
			{
				message("Copy Failed from: "+sourceLocation.getAbsolutePath()+" to "+targetLocation.getAbsolutePath());
			}

		}
	}

	public static File crappy_stuff(String name) {

		if (name.contains("highlight")) {
			// Crappy stuff, because highlight
			// doesn't have a "current_*" -file.
			return new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + name + ".png");
		} else {
			return new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_" + name + ".png");
		}

	}

	public static void deleteFolder(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles())
				child.delete();
		fileOrDirectory.delete();
	}

	public static String[] directoryNames(String directoryName) { // sorted

		// A File object to represent the filename
		File f = new File(directoryName);

		// If the file does not exist, or is not a directory, return
		if (!f.isDirectory()) {
			return new String[0];
		}

		File[] files = f.listFiles();
		ArrayList<String> result = new ArrayList<>();

		for (File filer : files) {
			if (filer.isDirectory()) {
				result.add(filer.getAbsolutePath());
			}
		}

		Collections.sort(result);
		return result.toArray(new String[0]);
	}

	public static String[] directoryNames_inverse(String directoryName) { // reverse sorted

		// A File object to represent the filename
		File f = new File(directoryName);

		// If the file does not exist, or is not a directory, return
		if (!f.isDirectory()) {
			return new String[0];
		}

		File[] files = f.listFiles();
		ArrayList<String> result = new ArrayList<>();

		for (File filer : files) {
			if (filer.isDirectory()) {
				result.add(filer.getAbsolutePath());
			}
		}

		Collections.sort(result, Collections.reverseOrder());
		return result.toArray(new String[0]);
	}

	public static String[] directoryNames_justname(String directoryName) { // sorted

		// A File object to represent the filename
		File f = new File(directoryName);

		// If the file does not exist, or is not a directory, return
		if (!f.isDirectory()) {
			return new String[0];
		}

		File[] files = f.listFiles();
		ArrayList<String> result = new ArrayList<>();

		for (File filer : files) {
			if (filer.isDirectory()) {
				result.add(filer.getName());
			}
		}

		Collections.sort(result);
		return result.toArray(new String[0]);
	}

	public static void doCmds(String cmds) throws Exception {

		cmds = manipulateSU(cmds);

		Process suProcess;
		try {
			suProcess = Runtime.getRuntime().exec("su");

			DataOutputStream os = new DataOutputStream(suProcess.getOutputStream());

			os.writeBytes(cmds + "\n");
			os.flush();

			os.close();

			BufferedReader reader = new BufferedReader(new InputStreamReader(suProcess.getErrorStream()));

			int read;
			char[] buffer = new char[4096];
			StringBuffer output = new StringBuffer();
			while ((read = reader.read(buffer)) > 0) {
				output.append(buffer, 0, read);
			}
			reader.close();

			suProcess.waitFor();

			final String out = output.toString();
			message("Command: " + cmds + "\nOutput: " + out);

		} catch (IOException e)
		{
			message("Command: " + cmds + "\nException: " + e.getLocalizedMessage());
		}
	}

	public static void doCmds_ARRAY(String[] cmds) {
		int index =0;
		try {
			Process proc = Runtime.getRuntime().exec("su");

			DataOutputStream os = new DataOutputStream(proc.getOutputStream());

			for (index=0; index<cmds.length; index++) {
				cmds[index] = manipulateSU(cmds[index]);

				os.writeBytes(cmds[index] + "\n");
				os.flush();
				message("MassCommand: "+cmds[index]);
			}

			os.close();
			proc.waitFor();

		} catch (Exception e)
		{
			message("Command: " + cmds[index] + "\nException: " + e.getLocalizedMessage()+"Cause: "+e.getCause());
			e.printStackTrace();
		}
	}

	public static void doCmds_nolog(String cmds) {

		try {
			Process suProcess;
			DataOutputStream os;
			String cmd = manipulateSU(cmds);

			suProcess = Runtime.getRuntime().exec("su");

			os = new DataOutputStream(suProcess.getOutputStream());

			os.writeBytes(cmd + "\n");
			os.flush();
			os.writeBytes("exit\n");
			os.flush();
			os.close();

			suProcess.waitFor();
		} catch (IOException localIOException) {
			System.out.println("Error while executing silent command! : " + localIOException.getLocalizedMessage());
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public static void doCmds_noSU(String cmds) {

		try {
			Process suProcess;
			DataOutputStream os;

			suProcess = Runtime.getRuntime().exec("sh");

			os = new DataOutputStream(suProcess.getOutputStream());

			os.writeBytes(cmds + "\n");
			os.flush();
			os.writeBytes("exit\n");
			os.flush();
			os.close();

			suProcess.waitFor();
		} catch (IOException localIOException) {
			System.out.println("Error while executing non SU silent command! : " + localIOException.getLocalizedMessage());
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public static String doCmds_return(String cmds) {
		Process suProcess;
		try {
			suProcess = Runtime.getRuntime().exec("su");

			DataOutputStream os = new DataOutputStream(suProcess.getOutputStream());

			os.writeBytes(cmds + "\n");
			os.flush();

			os.close();

			BufferedReader reader = new BufferedReader(new InputStreamReader(suProcess.getInputStream()));

			String res = reader.readLine();
			reader.close();

			suProcess.waitFor();

			final String out = res.toString();
			return out;

		} catch (IOException e) {
			message("Command: " + cmds + "\nException: " + e.getLocalizedMessage());
			return "ERROR";
		} catch (InterruptedException e) {
			message("Command: " + cmds + "\nException: " + e.getLocalizedMessage());
			return "ERROR";
		}
		
	}

}
