/*
 * Builds custom navigation key images into the system UI package of a rooted Android device and
 * installs them, using static helpers only. Images reach the SoftKeyZ folder on external storage
 * through DownloadFile, which the online pack methods call. repack_systemui then calls
 * prepare_folders, which rotates the highlight, makes 144x144 and 96x96 copies and spreads every
 * image into 13 drawable folders. It then zips that tree into a copy of the installed package with
 * su, aligns it and copies it over getUIpath(). Shell work goes through the doCmds family, which
 * feed command text to an su or sh process, and message prints each report and passes it to
 * addtolog. There are no fields: all shared state is files on external storage, /data and /system,
 * so the order of calls carries the logic.
 */
package com.torredex.softkeyz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Environment;
import com.stericson.RootTools.RootTools;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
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
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class Shell extends Thread {

	/**
	 * Writes a new archive at the path ZipFile, replacing any file already there, with one entry
	 * per path in files. Each entry is named by the text after the path's last '/', so the folder
	 * structure is dropped: "/a/b/c.png" becomes entry "c.png". Two inputs with the same final
	 * name give a duplicate entry name, which ZipOutputStream rejects with a ZipException. Every
	 * exception propagates to the caller, and the printf line is the only progress report.
	 */
	@SuppressWarnings("resource")
	public static void addToarchive(String[] files, String ZipFile) throws Exception {

		// The same 2048 is passed to BufferedInputStream below and sizes the chunk array, so each
		// loop pass moves at most 2048 bytes.
		final int BUFFER = 2048;

		BufferedInputStream origin = null;

		FileOutputStream dest = new FileOutputStream(ZipFile);

		ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));

		byte data[] = new byte[BUFFER];

		for (int i = 0; i < files.length; i++) {

			System.out.printf("Compress: Adding: %s%n", files[i]);

			FileInputStream fi = new FileInputStream(files[i]);

			origin = new BufferedInputStream(fi, BUFFER);

			// lastIndexOf returns -1 when the path has no '/', and the +1 turns that into 0, so a
			// bare name such as "x.png" is used whole.
			ZipEntry entry = new ZipEntry(files[i].substring(files[i].lastIndexOf("/") + 1));

			// putNextEntry closes any entry still open from the previous file before it starts
			// this one, so the loop needs no explicit closeEntry.
			out.putNextEntry(entry);

			int count;

			// read may return fewer than BUFFER bytes, so only count bytes are written. A return
			// of -1 marks the end of this input file.
			while ((count = origin.read(data, 0, BUFFER)) != -1) {

				out.write(data, 0, count);
			}
			origin.close();
		}
		// Closing the zip stream writes the archive's central directory and also closes the
		// BufferedOutputStream and FileOutputStream beneath it.
		out.close();
	}

	/**
	 * Appends one line of the form "hour/minute:text" to SoftKeyZ_log.txt at the external storage
	 * root. Each call starts a new thread, so the caller never waits for file I/O. Because of
	 * that, two quick calls may land in the file in either order. A failure to open or write the
	 * file is printed to standard output and otherwise dropped.
	 */
	public static void addtolog(final String text)
	{
		new Thread(new Runnable() {
			public void run() {

				Calendar cal = new GregorianCalendar();

				// HOUR_OF_DAY runs from 0 to 23, so times are in 24-hour form: half past two in
				// the afternoon is logged as "14/30:".
				int hour = cal.get(Calendar.HOUR_OF_DAY);
				int minute = cal.get(Calendar.MINUTE);

				// String.valueOf adds no leading zero, so 09:05 gives the prefix "9/5" rather than
				// "09/05".
				String Current_Time = String.valueOf(hour) +"/" + String.valueOf(minute);

				try {
					// The true argument opens the file in append mode, so earlier lines are kept.
					// The file is created when it is missing, as long as its folder can be
					// written.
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

	/**
	 * Downloads a pack's images into the working files under SoftKeyZ and installs them at once.
	 * Each of the seven names (home, back, down, recent, search, menu, highlight) is fetched from
	 * kp.url only when http.file_exists reports it, so a pack may supply any subset, and a key it
	 * lacks keeps its previous local file. The method then calls repack_systemui and
	 * restartAndroid. An exception from any step jumps to the catch, which skips every later
	 * download as well as the repack and the restart.
	 */
	public static void apply_online_pack(KeyPack kp)
	{
		URL url1;
		try {

			// kp.url is used as a prefix and the file names are appended directly, so it must end
			// with the path separator: a base ending in "/pack/" gives a file address ending in
			// "/pack/home.png".
			url1 = kp.url;

			// increase returns as soon as its own thread has started, so the counter request runs
			// alongside the downloads and its outcome never affects them.
			increase(kp);

			URL testDescriptor_url;

			testDescriptor_url=new URL(url1.toExternalForm()+"home.png");
			if (http.file_exists(testDescriptor_url)) {
				// DownloadFile reports failure by returning false, and that value is not read
				// here. The sequence goes on to the next image, and finally to the repack,
				// whatever each download did.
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
				// The highlight is saved without the current_ prefix, the same path that
				// crappy_stuff and prepare_folders read it from.
				DownloadFile(url1.toExternalForm()+"highlight.png",new File(Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/highlight.png"));
			}

			// repack_systemui builds and installs the package from whatever files are now under
			// SoftKeyZ, and restartAndroid then reboots. This pair runs only after every download
			// above has returned.
			repack_systemui();
			restartAndroid();

		}
		catch (Exception e)
		{
			// e.getCause() is concatenated as it is, so an exception with no cause ends its
			// message with "|null".
			message("Error applying online pack: "+e.getMessage()+"|"+ e.getCause());

		}
	}

	/**
	 * Reports whether the archive has an entry whose full stored name equals entryName exactly.
	 * Stored names include their folders, so "res/x.png" and "x.png" do not match each other. The
	 * scan stops at the first match. A file that is not a readable archive makes the ZipFile
	 * constructor throw, and that IOException reaches the caller.
	 */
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

	/**
	 * Wraps each element in brackets and joins them with no separator: {"a", "b"} gives "[a][b]",
	 * an empty array gives "", and a null element shows as "[null]".
	 */
	public static String arrayToString(String[] array) {
		StringBuilder result = new StringBuilder();
		for (String element : array) {
			result.append("[" + element + "]");
		}
		return result.toString();
	}

	/**
	 * Copies a file, or a folder tree recursively, from sourceLocation to targetLocation. A folder
	 * is recreated with a single-level mkdir and each child is copied by a recursive call, so the
	 * target's parent must already exist. A file's bytes are streamed through a 1 KB buffer into a
	 * new or truncated target. Any exception in the file branch, including a missing source or a
	 * missing target folder, is caught here and logged with both absolute paths. It never reaches
	 * the caller, so the caller's next step still runs.
	 */
	public static void copyDirectory(File sourceLocation, File targetLocation)  {

		if (sourceLocation.isDirectory()) {
			if (!targetLocation.exists()) {
				// mkdir's result is not checked. If it fails, each child copy below fails on its
				// own and logs its own message.
				targetLocation.mkdir();
			}

			// list returns bare names, which are joined back onto both the source folder and the
			// target folder, so the copy keeps the same shape.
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
				// read returns -1 at the end of the file, which ends the loop. len can be below
				// 1024 on the last pass, so only len bytes are written.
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

	/**
	 * Maps a key name to its working image under SoftKeyZ: "home" gives current_home.png, while
	 * any name containing "highlight" gives <name>.png, so "highlight" gives highlight.png. Only
	 * the path is built, and the file is not checked for existence.
	 */
	public static File crappy_stuff(String name) {

		if (name.contains("highlight")) {
			// Crappy stuff, because highlight
			// doesn't have a "current_*" -file.
			return new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/" + name + ".png");
		} else {
			return new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/current_" + name + ".png");
		}

	}

	/**
	 * Deletes a file or a whole folder tree depth first, because File.delete removes a folder only
	 * once it is empty. The result of each delete is ignored, so a file that cannot be removed
	 * leaves its parent folders in place without any report.
	 */
	public static void deleteFolder(File fileOrDirectory) {
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles())
				deleteFolder(child);
		fileOrDirectory.delete();
	}

	/**
	 * Returns the absolute paths of the folder's direct subfolders, skipping plain files, in
	 * String sort order. That order compares character by character, so "/x/10" comes before
	 * "/x/9". A path that is missing or is not a folder gives an empty array rather than null.
	 */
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

		// String sorting compares UTF-16 code units, so upper-case names come before lower-case
		// ones: "B" sorts ahead of "a".
		Collections.sort(result);
		return result.toArray(new String[0]);
	}

	/**
	 * Gives the same listing as directoryNames, sorted with Collections.reverseOrder, so the pair
	 * "/x/10", "/x/9" comes back as "/x/9", "/x/10".
	 */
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

	/**
	 * Works like directoryNames but returns each subfolder's own name rather than its path.
	 * getHighestFolder parses these names as numbers.
	 */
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

	/**
	 * Runs the given text, after manipulateSU has rewritten it, as standard input to a new su
	 * process. It then logs the command together with whatever the process wrote to standard
	 * error. Only standard error is read, so normal output is not captured in the log. An
	 * IOException, such as su failing to start, is caught and logged, while an interruption during
	 * waitFor propagates through the declared throws Exception.
	 */
	public static void doCmds(String cmds) throws Exception {

		// The parameter is replaced by its rewritten form, so the log line below shows the command
		// as it was actually run.
		cmds = manipulateSU(cmds);

		Process suProcess;
		try {
			suProcess = Runtime.getRuntime().exec("su");

			DataOutputStream os = new DataOutputStream(suProcess.getOutputStream());

			// The trailing newline ends the command line for the shell. The text may hold several
			// commands separated by ';' or newlines, and they all run in this one su shell.
			os.writeBytes(cmds + "\n");
			os.flush();

			// Closing standard input gives the shell end of input, so it exits after the command.
			// Without this, the error-stream read below would wait for output that never ends.
			os.close();

			// Standard error is drained before waitFor, so the process cannot block on a full
			// error pipe while this thread waits for it to exit.
			BufferedReader reader = new BufferedReader(new InputStreamReader(suProcess.getErrorStream()));

			int read;
			char[] buffer = new char[4096];
			StringBuffer output = new StringBuffer();
			// Reads standard error in 4096-char chunks until the stream closes, which happens when
			// the shell exits.
			while ((read = reader.read(buffer)) > 0) {
				output.append(buffer, 0, read);
			}
			reader.close();

			suProcess.waitFor();

			message("Command: " + cmds + "\nOutput: " + output);

		} catch (IOException e)
		{
			message("Command: " + cmds + "\nException: " + e.getLocalizedMessage());
		}
	}

	/**
	 * Feeds every command, each rewritten by manipulateSU, to one su process, one per line, and
	 * closes the process's input only after the last. All of them therefore run in order in the
	 * same shell, which is what lets a "cd" in one element set the folder for the next, as the
	 * repack methods rely on. Each element of the caller's array is overwritten with its rewritten
	 * text. Output is not read, and a failure only logs the command that was being sent when it
	 * happened.
	 */
	public static void doCmds_ARRAY(String[] cmds) {
		int index =0;
		try {
			Process proc = Runtime.getRuntime().exec("su");

			DataOutputStream os = new DataOutputStream(proc.getOutputStream());

			// index is declared outside the loop so the catch below can name the command that was
			// being written when an exception occurred.
			for (index=0; index<cmds.length; index++) {
				cmds[index] = manipulateSU(cmds[index]);

				os.writeBytes(cmds[index] + "\n");
				// flush passes each line to the shell at once. The message records the command as
				// sent, not as completed.
				os.flush();
				message("MassCommand: "+cmds[index]);
			}

			os.close();
			// waitFor returns once the shell has run every line and exited on end of input, so the
			// method returns only after the last command has finished.
			proc.waitFor();

		} catch (Exception e)
		{
			// After the loop, index equals cmds.length, so an exception from close or waitFor
			// would index past the end. The length check puts an empty command name in its place.
			message("Command: " + (index < cmds.length ? cmds[index] : "") + "\nException: " + e.getLocalizedMessage()+"Cause: "+e.getCause());
			e.printStackTrace();
		}
	}

	/**
	 * Runs one command, rewritten by manipulateSU, in a new su process without logging it or
	 * reading any output. The explicit exit line ends the shell after the command. The method
	 * waits for the shell to finish, so the next call sees the command's effects. An IOException
	 * is printed with a short note, and any other exception only prints its stack trace.
	 */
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
		} catch (IOException e) {
			System.out.println("Error while executing silent command! : " + e.getLocalizedMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Follows the same sequence as doCmds_nolog but starts plain sh, so the command runs with the
	 * app's own rights. The text is not passed through manipulateSU.
	 */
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
		} catch (IOException e) {
			System.out.println("Error while executing non SU silent command! : " + e.getLocalizedMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the command in a new su shell and returns the first line it writes to standard output,
	 * or "" when it writes nothing: output "ab\ncd" yields "ab". The text is not passed through
	 * manipulateSU. A start or wait failure is logged and gives "ERROR", a value that a command
	 * could also print itself.
	 */
	public static String doCmds_return(String cmds) {
		Process suProcess;
		try {
			suProcess = Runtime.getRuntime().exec("su");

			DataOutputStream os = new DataOutputStream(suProcess.getOutputStream());

			os.writeBytes(cmds + "\n");
			os.flush();

			os.close();

			// Input was closed above, so the shell exits after the command, and readLine returns
			// when the first line or the end of output arrives.
			BufferedReader reader = new BufferedReader(new InputStreamReader(suProcess.getInputStream()));

			String res = reader.readLine();
			reader.close();

			suProcess.waitFor();

			return res == null ? "" : res;

		} catch (IOException e) {
			message("Command: " + cmds + "\nException: " + e.getLocalizedMessage());
			return "ERROR";
		} catch (InterruptedException e) {
			message("Command: " + cmds + "\nException: " + e.getLocalizedMessage());
			return "ERROR";
		}
		
	}



	/**
	 * Downloads a pack's images into SoftKeyz/collection without touching the working files. Each
	 * image is named zzz_z<count>_<key>.png, where count is the number of entries in the
	 * collection folder before this pack. count is taken once, so every image of one pack shares
	 * the same number: with 14 entries present, the files become zzz_z14_home.png,
	 * zzz_z14_back.png and so on. Keys the server lacks are skipped.
	 */
	public static void download_online_pack(KeyPack kp) {
		URL url1 = kp.url;
		increase(kp);
		try {

			// count counts the entries already present, so an empty folder gives 0, and after a
			// full seven-image pack the next pack gets 7. If the folder does not exist,
			// getFileCount throws, the catch below reports it, and nothing is downloaded.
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

	/**
	 * Saves the resource at fileURL into fileName and returns whether it arrived complete. The
	 * length comes from a first connection and the bytes from a second request made by openStream.
	 * When the length is known the loop reads exactly that many bytes, and when it is unknown (-1)
	 * it reads until the end of the stream. A short body deletes the partial file and throws
	 * EOFException. The catch turns that, like every other failure, into a logged message and a
	 * false return.
	 */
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
				// Worked example with a declared length of 20000, when each read fills its
				// request: the reads ask for 8192, 8192 and then min(8192, 20000 - 16384) = 3616
				// bytes. total then equals the length and the loop ends, so bytes beyond the
				// declared length are never read.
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
				// Both streams are closed here whether or not the loop threw, before the length
				// check below decides whether to keep the file.
				stream.close();
				fos.close();
			}

			// Only a known length can be checked. With an unknown length, whatever arrived before
			// the end of the stream is kept as the whole file.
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

	/**
	 * Restores a framework-res.apk backup from external storage into /system/framework. It writes
	 * to the log, creates the indicator file together with its folders, and remounts /system
	 * read-write depending on getMountState's result. It then runs copy, overwrite and chmod in
	 * one su shell through doCmds_ARRAY. Only an IOException from creating the indicator is caught
	 * here, and it skips the restore commands.
	 */
	public static void emergency() {
		addtolog("EMERGENCY! FRAMEWORK WAS NOT FOUND!");
		File INDICATOR = new File("/sdcard/vrtheme/restore.indicate");
		try {
			// mkdirs creates the vrtheme folder and any missing parents. createNewFile then leaves
			// an existing indicator untouched, returning false without an error.
			INDICATOR.getParentFile().mkdirs();
			INDICATOR.createNewFile();
			File system = new File("/system/framework/");
			if (Shell.getMountState(system) != "rw") {
				Shell.remount("/system", "rw");
			}
			// Both cp and cat write the backup over the same target, the cat through a shell
			// redirect into the existing file, and chmod 755 then sets the mode. A failing command
			// does not stop the next, since doCmds_ARRAY does not check results.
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

	/**
	 * Lists the plain files (not folders) directly in directoryPath whose names contain filter
	 * anywhere, as sorted absolute paths. The filter "current" matches current_home.png and also a
	 * name like my_current.png. A missing or non-folder path gives an empty array.
	 */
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

	/**
	 * Counts every entry in the folder, files and subfolders alike. For a missing path File.list
	 * returns null, and reading its length throws a NullPointerException that reaches the caller.
	 */
	public static Integer getFileCount(String path) {

		File f = new File(path);
		return (f.list().length);
	}

	/**
	 * Returns the largest number among the folder's subfolder names, or 0 when there is none. A
	 * name that does not parse as an integer prints a stack trace and counts as 0, and negative
	 * numbers never beat the starting 0: subfolders "1", "3" and "old" give 3. A missing folder
	 * gives 0, because directoryNames_justname then returns an empty array.
	 */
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

	/**
	 * Returns "rw", "ro" or "ERROR" for the first line of /proc/mounts that contains both
	 * "/dev/block" and "/system", using plain substring tests. "rw" is tested first anywhere in
	 * the line, so a line holding both "rw" and "ro" reports "rw". The line "/dev/block/mmcblk0p9
	 * /system ext4 ro,relatime 0 0" reports "ro". Any mount point whose name contains "/system"
	 * also matches. No matching line, a missing file or an exception all give "ERROR".
	 */
	public static String getMountState(File toCheck) {
		try {
			File mountFile = new File("/proc/mounts");
			String data1;
			FileInputStream fis;
			DataInputStream dis;
			BufferedReader br;
			StringBuilder procData1 = new StringBuilder();
			// If /proc/mounts is absent the builder stays empty, split yields a single empty
			// string, nothing matches, and the result is "ERROR".
			if (mountFile.exists()) {
				fis = new FileInputStream(mountFile.toString());
				dis = new DataInputStream(fis);
				br = new BufferedReader(new InputStreamReader(dis));
				while ((data1 = br.readLine()) != null) {
					procData1.append(data1 + "\n");
				}
				br.close();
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

	/**
	 * Picks /system/priv-app/SystemUI.apk when it exists, and otherwise /system/app/SystemUI.apk.
	 * The second path is also returned when neither exists, so callers always get a path, and an
	 * absent file shows up only when commands use it.
	 */
	public static String getUIpath() {
		if (new File("/system/priv-app/SystemUI.apk").exists()) {
			return "/system/priv-app/SystemUI.apk";
		} else if (new File("/system/app/SystemUI.apk").exists()) {
			return "/system/app/SystemUI.apk";
		}

		else
			return "/system/app/SystemUI.apk";
	}

	/**
	 * Tries to start a plain busybox process without su and returns true unless starting or
	 * waiting throws. The exit code is not examined, so any busybox that starts counts as present.
	 * An exec failure, such as the binary not being on the search path, gives false.
	 */
	public static boolean hasBusyBox() {
		boolean found = true;
		try {
			Process process = Runtime.getRuntime().exec("busybox");
			DataOutputStream os = new DataOutputStream(
					process.getOutputStream());
			os.flush();
			os.close();
			process.waitFor();
		}

		catch (Exception e) {
			found = false;
			System.out.println("Error while executing silent command! : "
					+ e.getLocalizedMessage());
			e.printStackTrace();
		}
		return found;
	}

	/**
	 * Starts a background thread that requests a server address with kp.server_key appended as the
	 * key query value, and prints the reply to standard output. The caller returns before the
	 * request finishes, and a failure there is only printed, so the downloads never depend on it.
	 * The key is appended as it is, without URL encoding.
	 */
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

	/**
	 * Sends a "service call" to the activity service under su, naming the com.android.systemui
	 * package. The transaction code is 79 below API level 14 and 42 from API level 14 on, chosen
	 * by Build.VERSION.SDK_INT. The command goes to exec as an argument array, so it bypasses
	 * manipulateSU and needs no input stream. Its exit status is ignored, and only an exception
	 * from exec or waitFor logs a message.
	 */
	public static void kill_systemui() {
		try {
			int ProcID = 79;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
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

		} catch (Exception e) {
			message("Error hiding SystemUI.");
		}
	}

	/**
	 * Downloads a pack's images into current_<key>.png files and highlight.png, like
	 * apply_online_pack but without repacking or restarting, so the new images take effect only
	 * when a repack runs later. Each key is fetched only if http.file_exists reports it, and an
	 * absent key keeps its earlier local file. increase runs before the try, so the counter
	 * request is sent even if every download here fails.
	 */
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

		// String.replace replaces every occurrence, not just the first. If
		// getExternalStorageDirectory returns /storage/emulated/0, then "cp
		// /storage/emulated/0/a.png /system/b.png" becomes "cp /sdcard/a.png /system/b.png". The
		// marker file is checked on every call, so creating or removing it takes effect with the
		// next command.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
				&& !new File(Environment.getExternalStorageDirectory()
						.getPath() + "/SoftKeyZ/no_fix").exists()) {
			return cmd.replace(
					Environment.getExternalStorageDirectory().getPath(),
					"/sdcard");
		} else {
			return cmd;
		}

	}

	/**
	 * Prints at once and appends to the log on a separate thread, so a message that appears on
	 * standard output may reach the log file later, or out of order with other messages.
	 */
	public static void message(String message) {

		System.out.println(message);
		addtolog(message);
	}

	/**
	 * Scales every file in the SoftKeyZ root whose name contains "current" to 96x96 with filtering
	 * and writes it back as PNG under the same name, replacing the source. highlight.png does not
	 * match the filter, so the highlight keeps its size. A file that does not decode makes
	 * decodeFile return null, and the resulting exception propagates. Files before it are left
	 * resized and files after it untouched.
	 */
	public static void nexus4compatibility() throws Exception {
		for (String file : fileNames(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/", "current")) {
			Bitmap originalImage = BitmapFactory.decodeFile(file);
			Bitmap resizedBitmap = Bitmap.createScaledBitmap(originalImage, 96,
					96, true);
			// The output path is rebuilt from the file's own name in the same folder, so it is the
			// path that was just read.
			FileOutputStream out = new FileOutputStream(new File(Environment
					.getExternalStorageDirectory().getPath()
					+ "/SoftKeyZ/" + new File(file).getName()));
			// PNG is lossless, so the quality value 100 has no effect on the output.
			resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}

	}


	/**
	 * Shell extends Thread, but prepare_folders is static and uses no Shell instance. It therefore
	 * runs synchronously on whichever thread calls it, and all 255 image copies below finish before it
	 * returns.
	 */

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
		// Creating these folders also makes sure the SoftKeyZ folder itself exists.
		// xperiaZcompatibility relies on that below, because it creates SoftKeyZ/xxhdpi with a
		// single-level mkdir.
		folder1.mkdirs();
		
		// This folder and sw600dp-xxhdpi are the only two filled from the images in
		// SoftKeyZ/xxhdpi. Every other folder is filled from the images at the SoftKeyZ root.
		File folder1_xtreme = new File(Environment.getExternalStorageDirectory().getPath()  + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi");
		folder1_xtreme.mkdirs();
		
		File folder1b = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-hdpi");
		// None of the mkdirs results are checked. If external storage cannot be written, every
		// folder here is missing, and each later copy fails inside copyDirectory, which logs one
		// "Copy Failed" message per target instead of stopping the method.
		folder1b.mkdirs();
		
		File folder1_low = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-mdpi");
		// This ends the four plain density folders (xhdpi, xxhdpi, hdpi, mdpi). The nine folders
		// after this add a smallest-width qualifier.
		folder1_low.mkdirs();
		
		// Each folder created here has exactly one copy block below, and each copy block writes
		// into one of these folders. The 13 folders and 13 blocks match one to one, so adding or
		// removing a folder means changing both places.
		File folder = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw1000dp-xhdpi");
		// Each File variable here is used only for its mkdirs call. The copy blocks spell the
		// folder path out again as a string, so renaming a folder means changing this path and
		// every target string of its block.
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
		// sw360dp has only an hdpi folder, while sw600dp has four densities (xhdpi, xxhdpi, hdpi,
		// mdpi), and sw1000dp and sw720dp have two each (xhdpi and hdpi).
		folder3c.mkdirs();

		File folder4 = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-hdpi");
		folder4.mkdirs();
		
		File folder6 = new File(Environment.getExternalStorageDirectory()
		.getPath() + "/SoftKeyZ/SystemUI/res/drawable-sw720dp-xhdpi");
		// The mkdirs calls do not depend on each other, since each builds its own full path, so
		// their order has no effect.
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
			// An exception without a message, such as a NullPointerException when highlight.png is
			// missing or does not decode, is reported as "Rotating: null".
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
			// xperiaZcompatibility removes SoftKeyZ/xxhdpi before resizing, so a failure reported
			// here can leave that folder missing or partly filled. The xxhdpi and sw600dp-xxhdpi
			// copies below then log their own failures.
			Shell.message("Resizing1: " + e1.getMessage());
			e1.printStackTrace();
		}try {
			
			// nexus4compatibility overwrites the root current_* files with 96x96 versions. It
			// therefore has to come after xperiaZcompatibility, which reads those same files to
			// make its 144x144 copies. In the other order, the xxhdpi images would be scaled up
			// from the 96x96 ones.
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
					
					// copyDirectory catches its own copy failures. A missing source here, for
					// example when the xxhdpi folder was not rebuilt, logs a "Copy Failed" message
					// for this target, and the next copy still runs.
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_recent.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_recent_apps.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_search.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_search.png"));
					
					copyDirectory(new File(Environment.getExternalStorageDirectory()
							.getPath() + "/SoftKeyZ/xxhdpi/current_menu.png"), new File(Environment.getExternalStorageDirectory()
								.getPath() + "/SoftKeyZ/SystemUI/res/drawable-xxhdpi/navigation_icon_menu.png"));
					
					// This is the one target that stores the down image under a name containing
					// "down". Everywhere else, down goes to the back_ime names.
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
					
					// copyDirectory opens the source afresh on every call, so each portrait and
					// landscape target of a key gets identical bytes.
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
					
					// This copy and the next repeat the two highlight copies made before
					// ic_sysbar_home, writing the same sources over the same targets. That is why
					// this block has 27 copies against 19 in every other block.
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
					
					// This block fills drawable-xhdpi, created above as folder1. Its key sources
					// are the root current_* files, which nexus4compatibility rewrites at 96x96
					// when it succeeds.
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
					
					// This block fills drawable-hdpi (folder1b). FileOutputStream truncates an
					// existing target, so rerunning prepare_folders replaces the previous run's
					// images rather than appending to them.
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
					
					// This block fills drawable-mdpi (folder1_low), with the same 19 names in the
					// same order as the hdpi block.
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
	
					// This block fills drawable-sw1000dp-hdpi (folder5). Count check for the
					// block: five portrait names, five _land names, two menu_big names, two
					// back_ime names, three _side names and the highlight pair, 19 in all.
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
					
					// The sw blocks list back_ime_land before back_ime, the reverse of the plain
					// blocks. Both targets receive current_down.png either way.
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
					
					// This block fills drawable-sw360dp-hdpi (folder3c). Each failed copy logs
					// through message, which starts one addtolog thread, so a missing source file
					// starts one thread for every target that names it.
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
					
					// This block fills drawable-sw1000dp-xhdpi, created as the variable named
					// folder. The path is spelled out again in each of the 19 targets instead of
					// being built from that File.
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
					
					// This block fills drawable-sw600dp-xhdpi (folder2) from the root images. When
					// both resize steps succeed, it holds 96x96 keys, while its neighbour
					// sw600dp-xxhdpi holds 144x144 ones.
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
	
					// Every key target in this block reads from SoftKeyZ/xxhdpi, which
					// xperiaZcompatibility emptied and refilled earlier in this same call. The
					// block copies whatever that step managed to write.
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
					
					// This block fills drawable-sw600dp-hdpi (folder3). It and the three blocks
					// after it repeat the sw1000dp target order exactly and differ only in the
					// folder name.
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
					
					// This block fills drawable-sw600dp-mdpi (folder3b), the only sw folder at
					// mdpi density.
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
					
					// This block fills drawable-sw720dp-hdpi (folder4). Its files match those in
					// drawable-sw600dp-hdpi byte for byte, since both read the same root files in
					// the same run.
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
					
					// This block fills drawable-sw720dp-xhdpi (folder6) and is the last one. When
					// it finishes, prepare_folders returns and the calling repack method goes on.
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


	
	/**
	 * Only the first line is returned; for an empty file this is null.
	 */
	public static String read_text_line(File file) throws IOException
	{
		// FileReader decodes with the platform default charset. A missing file throws
		// FileNotFoundException, a subclass of IOException, before anything is read.
		BufferedReader br = new BufferedReader(new FileReader(file));
		String text = br.readLine();
		br.close();
		return text;
    }
	
	/**
	 * Asks RootTools to remount mntpoint with mnttype, then repeats the request with a mount
	 * command under su. The commands after that ask for rw on /system and /data whatever mnttype
	 * is, using the comma and space syntaxes and busybox. Their results are neither logged nor
	 * checked.
	 */
	public static void remount (String mntpoint, String mnttype)
	{
		// The shell commands below run after RootTools.remount whatever it did.
		RootTools.remount(mntpoint, mnttype);
		try	{
			// Of the shell commands here, only this one is logged with its error output. The
			// doCmds_nolog calls leave no trace.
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
	
	/**
	 * Builds and installs the key images. It backs up the installed package once, refreshes the
	 * drawable tree with prepare_folders, and copies the installed package to /data/SystemUI.apk.
	 * It then replaces the matching entries there from the tree, aligns the result and copies it
	 * over getUIpath(). Each step runs through doCmds in its own su shell and is waited for, so
	 * the steps finish in order. An exception, such as an interruption during waitFor, ends the
	 * sequence at that point and is logged with its message only.
	 */
	public static void repack_systemui()
	{ //build the SystemUI image in /data and apply it
		try {
			
			// The backup is taken only once, so later repacks never overwrite the first copy of
			// the installed image.
			if (new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk").exists() == false)
			{
				// The copy runs as root because the source is under /system. It lands in the
				// SoftKeyZ folder and stays the restore point on every later call.
				doCmds("cp -f "+getUIpath()+" "+Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/backup.apk");
			}
		
			// prepare_folders returns nothing and catches its own failures, so the repack goes
			// ahead even when some drawables were not written.
			prepare_folders(); // make sure all is clean and there
		
			// /system and /data are both remounted read-write before any file under them is
			// created or replaced.
			remount("/system","rw");
			remount("/data","rw");
			File temp_file = new File("/data/SystemUI.apk");
			File temp_file2 = new File("/data/SystemUI_aligned.apk");
			// Stale files from an earlier run are removed, so the cat below starts the working
			// copy from the installed package. It also means the existence check after zipalign
			// reflects this run.
			if (temp_file.exists())
			{
				doCmds("rm /data/SystemUI.apk"); //delete old file
			}
			
			if (temp_file2.exists())
			{
				doCmds("rm /data/SystemUI_aligned.apk"); //delete old file
			}		
		
			// The redirect is part of the text fed to the su shell, so it runs with root rights,
			// which reading from /system and writing to /data need.
			doCmds("cat "+getUIpath()+" > /data/SystemUI.apk"); //generate SystemUI from original
			// temp_file points at the installed package again. The check below only reports
			// whether it exists.
			temp_file = new File(getUIpath()); 
			
			
			// kill_systemui runs between making the working copy and writing into it. A failure
			// inside it only logs a message, and the repack continues.
			kill_systemui();

			if (temp_file.exists())//just a debug test
			{
				message("Ok, SystemUI exists. (not appllied yet)");
			}
			
			// The logged folder is the one the zip step changes into. With -f, zip only refreshes
			// entries that already exist in /data/SystemUI.apk and are older than the matching
			// file, and it adds nothing new, so a target name the package lacks stays out. -r
			// walks subfolders, and -q silences output.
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
			// This check confirms only that the working copy is still there. Whether zip succeeded
			// is not checked, since doCmds_ARRAY reads no output.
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
			// The aligned copy gets the same mode as the working copy.
			doCmds("chmod 775 /data/SystemUI_aligned.apk");
			temp_file = new File("/data/SystemUI_aligned.apk");
			// The installed image is replaced by the aligned file only when zipalign produced it;
			// otherwise it keeps the copy made above.
			if (temp_file.exists())
			{
				message("Ok, SystemUI exists. (aligned)");
				// Each write runs in its own su shell, so if cp -f fails the cat still tries, and
				// after either succeeds the installed path holds the aligned bytes.
				doCmds("cp -f /data/SystemUI_aligned.apk "+getUIpath());
				doCmds("cat /data/SystemUI_aligned.apk > "+getUIpath());
			}
			else
			{
				message("No, SystemUI doesn't exist. (aligned)");
			}
			
			// chmod runs in both branches, so the installed package ends with mode 775 whether or
			// not alignment produced a file, as long as the command succeeds.
			doCmds("chmod 775 "+getUIpath());
			
		} catch (Exception e) {
			message(e.getMessage());
		}    
	}
	
	/**
	 * Zips the drawable tree straight into the installed package, with default compression and no
	 * working copy or zipalign step, then kills the systemui process. Like repack_systemui, it
	 * first takes the one-time backup and runs prepare_folders. The -f flag again limits zip to
	 * refreshing entries the package already has.
	 */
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
			// Exceptions here come from doCmds, such as an interruption while waiting. The "New
			// method:" prefix sets them apart from repack_systemui's plain message.
			message("New method:" + e.getMessage());
		}    
	}
	
	/**
	 * Restarts the device's software. Unless the no_softboot marker exists, it asks init to
	 * restart surfaceflinger and then zygote through setprop ctl.restart. It then requests a
	 * reboot twice, with reboot and then with busybox reboot -f. Each request runs in its own su
	 * shell, and doCmds waits for it before sending the next.
	 */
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
			// Only an exception from doCmds, such as an interruption, reaches here. A failed shell
			// command shows up only in the log that doCmds writes.
			e.printStackTrace();
			message("Restart shell: "+e.getMessage()+"|"+e.getCause());
		}
	}
	
	 /**
	  * Writes a copy of the source image, rotated 90 degrees clockwise, to targetLocation as PNG.
	  * A missing or undecodable source makes decodeFile return null, and the next call throws a
	  * NullPointerException. That exception propagates to the caller before the target is touched.
	  */
	 public static void rotateImagefromFile(File sourceLocation , File targetLocation) throws Exception{
		 
		   Bitmap bmp=BitmapFactory.decodeFile(sourceLocation.getAbsolutePath()); 
		   Matrix mat = new Matrix();
		   // Rotates 90 degrees clockwise, which swaps width and height: a 100x50 image becomes
		   // 50x100.
		   mat.postRotate(90);
		   // The true flag asks for filtered resampling. For an exact 90-degree turn the pixels
		   // map one to one.
		   Bitmap bmpRotate = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true); 
		         
		        // Deleting and recreating leaves an empty target file in both cases. The
		        // FileOutputStream below would truncate it anyway, so the file ends up holding
		        // only the new PNG.
		        if(!targetLocation.exists()){                                                              
		            targetLocation.createNewFile();
		        } else {
		        	//Delete file
		        	targetLocation.delete();
		        	//Create new File
		        	targetLocation.createNewFile();
		        }

		    // The image is encoded into memory first and written in one call, so the target is
		    // opened only after compress has produced the bytes.
		    ByteArrayOutputStream bos = new ByteArrayOutputStream();
		    bmpRotate.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos);
		    byte[] bitmapdata = bos.toByteArray();
		    FileOutputStream fos;
              fos = new FileOutputStream(targetLocation);
              fos.write(bitmapdata);
              fos.close();
		    }
	 
	 /**
	  * Stores the current key images as a new numbered set under SoftKeyZ/saved, one number above
	  * the largest numeric subfolder name. With no saved folder yet, the first set goes into
	  * saved/1/. Each of the seven keys is copied through crappy_stuff, so the highlight comes
	  * from highlight.png and the others from current_<key>.png, and all are saved without the
	  * current_ prefix. A missing source only logs a message from copyDirectory.
	  */
	 public static void saveCurrent()
	 {
		 File folder_saved = new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/saved/");
		 // The new set is numbered one above what getHighestFolder returns, so if it returns 3 the
		 // buttons go into saved/4/.
		 String name = String.valueOf(getHighestFolder(folder_saved)+ 1);
		 
		 System.out.println("Folder: "+folder_saved.getAbsolutePath()+"/"+name+"/");
		 File folder_save = new File (folder_saved.getAbsolutePath()+"/"+name+"/");
		 // mkdirs also creates the saved folder on the first call, before any copy writes into it.
		 folder_save.mkdirs(); //create folder
		 
		 copyDirectory(crappy_stuff("home"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"home.png"));
		 copyDirectory(crappy_stuff("back"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"back.png"));
		 copyDirectory(crappy_stuff("recent"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"recent.png"));
		 copyDirectory(crappy_stuff("search"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"search.png"));
		 copyDirectory(crappy_stuff("down"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"down.png"));
		 copyDirectory(crappy_stuff("menu"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"menu.png"));
		 copyDirectory(crappy_stuff("highlight"),new File(folder_saved.getAbsolutePath()+"/"+name+"/"+"highlight.png"));
	
	 }
	    
	/**
	 * Returns the 1-based number of the first line containing searched as a substring, or -1 when
	 * no line does. In a file with the lines "a", "ab" and "b", searching for "b" gives 2. A
	 * missing file throws FileNotFoundException from the Scanner constructor.
	 */
	public static int search_for_text_line(File file, String searched) throws FileNotFoundException
	{
	    Scanner scanner = new Scanner(file);
	    int lineNum = 0;
	    while(scanner.hasNextLine()) {
	        String line = scanner.nextLine();
	        lineNum++;
	        if(line.contains(searched)) {
	            scanner.close();
	            return lineNum;
	        }
	    }
	    scanner.close();
	    return -1;
	}
	
	public static void start_systemui()
	{
		 // Starts the SystemUIService component through am as root and waits for the command.
		 // Nothing is logged, so a failure to start does not show anywhere.
		 doCmds_nolog("am startservice -n com.android.systemui/.SystemUIService");
	}
	/**
	 * Checks whether root copies into /system/framework work. It remounts /system, clears old test
	 * files, copies build.prop to external storage and from there into /system/framework. It
	 * returns true only if the app then sees the copied file, and removes the test file again
	 * before returning.
	 */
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
			// The copy goes through external storage, so it tests two hops: reading from /system
			// into shared storage, then writing from shared storage into /system/framework.
			doCmds("cp /system/build.prop "+Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/test.file");
			doCmds("cp "+Environment.getExternalStorageDirectory().getPath()+"/SoftKeyZ/test.file /system/framework/test.file");
			File test_file = new File("/system/framework/test.file");
			// The check uses the app's own File view, so it confirms that the copy is visible to
			// the app, not just that cp reported success.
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
			// The cleanup runs after both outcomes. Only an exception above skips it.
			doCmds("rm /system/framework/test.file");
			
		} catch (Exception e) {
			// Exceptions without a message are not reported, and the result stays false.
			if (e.getMessage() != null)
			{
				message("Error during the test: "+e.getMessage()+" | "+e.getCause());
			}
		}
		return result;
	}
	
	/**
	 * Writes text to outputFile through a PrintStream in the platform default charset. PrintStream
	 * does not throw on write errors, so a failure after opening goes unreported. Only a failure
	 * to open is caught and printed.
	 */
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
	
	/**
	 * Makes 144x144 PNG copies, with the same file names, of every current_* file in the SoftKeyZ
	 * root, under SoftKeyZ/xxhdpi. The xxhdpi and sw600dp-xxhdpi copy blocks of prepare_folders
	 * read them from there. The source list is taken before the old folder is removed. The sources
	 * live in the root, so the removal leaves them alone.
	 */
	public static void xperiaZcompatibility() throws Exception //resize the buttons, if needed
	{
		  //scale the current buttons to 144x144 into the xxhdpi folder in SoftKeyZ
		String[] files = fileNames(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/", "current");
		 
		// The output folder is cleared first so it holds only buttons from the current set.
		doCmds_noSU("rm -r "+Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/xxhdpi");
		 
		for (String file : files) {
			// decodeFile returns null for a file that is not a readable image, and
			// createScaledBitmap then throws. The exception leaves this method with the folder
			// holding only the files written before it.
			Bitmap bmp_512 = BitmapFactory.decodeFile(file);
			// Every button is forced to 144x144, so a non-square source is stretched.
			Bitmap resizedBitmap = Bitmap.createScaledBitmap(bmp_512, 144, 144, true);
			
			// mkdir creates only the last level, so the SoftKeyZ folder must already exist.
			new File(Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/xxhdpi/").mkdir();
			
			// The output keeps the source's file name, such as current_home.png, because
			// prepare_folders looks up SoftKeyZ/xxhdpi/current_home.png and its siblings by those
			// names.
			FileOutputStream out = new FileOutputStream(
					new File (Environment.getExternalStorageDirectory().getPath() + "/SoftKeyZ/xxhdpi/"+new File(file).getName()));
			resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			// Each stream is closed after its file, so every PNG is written out before the next
			// source is decoded.
			out.close();
			}
	}
	
}
