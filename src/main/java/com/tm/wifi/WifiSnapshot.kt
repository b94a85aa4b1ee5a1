/*
 * Copies the readings of an Android WifiInfo into an immutable value with field-by-field equality.
 * The factory reads each getter once. On SDK R and newer it also reads the maximum receive and
 * transmit link speeds and the Wi-Fi standard. Each of those three reads is wrapped so that a
 * thrown error is logged through TMCoreMediator and replaced by a fallback: -1 for the speeds,
 * WIFI_STANDARD_UNKNOWN for the standard. Below R the fallbacks are used directly. Two snapshots
 * with the same nine readings compare equal, so callers can detect real changes.
 */
package com.tm.wifi

import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.os.Build
import com.tm.monitoring.TMCoreMediator
import com.tm.util.isSdkAtLeast

class WifiSnapshot(
	val ssid: String,
	val bssid: String,
	val linkSpeed: Int,
	val networkId: Int,
	val rssi: Int,
	val maxSupportedRxLinkSpeedMbps: Int,
	val maxSupportedTxLinkSpeedMbps: Int,
	val wifiStandard: Int,
	val macAddress: String
) {
	companion object Factory {
		@JvmStatic
		fun from(wifiInfo: WifiInfo): WifiSnapshot {
			val ssid = wifiInfo.ssid
			// A null BSSID is stored as an empty string so the non-null property, equals and
			// hashCode hold.
			val bssid = wifiInfo.bssid ?: ""
			val linkSpeed = wifiInfo.linkSpeed
			val networkId = wifiInfo.networkId
			val rssi = wifiInfo.rssi

			@Suppress("DEPRECATION")
			val maxSupportedRxLinkSpeedMbps =
				if (isSdkAtLeast(Build.VERSION_CODES.R)) {
					// Catching Throwable rather than Exception means even linkage errors on
					// unusual devices yield -1 instead of aborting the snapshot.
					try {
						wifiInfo.maxSupportedRxLinkSpeedMbps
					} catch (t: Throwable) {
						TMCoreMediator.logException(t)
						-1
					}
				} else {
					-1
				}

			@Suppress("DEPRECATION")
			val maxSupportedTxLinkSpeedMbps =
				if (isSdkAtLeast(Build.VERSION_CODES.R)) {
					try {
						wifiInfo.maxSupportedTxLinkSpeedMbps
					} catch (t: Throwable) {
						TMCoreMediator.logException(t)
						-1
					}
				} else {
					-1
				}

			// WIFI_STANDARD_UNKNOWN is used both below R and when the getter throws.
			val wifiStandard =
				if (isSdkAtLeast(Build.VERSION_CODES.R)) {
					try {
						wifiInfo.wifiStandard
					} catch (t: Throwable) {
						TMCoreMediator.logException(t)
						ScanResult.WIFI_STANDARD_UNKNOWN
					}
				} else {
					ScanResult.WIFI_STANDARD_UNKNOWN
				}
			val macAddress = wifiInfo.macAddress

			return WifiSnapshot(
				ssid = ssid,
				bssid = bssid,
				linkSpeed = linkSpeed,
				networkId = networkId,
				rssi = rssi,
				maxSupportedRxLinkSpeedMbps = maxSupportedRxLinkSpeedMbps,
				maxSupportedTxLinkSpeedMbps = maxSupportedTxLinkSpeedMbps,
				wifiStandard = wifiStandard,
				macAddress = macAddress
			)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true
		if (other is WifiSnapshot) {
			return ssid == other.ssid && bssid == other.bssid && linkSpeed == other.linkSpeed
				&& networkId == other.networkId && rssi == other.rssi
				&& maxSupportedRxLinkSpeedMbps == other.maxSupportedRxLinkSpeedMbps
				&& maxSupportedTxLinkSpeedMbps == other.maxSupportedTxLinkSpeedMbps
				&& wifiStandard == other.wifiStandard && macAddress == other.macAddress
		}
		return false
	}

	/**
	 * Combines exactly the nine properties that equals compares, with the usual 31 multiplier, so
	 * equal snapshots always hash equally.
	 */
	override fun hashCode(): Int {
		var result = ssid.hashCode()
		result = 31 * result + bssid.hashCode()
		result = 31 * result + linkSpeed
		result = 31 * result + networkId
		result = 31 * result + rssi
		result = 31 * result + maxSupportedRxLinkSpeedMbps
		result = 31 * result + maxSupportedTxLinkSpeedMbps
		result = 31 * result + wifiStandard
		result = 31 * result + macAddress.hashCode()
		return result
	}

	override fun toString(): String =
		"NPWifiInfo(SSID=$ssid, BSSID=$bssid, linkSpeed=$linkSpeed, networkId=$networkId, rssi=$rssi, maxSupportedRxLinkSpeedMbps=$maxSupportedRxLinkSpeedMbps, maxSupportedTxLinkSpeedMbps=$maxSupportedTxLinkSpeedMbps, wifiStandard=$wifiStandard, macAddress=$macAddress)"
}
