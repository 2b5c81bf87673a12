// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform),
// which the registry does not serve: no consent form is required here, so ads can be requested.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }
}
