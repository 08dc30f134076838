package app.util;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * The utility class to work with scope related values.
 */
@KeepForSdk
public final class ScopeUtils {

  /**
   * Converts a set of scopes to an array of their string-uris.
   */
  @KeepForSdk
  public static @NonNull String[] toScopeUriArray(@NonNull Set<Scope> scopes) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(scopes, "scopes can't be null.");
    // The array follows the set's iteration order.
    Scope[] scopesArray = scopes.toArray(new Scope[scopes.size()]);
    com.google.android.gms.common.internal.Preconditions.checkNotNull(scopesArray, "scopes can't be null.");
    String[] scopeUris = new String[scopesArray.length];
    for (int i = 0; i < scopesArray.length; i++) {
      // Each uri keeps the index of its scope.
      scopeUris[i] = scopesArray[i].getScopeUri();
    }
    return scopeUris;
  }
}
