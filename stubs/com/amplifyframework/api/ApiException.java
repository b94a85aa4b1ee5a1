// Stand-in for Amplify's ApiException (library not served): a failed API call.
package com.amplifyframework.api;

import com.amplifyframework.AmplifyException;

public class ApiException extends AmplifyException {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
