package com.tm.tasklog

import com.tm.message.Message
import com.tm.monitoring.ReportProvider
import com.tm.monitoring.TMCoreMediator
import com.tm.tasks.remote.RemoteTask

/**
 * Log a task for further analysis
 */
internal object RemoteTaskLogger
	: ReportProvider
{
	// Writes one entry per call under the "RemoteTaskLog" tag through the shared TMCoreMediator.
	@JvmStatic
	fun log(task: RemoteTask, success: Boolean) {
		TMCoreMediator
			.getInstance()
			.log("RemoteTaskLog", buildEntry(task, success)
					.toString())
	}

	// The report always builds null, so this provider adds no body to reports.
	override fun getReport(): ReportProvider.Report =
		NullLogBuilder
	
	override fun getName() =
		"RemoteTaskLog"
	
	override fun getVersion() =
		"v{1}"
	
	// Runs once, on first access to this object, so the provider is registered before the first
	// entry is logged.
	init {
		TMCoreMediator
			.getInstance()
			.addReportProvider(this)
	}

	// All task fields are nested under the single key "e".
	private fun buildEntry(task: RemoteTask, success: Boolean) =
		Message().put("e", Message()
				.putTimestamp("ts", task.timestamp)
				.putTimestamp("tsLastProc", task.lastProcessedTimestamp)
				.put("maxAge", task.maxAge)
				.put("id", task.id)
				.put("processed", success)
				.put("source", task.source.key)
				.put("campaignId", task.campaignId))

	/**
	 * Report that builds nothing
	 */
	private object NullLogBuilder
		: ReportProvider.Report
	{
		override fun build(): StringBuilder? =
			null
	}
}
