/*
 * Generic base of the service interfaces, holding only a nested one-method result Callback.
 */
package app.account;

public interface ServiceBase<T> {
    interface Callback<T> {
        /**
         * Handles the data.
         */
        void onResult(T result);
    }
}
