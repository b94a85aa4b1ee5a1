// Stand-in for Amplify's RestResponse (library not served): the body of a REST reply.
package com.amplifyframework.api.rest;

import java.nio.charset.StandardCharsets;

public final class RestResponse {
    private final Data data;

    public RestResponse(byte[] body) {
        this.data = new Data(body);
    }

    public Data getData() {
        return data;
    }

    public static final class Data {
        private final byte[] rawBytes;

        Data(byte[] rawBytes) {
            this.rawBytes = rawBytes;
        }

        public String asString() {
            return new String(rawBytes, StandardCharsets.UTF_8);
        }
    }
}
