/*
 * Shows a camera preview in a GLSurfaceView that draws only on request: the camera writes into a
 * SurfaceTexture bound to an external OES texture, and each new camera frame becomes one render
 * request. Each operation is reached through the static dispatch switch, and the instance methods
 * only forward an argument array and a key pair to it. startSession builds the filters and
 * pipeline and hands the texture to the camera, and setPreviewSize sizes the frame and marks the
 * session started; camera frames reach onDrawFrame only after both. The frameRequests and
 * framesDrawn counters connect the request side to the draw loop, and stopRendering resets them
 * and releases the pipeline and texture.
 */
package com.jallelor.sdk.render;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Size;

import com.jallelor.sdk.cameray.CameraController;
import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.collect.AssurancePolicy;
import com.jallelor.sdk.core.ClassResolver;
import com.jallelor.sdk.core.CoreClassRef;
import com.jallelor.sdk.layers.BlurRenderer;
import com.jallelor.sdk.filters.ColorAdjustmentFilter;
import com.jallelor.sdk.filters.ComposedFilter;
import com.jallelor.sdk.filters.CropFilter;
import com.jallelor.sdk.filters.FilterChain;
import com.jallelor.sdk.filters.FlashingFilter;
import com.jallelor.sdk.filters.PreviewRenderingPipeline;
import com.jallelor.sdk.layers.RoundCornersProgram;
import com.jallelor.sdk.filters.SobelFilter;
import com.jallelor.sdk.layers.VignetteRenderer;
import com.jallelor.sdk.frame.FrameSize;
import com.jallelor.sdk.gles.RenderPipeline;
import com.jallelor.sdk.gles.ShaderCompiler;
import com.jallelor.sdk.graphics.FrameMath;
import com.jallelor.sdk.graphics.GlState;
import com.jallelor.sdk.graphics.Viewport;
import com.jallelor.sdk.logging.IPLog;
import com.jallelor.sdk.shader.DefaultGlRenderer;
import com.jallelor.sdk.graphics.GlRenderer;
import com.jallelor.sdk.utils.Frame;
import com.jallelor.sdk.utils.MatrixUtils;

import java.lang.reflect.Method;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The view is its own GLSurfaceView.Renderer, so the GL thread callbacks and the view methods read
 * and write the same fields; configureView registers it as the renderer.
 */
public class PreviewRenderer extends GLSurfaceView implements GLSurfaceView.Renderer {
    private static final String TAG = "OpenGLRenderer";
    /**
     * Set by configureView and passed to FilterFactory when createFilters builds each filter.
     */
    private Context context;
    private FrameSize frameSize;
    private VignetteRenderer vignetteFilter;
    private RoundCornersProgram roundCornersFilter;
    /**
     * Wraps textureId; created in start and released on the camera session's thread after
     * stopRendering.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * Name of the external OES texture made in start; onDrawFrame passes it to the pipeline on
     * each frame.
     */
    private int textureId;
    /**
     * Volatile because drawPendingFrame reads it without holding the lock; set by onSurfaceCreated
     * and cleared by stopRendering.
     */
    private volatile boolean ready;
    private PermissionsDelegate permissionsDelegate;
    private CameraController session;
    /**
     * Passed to renderEngine.configure in applyPreviewSize.
     */
    private boolean mirrored;
    private AssurancePolicy.Options layoutMode;
    /**
     * The pipeline built by createFilters and drawn in onDrawFrame; beginTimer swaps its filter
     * chain for the flashing chain.
     */
    private PreviewRenderingPipeline cacheRequest;
    private SobelFilter sobelFilter;
    private FlashingFilter flashingFilter;
    private ComposedFilter composedFilter;
    private ColorAdjustmentFilter colorFilter;
    private CropFilter cropFilter;
    private BlurRenderer blurFilter;
    /**
     * Makes updateElapsed call beginAnimation once; nothing in this class sets it back to false.
     */
    private boolean finished;
    private final Viewport viewport = new Viewport();
    /**
     * Counts camera frames queued for drawing; the gap between it and framesDrawn is the number of
     * frames onDrawFrame still owes.
     */
    private int frameRequests = 0;
    private int framesDrawn = 0;
    private final GlState glState = new GlState();
    /**
     * Stays false until applyPreviewSize finishes, so camera frames that arrive before
     * setPreviewSize are never queued.
     */
    private boolean sessionStarted = false;
    /**
     * Kept here and also passed to renderEngine when setNaturalFilterStyle is called.
     */
    private AssurancePolicy.FilterStyle naturalFilterStyle = AssurancePolicy.FilterStyle.CLEAR;
    private GlRenderer renderEngine = new DefaultGlRenderer();
    /**
     * -1 until startTimer stores the current time in milliseconds.
     */
    private long startTime = -1L;

