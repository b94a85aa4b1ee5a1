package com.tm.traffic

import android.net.TrafficStats
import com.tm.cell.CellLocationFilter
import com.tm.cell.RoCellLocation
import com.tm.core.CellIdentityHelper
import com.tm.core.Config
import com.tm.monitoring.ReportProvider
import com.tm.monitoring.TMCoreMediator
import com.tm.observer.RoCellObserver
import com.tm.observer.TrafficListener
import com.tm.radio.signal.RoSignalStrength
import com.tm.runtime.RuntimeEnvironment

/**
 * Registers itself as cell observer, traffic listener and report provider on construction, then
 * samples total device traffic while collecting.
 */
class BackgroundTraffic(private val mediator: TMCoreMediator) : TrafficListener,
	RoCellObserver, ReportProvider {
	private var collecting = false
	private var tickCount = 0
	private var unchangedCount = 0
	private var dataRoaming = false
	private var lastRxBytes = 0L
	private var lastTxBytes = 0L
	private var signalStrength = RoSignalStrength.createDefault()
	private val sampler = Sampler()
	private val recorder = Recorder(getName())
	private val samples = mutableListOf<Sample>()
	private var cellLocation: RoCellLocation = RuntimeEnvironment.getServiceStateApi().roCellLocation

	companion object {
		@JvmStatic
		val isPermitted: Boolean
			get() = TMCoreMediator.getPermissionModule().hasPermissions()

		private fun Sample.computeTimeDelta(sample: Sample) = timestamp - sample.timestamp

		/**
		 * True when received bytes grew more than sent bytes since the given sample.
		 */
		private fun Sample.isRxDominantPair(sample: Sample) =
			rxBytes - sample.rxBytes > txBytes - sample.txBytes
	}

	init {
		mediator.roObserver.apply {
			addCellObserver(this@BackgroundTraffic) // Hook up for Celllocation and Signalstrength changes
			addTrafficListener(this@BackgroundTraffic)
		}
		mediator.addReportProvider(this)
	}

	fun isCollecting(): Boolean {
		return this.collecting
	}

	override fun onCellLocationChanged(roCellLocation: RoCellLocation, flags: Int) {
		if (roCellLocation.isValidFor(CellLocationFilter.Type.DATA)) {
			this.cellLocation = roCellLocation
		}

		dataRoaming = CellIdentityHelper.isDataRoaming()
	}

	override fun onSignalStrengthChanged(roSignalStrength: RoSignalStrength, flags: Int) {
		if (roSignalStrength.isValidFor(CellLocationFilter.Type.DATA)) {
			this.signalStrength = roSignalStrength
		}
	}

	/**
	 * Pauses rather than stops, so no records are saved and no report is sent.
	 */
	override fun onSuspend() = pause()

	/** Clears the tick and unchanged counters */
	fun reset() {
		tickCount = 0
		unchangedCount = 0
	}

	/** Starts data collection when permitted and not blocked */
	fun start() {
		if (isPermitted) {
			// Check locks and other blockers
			if (!isBlocked) {
				collecting = true
				tickCount = 0
				unchangedCount = 0
				sampler.start()
				recorder.start()
			}
		}
	}

	/** Checks blocked service for data collection */
	private val isBlocked: Boolean
		get() = mediator.roObserver.run {
			getBlockState().isBlocked()
		}

	fun stop() {
		update(suspend = false)
	}

	private fun pause() {
		update(suspend = true)
	}

	/** Stops or pauses data collection */
	private fun update(suspend: Boolean) {
		try {
			// Cleared first, so tick and periodicCheck return early even if pausing or stopping
			// throws.
			this.collecting = false

			if (suspend) {
				this.sampler.pause()
				this.recorder.pause()
			} else {
				this.sampler.stop()

				saveRecords()

				reportTraffic()
			}
		} catch (e: Exception) {
			TMCoreMediator.logException(e)
		}
	}

	private fun saveRecords() {
		this.recorder.save()
	}

	private fun reportTraffic() {
		// Send data to TMCore
		if (isPermitted) {
			val builder = StringBuilder()
			this.sampler.appendReport(builder)
			mediator.addReport(getName(), builder.toString())
		}
	}

	/** Returns false when not collecting or once collection was stopped */
	fun tick(): Boolean {
		// do not continue if not collecting
		if (!collecting) {
			return false
		}

		var continueWithTick = true

		// Only sample() increments tickCount. Once it reaches 30, this call stops collection,
		// saving records and reporting, and returns false.
		if (tickCount < 30) {
			sample()

			if (sampler.hasUpdate()) {
				this.sampler.update()
			}
		} else {
			continueWithTick = false
			stop()
		}

		return continueWithTick
	}

	fun periodicCheck() {
		if (!collecting) {
			return
		}

		// Shares tickCount with tick(); the reset after saving also restarts tick's 30-tick limit.
		if (tickCount < 20) {
			sample()
		} else {
			// store every 20th tick
			saveRecords()
			tickCount = 0
		}

		if (unchangedCount > 4) {
			// store after more than 4 unchanged traffic readings
			saveRecords()
			tickCount = 0
			unchangedCount = 0
		}
	}

	private fun sample() {
		collecting = true

		tickCount++
		// Load traffic stats
		val rxBytes = TrafficStats.getTotalRxBytes()
		val txBytes = TrafficStats.getTotalTxBytes()

		// Skip measurement points with unchanged traffic
		if (rxBytes == lastRxBytes && txBytes == lastTxBytes) {
			// A changed reading does not reset this count. Only reset(), start() and
			// periodicCheck() clear it.
			unchangedCount++
			return
		}

		val sample = Sample()

		sample.timestamp = Config.currentTimeMillis()

		sample.rxBytes = rxBytes
		sample.txBytes = txBytes

		sample.roaming = CellIdentityHelper.isRoaming(false)

		sample.cellLocation = cellLocation
		sample.operatorKey = cellLocation.networkOperatorInfo.operatorKey()

		sample.dataRoaming = dataRoaming
		sample.signalStrength = signalStrength.level()
		sample.isPsRegistered = signalStrength.isPsRegistered()
		sample.cellId = cellLocation.cellId()

		sample.audioLevel = RuntimeEnvironment.getAudioApi().audioLevel()
		sample.wifiSpeed = mediator.getWifiMonitor().linkSpeed()

		recorder.add(sample)
		samples.add(sample)

		// Check speed when speed listeners are registered; without any, the buffer is not kept
		if (TMCoreMediator.getTMListener().backgroundSpeedListener.isNotEmpty()) {
			evaluateSpeed()
		} else {
			samples.clear()
		}

		// Updated only after a sample is built. The first reading compares against 0, so it is
		// always recorded.
		lastRxBytes = rxBytes
		lastTxBytes = txBytes
	}

	override fun getName() = "BGT"

	override fun getVersion() = "version{13}"

	override fun getReport(): ReportProvider.Report = NullReport

	private fun evaluateSpeed() {
		if (samples.size < 2) {
			return
		}
		// We use the first sample in the sample buffer as the start for all
		// comparisons. We'll replace the first sample once we were able to
		// determine the current speed.
		val intervalStart = samples.first()
		val intervalEnd = samples.last()
		// First value has no basis for calculation -> remove
		if (intervalStart.timestamp == 0L) {
			samples.clear()
			return
		}
		// Wait for an interval longer than 20000 between start and end
		if (intervalEnd.computeTimeDelta(intervalStart) <= 20000) {
			return
		}

		val rxBandwidths = IntArray(samples.size)
		val txBandwidths = IntArray(samples.size)
		// Each pair fills only its rx or tx slot and index 0 stays 0. For example, 250,000
		// received bytes over dt 2,000 gives 8*250000/2000 = 1000.
		for (i in samples.size - 1 downTo 1) {
			val next = samples[i]
			val prev = samples[i - 1]

			val dt = next.computeTimeDelta(prev)
			if (dt > 0) {
				if (next.isRxDominantPair(prev)) {
					val rx = next.rxBytes - prev.rxBytes
					rxBandwidths[i] = ((8 * rx) / dt).toInt()
				} else {
					val tx = next.txBytes - prev.txBytes
					txBandwidths[i] = ((8 * tx) / dt).toInt()
				}
			}
		}

		// After sorting, the last element is the maximum. It is 0 when no pair produced a positive
		// rate, and then nothing is reported.
		rxBandwidths.sort()
		txBandwidths.sort()

		val rxMaxBw = rxBandwidths[rxBandwidths.size - 1]
			.toLong()
		val txMaxBw = txBandwidths[txBandwidths.size - 1]
			.toLong()

		// Direction follows the whole interval's dominant traffic; upload is reported only when
		// download is not.
		if (rxMaxBw > 0 && intervalEnd.isRxDominantPair(intervalStart)) {
			TMCoreMediator.getTMListener().reportDownloadSpeed(rxMaxBw)
		} else if (txMaxBw > 0) {
			TMCoreMediator.getTMListener().reportUploadSpeed(txMaxBw)
		}

		samples.clear()
		// The end sample becomes the start of the next interval.
		samples.add(intervalEnd)
	}
}
