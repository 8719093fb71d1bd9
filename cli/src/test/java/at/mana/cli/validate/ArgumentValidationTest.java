/*
 * Checks the argument constraints by validating a RaplConfigurationFile that differs only in
 * input, output and test names, then compares the property paths of the violations.
 */
package at.mana.cli.validate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import at.mana.cli.handler.RaplConfigurationFile;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArgumentValidationTest {
	/**
	 * The default factory needs a Bean Validation provider on the test classpath.
	 */
	private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

	/**
	 * Sampling rate and sample count are fixed to valid values so they never cause a violation.
	 * The paths are sorted because validate returns an unordered set.
	 */
	private List<String> violations(String input, String output, String... tests) {
		return validator.validate(RaplConfigurationFile.builder().samplingRate(50).numberSamples(1).input(input)
				.output(output).tests(tests).build()).stream().map(v -> v.getPropertyPath().toString()).sorted()
				.collect(Collectors.toList());
	}

	@Test
	void testNamesMayBeClassesOrMethodListsOrNone(@TempDir Path folder) {
		String dir = folder.toString();
		// The temporary folder holds no pom.xml, so input fails every time, while null test names
		// pass.
		assertEquals(List.of("input"), violations(dir, dir, (String[]) null));
		assertEquals(List.of("input"), violations(dir, dir, "a.b.Test", "a.Test#x+y"));
		// "Test#x" has no package, so the whole tests array is reported once, even though "a.Test"
		// is valid.
		assertEquals(List.of("input", "tests"), violations(dir, dir, "a.Test", "Test#x"));
		// No tests are given, so an empty array is passed, which is valid; null input and null
		// output both fail.
		assertEquals(List.of("input", "output"), violations(null, null));
	}
}
