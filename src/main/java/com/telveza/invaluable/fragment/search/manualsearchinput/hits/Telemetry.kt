package com.telveza.invaluable.fragment.search.manualsearchinput.hits

/**
 * Usage trace for a hits view connection, called as each one is built. The search requests
 * carry no telemetry, so nothing is recorded.
 */
internal fun traceHits() = Unit
