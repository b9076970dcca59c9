package com.salesforce.android.smi.common.internal.util

/**
 * Create a Singleton with a parameter, encapsulates the double lock check of a singleton.
 *
 * With [A] for the parameter and [T] for the type of the singleton.
 */
internal open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)?  = creator
    private val staticCreator: (A) -> T = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        // Fast path: the volatile read avoids locking once an instance exists.
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            // Re-checks under the lock so concurrent first callers create only one instance.
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                // The argument is used only here; later calls ignore their argument.
                val created = creator!!(arg)
                instance = created
                // destroyInstance restores the creator from staticCreator, so a later getInstance
                // can create a new instance.
                creator = null
                created
            }
        }
    }

    fun destroyInstance(): SingletonHolder<T, A> {
        instance = null
        creator = staticCreator
        return this
    }
}
