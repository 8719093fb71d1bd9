/*
 * Configuration for sending energy samples to a network port: on top of the shared parameters it
 * adds the port and the sampling rate. Instances are made through the nested builder, whose build
 * passes every collected value to the constructor.
 */
package at.mana.cli.handler;

import at.mana.core.util.KeyValuePair;

import java.util.Arrays;
import java.util.List;

import org.springframework.lang.NonNull;

public class RaplConfigurationSocket extends RaplConfigurationBase {
	private Integer port;

	public RaplConfigurationSocket(Integer samplingRate, Integer numberSamples, String input, Integer port,
	 String[] tests) {
		super(samplingRate, numberSamples, input, tests);
		this.port = port;
	}

	@Override
	@NonNull
	public List<KeyValuePair<String, String>> prepareParameters() {
		// Example: no tests, port 9000 and rate 50 give port=9000 then samplingRate=50; with
		// tests, the test entry comes first.
		List<KeyValuePair<String, String>> params = super.prepareParameters();
		// Concatenation renders a null port as the text null instead of throwing.
		params.add(new KeyValuePair<>("port", "" + getPort()));
		params.add(new KeyValuePair<>("samplingRate", "" + getSamplingRate()));

		return params;
	}

	public static RaplConfigurationSocketBuilder builder() {
		return new RaplConfigurationSocketBuilder();
	}

	public Integer getPort() {
		return port;
	}

	/**
	 * Chained setters; values never set reach the constructor as null.
	 */
	public static class RaplConfigurationSocketBuilder {
		private Integer samplingRate;
		private Integer numberSamples;
		private String input;
		private Integer port;
		private String[] tests;

		RaplConfigurationSocketBuilder() {
		}

		public RaplConfigurationSocketBuilder samplingRate(final Integer samplingRate) {
			this.samplingRate = samplingRate;
			return this;
		}

		public RaplConfigurationSocketBuilder numberSamples(final Integer numberSamples) {
			this.numberSamples = numberSamples;
			return this;
		}

		public RaplConfigurationSocketBuilder input(final String input) {
			this.input = input;
			return this;
		}

		public RaplConfigurationSocketBuilder port(final Integer port) {
			this.port = port;
			return this;
		}

		public RaplConfigurationSocketBuilder tests(final String[] tests) {
			this.tests = tests;
			return this;
		}

		public RaplConfigurationSocket build() {
			return new RaplConfigurationSocket(samplingRate, numberSamples, input, port, tests);
		}

		/**
		 * Arrays.deepToString shows the test names instead of the array's identity.
		 */
		@Override
		public String toString() {
			return "RaplConfigurationSocket.RaplConfigurationSocketBuilder(samplingRate=" + samplingRate +
			 ", numberSamples=" + numberSamples + ", input=" + input + ", port=" + port + ", tests=" +
			 Arrays.deepToString(tests) + ")";
		}
	}
}
