/*
 * Generic contract mapping one parameter object of type P to a result R.
 */
package at.mana.exec;

public interface CommandExecutor<P,R> {
    R executeCommand(P commandParameters);
}
