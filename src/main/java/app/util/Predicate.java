package app.util;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * A simple interface for predicates.
 */
@KeepForSdk
public interface Predicate<T> {
  /**
   * Implementations receive a non-null object and return whether it matches.
   */
  @KeepForSdk
  boolean apply(@NonNull T object);
}
