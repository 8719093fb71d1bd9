/*
 * Defines the rapl subcommand: picocli fills the option fields, and call turns them into either a
 * file-based or a port-based RAPL configuration, prints a header and hands the configuration to
 * the handler, which runs the tests. Validation failures raised by the handler are turned into
 * picocli parameter errors, so they are reported as usage mistakes.
 */
package at.mana.cli.command;

import at.mana.cli.handler.RaplCliCommandHandler;
import at.mana.cli.handler.RaplConfigurationBase;
import at.mana.cli.handler.RaplConfigurationFile;
import at.mana.cli.handler.RaplConfigurationSocket;
import at.mana.core.util.FileUtils;
import at.mana.core.util.StringUtil;

import java.util.concurrent.Callable;

import javax.validation.ConstraintViolationException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import picocli.CommandLine;

@Component
@CommandLine.Command(name = "rapl")
public class RaplCliCommand implements Callable<Integer> {
	private RaplCliCommandHandler handler;

	@CommandLine.Spec
	private CommandLine.Model.CommandSpec spec;

	@CommandLine.Option(names = {"-s", "--samplingRate"}, defaultValue = "50", description = "the sampling rate at which energy data is being recorded.")
	private Integer samplingRate;

	@CommandLine.Option(names = {"-n", "--numberSamples"}, defaultValue = "20", description = "the number of samples being recorded for each executed test.")
	private Integer noOfSamples;

	/**
	 * Exactly one of -o or -p must be given; picocli rejects both or neither before call runs.
	 */
	@CommandLine.ArgGroup(exclusive = true, multiplicity = "1")
	Output output;

	private static class Output {
		@CommandLine.Option(names = {"-o", "--output"}, required = true)
		String filename;

		@CommandLine.Option(names = {"-p", "--port"}, required = true)
		int connectionPort;
	}

	@CommandLine.Option(names = {"-i", "--input"}, defaultValue = ".", required = true)
	private String input;

	/**
	 * May be null or empty; the configuration treats both as no test selection.
	 */
	@CommandLine.Parameters(paramLabel = "tests", description = "one or more test methods to execute and record their energy data", arity = "0..*")
	String[] testMethods;

	@Autowired
	public RaplCliCommand(RaplCliCommandHandler handler) {
		this.handler = handler;
	}

	@Override
	public Integer call() throws Exception {
		RaplConfigurationBase configuration;
		// Example: "-p 9000" leaves filename null, so a socket configuration with port 9000 is
		// built; "-o out" builds a file configuration whose output path is normalized first.
		if (output.filename != null) {
			configuration = RaplConfigurationFile.builder().samplingRate(samplingRate).numberSamples(noOfSamples).
			 output(FileUtils.normalizePath(output.filename)).input(input).tests(testMethods).build();
		} else {
			configuration =	RaplConfigurationSocket.builder().samplingRate(samplingRate)
			 	.numberSamples(noOfSamples).port(output.connectionPort).input(input).tests(testMethods).build();
		}

		try {
			System.out.println(StringUtil.coloredString().withText("Obtaining energy data samples using RAPL for all test in ")
					.green().withText(configuration.getInput()).build());
			handler.executeRaplFor(configuration, System.out);
		} catch (ConstraintViolationException e) {
			throw new CommandLine.ParameterException(spec.commandLine(), e.getMessage());
		}

		// Reached only when every sample run succeeded; other exceptions propagate to picocli's
		// execution handling.
		return 0;
	}
}
