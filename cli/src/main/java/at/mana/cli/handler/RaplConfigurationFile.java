/*
 * Configuration for writing energy samples to a directory: on top of the shared parameters it adds
 * the output folder and the sampling rate. Instances are made through the nested builder, which
 * collects each value and passes them all to the constructor in build.
 */
package at.mana.cli.handler;

import at.mana.cli.validate.ArgumentValidation;
import at.mana.core.util.KeyValuePair;

import java.util.Arrays;
import java.util.List;

import org.springframework.lang.NonNull;

public class RaplConfigurationFile extends RaplConfigurationBase {
	@ArgumentValidation.DirectoryPath
	private String output;

	public RaplConfigurationFile(Integer samplingRate, Integer numberSamples, String input, String output,
	 String[] tests) {
		super(samplingRate, numberSamples, input, tests);
		this.output = output;
	}

	@Override
	@NonNull
	public List<KeyValuePair<String, String>> prepareParameters() {
		// The parent list is mutable, so entries are appended after the test entry. Example: tests
		// {"a.T#x"}, output "/tmp/out", rate 50 give test=a.T#x, outputFolder=/tmp/out,
		// samplingRate=50 in that order.
		List<KeyValuePair<String, String>> params = super.prepareParameters();
		params.add(new KeyValuePair<>("outputFolder", getOutput()));
		// String concatenation renders a null rate as the text null instead of throwing.
		params.add(new KeyValuePair<>("samplingRate", "" + getSamplingRate()));

		return params;
	}

	public static RaplConfigurationFileBuilder builder() {
		return new RaplConfigurationFileBuilder();
	}

	public String getOutput() {
		return output;
	}

	/**
	 * Setters return the builder for chaining; values never set stay null and reach the
	 * constructor as null.
	 */
	public static class RaplConfigurationFileBuilder {
		private Integer samplingRate;
		private Integer numberSamples;
		private String input;
		private String output;
		private String[] tests;

		RaplConfigurationFileBuilder() {
		}

		public RaplConfigurationFileBuilder samplingRate(final Integer samplingRate) {
			this.samplingRate = samplingRate;
			return this;
		}

		public RaplConfigurationFileBuilder numberSamples(final Integer numberSamples) {
			this.numberSamples = numberSamples;
			return this;
		}

		public RaplConfigurationFileBuilder input(final String input) {
			this.input = input;
			return this;
		}

		public RaplConfigurationFileBuilder output(final String output) {
			this.output = output;
			return this;
		}

		public RaplConfigurationFileBuilder tests(final String[] tests) {
			this.tests = tests;
			return this;
		}

		public RaplConfigurationFile build() {
			return new RaplConfigurationFile(samplingRate, numberSamples, input, output, tests);
		}

		/**
		 * Arrays.deepToString prints the test names rather than the array's identity.
		 */
		@Override
		public String toString() {
			return "RaplConfigurationFile.RaplConfigurationFileBuilder(samplingRate=" + samplingRate +
			 ", numberSamples=" + numberSamples + ", input=" + input + ", output=" + output + ", tests=" +
			 Arrays.deepToString(tests) + ")";
		}
	}
}
