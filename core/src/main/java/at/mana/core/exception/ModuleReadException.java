/*
 * Unchecked exception raised when a module cannot be read; being a RuntimeException it needs no
 * throws clause, though ModuleReader still declares it.
 */
package at.mana.core.exception;

public class ModuleReadException extends RuntimeException {
    public ModuleReadException() {
    }

    public ModuleReadException(String message) {
        super(message);
    }

    public ModuleReadException(String message, Throwable cause) {
        super(message, cause);
    }

    public ModuleReadException(Throwable cause) {
        super(cause);
    }

    /**
     * Lets subclasses turn off suppressed-exception recording or stack-trace capture, as
     * Throwable's matching constructor allows.
     */
    protected ModuleReadException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
