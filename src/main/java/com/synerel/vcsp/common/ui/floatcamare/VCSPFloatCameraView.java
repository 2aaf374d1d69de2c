/*
 * Combines a FloatView window with a VCSPCameraView as its content, so a camera preview floats
 * over the app at a chosen location. show() first attaches the window, then opens the camera, then
 * resizes the window to the size the camera view derived. hide() and dismiss() both release the
 * camera; they differ in whether the window stays attached.
 */
package com.synerel.vcsp.common.ui.floatcamare;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;

public class VCSPFloatCameraView implements DialogInterface {

    private final FloatView mFloatView;
    private final VCSPCameraView mCameraView;

    public VCSPFloatCameraView(Context context) {
        mFloatView = new FloatView(context);
        mCameraView = new VCSPCameraView(context);
        mFloatView.setContentView(mCameraView);
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The camera is released before the window is removed; after dismiss the float view holds
        // no content, so a later show() returns false.
        mCameraView.stopPreview();
        mFloatView.dismiss();
    }

    public boolean show() {
        // Short-circuit: if the window cannot be shown, the camera is never opened. After a
        // successful pass the window is set to the computed size, for example 480x640, and show()
        // runs again, pushing the changed params through updateViewLayout.
        boolean rst = mFloatView.show() && mCameraView.starPreview();

        if(rst && mCameraView.getRealWidth() > 0 && mCameraView.getRealHeight() > 0) {
            mFloatView.setWidth(mCameraView.getRealWidth()).
                    setHeight(mCameraView.getRealHeight()).show();
        }
        return rst;
    }

    public boolean isShowing() {
        return mFloatView.isShowing();
    }

    public void hide() {
        mCameraView.stopPreview();
        mFloatView.hide();
    }

    public VCSPFloatCameraView setType(int type) {
        mCameraView.setType(mapCameraType(type));
        return this;
    }

    public int getType() {
        return mapUserType(mCameraView.getType());
    }

    public VCSPFloatCameraView setExpectHeight(int expectHeight) {
        mCameraView.setExpectHeight(expectHeight);
        return this;
    }

    public VCSPFloatCameraView setExpectWidth(int expectWidth) {
        mCameraView.setExpectWidth(expectWidth);
        return this;
    }

    public VCSPFloatCameraView setLocation(int x, int y) {
        mFloatView.setLocation(x, y);
        return this;

    }

    /**
     * Swaps the two facing constants, so the camera view stores the facing opposite to the one
     * passed; any other value stores CAMERA_FACING_FRONT.
     */
    private int mapCameraType(int type) {
        switch(type) {
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                return Camera.CameraInfo.CAMERA_FACING_BACK;
            case Camera.CameraInfo.CAMERA_FACING_BACK:
                return Camera.CameraInfo.CAMERA_FACING_FRONT;
            default:
                return Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
    }

    /**
     * Inverse of mapCameraType for the two facing constants, so setType(x) followed by getType()
     * returns x for either one; any other stored value reads back as CAMERA_FACING_BACK.
     */
    private int mapUserType(int type) {
        switch(type) {
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                return Camera.CameraInfo.CAMERA_FACING_BACK;
            case Camera.CameraInfo.CAMERA_FACING_BACK:
                return Camera.CameraInfo.CAMERA_FACING_FRONT;
            default:
                return Camera.CameraInfo.CAMERA_FACING_BACK;
        }
    }
}
