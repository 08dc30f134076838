// Stand-in for the APNG library (com.linecorp.apng), which no registry here serves: the error a
// file that is no readable APNG gives.
package com.linecorp.apng.decoder;

public class ApngException extends Exception {
    private final int errorCode;

    public ApngException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
