package com.tm.tasklog

import com.tm.message.Message
import com.tm.monitoring.ErrorLogger
import com.tm.monitoring.ReportProvider
import com.tm.tasks.remote.RemoteTask

/**
 * Log a task for further analysis
 */
internal object RemoteTaskLogger
	: ReportProvider
{
	// Writes one entry per call under the "RemoteTaskLog" tag through the shared ErrorLogger.
	@JvmStatic
	fun log(taskId: RemoteTask, success: Boolean) {
		ErrorLogger
			.getInstance()
			.log("RemoteTaskLog", buildEntry(taskId, success)
					.toString())
	}

	// The state's builder is always null, so this provider adds no body to reports.
	override fun getReport(): ReportProvider.Report =
		NullLogBuilder
	
	override fun getName() =
		"RemoteTaskLog"
	
	override fun getVersion() =
		"v{1}"
	
	// Runs once, on first access to this object, so the provider is registered before the first
	// entry is logged.
	init {
		ErrorLogger
			.getInstance()
			.addReportProvider(this)
	}

	// All task fields are nested under the single key "e".
	private fun buildEntry(taskId: RemoteTask, success: Boolean) =
		Message().put("e", Message()
				.putTimestamp("ts", taskId.timestamp)
				.putTimestamp("tsLastProc", taskId.lastProcessedTimestamp)
				.put("maxAge", taskId.maxAge)
				.put("id", taskId.id)
				.put("processed", success)
				.put("source", taskId.source.key)
				.put("campaignId", taskId.campaignId))

	/**
	 * State that provides no builder
	 */
	private object NullLogBuilder
		: ReportProvider.Report
	{
		override fun build(): StringBuilder? =
			null
	}
}
