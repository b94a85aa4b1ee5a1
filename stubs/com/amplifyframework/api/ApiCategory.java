// Stand-in for Amplify's ApiCategory (library not served): hands REST calls to the API plugin that was added.
package com.amplifyframework.api;

import com.amplifyframework.api.aws.AWSApiPlugin;
import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.api.rest.RestResponse;
import com.amplifyframework.core.Consumer;

public final class ApiCategory {
    private AWSApiPlugin plugin;

    public void addPlugin(AWSApiPlugin plugin) {
        this.plugin = plugin;
    }

    public void get(RestOptions options, Consumer<RestResponse> onResponse, Consumer<ApiException> onFailure) {
        if (plugin == null) {
            onFailure.accept(new ApiException("No API plugin added", null));
            return;
        }
        plugin.get(options, onResponse, onFailure);
    }
}
