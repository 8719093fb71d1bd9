/*
 * Runs real Maven, which must be on PATH, through commands made by the factory, once against a
 * minimal project and once against a folder without a pom.
 */
package at.mana.exec.command.impl.maven;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MavenCommandTest {
    private final MavenCommandFactory factory = new MavenCommandFactory();

    @Test
    void successfulRunGivesZeroAndItsOutput(@TempDir Path project) throws Exception {
        // The smallest valid pom, enough for clean to succeed.
        Files.writeString(project.resolve("pom.xml"), "<project><modelVersion>4.0.0</modelVersion>"
                + "<groupId>t</groupId><artifactId>empty</artifactId><version>1</version></project>");
        MavenCleanCommand command = factory.createMavenCommand(MavenCleanCommand.class, project.toString());
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        command.registerOutputStream(output);

        // Exit code 0, together with BUILD SUCCESS in the captured bytes, shows that Maven's
        // output reaches the registered stream.
        assertEquals(0, command.execute().result());
        assertTrue(output.toString().contains("BUILD SUCCESS"), output::toString);
    }

    @Test
    void failedRunGivesNonZero(@TempDir Path folderWithoutPom) throws Exception {
        MavenTestCommand command = factory.createMavenCommand(MavenTestCommand.class, folderWithoutPom.toString());
        // Without a pom Maven fails, which shows up as a non-zero result rather than an exception.
        assertNotEquals(0, command.execute(new MavenParameters()).result());
    }
}
