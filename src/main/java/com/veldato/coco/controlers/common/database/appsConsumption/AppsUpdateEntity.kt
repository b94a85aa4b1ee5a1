/*
 * Plain holder pairing a nullable id with an elapsed time and a media signal value.
 */
package com.veldato.coco.controlers.common.database.appsConsumption

data class AppsUpdateEntity(
    val id: Int?,
    val elapsedTime: Long,
    val signalMedia: Int,
)
