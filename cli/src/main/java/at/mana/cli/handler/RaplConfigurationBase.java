/*
 * Holds the settings shared by both RAPL output modes and builds the Maven parameter list they
 * start from; subclasses append their own entries. The validation annotations are checked when the
 * configuration is passed to the handler.
 */
package at.mana.cli.handler;

import at.mana.cli.validate.ArgumentValidation;
import at.mana.core.util.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.Min;

import org.springframework.lang.NonNull;

public abstract class RaplConfigurationBase {
	@Min(value = 50, message = "sampling rates below 50ms do not increase accuracy.")
	private Integer samplingRate = 50;

	private Integer numberSamples = 20;

	@ArgumentValidation.MavenProject
	private String input;

	@ArgumentValidation.TestMethods
	private String[] tests;

	@NonNull
	public List<KeyValuePair<String, String>> prepareParameters() {
		// Example: tests {"a.T#x", "b.U"} give the single pair test=a.T#x,b.U; null or empty tests
		// give an empty list, so no test parameter is sent.
		if (getTests() != null && getTests().length > 0) {
			String tests = String.join(",", getTests());
			// subclasses append further parameters, so the list has to stay mutable
			return new ArrayList<>(List.of(new KeyValuePair<>("test", tests)));
		}
		return new ArrayList<>();
	}

	public Integer getSamplingRate() {
		return samplingRate;
	}

	public Integer getNumberSamples() {
		return numberSamples;
	}

	public String getInput() {
		return input;
	}

	public String[] getTests() {
		return tests;
	}

	/**
	 * Every field is taken from the arguments as given, so a null from a builder replaces the
	 * field's initial value.
	 */
	public RaplConfigurationBase(final Integer samplingRate, final Integer numberSamples,
	 final String input, final String[] tests) {
		this.samplingRate = samplingRate;
		this.numberSamples = numberSamples;
		this.input = input;
		this.tests = tests;
	}
}
