/*
 * Stand-in for the RootTools library (no registry serves it): only the members SoftKeyZ calls.
 * Every command goes to the root shell as `su -c <command>`.
 */
package com.stericson.RootTools;

import com.stericson.RootTools.exceptions.RootDeniedException;
import com.stericson.RootTools.execution.Shell;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class RootTools {

    /** Remounts the file system of the given path with the given mode (rw or ro) as root. */
    public static boolean remount(String file, String mountType) {
        try {
            return Shell.run("mount -o remount," + mountType + " " + file) == 0;
        } catch (IOException e) {
            return false;
        }
    }

    public static Shell getShell(boolean root) throws IOException, TimeoutException, RootDeniedException {
        return new Shell();
    }

    /** Commands run to their end in add(), so no shell is left open. */
    public static void closeAllShells() throws IOException {
    }
}
