/*
 * Empty interface; it declares no members for any implementer.
 */
package com.tm.runtime.api;

public interface PowerApi {
}
