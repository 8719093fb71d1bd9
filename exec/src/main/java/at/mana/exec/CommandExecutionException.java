package at.mana.exec;

/**
 * Raised when a command cannot be run or its run fails.
 */
public class CommandExecutionException extends Exception {
    /**
     * Only a message is kept; the cause's text is folded into it.
     */
    public CommandExecutionException(String message) {
        super(message);
    }
}
