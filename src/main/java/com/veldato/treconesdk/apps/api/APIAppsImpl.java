/*
 * Implements APIApps around the DataBaseHelper given at construction.
 */
package com.veldato.treconesdk.apps.api;

import com.veldato.treconesdk.database.DataBaseHelper;

public class APIAppsImpl implements APIApps {

    private DataBaseHelper dataBaseHelper;

    public APIAppsImpl(DataBaseHelper dataBaseHelper) {
        this.dataBaseHelper = dataBaseHelper;
    }
}
