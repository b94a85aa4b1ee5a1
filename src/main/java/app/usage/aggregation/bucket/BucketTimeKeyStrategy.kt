package app.usage.aggregation.bucket

/**
 * Groups [TimeBucket]s by their start time (in milliseconds).
 */
class BucketTimeKeyStrategy : BucketBoundary {
    override fun keyOf( bucket: TimeBucket ) = bucket.startMillis
    /**
     * The inherited weight is computed and discarded. Each bucket counts as 1.
     */
    override fun bucketWeight( bucket: TimeBucket ) =
        super.bucketWeight( bucket ).run { 1 }

    override fun spanOf( buckets: List<TimeBucket> ) =
        BucketSpans.spanOf( buckets )
}
