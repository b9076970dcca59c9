/*
 * Routes face-analysis callbacks into the LivenessSession. Scale, rectangle and bounds events
 * start coroutines on the session and return at once, while processFrame calls the session's frame
 * analyser directly and returns its FrameData.
 */
package com.jallelor.sdk.collect

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.core.analysis.FaceAnalysisListener
import com.jallelor.sdk.detection.DetectionBox
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.frame.FrameData
import kotlinx.coroutines.launch

/**
 * Forwards face analysis callbacks to the [LivenessSession], launching
 * the work in the session's coroutine scope.
 */
class FaceFrameProcessor(
    private val session: LivenessSession,
    private val detectionBox: DetectionBox,
) : FaceAnalysisListener {

    override fun onDoublePair(
        d1: Double?,
        d2: Double?,
    ) {
        // Both values must be non-null, because a null throws NullPointerException before any work
        // is launched.
        onScale(d1!!, d2!!)
    }

    override fun onFourRects(
        r1: Rect?,
        r2: Rect?,
        r3: Rect?,
        r4: Rect?,
    ) {
        // When rect tracking is off, the rectangles are dropped and not kept for later.
        if (session.analysisState.isRectTrackingEnabled) {
            session.launch { session.processRects(r1, r2, r3, r4) }
        }
    }

    override fun onRectAndBounds(r1: Rect, r2: RectF) {
        session.launch {
            session.computeRectResult(r1, r2)
        }
    }

    override fun processFrame(
        r1: CameraFrame,
        r2: Bitmap,
        r3: FaceFeature?,
        r4: RectF,
        r5: FrameData,
        r6: Int,
        r7: Int,
        r8: Int,
    ): FrameData {
        // Runs on the caller's thread. The capture flag is true if either source asks for it, so
        // an inactive capture with an enabled detection box still passes true.
        return session.frameAnalyser.analyseFrame(
            r1,
            r2,
            r3,
            r4,
            r5,
            r6,
            r7,
            r8,
            session.analysisState.isCaptureActive ||
                detectionBox.settings.isEnabled,
            detectionBox.settings.mode,
        )
    }

    private fun onScale(
        scaleX: Double,
        scaleY: Double,
    ) {
        // Returns before scaleFrame finishes.
        session.launch {
            session.scaleFrame(scaleX, scaleY)
        }
    }
}
