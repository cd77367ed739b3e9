package com.megvii.faceid.zzplatform.sdk.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;

import com.megvii.faceid.zzplatform.sdk.media.encoder.VideoEncoder;
import com.megvii.faceid.zzplatform.sdk.util.CameraHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The camera preview drawn with OpenGL, for the recording mode: it opens the camera of facing cameraId when its
 * surface is made (telling the ICameraOpenCallBack), passes each preview frame to the preview callback and to the
 * video encoder, if one is set, and draws the frames upright (mirrored for the front camera).
 */
public class CameraGLView extends GLSurfaceView implements GLSurfaceView.Renderer, Camera.PreviewCallback {

    public interface ICameraOpenCallBack {
        void onCameraOpen(boolean success);
    }

    public static int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    public int angle;

    private static final String VERTEX = "uniform mat4 uPos; uniform mat4 uTex; attribute vec4 aPos; attribute vec4 aTex;"
            + " varying vec2 vTex; void main() { gl_Position = uPos * aPos; vTex = (uTex * aTex).xy; }";
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float; uniform samplerExternalOES sTex; varying vec2 vTex;"
            + " void main() { gl_FragColor = texture2D(sTex, vTex); }";
    private static final float[] QUAD = {-1, -1, 1, -1, -1, 1, 1, 1};
    private static final float[] TEXTURE = {0, 0, 1, 0, 0, 1, 1, 1};

    private final CameraHelper camera = new CameraHelper();
    private final float[] position = new float[16];
    private final float[] transform = new float[16];
    private Camera.PreviewCallback previewCallback;
    private ICameraOpenCallBack openCallBack;
    private volatile VideoEncoder videoEncoder;
    private SurfaceTexture surfaceTexture;
    private int program;

    public CameraGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
    }

    public void setICameraOpenCallBack(ICameraOpenCallBack callBack) {
        openCallBack = callBack;
    }

    public void setVideoEncoder(VideoEncoder encoder) {
        videoEncoder = encoder;
    }

    @Override
    public void onPause() {
        camera.closeCamera();
        super.onPause();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera c) {
        if (previewCallback != null) {
            previewCallback.onPreviewFrame(data, c);
        }
        VideoEncoder encoder = videoEncoder;
        if (encoder != null) {
            encoder.frameAvailable(data);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        surfaceTexture = new SurfaceTexture(texture[0]);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture st) {
                requestRender();
            }
        });
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
        GLES20.glLinkProgram(program);

        boolean opened = camera.openCamera(getContext(), cameraId) != null;
        if (opened) {
            angle = camera.angle;
            Matrix.setRotateM(position, 0, cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? angle : -angle, 0, 0, 1);
            if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Matrix.scaleM(position, 0, -1, 1, 1);
            }
            camera.setPreviewCallback(this);
            camera.startPreview(surfaceTexture);
        }
        if (openCallBack != null) {
            openCallBack.onCameraOpen(opened);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transform);
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uPos"), 1, false, position, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTex"), 1, false, transform, 0);
        attribute("aPos", QUAD);
        attribute("aTex", TEXTURE);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private void attribute(String name, float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        int location = GLES20.glGetAttribLocation(program, name);
        GLES20.glEnableVertexAttribArray(location);
        GLES20.glVertexAttribPointer(location, 2, GLES20.GL_FLOAT, false, 0, buffer);
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
