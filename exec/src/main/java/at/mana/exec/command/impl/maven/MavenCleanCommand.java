/*
 * Maven command for the clean goal in the given folder.
 */
package at.mana.exec.command.impl.maven;

public class MavenCleanCommand extends MavenCommand {
    public MavenCleanCommand(String projectFolder) {
        super("clean", projectFolder);
    }
}
