package com.veldato.treconesdk.dataobject.businessobjects;

/**
 * Returned by APIUIValue.getUIValues, which nothing implements yet; no member of it is read.
 */
public class UIValueBO {
}
