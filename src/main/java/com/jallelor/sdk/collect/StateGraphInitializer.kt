/*
 * Configures one state definition of the engine's state machine graph by registering a handler for
 * each of the two chunk kinds: ChunkPart goes to StateEntryHandler and ChunkEvent goes to
 * StateTransitionHandler.
 */
package com.jallelor.sdk.collect

import com.tinder.StateMachine

internal object StateGraphInitializer : Function1<StateMachine.GraphBuilder<Engine.State, Engine.Chunk, Engine.Request2>.StateDefinitionBuilder<Engine.State.StateId>, Unit> {
    /**
     * Because it is a Function1 over the builder, the object can be passed directly as the
     * state-definition lambda.
     */
    override fun invoke(p1: StateMachine.GraphBuilder<Engine.State, Engine.Chunk, Engine.Request2>.StateDefinitionBuilder<Engine.State.StateId>) = configure(p1)

    fun configure(builder: StateMachine.GraphBuilder<Engine.State, Engine.Chunk, Engine.Request2>.StateDefinitionBuilder<Engine.State.StateId>) {
        builder.setUp()
    }

    private fun StateMachine.GraphBuilder<Engine.State, Engine.Chunk, Engine.Request2>.StateDefinitionBuilder<Engine.State.StateId>.setUp() {
        on<Engine.Chunk.ChunkPart>(StateEntryHandler(this))
        on<Engine.Chunk.ChunkEvent>(StateTransitionHandler(this))
    }
}
