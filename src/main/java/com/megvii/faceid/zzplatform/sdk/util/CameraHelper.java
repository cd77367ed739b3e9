package com.megvii.faceid.zzplatform.sdk.util;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Opens a camera by facing with a preview near 640x480. angle is the rotation that turns its frames upright,
 * cameraId the facing of the opened camera, previewWidth and previewHeight the frame size.
 */
public class CameraHelper {
    public int angle;
    public int cameraId;
    public int previewWidth;
    public int previewHeight;
    private Camera camera;

    public static boolean hasFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null when no camera of that facing opens.
     */
    public Camera openCamera(Context context, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    camera = Camera.open(i);
                }
            }
            if (camera == null) {
                return null;
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size best = null;
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (best == null || Math.abs(size.width * size.height - 640 * 480) < Math.abs(best.width * best.height - 640 * 480)) {
                    best = size;
                }
            }
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
            previewWidth = best.width;
            previewHeight = best.height;
            cameraId = facing;
            int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
            if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                angle = (info.orientation + degrees) % 360;
                camera.setDisplayOrientation((360 - angle) % 360);
            } else {
                angle = (info.orientation - degrees + 360) % 360;
                camera.setDisplayOrientation(angle);
            }
            return camera;
        } catch (RuntimeException e) {
            closeCamera();
            return null;
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    public void startPreview(SurfaceTexture texture) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
