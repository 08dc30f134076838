package alert;

/**
 * Keeps the text of the last login-expired alert that Flutter asked to show.
 */
public class AlertContentHolder {
    public static String lastContent;
}
