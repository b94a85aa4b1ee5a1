package app.usage.aggregation.bucket

/**
 * Key and span rules plus the uid given to each merged group.
 */
interface BucketBoundary<K> : BucketKeyStrategy<TimeBucket, K> {
    /** Uid given to the bucket merged from a group. */
    fun uidOf(bucket: TimeBucket): Int = 1
}
