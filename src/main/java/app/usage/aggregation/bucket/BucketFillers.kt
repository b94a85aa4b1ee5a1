/*
 * Singleton UsageBucketFiller typed with LocalDateTime and a map from LocalDateTime to
 * UsageBucket.
 */
package app.usage.aggregation.bucket

import com.ixvoza.netperformx.data.UsageBucket
import java.time.LocalDateTime

object BucketFillers : UsageBucketFiller<LocalDateTime, Map<LocalDateTime, UsageBucket>>()
