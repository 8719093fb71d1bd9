/*
 * Callbacks for command success and error outcomes, all with no-op defaults.
 */
package at.mana.exec;

public interface CommandResultHandler<R>{
    /**
     * The watcher overloads forward to the one-argument forms, so overriding those alone still
     * receives every call.
     */
    default public void processResult(R result, CommandWatcher watcher){processResult(result);}
    default public void processError(R result, CommandWatcher watcher){processError(result);}
    default public void processResult(R result){}
    default public void processError(R result){}
}
