package at.mana.cli.command;

import org.springframework.stereotype.Component;

import picocli.CommandLine;

/**
 * The root command. Its subcommands do the work.
 */
@Component
@CommandLine.Command(name = "mana", subcommands = RaplCliCommand.class)
public class ManaCliCommand {
}
