package oaid;

/**
 * The answer to OaidHelper.requestOaid: the device's OAID, or an empty one with the reason it
 * could not be read.
 */
public interface OaidCallback {
    void onResult(String oaid, Exception e);
}
