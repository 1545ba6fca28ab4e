package com.talbeto.homeworkoutpro.util;

/**
 * Result of a billing operation, carrying its message.
 */
public class IabResult {
    String mMessage;

    public IabResult(int response, String message) {
        mMessage = message;
    }

    public String getMessage() { return mMessage; }
}
