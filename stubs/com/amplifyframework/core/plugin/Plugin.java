// Stand-in for Amplify's Plugin (library not served): a category plugin, configured from its part of
// amplifyconfiguration.json.
package com.amplifyframework.core.plugin;

import org.json.JSONObject;

public interface Plugin {
    /** The key of this plugin's settings under its category's "plugins". */
    String getPluginKey();

    void configure(JSONObject pluginConfiguration) throws Exception;
}
