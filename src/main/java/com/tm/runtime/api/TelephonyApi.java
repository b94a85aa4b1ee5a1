/*
 * Empty interface; implementers have no declared members to provide here.
 */
package com.tm.runtime.api;

public interface TelephonyApi {
}
