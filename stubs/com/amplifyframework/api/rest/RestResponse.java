// Stand-in for Amplify's RestResponse (library not served): status code and body of a REST reply.
package com.amplifyframework.api.rest;

import java.nio.charset.StandardCharsets;

public final class RestResponse {
    private final int code;
    private final Data data;

    public RestResponse(int code, byte[] body) {
        this.code = code;
        this.data = new Data(body);
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static final class Data {
        private final byte[] rawBytes;

        Data(byte[] rawBytes) {
            this.rawBytes = rawBytes;
        }

        public byte[] getRawBytes() {
            return rawBytes;
        }

        public String asString() {
            return new String(rawBytes, StandardCharsets.UTF_8);
        }
    }
}
