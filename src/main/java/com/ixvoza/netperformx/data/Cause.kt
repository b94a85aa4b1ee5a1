/*
 * A closed set of failure reasons carried by ErrorResponse: a missing permission,
 * NetPerformInactive, or a thrown error.
 */
package com.ixvoza.netperformx.data

sealed class Cause{
    data class MissingPermissions(val permission: String) : Cause()
    object NetPerformInactive : Cause()
    data class NonRecoverableProblem(val throwable: Throwable) : Cause()
}
