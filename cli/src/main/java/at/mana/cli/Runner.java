/*
 * Bridges Spring Boot startup to picocli: run parses and executes the command-line arguments
 * against the root command, creating command objects through the injected factory, and keeps
 * picocli's exit code so Spring Boot can read it through getExitCode afterwards.
 */
package at.mana.cli;

import at.mana.cli.command.ManaCliCommand;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.ExitCodeGenerator;
import org.springframework.stereotype.Component;

import picocli.CommandLine;

@Component
public class Runner implements CommandLineRunner, ExitCodeGenerator {
	private final ManaCliCommand cliCommand;
	private final CommandLine.IFactory factory;
	/**
	 * Stays 0 until run has finished executing the command.
	 */
	private int exitCode;

	@Autowired
	public Runner(ManaCliCommand cliCommand, CommandLine.IFactory factory) {
		this.cliCommand = cliCommand;
		this.factory = factory;
	}

	@Override
	public void run(String... args) throws Exception {
		CommandLine commandLine = new CommandLine(cliCommand, factory);
		exitCode = commandLine.execute(args);
	}

	@Override
	public int getExitCode() {
		return exitCode;
	}
}
