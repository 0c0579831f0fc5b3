/*
 * Stand-in for the RootTools library's Command: the commands to run and the callbacks the root
 * shell (execution.Shell of these stubs) reports to.
 */
package com.stericson.RootTools.execution;

public abstract class Command {
    final int id;
    final String[] command;

    public Command(int id, String... command) {
        this.id = id;
        this.command = command;
    }

    public abstract void commandOutput(int id, String line);

    public abstract void commandTerminated(int id, String reason);

    public abstract void commandCompleted(int id, int exitCode);

    /** Each line the command prints. */
    public void output(int id, String line) {
        commandOutput(id, line);
    }
}
