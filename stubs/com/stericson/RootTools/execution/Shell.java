/*
 * Stand-in for the RootTools library's root shell: each command of a Command runs as
 * `su -c <command>`; every line it prints goes to output(id, line), then commandCompleted(id, exitCode).
 */
package com.stericson.RootTools.execution;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Shell {

    public Command add(Command command) throws IOException {
        int exitCode = 0;
        for (String cmd : command.command) {
            exitCode = run(cmd, command);
        }
        command.commandCompleted(command.id, exitCode);
        return command;
    }

    public static int run(String cmd) throws IOException {
        return run(cmd, null);
    }

    private static int run(String cmd, Command command) throws IOException {
        Process process = new ProcessBuilder("su", "-c", cmd).redirectErrorStream(true).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (command != null) command.output(command.id, line);
            }
        }
        try {
            return process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
