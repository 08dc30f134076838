package flutter;

/**
 * Whether the home Flutter page has the sign-in information it asked for; a Flutter page that
 * resumes while it is cached checks the Flutter login again.
 */
public class FlutterLoginState {
    public static boolean isLoginInfoCached;
}
