/*
 * Contract for persisting a module of type M to a path given as a string.
 */
package at.mana.core.analyze.writer;

import at.mana.core.exception.ModuleWriteException;

public interface ModuleWriter<M> {
    void writeModuleToPath(String path, M module) throws ModuleWriteException;
}
