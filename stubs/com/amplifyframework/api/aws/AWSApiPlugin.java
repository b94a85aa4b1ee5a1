// Stand-in for Amplify's AWSApiPlugin (library not served): keeps the REST endpoints named in
// amplifyconfiguration.json and makes plain HTTP GETs to them (no request signing).
package com.amplifyframework.api.aws;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.api.rest.RestResponse;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.plugin.Plugin;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AWSApiPlugin implements Plugin {
    private final List<String> restEndpoints = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public String getPluginKey() {
        return "awsAPIPlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration) throws Exception {
        restEndpoints.clear();
        Iterator<String> apiNames = pluginConfiguration.keys();
        while (apiNames.hasNext()) {
            JSONObject api = pluginConfiguration.getJSONObject(apiNames.next());
            if ("REST".equals(api.optString("endpointType"))) {
                restEndpoints.add(api.getString("endpoint"));
            }
        }
    }

    /** GET on the first REST endpoint configured, on a background thread; the callbacks run on that thread. */
    public void get(RestOptions options, Consumer<RestResponse> onResponse, Consumer<ApiException> onFailure) {
        if (restEndpoints.isEmpty()) {
            onFailure.accept(new ApiException("No REST API configured", null));
            return;
        }
        String endpoint = restEndpoints.get(0);
        executor.execute(() -> {
            RestResponse response;
            try {
                response = request(endpoint, options);
            } catch (IOException e) {
                onFailure.accept(new ApiException("GET " + options.getPath() + " failed", e));
                return;
            }
            onResponse.accept(response);
        });
    }

    private static RestResponse request(String endpoint, RestOptions options) throws IOException {
        StringBuilder url = new StringBuilder(endpoint.replaceAll("/+$", "")).append(options.getPath());
        char separator = '?';
        for (Map.Entry<String, String> param : options.getQueryParameters().entrySet()) {
            url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = stream.read(buffer)) != -1) body.write(buffer, 0, n);
                }
            }
            // The status code only picks the stream and is then dropped, while Amplify's own
            // RestResponse also carries the code.
            return new RestResponse(body.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
