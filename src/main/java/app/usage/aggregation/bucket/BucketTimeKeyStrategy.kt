package app.usage.aggregation.bucket

/**
 * Groups [TimeBucket]s by their start time (in milliseconds).
 */
class BucketTimeKeyStrategy : BucketBoundary<Long> {
    override fun keyOf( bucket: TimeBucket ) = bucket.startTs
    /**
     * Each merged bucket gets uid 1.
     */
    override fun uidOf( bucket: TimeBucket ) = 1

    override fun spanOf( buckets: List<TimeBucket> ) =
        BucketSpans.spanOf( buckets )
}
