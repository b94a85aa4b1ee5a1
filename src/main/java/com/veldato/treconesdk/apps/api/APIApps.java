package com.veldato.treconesdk.apps.api;

/**
 * Access to the stored apps, as returned by VeldatoSDK.apps(). No query is called on it yet.
 */
public interface APIApps {
}
