// Stand-in for the Douyin open SDK (absent): what a share carries.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public interface IMediaObject {
    /** Content URIs of the files shared. */
    ArrayList<String> paths();
}
