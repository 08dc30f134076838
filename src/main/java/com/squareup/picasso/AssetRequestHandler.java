/*
 * Loads images from the app's bundled assets. c accepts file URIs whose first path segment is
 * android_asset, and f opens the rest of the path through the AssetManager and tags the stream as
 * loaded from DISK.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class AssetRequestHandler extends v_2 {
  public static final String ANDROID_ASSET = "android_asset";
  public static final int ASSET_PREFIX_LENGTH = ("file:///" + ANDROID_ASSET + '/').length();

  public final AssetManager assetManager;
    public AssetRequestHandler(Context context) {
    this.assetManager = context.getAssets();
  }

  @Override public boolean c(t_2 data) {
    Uri uri = data.d;
    return "file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty() && ANDROID_ASSET.equals(uri.getPathSegments().get(0));
  }

  @Override public v_2.a_2 f(t_2 data, int networkPolicy) throws IOException {
    InputStream is = assetManager.open(getFilePath(data));
    return new v_2.a_2(is, Picasso.LoadedFrom.DISK);
  }

  public static String getFilePath(t_2 data) {
    // This cuts by character count instead of parsing the URI, so it depends on the URI string
    // starting with exactly that prefix.
    return data.d.toString().substring(ASSET_PREFIX_LENGTH);
  }
}
