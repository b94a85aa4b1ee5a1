/*
 * Traffic counts for one uid over a time range; rx and tx bytes are mutable so merging can add
 * into a bucket, and totalBytes sums them.
 */
package app.usage.aggregation.bucket

data class TimeBucket(
    val uid: Int = -1,
    val startTs: Long = 0,
    val endTs: Long = 0,
    var rxBytes: Long = 0,
    var txBytes: Long = 0
) {
    fun totalBytes(): Long = rxBytes + txBytes

    override fun toString(): String =
        "DataBucket(uid=$uid, startTs=$startTs, endTs=$endTs, rxBytes=$rxBytes, txBytes=$txBytes)"

    companion object
}
