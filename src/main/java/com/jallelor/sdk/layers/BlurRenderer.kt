package com.jallelor.sdk.layers

import android.content.Context
import com.jallelor.sdk.R
import com.jallelor.sdk.graphics.GlRenderer
import com.jallelor.sdk.graphics.ShaderProgram
import com.jallelor.sdk.shader.ShaderCompiler

/**
 * A layer that renders the blur effect with the fragment_blur_with_hoval shader.
 */
class BlurRenderer(context: Context, glRenderer: GlRenderer) : RenderLayer(glRenderer) {

    private val program: ShaderProgram = ShaderProgram()

    private var enabled = false

    init {
        handle = ShaderCompiler.createProgram(context, R.raw.vertex_default, R.raw.fragment_blur_with_hoval)
    }

    override fun onRender() {
        dispatch(arrayOf(this), -1847746061, 1847746061, System.identityHashCode(this))
    }

    companion object {

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, hash: Int): Any? = runBlurOperation(args)

        // The first call binds the program and sets the layer up; later calls draw the frame.
        private fun runBlurOperation(os: Array<Any?>): Any? {
            val blur = os[0] as BlurRenderer
            // enabled turns true only once setup has finished, so setup runs once per instance and
            // every later onRender draws a frame.
            if (blur.enabled) {
                blur.beginFrame()
                blur.draw()
                blur.endFrame()
            } else {
                // Binds the program compiled in init before the setup calls that follow.
                blur.program.useProgram(blur.handle)
                blur.initialize()
                blur.bindBuffers()
                blur.release()
                // Set last, so if any setup call throws, the next onRender runs setup again.
                blur.enabled = true
            }
            return null
        }
    }
}
