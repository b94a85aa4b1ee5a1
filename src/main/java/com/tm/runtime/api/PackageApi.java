/*
 * Declares package manager reads that return the SDK's own holders for package and application
 * info. It adds uid-to-name, uid-to-packages and label lookups, and the installed package list.
 */
package com.tm.runtime.api;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tm.trace.data.app.AppInfoData;
import com.tm.trace.data.app.PackageInfoData;

import java.util.List;

public interface PackageApi {
    PackageInfoData getPackageInfo(String name);

    /**
     * Flags are passed through, so services in the result depend on them.
     */
    PackageInfoData loadPackageInfo(String name, int flags);

    String getAppNameForUid(int uid);

    String[] getPackagesForUid(int uid);

    List<PackageInfo> getInstalledPackages(int flags);

    AppInfoData getApplicationInfo(String packageName, int flags);

    String getApplicationLabel(ApplicationInfo info);
}
