package com.jallelor.sdk.collect

import com.tinder.StateMachine

/**
 * Handles ChunkEvent input for any state whose definition was set up by StateGraphInitializer.
 */
internal class StateTransitionHandler(private val builder: StateMachine.GraphBuilder<Engine.State, Engine.Chunk, Engine.Request2>.StateDefinitionBuilder<Engine.State.StateId>) : Function2<Engine.State.StateId, Engine.Chunk.ChunkEvent, StateMachine.Graph.State.TransitionTo<Engine.State, Engine.Request2>> {
    override fun invoke(p1: Engine.State.StateId, p2: Engine.Chunk.ChunkEvent) = transitionTo(p1, p2)

    // Stays in the current state and emits the event's payload as a fragment side effect
    fun transitionTo(stateId: Engine.State.StateId, chunkEvent: Engine.Chunk.ChunkEvent) = with(builder) {
        // dontTransition is scoped to the builder, hence with(builder); the state is returned
        // unchanged.
        stateId.dontTransition(Engine.Request2.Fragment2(chunkEvent.payload()))
    }
}
