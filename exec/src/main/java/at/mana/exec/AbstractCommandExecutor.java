/*
 * Empty abstract base that narrows executor types to Command and CommandResult; subclasses supply
 * executeCommand.
 */
package at.mana.exec;

public abstract class AbstractCommandExecutor<C extends Command, R extends CommandResult> implements CommandExecutor<C, R> {

}
