package com.veldato.coco.controlers.common.menuDrawer

/**
 * One row of the navigation drawer.
 */
data class NavigationItemModel(val title: String)
