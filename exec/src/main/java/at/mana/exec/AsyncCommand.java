/*
 * Command variant that hands its result to a handler instead of returning it.
 */
package at.mana.exec;

public interface  AsyncCommand<R> extends Command<R> {
    public void executeAsync(CommandResultHandler<R> processor)   throws CommandExecutionException;
}
