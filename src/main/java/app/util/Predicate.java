package app.util;

import androidx.annotation.NonNull;

import markers.Keep2;

/**
 * A simple interface for predicates.
 */
@Keep2
public interface Predicate<T> {
  /**
   * Implementations receive a non-null object and return whether it matches.
   */
  @Keep2
  boolean apply(@NonNull T object);
}
