package account;

/**
 * Posted on the event bus when the current account or role has changed, so pages listing them
 * reload.
 */
public class AccountSwitchedEvent {
}
