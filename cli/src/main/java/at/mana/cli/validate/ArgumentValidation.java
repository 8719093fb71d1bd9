/*
 * Declares three Bean Validation constraints for command line argument fields, each bound through
 * @Constraint to the nested validator that checks it. When a field is validated, its validator
 * gets the raw field value and returns whether it passes. The Maven project and directory checks
 * reject null, while the test-name check accepts null. The test-name check reads its two patterns
 * from RaplCliCommandHandler, so validation and the handler accept the same forms.
 */
package at.mana.cli.validate;

import at.mana.cli.handler.RaplCliCommandHandler;

import java.io.File;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Arrays;

import javax.validation.Constraint;
import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.Payload;

/**
 * Bean Validation constraints on the command line arguments, each with its validator.
 */
public final class ArgumentValidation {
	/**
	 * Only a holder for the nested types, so it cannot be instantiated.
	 */
	private ArgumentValidation() {
	}

	/**
	 * A folder that holds a pom.xml.
	 */
	@Target(ElementType.FIELD)
	@Retention(RetentionPolicy.RUNTIME)
	@Constraint(validatedBy = MavenProjectValidator.class)
	public @interface MavenProject {
		/**
		 * ManaCliApplicationTest looks for the words "holds a pom.xml" in the error output, so
		 * rewording this message breaks that test.
		 */
		String message() default "must be a Maven project folder that holds a pom.xml";
		/**
		 * Bean Validation requires groups and payload on every constraint annotation, even when
		 * nothing uses them.
		 */
		Class<?>[] groups() default {};
		Class<? extends Payload>[] payload() default {};
	}

	/**
	 * Null, or test names each given as package.Class or package.Class#method.
	 */
	@Target(ElementType.FIELD)
	@Retention(RetentionPolicy.RUNTIME)
	@Constraint(validatedBy = TestMethodsValidator.class)
	public @interface TestMethods {
		/**
		 * ManaCliApplicationTest matches this text on the error output when a test name has no
		 * package.
		 */
		String message() default "each test must be given as package.Class or package.Class#method";
		Class<?>[] groups() default {};
		Class<? extends Payload>[] payload() default {};
	}

	/**
	 * An existing directory.
	 */
	@Target(ElementType.FIELD)
	@Retention(RetentionPolicy.RUNTIME)
	@Constraint(validatedBy = DirectoryPathValidator.class)
	public @interface DirectoryPath {
		/**
		 * ManaCliApplicationTest matches this message when the output folder does not exist.
		 */
		String message() default "must be an existing directory";
		Class<?>[] groups() default {};
		Class<? extends Payload>[] payload() default {};
	}

	public static class MavenProjectValidator implements ConstraintValidator<MavenProject, String> {
		@Override
		public boolean isValid(String value, ConstraintValidatorContext context) {
			// Without the null check, new File(null, "pom.xml") would resolve against the working
			// directory. isFile also rejects a folder that merely holds a directory named pom.xml.
			return value != null && new File(value, "pom.xml").isFile();
		}
	}

	public static class TestMethodsValidator implements ConstraintValidator<TestMethods, String[]> {
		@Override
		public boolean isValid(String[] value, ConstraintValidatorContext context) {
			// A null or empty array passes, since allMatch on an empty stream is true. Otherwise
			// every name must match one of the two patterns, and a single bad name fails the whole
			// array.
			return value == null || Arrays.stream(value).allMatch(test ->
					RaplCliCommandHandler.METHOD_PATTERN.matcher(test).matches()
					|| RaplCliCommandHandler.CLASS_PATTERN.matcher(test).matches());
		}
	}

	public static class DirectoryPathValidator implements ConstraintValidator<DirectoryPath, String> {
		@Override
		public boolean isValid(String value, ConstraintValidatorContext context) {
			// The null check is needed because new File(null) throws. isDirectory is false both
			// for a missing path and for a regular file.
			return value != null && new File(value).isDirectory();
		}
	}
}
