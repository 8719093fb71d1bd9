/*
 * Result abstraction exposing a single int value through result().
 */
package at.mana.exec;

public interface CommandResult {
    public int result();
}
