package com.tm.monitoring

/**
 * A part of the core that adds its own section, named getName() and led by getVersion(), to each
 * message the core sends.
 */
interface ReportProvider {
    fun getName(): String
    fun getVersion(): String
    fun getReport(): Report

    /**
     * Builds the section body; null adds no section.
     */
    fun interface Report {
        fun build(): StringBuilder?
    }
}
