/*
 * Pairs a package's data usage with a mutable checked flag, false by default.
 */
package com.veldato.coco.controlers.common.database.excludedApps

class CheckedAppDTO(val packageName: String, val dataQuantity: Long, var checkApp: Boolean = false)
