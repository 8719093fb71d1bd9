/*
 * Checks that "a/../b" collapses to b under the working directory.
 */
package at.mana.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class FileUtilsTest {
    @Test
    void relativePathBecomesAbsoluteAndNormalized() {
        assertEquals(Paths.get("").toAbsolutePath().resolve("b").toString(), FileUtils.normalizePath("a/../b"));
    }
}
