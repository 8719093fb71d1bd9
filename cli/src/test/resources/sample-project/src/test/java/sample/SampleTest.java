package sample;

import static org.junit.Assert.fail;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import org.junit.Test;

/** Test data: each run of records appends the properties it was given to runs.txt in the project folder. */
public class SampleTest {
    @Test
    public void records() throws Exception {
        // Properties that are not set print as "null".
        String line = "outputFolder=" + System.getProperty("outputFolder") + " port=" + System.getProperty("port")
                + " samplingRate=" + System.getProperty("samplingRate") + " test=" + System.getProperty("test") + "\n";
        // The relative path resolves against the working directory of the test run, which the CLI
        // tests expect to be the project folder. APPEND adds one line per sample.
        Files.write(Paths.get("runs.txt"), line.getBytes(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    @Test
    public void fails() {
        fail("this test fails on purpose");
    }
}
