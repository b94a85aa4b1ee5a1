// Stand-in for Amplify's AWSCognitoAuthPlugin (library not served). Sign-in is not rebuilt: the plugin is accepted
// and keeps nothing.
package com.amplifyframework.auth.cognito;

import com.amplifyframework.core.plugin.Plugin;

import org.json.JSONObject;

public class AWSCognitoAuthPlugin implements Plugin {
    @Override
    public String getPluginKey() {
        return "awsCognitoAuthPlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration) {
    }
}
