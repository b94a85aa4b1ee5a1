// Stand-in for Amplify's Amplify facade (library not served): plugins are added, then configured from the app's
// res/raw/amplifyconfiguration.json ({"<category>": {"plugins": {"<pluginKey>": {...}}}}).
package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.api.ApiCategory;
import com.amplifyframework.api.aws.AWSApiPlugin;
import com.amplifyframework.core.plugin.Plugin;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Amplify {
    public static final ApiCategory API = new ApiCategory();

    private static final Map<String, Plugin> PLUGINS = new LinkedHashMap<>();

    private Amplify() {
    }

    public static void addPlugin(Plugin plugin) throws AmplifyException {
        PLUGINS.put(plugin.getPluginKey(), plugin);
        if (plugin instanceof AWSApiPlugin) {
            API.addPlugin((AWSApiPlugin) plugin);
        }
    }

    /**
     * Each call re-reads the file and reconfigures the plugins, whereas Amplify itself throws an
     * AmplifyException when configure is called after a successful first call.
     */
    public static void configure(Context context) throws AmplifyException {
        int id = context.getResources().getIdentifier("amplifyconfiguration", "raw", context.getPackageName());
        if (id == 0) {
            throw new AmplifyException("No res/raw/amplifyconfiguration.json in " + context.getPackageName(), null);
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            JSONObject config = new JSONObject(out.toString("UTF-8"));
            Iterator<String> categories = config.keys();
            while (categories.hasNext()) {
                JSONObject category = config.optJSONObject(categories.next());
                JSONObject plugins = category == null ? null : category.optJSONObject("plugins");
                if (plugins == null) continue;
                for (Plugin plugin : PLUGINS.values()) {
                    JSONObject pluginConfig = plugins.optJSONObject(plugin.getPluginKey());
                    if (pluginConfig != null) plugin.configure(pluginConfig);
                }
            }
        } catch (Exception e) {
            throw new AmplifyException("Could not read amplifyconfiguration.json", e);
        }
    }
}
