/*
 * Routes a flow of events to the controller's scorer: start events submit their data, value events
 * are scored and finish events set the result flag.
 */
package com.jallelor.sdk.collect

import com.jallelor.sdk.event.Event
import com.jallelor.sdk.event.Event.Finish
import com.jallelor.sdk.event.Event.Start
import com.jallelor.sdk.event.Event.Value
import kotlinx.coroutines.flow.FlowCollector

// Forwards each event to the owner's scorer, if one is set.
class EventCollector constructor(private val owner: EventController): FlowCollector<Event>{
    override suspend fun emit(value: Event) {
        // The scorer is looked up again for each event, so a null scorer drops only that event,
        // and other event types are ignored.
        when (value){
            is Start -> {
                owner.scorerOf()?.submit(value.data)
            }
            is Value -> {
                owner.scorerOf()?.score(value.value)
            }
            is Finish -> {
                owner.scorerOf()?.setResult(value.flag)
            }
            else -> {}
        }
    }
}
