package app.core

import B.F_2
import androidx.fragment.app.z0_2

class IdAndState {

    @JvmField
    var id: String? = null

    @JvmField
    var state: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdAndState) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return state == other.state
    }

    /**
     * Treats a null id as hash 0, consistent with equals accepting two null ids as
     * equal.
     */
    override fun hashCode(): Int {
        val idHash = (id?.hashCode() ?: 0) * 31
        return F_2.n(state) + idHash
    }

    override fun toString(): String {
        return "IdAndState(id=" + id + ", state=" + z0_2.F(state) + ")"
    }
}
