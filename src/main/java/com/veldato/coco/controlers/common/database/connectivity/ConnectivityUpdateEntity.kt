/*
 * Partial row that sets a connectivity entry's elapsed time and signal, matched by id.
 */
package com.veldato.coco.controlers.common.database.connectivity

data class ConnectivityUpdateEntity (
    val id:Int?,
    val elapsedTime:Long,
    val signalMedia: Int
    )
