/*
 * Maven command for the test goal in the given folder.
 */
package at.mana.exec.command.impl.maven;

public class MavenTestCommand extends MavenCommand {
    public MavenTestCommand(String projectFolder) {
        super("test", projectFolder);
    }
}
