/*
 * Builds a CancellationException whose message names the cancelling party.
 */
package com.telveza.invaluable.fragment.search.manualsearchinput.hits

import java.util.concurrent.CancellationException

fun AbortException(canceller: String) = CancellationException("$canceller operation abort")
