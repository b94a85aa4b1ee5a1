/*
 * Report whose build always yields null, serving as an empty report.
 */
package com.tm.traffic

import com.tm.monitoring.ReportProvider

internal object NullReport : ReportProvider.Report {
	override fun build(): StringBuilder? = null
}
