package com.jallelor.sdk.layers

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.graphics.GlRenderer
import com.jallelor.sdk.shader.ShaderCompiler

/**
 * A layer that renders the vignette effect with the fragment_vignette shader.
 */
class VignetteRenderer(context: Context, glRenderer: GlRenderer) : RenderLayer(glRenderer) {

    private var enabled = false

    init {
        // handle is set during construction, before any onRender can run setup.
        handle = ShaderCompiler.createProgram(context, R.raw.vertex_default, R.raw.fragment_vignette)
    }

    override fun onRender() {
        dispatch(arrayOf(this), 191873014, -191873014, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? = runVignetteOperation(args)

        // Only the first call does any work; later calls leave the layer as it is.
        private fun runVignetteOperation(os: Array<Any?>): Any? {
            // os must hold this renderer at index 0; onRender passes exactly that.
            val vignette = os[0] as VignetteRenderer
            if (!vignette.enabled) {
                vignette.initialize()
                vignette.activate()
                // Set last, so if initialize or activate throws, the next onRender retries setup.
                vignette.enabled = true
            }
            return null
        }
    }
}
