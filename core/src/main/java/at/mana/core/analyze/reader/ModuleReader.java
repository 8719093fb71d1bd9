/*
 * Contract for loading a module of type M from an identifier and a filesystem path.
 */
package at.mana.core.analyze.reader;

import at.mana.core.exception.ModuleReadException;

import java.nio.file.Path;

public interface ModuleReader<M> {
    M readModule(String id, Path path) throws ModuleReadException;
}
