// Stand-in for the sign-in SDK (absent): checks of the bind screen's input.
package com.tencent.gcloud.msdk.api.login.ui;

import java.util.regex.Pattern;

public class MSDKLoginUIUtils {
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
