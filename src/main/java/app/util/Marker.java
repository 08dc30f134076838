/*
 * Empty class whose only content is its two SDK annotations.
 */
package app.util;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
@ShowFirstParty
public class Marker {}
