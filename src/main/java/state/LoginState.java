package state;

/**
 * Sign-in key of the current session; cleared when Flutter asks to log out to the login page.
 */
public class LoginState {
    public static String loginKey = "";
}
