package account;

/**
 * Status text of the account cancellation that a web page reports through the JS bridge.
 */
public class AccountCancelState {
    public static String cancelStatus;
}