    /**
     * Called from onSurfaceChanged through requestPermissions, so it can run again on every
     * surface size change; with no delegate set, nothing happens.
     */
    public interface PermissionsDelegate {
        void askForPermissions();
    }

    // The implementation is selected by the sum of the two keys.
    public static Object dispatch(Object[] args, int key1, int key2, int seed) {
        Object result;
        // The seed argument is never read. A sum with no case of its own, including 0 as sent by
        // updateRotation, falls through to applyRotation. Each private wrapper below sends one
        // fixed key pair, for example startSession sums to 16 and reaches start.
        switch (key1 + key2) {
            case 1:
                result = createCropRequest(args);
                break;
            case 2:
                result = releaseSurfaceTexture(args);
                break;
            case 3:
                result = createFilters(args);
                break;
            case 4:
                result = handleCropRect(args);
                break;
            case 5:
                result = readFrame(args);
                break;
            case 6:
                result = handleFrameAvailable(args);
                break;
            case 7:
                result = configureView(args);
                break;
            case 8:
                result = requestPermissions(args);
                break;
            case 9:
                result = createBlurRequest(args);
                break;
            case 10:
                result = queueFrameUpdate(args);
                break;
            case 11:
                result = drawPendingFrame(args);
                break;
            case 12:
                result = createFlashingRequest(args);
                break;
            case 13:
                result = rotateSize(args);
                break;
            case 14:
                result = createSize(args);
                break;
            case 15:
                result = computeSize(args);
                break;
            case 16:
                result = start(args);
                break;
            case 17:
                result = beginTimer(args);
                break;
            case 18:
                result = applyPreviewSize(args);
                break;
            case 19:
                result = updateElapsed(args);
                break;
            default:
                result = applyRotation(args);
                break;
        }
        return result;
    }

    public PreviewRenderer(Context context) {
        super(context);
        // Both constructors go through initialize, which sums to 7 and runs configureView.
        initialize(context);
    }

