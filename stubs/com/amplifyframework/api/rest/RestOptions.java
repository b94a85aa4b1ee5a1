// Stand-in for Amplify's RestOptions (library not served): path and query parameters of a REST request.
package com.amplifyframework.api.rest;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RestOptions {
    private final String path;
    private final Map<String, String> queryParameters;

    private RestOptions(String path, Map<String, String> queryParameters) {
        this.path = path;
        this.queryParameters = queryParameters;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getQueryParameters() {
        return queryParameters;
    }

    /**
     * Unlike Amplify's builder, this one takes no headers or body, so a request carries only a
     * path and query parameters.
     */
    public static final class Builder {
        private String path = "";
        private final Map<String, String> queryParameters = new LinkedHashMap<>();

        public Builder addPath(String path) {
            this.path = path;
            return this;
        }

        public Builder addQueryParameters(Map<String, String> queryParameters) {
            this.queryParameters.putAll(queryParameters);
            return this;
        }

        public RestOptions build() {
            return new RestOptions(path, Collections.unmodifiableMap(queryParameters));
        }
    }
}
