/*
 * Wraps PackageManager behind PackageApi and converts package and application info into the
 * program's PackageInfoData and AppInfoData types. A package that is not installed, or a missing
 * manager, yields an empty default object instead of null, and name lookups yield "" without a
 * manager. Uids that UidUtils treats as special get their name from UidUtils without asking the
 * package manager.
 */
package com.tm.runtime;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tm.runtime.api.PackageApi;
import com.tm.trace.data.app.AppInfoData;
import com.tm.trace.data.app.PackageInfoData;
import com.tm.util.UidUtils;

import java.util.ArrayList;
import java.util.List;

public class PackageManagerWrapper implements PackageApi {
    private Context context;
    private PackageManager packageManager;

    PackageManagerWrapper(Context context) {
        this.context = context;
    }

    /**
     * Taken from the context rather than a system service and cached once non-null.
     */
    private PackageManager getPackageManager() {
        if (packageManager == null) {
            packageManager = context.getPackageManager();
        }

        return packageManager;
    }
    @Override
    public PackageInfoData getPackageInfo(final String name) {
        // Requests package info with GET_META_DATA, so meta-data is included.
        return loadPackageInfo(name, PackageManager.GET_META_DATA);
    }

    @Override
    public PackageInfoData loadPackageInfo(final String name, final int flags) {
        if (getPackageManager() != null) {
            try {
                return PackageInfoData.from(packageManager.getPackageInfo(name, flags));
            } catch (PackageManager.NameNotFoundException e) {
                // package not installed; an empty result is returned below
            }
        }

        // Callers receive an empty PackageInfoData, never null, for an unknown package, so they
        // must check its contents.
        return new PackageInfoData();
    }

    @Override
    public String getAppNameForUid(int uid) {
        // The special-uid check runs first, so such uids never reach getNameForUid.
        return UidUtils.isSpecialUid(uid)
                ? UidUtils.getSpecialUidName(uid)
                : getPackageManager() != null ? getPackageManager().getNameForUid(uid) : "";
    }

    @Override
    public String[] getPackagesForUid(int uid) {
        // An empty array without a manager; the platform itself may return null for a uid with no
        // packages, so callers must handle both.
        return getPackageManager() != null
                ? getPackageManager().getPackagesForUid(uid)
                : new String[0];
    }

    @Override
    public List<PackageInfo> getInstalledPackages(int flags) {
        // An empty list without a manager.
        return getPackageManager() != null
                ? getPackageManager().getInstalledPackages(flags)
                : new ArrayList<PackageInfo>();
    }

    @Override
    public AppInfoData getApplicationInfo(String packageName, int flags) {
        if (getPackageManager() != null) {
            try {
                return AppInfoData.from(packageManager.getApplicationInfo(packageName, flags));
            } catch (PackageManager.NameNotFoundException e) {
                // package not installed; an empty result is returned below
            }
        }
        // An empty AppInfoData, never null, when the package is not installed or no manager
        // exists.
        return new AppInfoData();
    }

    @Override
    public String getApplicationLabel(ApplicationInfo info) {
        // info.uid is read first, so info must not be null; a label is converted with toString.
        return UidUtils.isSpecialUid(info.uid)
                ? UidUtils.getSpecialUidName(info.uid)
                : getPackageManager() != null
                        ? getPackageManager().getApplicationLabel(info).toString()
                        : "";
    }
}
