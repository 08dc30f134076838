/*
 * Declares a public clone method whose return type is the type parameter T.
 */
package sdk.popup;

public interface Copyable<T> {
    T clone();
}
