/*
 * Unchecked exception raised when a module cannot be written; being a RuntimeException it needs no
 * throws clause, though ModuleWriter still declares it.
 */
package at.mana.core.exception;

public class ModuleWriteException extends RuntimeException {
    public ModuleWriteException() {
    }

    public ModuleWriteException(String message) {
        super(message);
    }

    public ModuleWriteException(String message, Throwable cause) {
        super(message, cause);
    }

    public ModuleWriteException(Throwable cause) {
        super(cause);
    }

    /**
     * Lets subclasses turn off suppressed-exception recording or stack-trace capture, as
     * Throwable's matching constructor allows.
     */
    protected ModuleWriteException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
