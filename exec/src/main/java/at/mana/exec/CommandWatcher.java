/*
 * Handle passed to result handlers, offering stop and kill requests for a command.
 */
package at.mana.exec;

public interface CommandWatcher{
    public void stopCommandExecution();
    public void killCommandExecution();
}
