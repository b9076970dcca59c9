// Stand-in for Algolia InstantSearch 3's connection types (com.algolia.instantsearch.core.connection),
// which are not served: a link between components that can be connected and disconnected.
package com.algolia.instantsearch.core.connection

interface Connection {
    val isConnected: Boolean
    fun connect()
    fun disconnect()
}

open class AbstractConnection : Connection {
    override var isConnected: Boolean = false
        protected set

    override fun connect() {
        isConnected = true
    }

    override fun disconnect() {
        isConnected = false
    }
}

/** Connects each connection it is given. */
class ConnectionHandler(vararg connections: Connection) {
    private val connections = mutableListOf<Connection>()

    init {
        connections.forEach { plusAssign(it) }
    }

    operator fun plusAssign(connection: Connection) {
        connection.connect()
        connections += connection
    }

    /** Disconnects each connection it holds. */
    fun disconnect() = connections.forEach { it.disconnect() }

    /** Disconnects each connection it holds and forgets them. */
    fun clear() {
        disconnect()
        connections.clear()
    }
}
