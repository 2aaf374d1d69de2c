/*
 * A surface-backed view that opens one camera of the requested facing, sets its frame rate,
 * display rotation and preview size, and streams the preview into its own SurfaceHolder.
 * starPreview() runs initCamera(), which calls openCamera() (this records the CameraInfo), then
 * getDisplayOrientation() (which reads that info), then setPreviewSize(). The chosen preview size
 * also fixes mWidth and mHeight, which onMeasure() reports so the view keeps the preview's aspect
 * ratio. The SurfaceHolder callbacks restart the preview when the surface is created or resized
 * and stop it when the surface is destroyed. stopPreview() releases the camera, and camera errors
 * are logged rather than thrown.
 */
package com.synerel.vcsp.common.ui.floatcamare;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class VCSPCameraView extends SurfaceView {

    private static final String TAG = VCSPCameraView.class.getSimpleName();
    private static final boolean DBG = true;

    /**
     * Sizes below 153600 pixels are skipped when picking a preview size; MAX_ASPECT_DISTORTION is
     * the largest allowed gap between the long-to-short ratios of the candidate and the target.
     */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;
    private static final double MAX_ASPECT_DISTORTION = 0.15;
    /**
     * Frame-rate bounds in frames per second; setBestPreviewFPS multiplies them by 1000 to compare
     * them with the camera's ranges, which use that scale.
     */
    private static final int MIN_FPS = 10;
    private static final int MAX_FPS = 20;

    private Camera mCamera;
    private Camera.CameraInfo mCameraInfo;



    /**
     * Derived from the chosen preview size; both stay zero until setPreviewSize runs, and until
     * then onMeasure defers to normal measurement.
     */
    private int mWidth = 0;
    private int mHeight = 0;

    /**
     * The box the preview is fitted into; it must be set before starPreview(), because initCamera
     * reads it.
     */
    private int mExpectWidth = 0;
    private int mExpectHeight = 0;

    /**
     * Facing constant passed to openCamera; it also decides whether getDisplayOrientation applies
     * the front-camera mirror correction.
     */
    private int mType = Camera.CameraInfo.CAMERA_FACING_FRONT;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(mWidth >= 1 && mHeight >= 1) {
            setMeasuredDimension(mWidth, mHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public int getRealWidth() {
        return mWidth;
    }

    public int getRealHeight() {
        return mHeight;
    }


    public VCSPCameraView(Context context) {
        super(context);
        init();
    }

    public VCSPCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VCSPCameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * startPreviewInternal does nothing without an open camera, so these callbacks only start a
     * preview after starPreview() has opened one.
     */
    private final SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            startPreviewInternal();
            if(DBG) {
                logInfo("surfaceCreated");
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            stopPreviewInternal();
            if(DBG) {
                logInfo("surfaceDestroyed");
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if(DBG) {
                logInfo("surfaceChanged");
            }
            // A resize is ignored when the holder has no surface; otherwise the preview is stopped
            // and restarted, so it binds again to the holder.
            if (getHolder().getSurface() == null) {
                return;
            }
            stopPreviewInternal();
            startPreviewInternal();
        }
    };

    private void init() {
        getHolder().addCallback(mCallback);
    }

    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Always closes any previous camera first, so repeated calls reopen it with the current type
     * and expected size. Returns false when initCamera yields null or the preview fails to start.
     */
    public boolean starPreview() {
        stopPreview();
        mCamera = initCamera();
        if(mCamera != null) {
            return startPreviewInternal();
        }
        return false;
    }

    public void stopPreview() {
        if(mCamera == null) {
            return;
        }
        try {
            // The preview is stopped before release; if either call throws, mCamera keeps its
            // reference.
            stopPreviewInternal();
            mCamera.release();
            mCamera = null;
        } catch(Exception e) {
            logWarn(e);
        }
    }

    /**
     * Order matters: getDisplayOrientation reads mCameraInfo, which openCamera sets. If no camera
     * of mType exists, openCamera returns null and getParameters throws into the outer catch, so
     * null is returned. Any other failure releases the partly configured camera.
     */
    private Camera initCamera() {
        Camera rst = null;
        try {
            rst = openCamera(mType);
            Camera.Parameters parameters = rst.getParameters();
            setBestPreviewFPS(parameters);
            int displayOrientation = getDisplayOrientation(getContext());
            rst.setDisplayOrientation(displayOrientation);
            setPreviewSize(parameters, displayOrientation, mExpectWidth, mExpectHeight);
            // A rejected parameter set is only logged and the opened camera is still returned;
            // mWidth and mHeight have already been updated from the chosen size by then.
            try {
                rst.setParameters(parameters);
            } catch (RuntimeException re) {
                // Camera rejected the parameters
                logWarn("Camera rejected even safe-mode parameters! No configuration");
            }
        } catch(Exception e) {
            if (rst != null) {
                rst.release();
            }
            rst = null;
            logWarn(e);
        }
        return rst;
    }

    /**
     * Example: with an expected size of 480x640 the lookup uses Point(640,480); if 640x480 is
     * chosen, rate = 480/640 = 0.75, width is smaller, so realWidth = 480 and realHeight =
     * round(480/0.75) = 640.
     */
    private void setPortraitPreviewSize(Camera.Parameters parameters, int expectWidth, int expectHeight) {
        // Portrait: look up the preview size with width and height swapped
        Point previewSize = findBestPreviewSizeValue(
                parameters, new Point(expectHeight, expectWidth));
        try {
            parameters.setPreviewSize(previewSize.x, previewSize.y);
        }catch(Exception e){
            logWarn(e);
        }
        //For proportional scaling
        float rate = (float)previewSize.y / previewSize.x;
        int realWidth = 0;
        int realHeight = 0;
        // The shorter expected side is kept and the other is derived from the preview ratio;
        // unlike the landscape branch, the ratio here is height over width.
        if(expectWidth < expectHeight) {
            realWidth = expectWidth;
            realHeight = Math.round(expectWidth / rate);
        } else {
            realWidth = Math.round(expectHeight * rate);
            realHeight = expectHeight;
        }
        // Only a real change triggers a re-layout; setMeasuredDimension applies the size at once,
        // and requestLayout makes onMeasure report it on the next pass.
        if(mWidth != realWidth || mHeight != realHeight) {
            mWidth = realWidth;
            mHeight = realHeight;
            setMeasuredDimension(mWidth, mHeight);
            requestLayout();
            if(DBG) {
                logInfo("setPortraitPreviewSize--mWidth=" + mWidth + ",mHeight=" + mHeight + ",rate="+rate);
            }
        }
    }

    private void setPreviewSize(Camera.Parameters parameters, int displayOrientation, int expectWidth, int expectHeight) {
        // Rotations 0 and 180 take the landscape path below, where the ratio is width over height.
        boolean isPortrait = displayOrientation == 90 || displayOrientation == 270;
        if(isPortrait) {
            setPortraitPreviewSize(parameters, expectWidth, expectHeight);
            return;
        }
        Point previewSize = findBestPreviewSizeValue(parameters, new Point(expectWidth, expectHeight));
        try {
            parameters.setPreviewSize(previewSize.x, previewSize.y);
        }catch(Exception e){
            logWarn(e);
        }
        float rate = (float)previewSize.x / previewSize.y;
        int realWidth = 0;
        int realHeight = 0;
        // Example: expected size 640x480 and chosen size 800x600 give rate = 1.333; width is not
        // smaller, so realHeight = 480 and realWidth = round(480 x 1.333) = 640. Equal sides also
        // take this branch.
        if(expectWidth < expectHeight) {
            realWidth = expectWidth;
            realHeight = Math.round(expectWidth / rate);
        } else {
            realWidth = Math.round(expectHeight * rate);
            realHeight = expectHeight;
        }
        if(mWidth != realWidth || mHeight != realHeight) {
            mWidth = realWidth;
            mHeight = realHeight;
            setMeasuredDimension(mWidth, mHeight);
            requestLayout();
            if(DBG) {
                logInfo("mWidth=" + mWidth + ",mHeight=" + mHeight+",rate="+rate);
            }
        }
    }

    /**
     * Picks the first camera index whose facing matches and keeps its CameraInfo in mCameraInfo;
     * with no match, mCameraInfo stays null and null is returned.
     */
    private Camera openCamera(int facing) {
        int index = 0;
        mCameraInfo = null;
        int numCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        boolean found = false;
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                index = i;
                found = true;
                break;
            }
        }

        if (found) {
            mCameraInfo = cameraInfo;
            return Camera.open(index);
        }
        logInfo("can't find " + (facing == Camera.CameraInfo.CAMERA_FACING_FRONT?"CAMERA_FACING_FRONT":"CAMERA_FACING_BACK"));
        return null;
    }

    private int getDisplayOrientation(Context context) {
        int rotation = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Maps the display's Surface.ROTATION_* constant to degrees; any other value is kept,
        // reduced modulo 360, only if it is a multiple of 90, and otherwise 90 is assumed.
        int degrees = 90;
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default:
                if (rotation % 90 == 0) {
                    rotation = rotation + 360;
                    degrees = rotation % 360;
                }
        }

        int camRot = mCameraInfo.orientation; //default camera orientation
        if (DBG) logInfo("Camera at: " + camRot);
        //correct mirror images of front camera
        if (mType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: a front camera reporting 270 becomes (360 - 270) % 360 = 90, and with the
            // display at rotation 0 the result is (90 + 360 - 0) % 360 = 90. A rear camera at 90
            // with the display at 90 degrees gives 0.
            camRot = (360 - camRot) % 360;  // compensate the mirror
            if (DBG) logInfo("Front camera overriden to: " + camRot);
        }
        return (camRot + 360 - degrees) % 360;
    }

    /**
     * Chooses a supported preview size for a target box. Sizes under the minimum pixel count, or
     * whose ratio differs from the target's by more than 0.15, are skipped. An exact match returns
     * at once; otherwise the largest remaining size wins, and the camera's current size is the
     * last fallback. Throws IllegalStateException only when a fallback is needed and the
     * parameters hold no preview size.
     */
    private static Point findBestPreviewSizeValue(Camera.Parameters parameters, Point screenResolution) {

        List<Camera.Size> rawSupportedSizes = parameters.getSupportedPreviewSizes();
        if (rawSupportedSizes == null) {
            logWarn("Device returned no supported preview sizes; using default");
            Camera.Size defaultSize = parameters.getPreviewSize();
            if (defaultSize == null) {
                throw new IllegalStateException("Parameters contained no preview size!");
            }
            return new Point(defaultSize.width, defaultSize.height);
        }

        if (DBG) {
            StringBuilder previewSizesString = new StringBuilder();
            for (Camera.Size size : rawSupportedSizes) {
                previewSizesString.append(size.width).append('x').append(size.height).append(' ');
            }
            logInfo("Supported preview sizes: " + previewSizesString);
        }

        // The ratio does not depend on orientation: 640x480 and 480x640 both give 1.333. With both
        // target sides zero the ratio is NaN and the distortion test never rejects; with one side
        // zero it is infinite and every size is rejected.
        double screenAspectRatio = (double) Math.max(screenResolution.x, screenResolution.y)
                / (double) Math.min(screenResolution.x, screenResolution.y);

        // Find a suitable size, with max resolution
        int maxResolution = 0;
        Camera.Size maxResPreviewSize = null;
        for (Camera.Size size : rawSupportedSizes) {
            int realWidth = size.width;
            int realHeight = size.height;
            int resolution = realWidth * realHeight;
            if (resolution < MIN_PREVIEW_PIXELS) {
                continue;
            }

            // Portrait candidates are flipped so the ratio test always uses the long side over the
            // short side; the returned point keeps the camera's own width and height.
            boolean isCandidatePortrait = realWidth < realHeight;
            int maybeFlippedWidth = isCandidatePortrait ? realHeight : realWidth;
            int maybeFlippedHeight = isCandidatePortrait ? realWidth : realHeight;

            double aspectRatio = (double) maybeFlippedWidth / (double) maybeFlippedHeight;
            // Example against a target of 1.333: 1280x720 (1.778) is skipped, while 800x600
            // (1.333) is kept.
            if (Math.abs(aspectRatio - screenAspectRatio) > MAX_ASPECT_DISTORTION) {
                continue;
            }

            // This compares the flipped size with the target as passed, so it can only match when
            // the target's x is at least its y.
            if (maybeFlippedWidth == screenResolution.x && maybeFlippedHeight == screenResolution.y) {
                Point exactPoint = new Point(realWidth, realHeight);
                if (DBG) {
                    logInfo("Found preview size exactly matching screen size: " + exactPoint);
                }
                return exactPoint;
            }

            // Resolution is suitable; record the one with max resolution
            if (resolution > maxResolution) {
                maxResolution = resolution;
                maxResPreviewSize = size;
            }
        }

        // If no exact match, use largest preview size
        if (maxResPreviewSize != null) {
            Point largestSize = new Point(maxResPreviewSize.width, maxResPreviewSize.height);
            if (DBG) {
                logInfo("Using largest suitable preview size: " + largestSize);
            }
            return largestSize;
        }

        // If there is nothing at all suitable, return current preview size
        Camera.Size defaultPreview = parameters.getPreviewSize();
        if (defaultPreview == null) {
            throw new IllegalStateException("Parameters contained no preview size!");
        }
        Point defaultSize = new Point(defaultPreview.width, defaultPreview.height);
        if (DBG) {
            logInfo("No suitable preview sizes, using default: " + defaultSize);
        }

        return defaultSize;
    }

    /**
     * Takes the first supported range lying entirely within 10 to 20 fps, in the API's thousandths
     * scale: [15000, 15000] qualifies, but [7000, 30000] does not. List order decides among
     * several matches. With no list or no match, the parameters are left unchanged.
     */
    private static void setBestPreviewFPS(Camera.Parameters parameters){
        List<int[]> supportedPreviewFpsRanges = parameters.getSupportedPreviewFpsRange();
        if (DBG) {
            logInfo("Supported FPS ranges: " + toString(supportedPreviewFpsRanges));
        }
        if (supportedPreviewFpsRanges == null || supportedPreviewFpsRanges.isEmpty()) {
            return;
        }

        int[] suitableFPSRange = null;
        for (int[] fpsRange : supportedPreviewFpsRanges) {
            int thisMin = fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            int thisMax = fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            if (thisMin >= MIN_FPS * 1000 && thisMax <= MAX_FPS * 1000) {
                suitableFPSRange = fpsRange;
                break;
            }
        }
        if (suitableFPSRange == null) {
            if (DBG) {
                logInfo("No suitable FPS range?");
            }
        } else {
            int[] currentFpsRange = new int[2];
            parameters.getPreviewFpsRange(currentFpsRange);
            // The range is written only when it differs from the current one.
            if (!Arrays.equals(currentFpsRange, suitableFPSRange)) {
                if (DBG) {
                    logInfo("Setting FPS range to " + Arrays.toString(suitableFPSRange));
                }
                parameters.setPreviewFpsRange(suitableFPSRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                        suitableFPSRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            } else {
                if (DBG) {
                    logInfo("FPS range already set to " + Arrays.toString(suitableFPSRange));
                }
            }
        }
    }

    /**
     * Formats the FPS ranges for logging; null and empty both print as [].
     */
    private static String toString(Collection<int[]> arrays) {
        if (arrays == null || arrays.isEmpty()) {
            return "[]";
        }
        StringBuilder buffer = new StringBuilder();
        buffer.append('[');
        Iterator<int[]> it = arrays.iterator();
        while (it.hasNext()) {
            buffer.append(Arrays.toString(it.next()));
            if (it.hasNext()) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
        return buffer.toString();
    }

    /**
     * Stops streaming but, unlike stopPreview(), keeps the camera open; does nothing when no
     * camera is open.
     */
    private void stopPreviewInternal() {
        if(mCamera == null) {
            return;
        }
        try {
            mCamera.stopPreview();
        } catch(Exception e) {
            logWarn(e);
        }
    }

    /**
     * Binds the camera to this view's holder each time before starting, so a restart after
     * surfaceChanged uses the holder's current surface. Returns false without a camera or on any
     * camera exception.
     */
    private boolean startPreviewInternal() {
        if(mCamera == null) {
            return false;
        }
        try {
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
            return true;
        } catch(Exception e) {
            logWarn(e);
            return false;
        }
    }

    public int getExpectHeight() {
        return mExpectHeight;
    }

    /**
     * The expected size and the type are only read while the camera is being opened, so changes
     * take effect on the next starPreview().
     */
    public VCSPCameraView setExpectHeight(int expectHeight) {
        mExpectHeight = expectHeight;
        return this;
    }

    public int getExpectWidth() {
        return mExpectWidth;
    }

    public VCSPCameraView setExpectWidth(int expectWidth) {
        mExpectWidth = expectWidth;
        return this;
    }

    public int getType() {
        return mType;
    }

    public VCSPCameraView setType(int type) {
        mType = type;
        return this;
    }

    private static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Package-visible so FloatView logs under the same tag.
     */
    static void logWarn(Throwable t) {
        Log.w(TAG, t);
    }

    static void logWarn(String msg) {
        Log.w(TAG, msg);
    }
}
