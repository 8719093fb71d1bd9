package at.mana.exec.command.impl.maven;

import at.mana.exec.CommandResult;

/**
 * The exit code of a Maven run: 0 when it succeeded.
 */
public record MavenCommandResult(int result) implements CommandResult {
}
