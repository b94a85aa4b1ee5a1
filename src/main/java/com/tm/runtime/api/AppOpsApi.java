/*
 * Checks an app-op's mode for a given uid and package.
 */
package com.tm.runtime.api;

public interface AppOpsApi {
    int checkOp(String op, int uid, String packageName);
}
