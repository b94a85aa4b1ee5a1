package com.veldato.coco.views.consumption.calculator

/**
 * Bundle argument keys for fragments in this package.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
