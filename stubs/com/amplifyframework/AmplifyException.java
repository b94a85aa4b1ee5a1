// Stand-in for Amplify's AmplifyException (library not served): a failure to set up or use Amplify.
package com.amplifyframework;

public class AmplifyException extends Exception {
    public AmplifyException(String message, Throwable cause) {
        super(message, cause);
    }
}
