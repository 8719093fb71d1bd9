/*
 * Runs a Maven project's tests repeatedly to collect RAPL energy samples: the project is cleaned
 * once, then the test goal is executed numberSamples times with parameters built from the
 * configuration, and a console progress bar advances after each run. Maven output from both
 * commands goes to a logging stream. Because the class is @Validated and the parameter @Valid,
 * Spring validates the configuration before the method body runs, and violations reach the caller
 * as ConstraintViolationException.
 */
package at.mana.cli.handler;

import at.mana.core.streams.LoggerOutputStream;
import at.mana.core.util.OperatingSystemUtil;
import at.mana.exec.CommandExecutionException;
import at.mana.exec.command.impl.maven.MavenCleanCommand;
import at.mana.exec.command.impl.maven.MavenCommand;
import at.mana.exec.command.impl.maven.MavenCommandFactory;
import at.mana.exec.command.impl.maven.MavenCommandResult;
import at.mana.exec.command.impl.maven.MavenParameters;
import at.mana.exec.command.impl.maven.MavenTestCommand;

import java.io.PrintStream;
import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.regex.Pattern;

import javax.validation.Valid;

import me.tongfei.progressbar.ProgressBar;
import me.tongfei.progressbar.ProgressBarStyle;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.validation.annotation.Validated;

@Component
@Validated
public class RaplCliCommandHandler {
	private final MavenCommandFactory mavenCommandFactory;
	private final LoggerOutputStream loggerOutputStream;
	public static Pattern METHOD_PATTERN = Pattern.compile("(.*\\.)(.*)(\\#((.*)\\+)*(.*))");
	// FIXME: banking.BankingAnomalyTest#TooMuchDeposit BankingAnomalyTest may not actually an existing class, how do we deal whether a test method / class actually exists?
	public static Pattern CLASS_PATTERN = Pattern.compile("(.*\\.)(.*)$");

	@Autowired
	public RaplCliCommandHandler(MavenCommandFactory mavenCommandFactory, LoggerOutputStream loggerOutputStream) {
		this.mavenCommandFactory = mavenCommandFactory;
		this.loggerOutputStream = loggerOutputStream;
	}

	public void executeRaplFor(@Valid RaplConfigurationBase configuration, PrintStream stream)
			throws Exception {
		// Progress bar total is the sample count and it refreshes every 1000 ms, with Unicode
		// blocks on macOS and ASCII elsewhere; try-with-resources closes it even when a run fails.
		try (ProgressBar pb = new ProgressBar("Executing tests", configuration.getNumberSamples(),
				1000, stream, OperatingSystemUtil.getOperatingSystemType()
				.equals(OperatingSystemUtil.OperatingSystemType.MacOSx) ?
				ProgressBarStyle.COLORFUL_UNICODE_BLOCK : ProgressBarStyle.ASCII, "", 1L, false,
				null, ChronoUnit.SECONDS, 0L, Duration.ZERO)) {
			MavenCommand testCommand = mavenCommandFactory.createMavenCommand(MavenTestCommand.class, configuration.getInput());
			testCommand.registerOutputStream(loggerOutputStream);

			MavenCommand cleanCommand = mavenCommandFactory.createMavenCommand(MavenCleanCommand.class, configuration.getInput());
			cleanCommand.registerOutputStream(loggerOutputStream);

			// Clean runs once before any sample, not between samples.
			cleanCommand.execute();

			MavenParameters parameters = new MavenParameters();
			// Parameters are built once and shared by every run; e.g. numberSamples 20 gives 20
			// test executions with identical parameters.
			parameters.getParameters().addAll(configuration.prepareParameters());

			stream.flush();
			for (int i = 0; i < configuration.getNumberSamples(); i++) {
				runCommand(testCommand, parameters);
				pb.step();
				stream.flush();
			}
		}
	}

	private void runCommand(MavenCommand command, MavenParameters parameters) throws CommandExecutionException {
		MavenCommandResult result = command.execute(parameters);
		// A non-zero Maven result throws, which skips all remaining samples.
		if (result.result() != 0) {
			throw new CommandExecutionException("Failed to execute RAPL command and recording energy data");
		}
	}

}
