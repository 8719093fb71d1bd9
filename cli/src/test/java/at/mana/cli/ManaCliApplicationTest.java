/*
 * Runs the whole program as main does and checks its exit code and the lines the sample test
 * appends to runs.txt. Before each test the sample project is copied into a fresh temporary
 * folder, so every test starts without runs.txt. Each run starts its own Spring context and
 * invokes Maven on the copy.
 */
package at.mana.cli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * Runs the program as main does, against a copy of the sample project whose test records the
 * properties Maven hands it in runs.txt.
 */
@ExtendWith(OutputCaptureExtension.class)
class ManaCliApplicationTest {
	/**
	 * The method form of a test name; its records method writes one line to runs.txt per run.
	 */
	private static final String TEST = "sample.SampleTest#records";

	/**
	 * JUnit creates a new folder for each test. It is also passed as the output folder because it
	 * exists.
	 */
	@TempDir
	Path folder;
	private Path project;
	private Path runs;

	@BeforeEach
	void copySampleProject() throws Exception {
		// Converting the resource URI to a Path needs the resources to lie on the file system, not
		// inside a jar.
		Path source = Paths.get(getClass().getResource("/sample-project").toURI());
		project = folder.resolve("project");
		runs = project.resolve("runs.txt");
		try (Stream<Path> files = Files.walk(source)) {
			// Files.walk lists each directory before its contents, so folders are created before
			// the files in them are copied. The source root relativizes to an empty path, so the
			// first copy creates the project folder itself.
			for (Path file : (Iterable<Path>) files::iterator) {
				Files.copy(file, project.resolve(source.relativize(file).toString()));
			}
		}
	}

	/**
	 * Same as main but without System.exit, so the test JVM survives and the exit code can be
	 * asserted.
	 */
	private static int run(String... args) {
		return SpringApplication.exit(SpringApplication.run(ManaCliApplication.class, args));
	}

	@Test
	void runsTheTestsOncePerSampleWithTheOutputFolder() throws IOException {
		String out = folder.toString();
		// With -n 2 the sample test runs twice, so runs.txt must hold exactly two identical lines.
		assertEquals(0, run("rapl", "-n", "2", "-o", out, "-i", project.toString(), TEST));
		// Without -p the port property arrives as null, and without -s the sampling rate shows up
		// as 50.
		String line = "outputFolder=" + out + " port=null samplingRate=50 test=" + TEST;
		assertEquals(List.of(line, line), Files.readAllLines(runs));
	}

	@Test
	void handsThePortInsteadOfAnOutputFolder() throws IOException {
		// Giving -p and no -o makes Maven receive the port while outputFolder stays null; -s 100
		// is passed through as given.
		assertEquals(0, run("rapl", "-n", "1", "-s", "100", "-p", "9000", "-i", project.toString(), TEST));
		assertEquals(List.of("outputFolder=null port=9000 samplingRate=100 test=" + TEST), Files.readAllLines(runs));
	}

	@Test
	void rejectsInvalidArgumentsBeforeMavenRuns(CapturedOutput output) {
		String in = project.toString();
		String out = folder.toString();
		// Each row holds the expected error text followed by the arguments: a sampling rate of 49,
		// an input folder without a pom.xml, a test name without a package, and a missing output
		// folder.
		String[][] cases = {
				{"sampling rates below 50ms", "rapl", "-s", "49", "-o", out, "-i", in, TEST},
				{"holds a pom.xml", "rapl", "-o", out, "-i", out, TEST},
				{"package.Class or package.Class#method", "rapl", "-o", out, "-i", in, "SampleTest#records"},
				{"must be an existing directory", "rapl", "-o", folder.resolve("missing").toString(), "-i", in, TEST}};
		for (String[] messageAndArgs : cases) {
			// copyOfRange drops the message at index 0. Invalid arguments must end with exit code
			// 2.
			assertEquals(2, run(Arrays.copyOfRange(messageAndArgs, 1, messageAndArgs.length)));
			assertTrue(output.getErr().contains(messageAndArgs[0]), messageAndArgs[0]);
		}
		// runs.txt never appeared, so no case got as far as running the sample test.
		assertFalse(Files.exists(runs));
	}

	@Test
	void failingTestEndsWithNonZeroExitCode() {
		// The fails test always fails, and that failure must surface as a non-zero exit code.
		assertNotEquals(0, run("rapl", "-n", "1", "-o", folder.toString(), "-i", project.toString(),
				"sample.SampleTest#fails"));
	}
}