    public PreviewRenderer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context);
    }

    private static Object configureView(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        Context context = (Context) args[1];
        renderer.context = context;
        // Version 2 matches the GLES20 calls made in onDrawFrame.
        renderer.setEGLContextClientVersion(2);
        // Keeps the EGL context across pause, so the texture and filter programs made in start do
        // not have to be rebuilt.
        renderer.setPreserveEGLContextOnPause(true);
        renderer.setRenderer(renderer);
        // In this mode a frame is drawn only when drawPendingFrame calls requestRender, once for
        // each camera frame.
        renderer.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        return null;
    }

    @Override
    public synchronized void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // Synchronized with onDrawFrame and stopRendering, so ready does not change in the middle
        // of a draw loop or a reset.
        ready = true;
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // Stores the new surface size in the viewport (key sum 4); the width and height reads
        // elsewhere (sums 1 and 0) return these values.
        Viewport.dispatch(new Object[]{viewport, width, height}, 647906496, -647906492, width);
        // Runs on every surface change, so the delegate may be asked more than once.
        askForPermissions();
    }

    private static Object start(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        CameraController session = (CameraController) args[1];
        AssurancePolicy.Options layoutMode = (AssurancePolicy.Options) args[2];
        Orientation orientation = (Orientation) args[3];
        boolean mirroring = (Boolean) args[4];
        // layoutMode must be stored before createFilters runs, because it reads layoutMode to
        // choose the mode and the filter chain.
        renderer.session = session;
        renderer.layoutMode = layoutMode;
        renderer.mirrored = mirroring;
        Viewport viewport = renderer.viewport;
        // Sets the viewport orientation (sum 2) before the pipeline is built, because
        // createFilters reads that orientation to make the pipeline's matrix.
        Viewport.dispatch(new Object[]{viewport, orientation}, 2116055767, -2116055765,
                System.identityHashCode(viewport));
        // Sum 3 runs createFilters, which returns the pipeline that onDrawFrame draws.
        PreviewRenderingPipeline pipeline = (PreviewRenderingPipeline) dispatch(new Object[]{renderer}, 1571519153,
                -1571519150, System.identityHashCode(renderer));
        renderer.cacheRequest = pipeline;
        RenderPipeline.dispatch(new Object[]{pipeline}, -749098976, 749098978, System.identityHashCode(pipeline));
        // Gets a texture name for the external OES target from ShaderCompiler (sum 0); the
        // SurfaceTexture below is bound to it.
        renderer.textureId = ((Integer) ShaderCompiler.dispatch(new Object[]{GLES11Ext.GL_TEXTURE_EXTERNAL_OES},
                -1244271153, 1244271153, GLES11Ext.GL_TEXTURE_EXTERNAL_OES)).intValue();
        renderer.surfaceTexture = new SurfaceTexture(renderer.textureId);
        // Each camera frame goes through onFrameAvailable and then handleFrameAvailable.
        renderer.surfaceTexture.setOnFrameAvailableListener(texture -> renderer.onFrameAvailable(texture));
        // Hands the texture to the camera only after the listener is set, so the first camera
        // frame already has a handler.
        session.setSurfaceTexture(renderer.surfaceTexture);
        return null;
    }

    private static Object handleFrameAvailable(Object[] args) {
        try {
            PreviewRenderer renderer = (PreviewRenderer) args[0];
            try {
                // Invokes the core module's frame hook through reflection.
                Object[] hookArgs = {CoreClassRef.AND4};
                // Caches the reflected method under a fixed int key, so the class is resolved and
                // the method looked up only on the first frame.
                Object method = ClassResolver.methodCache.get(1936232862);
                if (method == null) {
                    method = ((Class) ClassResolver.resolveClass(31, (char) 62476, 154))
                            .getMethod("do", CoreClassRef.class);
                    ClassResolver.methodCache.put(1936232862, method);
                }
                ((Method) method).invoke(null, hookArgs);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions thrown by the target, so the cause is thrown
                // instead; a hook failure stops this frame from being queued.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Frames that arrive before applyPreviewSize has run are dropped without a draw
            // request.
            if (renderer.sessionStarted) {
                // Sum 10 runs queueFrameUpdate.
                dispatch(new Object[]{renderer}, -2083314962, 2083314972, System.identityHashCode(renderer));
            }
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static Object queueFrameUpdate(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        // queueEvent runs requestPendingFrame on the GL thread, so the request count goes up on
        // the same thread that runs onDrawFrame.
        renderer.queueEvent(() -> renderer.requestPendingFrame());
        return null;
    }

    private static Object drawPendingFrame(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        // Requests made before onSurfaceCreated or after stopRendering are thrown away, not
        // counted.
        if (!renderer.ready) {
            return null;
        }
        // Several requestRender calls can be served by one onDrawFrame call, and its while loop
        // draws until framesDrawn catches up with this count.
        renderer.frameRequests++;
        renderer.requestRender();
        return null;
    }

    public void setHovalScaleFactor(float scaleFactor) {
        renderEngine.setHovalScaleFactor(scaleFactor);
    }

    private static Object applyPreviewSize(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        Size size = (Size) args[1];
        // Sum 15 runs computeSize first, so frameSize is set before configure and the offset maths
        // below read it.
        dispatch(new Object[]{renderer, size}, -1642840781, 1642840796, System.identityHashCode(renderer));
        Viewport viewport = renderer.viewport;
        int width = ((Integer) Viewport.dispatch(new Object[]{viewport}, -310252236, 310252237,
                System.identityHashCode(viewport))).intValue();
        renderer.renderEngine.configure(width,
                ((Integer) Viewport.dispatch(new Object[]{viewport}, -475407344, 475407344,
                System.identityHashCode(viewport))).intValue(), renderer.frameSize, renderer.mirrored);
        int viewWidth = ((Integer) Viewport.dispatch(new Object[]{viewport}, -310252236, 310252237,
                System.identityHashCode(viewport))).intValue();
        int viewHeight = ((Integer) Viewport.dispatch(new Object[]{viewport}, -475407344, 475407344,
                System.identityHashCode(viewport))).intValue();
        // Passes the current view width and height to RenderPipeline (sum 0).
        RenderPipeline.dispatch(new Object[]{viewWidth, viewHeight}, 557626001, -557626001, viewWidth);
        AssurancePolicy.Options layoutMode = renderer.layoutMode;
        float xOffset;
        float yOffset;
        // In portrait the frame is centred across the width. For example, a 1080-wide view and a
        // 1440-wide frame give (1080 − 1440) / 1080 × 0.5 ≈ −0.167.
        if (!((Orientation) AssurancePolicy.Options.dispatch(new Object[]{layoutMode}, -1076871654, 1076871668,
                System.identityHashCode(layoutMode))).isLandscape()) {
            int currentWidth = ((Integer) Viewport.dispatch(new Object[]{viewport}, -310252236, 310252237,
                    System.identityHashCode(viewport))).intValue();
            // The integer difference is cast to float before the division, so this is float
            // division; a zero view width gives a non-finite offset instead of an exception.
            xOffset = (float) (currentWidth - renderer.frameSize.width)
                    / ((Integer) Viewport.dispatch(new Object[]{viewport}, -310252236, 310252237,
                    System.identityHashCode(viewport))).intValue() * 0.5F;
            yOffset = 0.0F;
        } else {
            // In landscape the frame is centred across the height. For example, a 1920-high view
            // and a 2560-high frame give −640 / 1920 × 0.5 ≈ −0.167.
            float heightDifference = ((Integer) Viewport.dispatch(new Object[]{viewport}, -475407344, 475407344,
                    System.identityHashCode(viewport))).intValue() - renderer.frameSize.height;
            yOffset = heightDifference / ((Integer) Viewport.dispatch(new Object[]{viewport}, -475407344, 475407344,
                    System.identityHashCode(viewport))).intValue() * 0.5F;
            xOffset = 0.0F;
        }
        AssurancePolicy.Options layoutMode1 = renderer.layoutMode;
        // Only the Styled mode uses the computed offsets; other modes get an integer layout type
        // from the options (sum 4) instead.
        if (AssurancePolicy.Options.dispatch(new Object[]{layoutMode1}, 1241347118, -1241347108,
                System.identityHashCode(layoutMode1)) instanceof AssurancePolicy.Mode.Styled) {
            renderer.renderEngine.setOffset(xOffset, yOffset);
            renderer.renderEngine.applyOffset();
        } else {
            AssurancePolicy.Options layoutMode2 = renderer.layoutMode;
            renderer.renderEngine.setLayoutType(((Integer) AssurancePolicy.Options.dispatch(new Object[]{layoutMode2},
                    1761472297, -1761472293, System.identityHashCode(layoutMode2))).intValue());
        }
        // Set last, so handleFrameAvailable begins queuing frames only after the engine and
        // pipeline have their sizes.
        renderer.sessionStarted = true;
        return null;
    }

    public void setNaturalFilterStyle(AssurancePolicy.FilterStyle filterStyle) {
        this.naturalFilterStyle = filterStyle;
        renderEngine.setNaturalFilterStyle(filterStyle);
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        // Draws one frame for each request not yet served; ready going false ends the loop.
        while (ready && framesDrawn != frameRequests) {
            // isReleased exists only from API 26; once stopRendering has released the texture, the
            // loop stops here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && surfaceTexture.isReleased()) {
                return;
            }
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // Skip the frame if the texture can't be updated.
            try {
                surfaceTexture.updateTexImage();
            } catch (Exception e) {
                IPLog.dispatch(new Object[]{TAG, "updateTexImage() issue caught and handled"}, -499980130, 499980130,
                        (int) System.currentTimeMillis());
                // Returns before framesDrawn is counted, so the request stays pending and the next
                // onDrawFrame tries again.
                return;
            }
            // Counted before drawing, so a failure inside draw does not leave this request
            // pending.
            framesDrawn++;
            RenderPipeline pipeline = this.cacheRequest;
            int width = ((Integer) Viewport.dispatch(new Object[]{viewport}, -310252236, 310252237,
                    System.identityHashCode(viewport))).intValue();
            // Draws the latest camera image from the external texture at the current view size,
            // using the frame size from computeSize.
            pipeline.draw(textureId, width, ((Integer) Viewport.dispatch(new Object[]{viewport}, -475407344, 475407344,
                    System.identityHashCode(viewport))).intValue(), frameSize);
            int height = ((Integer) Viewport.dispatch(new Object[]{viewport}, -475407344, 475407344,
                    System.identityHashCode(viewport))).intValue();
            // Passes the view height to FrameFinisher (sum 0) once each frame is drawn.
            FrameFinisher.dispatch(new Object[]{height}, -2099300730, 2099300730, height);
            GLES20.glFlush();
            // Called after each drawn frame.
            glState.restore();
        }
    }

    public void setLAEndAnimationFlag(boolean flag) {
        renderEngine.setLAEndAnimationFlag(flag);
    }

    public void setInnerBlurProgress(float progress) {
        renderEngine.setInnerBlurProgress(progress);
    }

    /**
     * Synchronized, so it cannot run while onDrawFrame is in its loop. Setting both counters to
     * zero means a later restart begins with no pending frames.
     */
    public final synchronized void stopRendering() {
        this.ready = false;
        this.framesDrawn = 0;
        this.frameRequests = 0;
        // The pipeline exists only after startSession, so a view stopped before that has nothing
        // to release.
        if (this.cacheRequest != null) {
            cacheRequest.release();
        }
        CameraController session = this.session;
        if (session != null) {
            // Posts the texture release (sum 2) to the camera session; with no session set, the
            // texture is not released here.
            session.post(() -> dispatch(new Object[]{this}, 1395058730, -1395058728, System.identityHashCode(this)));
        }
    }

    private static Object releaseSurfaceTexture(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        SurfaceTexture surfaceTexture = renderer.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        return null;
    }

    /**
     * Used in Styled mode. The filters are passed to the chain in this order: crop, Sobel,
     * composed, then either vignette and blur or color adjustment, chosen by the options flag (sum
     * 9).
     */
    private static Object createBlurRequest(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        FilterChain chain = new FilterChain();
        FilterChain.dispatch(new Object[]{chain, renderer.cropFilter}, 248909295, -248909295,
                System.identityHashCode(chain));
        FilterChain.dispatch(new Object[]{chain, renderer.sobelFilter}, 248909295, -248909295,
                System.identityHashCode(chain));
        FilterChain.dispatch(new Object[]{chain, renderer.composedFilter}, 248909295, -248909295,
                System.identityHashCode(chain));
        AssurancePolicy.Options layoutMode = renderer.layoutMode;
        if (!(Boolean) AssurancePolicy.Options.dispatch(new Object[]{layoutMode}, -1836451112, 1836451121,
                System.identityHashCode(layoutMode))) {
            FilterChain.dispatch(new Object[]{chain, renderer.vignetteFilter}, 248909295, -248909295,
                    System.identityHashCode(chain));
            FilterChain.dispatch(new Object[]{chain, renderer.blurFilter}, 248909295, -248909295,
                    System.identityHashCode(chain));
        } else {
            FilterChain.dispatch(new Object[]{chain, renderer.colorFilter}, 248909295, -248909295,
                    System.identityHashCode(chain));
        }
        return chain;
    }

    /**
     * Used for modes other than Styled. The chain is crop, then blur when the options flag (sum 9)
     * is false, then the round corners mask.
     */
    private static Object createCropRequest(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        FilterChain cropRequest = new FilterChain();
        FilterChain.dispatch(new Object[]{cropRequest, renderer.cropFilter}, 248909295, -248909295,
                System.identityHashCode(cropRequest));
        AssurancePolicy.Options layoutMode = renderer.layoutMode;
        if (!(Boolean) AssurancePolicy.Options.dispatch(new Object[]{layoutMode}, -1836451112, 1836451121,
                System.identityHashCode(layoutMode))) {
            FilterChain.dispatch(new Object[]{cropRequest, renderer.blurFilter}, 248909295, -248909295,
                    System.identityHashCode(cropRequest));
        }
        FilterChain.dispatch(new Object[]{cropRequest, renderer.roundCornersFilter}, 248909295, -248909295,
                System.identityHashCode(cropRequest));
        return cropRequest;
    }

    /**
     * Crop, Sobel, then flashing. beginTimer installs this chain on the pipeline.
     */
    private static Object createFlashingRequest(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        FilterChain flashingRequest = new FilterChain();
        FilterChain.dispatch(new Object[]{flashingRequest, renderer.cropFilter}, 248909295, -248909295,
                System.identityHashCode(flashingRequest));
        FilterChain.dispatch(new Object[]{flashingRequest, renderer.sobelFilter}, 248909295, -248909295,
                System.identityHashCode(flashingRequest));
        FilterChain.dispatch(new Object[]{flashingRequest, renderer.flashingFilter}, 248909295, -248909295,
                System.identityHashCode(flashingRequest));
        return flashingRequest;
    }

    /**
     * Needs context, layoutMode and the viewport orientation already set, which configureView and
     * start do before calling it.
     */
    private static Object createFilters(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        AssurancePolicy.Options layoutMode = renderer.layoutMode;
        AssurancePolicy.Mode mode = (AssurancePolicy.Mode) AssurancePolicy.Options.dispatch(new Object[]{layoutMode},
                1241347118, -1241347108, System.identityHashCode(layoutMode));
        // All eight filters come from one factory built for this mode, and the same renderEngine
        // is passed to each one.
        FilterFactory factory = new FilterFactory(mode);
        renderer.cropFilter = (CropFilter) FilterFactory.dispatch(new Object[]{factory, renderer.context,
                FilterFactory.Type.CROP, renderer.renderEngine}, 678977744, -678977742, System.identityHashCode(factory));
        renderer.colorFilter = (ColorAdjustmentFilter) FilterFactory.dispatch(new Object[]{factory, renderer.context,
                FilterFactory.Type.COLOR_ADJUSTMENT_LITE, renderer.renderEngine}, 678977744, -678977742,
                System.identityHashCode(factory));
        renderer.sobelFilter = (SobelFilter) FilterFactory.dispatch(new Object[]{factory, renderer.context,
                FilterFactory.Type.SOBEL_LITE, renderer.renderEngine}, 678977744, -678977742,
                System.identityHashCode(factory));
        renderer.composedFilter = (ComposedFilter) FilterFactory.dispatch(new Object[]{factory, renderer.context,
                FilterFactory.Type.COMPOSED_LITE, renderer.renderEngine}, 678977744, -678977742,
                System.identityHashCode(factory));
        renderer.flashingFilter = (FlashingFilter) FilterFactory.dispatch(new Object[]{factory, renderer.context,
                FilterFactory.Type.FLASHING_LITE, renderer.renderEngine}, 678977744, -678977742,
                System.identityHashCode(factory));
        renderer.vignetteFilter = (VignetteRenderer) FilterFactory.dispatch(new Object[]{factory, renderer.context,
                FilterFactory.Type.VIGNETTE, renderer.renderEngine}, 678977744, -678977742,
                System.identityHashCode(factory));
        renderer.blurFilter = (BlurRenderer) FilterFactory.dispatch(new Object[]{factory, renderer.context,
                FilterFactory.Type.BLUR_WITH_HOVAL, renderer.renderEngine}, 678977744, -678977742,
                System.identityHashCode(factory));
        renderer.roundCornersFilter = (RoundCornersProgram) FilterFactory.dispatch(new Object[]{factory,
                renderer.context, FilterFactory.Type.ROUND_CORNERS_MASK, renderer.renderEngine}, 678977744, -678977742,
                System.identityHashCode(factory));
        Viewport viewport = renderer.viewport;
        // The pipeline's matrix comes from MatrixUtils (sum 1) applied to the viewport orientation
        // (sum 3).
        PreviewRenderingPipeline pipeLine = new PreviewRenderingPipeline((float[]) MatrixUtils.dispatch(
                new Object[]{(Orientation) Viewport.dispatch(new Object[]{viewport}, 1437730205, -1437730202,
                System.identityHashCode(viewport))}, 1727034669, -1727034668, (int) System.currentTimeMillis()));
        // Styled mode starts with the blur chain and every other mode with the crop chain.
        if (mode instanceof AssurancePolicy.Mode.Styled) {
            pipeLine.setFilterChain((FilterChain) dispatch(new Object[]{renderer}, -1897234316, 1897234325,
                    System.identityHashCode(renderer)));
        } else {
            pipeLine.setFilterChain((FilterChain) dispatch(new Object[]{renderer}, -1531814806, 1531814807,
                    System.identityHashCode(renderer)));
        }
        return pipeLine;
    }

    private static Object computeSize(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        Size size = (Size) args[1];
        Viewport viewport = renderer.viewport;
        int width = ((Integer) Viewport.dispatch(new Object[]{viewport}, -310252236, 310252237,
                System.identityHashCode(viewport))).intValue();
        int height = ((Integer) Viewport.dispatch(new Object[]{viewport}, -475407344, 475407344,
                System.identityHashCode(viewport))).intValue();
        Orientation orientation = (Orientation) Viewport.dispatch(new Object[]{viewport}, 1437730205, -1437730202,
                System.identityHashCode(viewport));
        // frameSize comes from FrameMath (sum 0), using the preview size, the view size and the
        // viewport orientation.
        renderer.frameSize = (FrameSize) FrameMath.dispatch(new Object[]{size, width, height, orientation}, 610622481,
                -610622481, width);
        return null;
    }

    private static Object updateElapsed(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        // If startTimer has not been called, startTime is still -1, so the value is the current
        // time in milliseconds plus one.
        long elapsedTime = System.currentTimeMillis() - renderer.startTime;
        renderer.renderEngine.setElapsedTime(elapsedTime);
        // Later calls only update the elapsed time; beginAnimation runs once.
        if (!renderer.finished) {
            renderer.finished = true;
            renderer.renderEngine.beginAnimation();
        }
        return null;
    }

    private static Object beginTimer(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        renderer.startTime = System.currentTimeMillis();
        // Needs cacheRequest, so startTimer must follow startSession, or this line throws a
        // NullPointerException. Sum 12 builds the flashing chain.
        renderer.cacheRequest.setFilterChain((FilterChain) dispatch(new Object[]{renderer}, 10878620, -10878608,
                System.identityHashCode(renderer)));
        return null;
    }

    private static Object createSize(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        Viewport viewport = renderer.viewport;
        int width = ((Integer) Viewport.dispatch(new Object[]{viewport}, -310252236, 310252237,
                System.identityHashCode(viewport))).intValue();
        int height = ((Integer) Viewport.dispatch(new Object[]{viewport}, -475407344, 475407344,
                System.identityHashCode(viewport))).intValue();
        // Reports the view size held by the viewport, not the camera preview size.
        return new Size(width, height);
    }

    private static Object requestPermissions(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        PermissionsDelegate delegate = renderer.permissionsDelegate;
        if (delegate != null) {
            delegate.askForPermissions();
        }
        return null;
    }

    public void setPermissionsDelegate(PermissionsDelegate delegate) {
        this.permissionsDelegate = delegate;
    }

    private static Object handleCropRect(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        Rect cropRect = (Rect) args[1];
        Size size = (Size) args[2];
        // When RenderPipeline (sum 7) returns true, the crop rectangle is ignored.
        if ((Boolean) RenderPipeline.dispatch(new Object[0], -773024851, 773024858,
                (int) System.currentTimeMillis())) {
            return null;
        }
        renderer.renderEngine.setCropRect(cropRect,
                (Size) dispatch(new Object[]{renderer, size}, -1384643230, 1384643243,
                System.identityHashCode(renderer)));
        return null;
    }

    private static Object rotateSize(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        Size size = (Size) args[1];
        Viewport viewport = renderer.viewport;
        // In portrait, width and height are swapped; for example 1920×1080 becomes 1080×1920. In
        // landscape the same Size object is returned.
        if (!((Orientation) Viewport.dispatch(new Object[]{viewport}, 1437730205, -1437730202,
                System.identityHashCode(viewport))).isLandscape()) {
            return new Size(size.getHeight(), size.getWidth());
        }
        return size;
    }

    private static Object readFrame(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        GlState glState = renderer.glState;
        // Asks GlState (sum 4) for the frame.
        return (Frame) GlState.dispatch(new Object[]{glState}, 30349142, -30349138, System.identityHashCode(glState));
    }

    private static Object applyRotation(Object[] args) {
        PreviewRenderer renderer = (PreviewRenderer) args[0];
        // Read as Number, so the boxed Integer from updateRotation is accepted.
        int rotation = ((Number) args[1]).intValue();
        // FrameMath (sum 1) maps the rotation to a second value. The matrix for each of the two
        // values (sum 2) then goes to setTransform, original first.
        int mappedRotation = ((Integer) FrameMath.dispatch(new Object[]{rotation}, -795827720, 795827721, rotation))
                .intValue();
        renderer.renderEngine.setTransform(
                (float[]) FrameMath.dispatch(new Object[]{rotation}, 216147482, -216147480, rotation),
                (float[]) FrameMath.dispatch(new Object[]{mappedRotation}, 216147482, -216147480, mappedRotation));
        return null;
    }

    private void onFrameAvailable(SurfaceTexture texture) {
        // Sum 6 runs handleFrameAvailable.
        dispatch(new Object[]{this, texture}, -569056478, 569056484, System.identityHashCode(this));
    }

    private void requestPendingFrame() {
        // Sum 11 runs drawPendingFrame; it is reached only through queueEvent.
        dispatch(new Object[]{this}, 139749427, -139749416, System.identityHashCode(this));
    }

    private Size rotateIfNeeded(Size size) {
        // Sum 13 runs rotateSize.
        return (Size) dispatch(new Object[]{this, size}, -1384643230, 1384643243, System.identityHashCode(this));
    }

    public final void applyCropRect(Rect cropRect, Size size) {
        // Sum 4 runs handleCropRect.
        dispatch(new Object[]{this, cropRect, size}, 849812915, -849812911, System.identityHashCode(this));
    }

    private void askForPermissions() {
        // Sum 8 runs requestPermissions.
        dispatch(new Object[]{this}, -994564447, 994564455, System.identityHashCode(this));
    }

    public final Size getViewSize() {
        // Sum 14 runs createSize.
        return (Size) dispatch(new Object[]{this}, -2071771398, 2071771412, System.identityHashCode(this));
    }

    public final Frame getFrame() {
        // Sum 5 runs readFrame.
        return (Frame) dispatch(new Object[]{this}, 2132125757, -2132125752, System.identityHashCode(this));
    }

    public final void startTimer() {
        // Sum 17 runs beginTimer.
        dispatch(new Object[]{this}, 2007515873, -2007515856, System.identityHashCode(this));
    }

    public final void updateElapsedTime() {
        // Sum 19 runs updateElapsed.
        dispatch(new Object[]{this}, -1228271620, 1228271639, System.identityHashCode(this));
    }

    public final void updateRotation(int rotation) {
        // The keys sum to 0, which has no case, so the default branch runs applyRotation.
        dispatch(new Object[]{this, rotation}, 1810839250, -1810839250, rotation);
    }

    private void applySize(Size size) {
        // Sum 15 runs computeSize.
        dispatch(new Object[]{this, size}, -1642840781, 1642840796, System.identityHashCode(this));
    }

    private PreviewRenderingPipeline createPipeline() {
        // Sum 3 runs createFilters, building a new set of filters and a new pipeline.
        return (PreviewRenderingPipeline) dispatch(new Object[]{this}, 1571519153, -1571519150,
                System.identityHashCode(this));
    }

    private FilterChain getFlashingRequest() {
        // Sum 12 builds the crop, Sobel and flashing chain.
        return (FilterChain) dispatch(new Object[]{this}, 10878620, -10878608, System.identityHashCode(this));
    }

    private FilterChain getCropRequest() {
        // Sum 1 builds the crop chain.
        return (FilterChain) dispatch(new Object[]{this}, -1531814806, 1531814807, System.identityHashCode(this));
    }

    private FilterChain getBlurRequest() {
        // Sum 9 builds the blur chain.
        return (FilterChain) dispatch(new Object[]{this}, -1897234316, 1897234325, System.identityHashCode(this));
    }

    public final void setPreviewSize(Size size) {
        // Sum 18 runs applyPreviewSize. It reads layoutMode and other state from startSession, so
        // it should follow that call, and camera frames are drawn only after it.
        dispatch(new Object[]{this, size}, 697722693, -697722675, System.identityHashCode(this));
    }

    private void queueDrawPendingFrame() {
        // Sum 10 runs queueFrameUpdate.
        dispatch(new Object[]{this}, -2083314962, 2083314972, System.identityHashCode(this));
    }

    public final void startSession(CameraController session, AssurancePolicy.Options layoutMode,
            Orientation orientation, boolean mirroring) {
        // Sum 16 runs start.
        dispatch(new Object[]{this, session, layoutMode, orientation, mirroring}, 1434453495, -1434453479,
                System.identityHashCode(this));
    }

    private void initialize(Context context) {
        // Sum 7 runs configureView.
        dispatch(new Object[]{this, context}, -1763114480, 1763114487, System.identityHashCode(this));
    }

    /**
     * The cast is unchecked, so any Throwable, checked or not, is thrown as it is without being
     * wrapped; the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
