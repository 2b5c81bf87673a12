package callbacks

/** State of the connection to Play Billing. */
interface BillingClientListener {
    /** Connected, and the owned purchases have been read. */
    fun onClientReady()

    /** A connection was asked for while one already stood. */
    fun onClientAllReadyConnected()

    fun onPurchasesUpdated()

    fun onClientInitError()
}
