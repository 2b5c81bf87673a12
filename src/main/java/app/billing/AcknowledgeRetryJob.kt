package app.billing

import billing.BillingHelper
import kotlinx.coroutines.delay

// Waits before running the acknowledgment check again with the next attempt number.
internal suspend fun acknowledgeRetryJob(
    owner: BillingHelper,
    attempt: Int,
) {
    delay(3000L)
    // The next attempt number is what eventually stops the chain at the limit of 3.
    owner.scheduleRetry(attempt + 1)
}
