package app.usage.aggregation.bucket

import com.ixvoza.netperformx.time.TimeSpan

/**
 * K is out-projected, so a strategy with a narrower key fits wider-key uses.
 */
interface BucketKeyStrategy<T, out K> {
    /**
     * Extracts a key from the given bucket item to determine grouping.
     */
    fun keyOf( item: T ): K

    /**
     * Calculates the time span covered by a group of buckets.
     */
    fun spanOf( items: List<T> ): TimeSpan
}
