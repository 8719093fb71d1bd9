package at.mana.exec.command.impl.maven;

import org.springframework.stereotype.Component;

/**
 * Creates Maven commands of a given type for a project folder.
 */
@Component
public class MavenCommandFactory {
    public <C extends MavenCommand> C createMavenCommand(Class<C> type, String projectFolder) {
        try {
            // Needs a public constructor taking only the project folder. Any reflective failure
            // becomes an IllegalArgumentException.
            return type.getConstructor(String.class).newInstance(projectFolder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
    }
}
