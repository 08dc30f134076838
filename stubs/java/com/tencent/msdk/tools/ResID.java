// Stand-in for the older sign-in SDK generation (absent): finds a resource by name.
package com.tencent.msdk.tools;

import android.content.res.Resources;

public class ResID {
    public static int loadIdentifierResource(Resources resources, String name, String type, String packageName) {
        return resources.getIdentifier(name, type, packageName);
    }
}
