/*
 * Command producing R; execute throws UnsupportedOperationException unless an implementation
 * overrides it.
 */
package at.mana.exec;

public interface Command<R> {
    default public R execute() throws CommandExecutionException{ throw new UnsupportedOperationException();}
}
