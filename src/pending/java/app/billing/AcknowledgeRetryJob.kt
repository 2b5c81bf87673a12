package app.billing

import app.core.BillingOwner
import kotlinx.coroutines.delay

// Waits before running the acknowledgment check again with the next attempt number.
internal suspend fun acknowledgeRetryJob(
    owner: BillingOwner,
    attempt: Int,
) {
    delay(3000L)
    // The next attempt number is what eventually stops the chain at the limit of 3.
    owner.scheduleRetry(attempt + 1)
}
