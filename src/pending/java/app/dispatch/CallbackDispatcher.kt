/*
 * Routes a received value by kind: kind 0 forwards it to a delegate listener, kind 1 gives a
 * result to an AnchorLinker, and any other kind hands it to every listener queued under a
 * pending-request key, after removing that key.
 */
package app.dispatch

import app.core.AnchorLinker
import app.requests.PendingRequests
import app.requests.Result
import app.listeners.Listener
import java.util.ArrayList

/**
 * Listener whose behaviour is selected by [kind]; [payload] holds the
 * delegate, the receiver of the result or the key of the pending request.
 */
class CallbackDispatcher(
    var payload:Any?,
    val kind:Int
):Listener{

    constructor():this(null,0)

    override fun accept(value:Any?){

        when(kind){

            0->{
                val listener=
                    payload as Listener?
                        ?: throw NullPointerException("Listener is not set.")

                listener.accept(value)
            }

            1->{
                // A null value becomes Result(-3), so the linker always gets a non-null result.
                val result=value as Result? ?: Result(-3)

                (payload as AnchorLinker).onResult(result)
            }

            else->{

                val result=value as Result?

                val listeners=synchronized(PendingRequests.lock){

                    val pending=PendingRequests.pending

                    // Lookup and removal share one lock hold, so a key's listeners are taken only
                    // once; an absent key returns without notifying anyone.
                    val stored=
                        pending[payload as String]
                            as ArrayList<Listener>? ?: return

                    pending.remove(payload as String)

                    stored
                }

                // Listeners run after the lock is released, in stored order.
                for(i in listeners.indices){

                    listeners[i]
                        .accept(result)
                }
            }
        }
    }
}
