/*
 * Runs a single Maven goal as a child process and copies everything it prints to the registered
 * streams while it runs. The goal and project folder are fixed at construction; streams must be
 * registered before execute, and each is written in the order it was added. The exit code comes
 * back as a result, and only a failure to start the process or an interruption raises
 * CommandExecutionException.
 */
package at.mana.exec.command.impl.maven;

import at.mana.exec.Command;
import at.mana.exec.CommandExecutionException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one goal of the mvn found on PATH, in batch mode, in the project folder the command was
 * made for. All that Maven prints, standard output and error, is copied to every registered stream.
 */
public abstract class MavenCommand implements Command<MavenCommandResult> {
    private final String goal;
    private final String projectFolder;
    /**
     * Streams are written but never flushed or closed here; the caller owns them.
     */
    private final List<OutputStream> outputStreams = new ArrayList<>();

    protected MavenCommand(String goal, String projectFolder) {
        this.goal = goal;
        this.projectFolder = projectFolder;
    }

    public void registerOutputStream(OutputStream outputStream) {
        outputStreams.add(outputStream);
    }

    @Override
    public MavenCommandResult execute() throws CommandExecutionException {
        return execute(new MavenParameters());
    }

    public MavenCommandResult execute(MavenParameters parameters) throws CommandExecutionException {
        // -B (batch mode) keeps Maven from prompting, so the run cannot hang waiting for input.
        List<String> command = new ArrayList<>(List.of("mvn", "-B", goal));
        // Each pair becomes one argument with no shell in between, so spaces in a value stay part
        // of that value. A null value becomes the text "null".
        parameters.getParameters().forEach(p -> command.add("-D" + p.getKey() + "=" + p.getValue()));
        try {
            Process process = new ProcessBuilder(command).directory(new File(projectFolder))
                    .redirectErrorStream(true).start();
            try (InputStream output = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                // The output is read until end of stream before waitFor, so Maven cannot block on
                // a full pipe. With no streams registered, the output is still read and then
                // dropped.
                for (int read; (read = output.read(buffer)) != -1; ) {
                    for (OutputStream stream : outputStreams) {
                        stream.write(buffer, 0, read);
                    }
                }
            }
            // A failing build only gives a non-zero code here, so callers have to check the result
            // themselves.
            return new MavenCommandResult(process.waitFor());
        } catch (IOException e) {
            // This happens, for example, when mvn is not on PATH or the project folder does not
            // exist.
            throw new CommandExecutionException("Failed to run mvn " + goal + " in " + projectFolder + ": " + e.getMessage());
        } catch (InterruptedException e) {
            // The interrupt flag is set again so that callers further up still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new CommandExecutionException("Interrupted while mvn " + goal + " ran in " + projectFolder);
        }
    }
}
