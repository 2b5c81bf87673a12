// Stand-in for Firebase Performance Monitoring's URL-connection instrumentation
// (com.google.firebase:firebase-perf, which the registry does not serve). Nothing is measured or
// sent here: instrument hands the connection back unchanged, so the caller's request runs as is.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
