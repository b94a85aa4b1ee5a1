/*
 * Pairs a TopApp's details with a fixed checked flag.
 */
package com.veldato.coco.controlers.common.database.excludedApps

import com.ixvoza.netperformx.data.TopApp

class ExcludedAppDTO (val appDetails: TopApp, val isChecked: Boolean)
