/*
 * Runs a camera-based liveness check screen. It opens a preview, hands each accepted preview frame
 * to FaceSdk on a background worker thread, and turns FaceSdk's callbacks into tips, progress
 * arcs, sounds and animations on CoverView. Detection moves from a mirror-alignment phase
 * (onMirrorDetect) to an action phase (onActionDetect), and frameBusy throttles input so the next
 * frame is sent only after a callback clears it. onDetectSuccess packages the encoded result, the
 * fingerprint data and the JsonLogStore events for FaceSdk.verify, whose onProgress or onFailed
 * callback chooses between a retry dialog, a success report and an error report through
 * ResultManager. The shared finishing flag lets cancelLiveness report a user cancel only while no
 * other exit has started.
 */
package com.megvii.faceid.zzplatform.sdk.detect;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.megvii.apo.Fingerprint;
import com.megvii.faceid.zzplatform.sdk.R;
import com.megvii.faceid.zzplatform.sdk.media.encoder.FrameEncoder;
import com.megvii.faceid.zzplatform.sdk.media.encoder.MediaEncoder;
import com.megvii.faceid.zzplatform.sdk.media.encoder.MuxerWrapper;
import com.megvii.faceid.zzplatform.sdk.media.encoder.VideoEncoder;
import com.megvii.faceid.zzplatform.sdk.util.AnimationHelper;
import com.megvii.faceid.zzplatform.sdk.util.CameraHelper;
import com.megvii.faceid.zzplatform.sdk.util.DeviceChecks;
import com.megvii.faceid.zzplatform.sdk.util.DialogHelper;
import com.megvii.faceid.zzplatform.sdk.util.ErrorCode;
import com.megvii.faceid.zzplatform.sdk.util.ErrorMessage;
import com.megvii.faceid.zzplatform.sdk.util.JsonLogStore;
import com.megvii.faceid.zzplatform.sdk.util.LocaleUtils;
import com.megvii.faceid.zzplatform.sdk.util.Logger;
import com.megvii.faceid.zzplatform.sdk.util.PermissionHelper;
import com.megvii.faceid.zzplatform.sdk.util.RawResourceReader;
import com.megvii.faceid.zzplatform.sdk.util.ResultCodec;
import com.megvii.faceid.zzplatform.sdk.util.SdkConfig;
import com.megvii.faceid.zzplatform.sdk.util.SoundPlayer;
import com.megvii.faceid.zzplatform.sdk.util.ViewHelper;
import com.megvii.faceid.zzplatform.sdk.grant.GrantActivity;
import com.megvii.faceid.zzplatform.sdk.view.CameraGLView;
import com.megvii.faceid.zzplatform.sdk.view.CoverView;
import com.megvii.faceid.zzplatform.sdk.data.CameraParams;
import com.megvii.faceid.zzplatform.sdk.data.EventBuilder;
import com.megvii.faceid.zzplatform.sdk.core.FaceSdk;
import com.megvii.faceid.zzplatform.sdk.manager.ResultManager;
import com.megvii.liveness.action.model.ActionResult;
import com.megvii.liveness.action.verify.VerifyDataBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the camera frame sink, as the listener for the TextureView surface and the GL camera
 * view, and as the DetectCallback that FaceSdk reports detection and verification results to.
 */
public class DetectActivity extends Activity implements Camera.PreviewCallback,
        TextureView.SurfaceTextureListener, DetectCallback, CameraGLView.ICameraOpenCallBack {

    private DetectHelper sdkHelper;

    private TextureView textureView;

    private CameraGLView cameraGLView;

    private CoverView coverView;

    private CameraHelper cameraHelper;

    private Handler mainHandler;

    /**
     * Set once the TextureView surface exists and cleared when it is destroyed; startPreview does
     * nothing while it is false.
     */
    private boolean surfaceReady = false;

    /**
     * Bound to the "worker" HandlerThread created in initViews, so FaceSdk.detectFrame runs off
     * the UI thread; onPause drops queued frames from it and onDestroy quits its looper.
     */
    private Handler workHandler = null;

    private SoundPlayer soundPlayer;

    private AlertDialog resultDialog;

    private DialogHelper dialogHelper;

    private ResultManager resultManager;

    private ProgressDialog loadingDialog;

    /**
     * Keeps the last mirror tip, so an unrecognised quality error type re-shows the previous text
     * instead of an empty string.
     */
    private String tipText = "";

    /**
     * Guards cancelLiveness: once any finish path, or retryVerify, sets it, later back presses,
     * close taps or onPause no longer report USER_CANCEL.
     */
    private boolean finishing = false;

    private LinearLayout closeButton;

    private LinearLayout leftBar;

    /**
     * Action list read from CameraParams.getSizes and passed to FaceSdk.initModel together with
     * actionCount and timeout.
     */
    private int[] actions;
    private int actionCount, timeout;

    private ImageView animationView;

    private AnimationHelper animationHelper;

    private CameraParams cameraParams;

    /**
     * Read from CameraParams.getRetries; reportEnterEvent uses it to pick which entry event to log
     * (1, 2 or 3), and it is attached to fail_mirror events.
     */
    private int livenessType;
    private String bizToken;

    /**
     * Holds the first preview buffer received; scheduleCameraError only checks whether it is still
     * null one second after the camera opens.
     */
    private byte[] firstFrame;

    /**
     * Shared by the left bar and the close button, it asks for confirmation first; only the
     * confirm button cancels the check, and the other button just closes the dialog.
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            resultDialog = dialogHelper.showDialog(R.layout.dialog_check_result, getString(R.string.ask_for_exit), getString(R.string.exit_ok), getString(R.string.exit_canel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                    cancelLiveness();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        }
    };

    /**
     * Last mirror quality error type that was logged, so a repeated type does not add duplicate
     * fail_mirror events.
     */
    private int lastMirrorType = -1;

    private int mirrorState = -1;
    /**
     * -1 before any mirror callback, 0 during mirror alignment, 1 once actions start; the first
     * two transitions each log one enter or pass event.
     */
    private int mirrorPhase = -1;
    private int frameCount = 0;

    /**
     * True while a frame is queued or being detected; onMirrorDetect and onActionDetect clear it
     * to let the next preview frame through.
     */
    private boolean frameBusy = false;
    /**
     * Set by onDetectSuccess so that no further frames are sent for detection while verification
     * runs.
     */
    private boolean detectDone = false;

    private int maxFrames = 8;
    /**
     * 是否开始录制
     */
    private boolean recordStarted = false;
    /**
     * 0 when actions passed, 3002 when the failed type is 3, otherwise 3003; ResultCodec.encode
     * combines it with the failed type.
     */
    private int resultCode = 0;

    /**
     * Set by onInitSuccess; until then queued frames are dropped on the worker and frameBusy is
     * reset.
     */
    private boolean cameraReady = false;

    private boolean resultSent = false;

    /**
     * 是否录像
     */
    private boolean recordVideo = true;

    /**
     * When true, startRecording also attaches a FrameEncoder to the same MuxerWrapper.
     */
    private boolean recordFrames = false;

    /**
     * Created lazily by the first detected frame in video mode and set to null by stopRecording
     * after its output path is copied.
     */
    private MuxerWrapper recorder;

    /**
     * Empty until stopRecording copies the muxer's output path; submitVideo hands this value to
     * ResultManager.
     */
    private String videoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked before the layout is set, and the SDK language is applied so that the
        // strings loaded later use it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LocaleUtils.setLanguage(this, SdkConfig.getLanguage(this));
        setContentView(R.layout.camera_preview);
        PermissionHelper.checkCameraPermission(this);
        PermissionHelper.checkRecordPermission(this);

        // initViews must run before anything receives frames, because it creates the handlers, the
        // helpers and the FaceSdk listener that callbacks rely on.
        initSdk();
        initViews();
        initCallbacks();
    }

    /**
     * Puts the GL extension string under the "gl_extensions" extra; nothing in this class reads
     * that extra back.
     */
    public static void start(Context context, String glExtension) {
        Intent intent = new Intent(context, DetectActivity.class);
        intent.putExtra("gl_extensions", glExtension);
        context.startActivity(intent);
    }

    private void initViews() {
        // 255 maps to full brightness (255 / 255 = 1.0) for the duration of the check; onDestroy
        // restores the system value.
        setScreenBrightness(255);

        this.dialogHelper = new DialogHelper(this);
        this.soundPlayer = new SoundPlayer(this);
        this.resultManager = ResultManager.getInstance();
        this.sdkHelper = DetectHelper.getInstance();

        this.bizToken = SdkConfig.getBizToken(getApplicationContext());
        this.cameraParams = SdkConfig.getCameraParams(getApplicationContext());
        this.livenessType = cameraParams.getRetries();
        this.actionCount = cameraParams.getCount();
        this.timeout = cameraParams.getTimeout();
        this.actions = cameraParams.getSizes();

        // The listener is registered before initModel so that onInitSuccess or onInitFailed from
        // model loading reaches this activity.
        FaceSdk.getInstance().setDetectListener(this);
        FaceSdk.getInstance().initModel(bizToken, timeout, actionCount, actions,
                RawResourceReader.readRawResource(getApplicationContext(), R.raw.meg_facerect),
                RawResourceReader.readRawResource(getApplicationContext(), R.raw.meg_facelandmark),
                RawResourceReader.readRawResource(getApplicationContext(), R.raw.meg_action));

        this.mainHandler = new Handler();
        ViewHelper.setupWindow(this);
        this.leftBar = (LinearLayout) findViewById(R.id.ll_bar_left);
        leftBar.setOnClickListener(cancelListener);

        this.closeButton = (LinearLayout) findViewById(R.id.ll_detect_close);
        closeButton.setOnClickListener(cancelListener);

        cameraGLView = (CameraGLView) findViewById(R.id.liveness_layout_cameraView);
        textureView = (TextureView) findViewById(R.id.liveness_layout_textureview);
        // Selects the preview path: CameraGLView with its own open callback in video mode, or the
        // TextureView plus CameraHelper otherwise; only the chosen view is made visible.
        if (isVideoRecordMode()) {
            Logger.d("DetectActivity", "is VideoRecord");
            cameraGLView.setVisibility(View.VISIBLE);
            cameraGLView.setPreviewCallback(this);
            cameraGLView.setICameraOpenCallBack(DetectActivity.this);
        } else {
            Logger.d("DetectActivity", "is not VideoRecord");
            textureView.setVisibility(View.VISIBLE);
            textureView.setSurfaceTextureListener(this);
        }

        this.coverView = (CoverView) findViewById(R.id.livess_layout_coverview);
        this.cameraHelper = new CameraHelper();

        // A dedicated thread so frame detection never blocks the UI thread; its looper lives until
        // onDestroy.
        HandlerThread thread = new HandlerThread("worker");
        thread.start();
        this.workHandler = new Handler(thread.getLooper());

        animationView = (ImageView) findViewById(R.id.image_animation);
        animationHelper = new AnimationHelper(this, animationView);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // In video mode the GL view reopens its camera on every resume, preferring the front
        // camera and falling back to the back one.
        if (isVideoRecordMode()) {
            CameraGLView.cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
            if (!CameraHelper.hasFrontCamera()) {
                CameraGLView.cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            }
            cameraGLView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isVideoRecordMode()) {
            cameraGLView.setICameraOpenCallBack(null);
            cameraGLView.onPause();
        } else {
            if (cameraHelper != null) {
                cameraHelper.closeCamera();
            }
        }

        // Pending frame tasks are dropped, sound is released, and leaving the screen counts as a
        // user cancel unless a finish path already ran.
        workHandler.removeCallbacksAndMessages(null);
        soundPlayer.release();
        cancelLiveness();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainHandler = null;
        // Stops the worker thread; any task posted to workHandler after this is not run.
        workHandler.getLooper().quit();
        if (cameraHelper != null) {
            this.cameraHelper.closeCamera();
        }
        // -1 hands screen brightness back to the system setting (see setScreenBrightness).
        setScreenBrightness(-1);
        FaceSdk.getInstance().reset();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and treated as an immediate cancel, with no confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelLiveness();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void dismissDialog() {
        try {
            // Dismisses only a dialog that is still showing on a live activity; any throwable is
            // printed rather than propagated.
            if (resultDialog != null && resultDialog.isShowing() && !isFinishing()) {
                resultDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void cancelLiveness() {
        // Reports USER_CANCEL, logs cancel_liveness and finishes only on the first call while
        // finishing is false.
        if (!finishing) {
            finishing = true;
            finishWithErrorCode(ErrorCode.USER_CANCEL);
            JsonLogStore.add(EventBuilder.build("cancel_liveness", SdkConfig.getBizToken(resultManager.getContext())));
            finish();
        }
    }

    public void retryVerify() {
        // Counts the retry in EventBuilder.retryCount, logs retry_cert, and sets finishing so the
        // onPause that follows does not also report a cancel.
        EventBuilder.retryCount += 1;
        JsonLogStore.add(EventBuilder.build("retry_cert", SdkConfig.getBizToken(resultManager.getContext())));
        finishing = true;
        GrantActivity.start(this, true);
        overridePendingTransition(R.anim.mg_slide_in_right, R.anim.mg_slide_out_right);
        finish();
    }

    private void showTips(final String tips) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                coverView.setTips(tips);
            }
        });
    }

    private void showAction(int action, boolean status) {
        // The current prompt is stopped first so an earlier voice prompt does not overlap the new
        // one.
        soundPlayer.stop();

        String tips = "";
        int sound = -1;
        // Actions 1 to 4 each select a voice prompt and a tip string; any other value leaves no
        // sound and an empty tip, but the animation still starts.
        if (1 == action) {
            sound = R.raw.meglive_eye_blink_m4a;
            tips = getResources().getString(R.string.remind_action_live_action_type_1);
        } else if (2 == action) {
            sound = R.raw.meglive_mouth_open_m4a;
            tips = getResources().getString(R.string.remind_action_live_action_type_2);
        } else if (3 == action) {
            sound = R.raw.meglive_yaw_m4a;
            tips = getResources().getString(R.string.remind_action_live_action_type_3);
        } else if (4 == action) {
            sound = R.raw.meglive_pitch_down_m4a;
            tips = getResources().getString(R.string.remind_action_live_action_type_4);
        }

        animationHelper.startAnimation(action, coverView.getImageY());

        // A true status means the previous action was passed: "well done" plays first and the
        // action prompt is queued after it; otherwise only the prompt plays.
        if (status) {
            soundPlayer.play(R.raw.meglive_well_done_m4a);
            if (sound != -1) {
                soundPlayer.playNext(sound);
            }
        } else {
            if (sound != -1) {
                soundPlayer.play(sound);
            }
        }

        showTips(tips);
    }

    /**
     * Types 1 to 13 each pick their own alignment tip; other values keep the previous tipText.
     */
    private void showMirrorTip(int type) {
        if (1 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_1);
        } else if (2 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_2);
        } else if (3 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_3);
        } else if (4 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_4);
        } else if (5 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_5);
        } else if (6 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_6);
        } else if (7 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_7);
        } else if (8 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_8);
        } else if (9 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_9);
        } else if (10 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_10);
        } else if (11 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_11);
        } else if (12 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_12);
        } else if (13 == type) {
            tipText = getResources().getString(R.string.remind_live_look_mirrot_alignment_13);
        }

        showTips(tipText);
        // Logs fail_mirror only for types 1 to 12, and only when the type differs from the last
        // one logged, so type 13 is shown but never logged.
        if (type > 0 && type < 13 && lastMirrorType != type) {
            lastMirrorType = type;
            JsonLogStore.add(EventBuilder.build("fail_mirror", bizToken, livenessType, type));
        }
    }

    /**
     * Runs on the UI thread because the detection callbacks that call it may come from other
     * threads.
     */
    private void updateProgress(final float progress, final int color, final float openCloseProgress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The red color draws the arc in red and leaves the view in mode 1; any other
                // color draws it in blue and then switches back to mode 0.
                if (color == R.color.red) {
                    coverView.setMode(1);
                    coverView.setProgress(progress, "#FF0000", openCloseProgress);
                } else {
                    coverView.setMode(1);
                    coverView.setProgress(progress, "#FF38B0E8", openCloseProgress);
                    coverView.setMode(0);
                }
            }
        });
    }

    private void setScreenBrightness(int lightness) {
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 restores the system brightness (screenBrightness -1.0); other values are clamped to
        // at least 1 and scaled, so 0 becomes 1 / 255.
        if (lightness == -1) {
            attributes.screenBrightness = -1.0F;
        } else {
            lightness = lightness <= 0 ? 1 : lightness;
            attributes.screenBrightness = (float) lightness / 255.0F;
        }
        window.setAttributes(attributes);
    }

    private void openCamera() {
        // Prefers the front camera; if the open fails, a camera error dialog is shown instead of
        // resizing the preview.
        int cameraIndex = CameraHelper.hasFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        if (cameraHelper.openCamera(this, cameraIndex) != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Resizing is posted to the main handler so the TextureView layout is changed
                    // on the UI thread.
                    textureView.setLayoutParams(coverView.getPreviewLayoutParams(cameraHelper));
                }
            });
        } else {
            dialogHelper.showErrorDialog(getString(R.string.open_camera_failed), true);
        }
    }

    private void startPreview() {
        // Without a surface there is nothing to render into, so the call returns early;
        // onSurfaceTextureAvailable sets the flag right before calling it.
        if (!surfaceReady) {
            return;
        }
        if (cameraHelper != null) {
            cameraHelper.setPreviewCallback(this);
            cameraHelper.startPreview(textureView.getSurfaceTexture());
        }
    }

    private void scheduleCameraError() {
        // Only on two specific device models checked by DeviceChecks: if no preview frame has
        // arrived one second after start, the camera is treated as failed and an error dialog is
        // shown.
        if (DeviceChecks.isVivoX7() || DeviceChecks.isVivoX9Plus()) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (firstFrame == null) {
                        dialogHelper.showErrorDialog(getString(R.string.open_camera_failed), true);
                    }
                }
            }, 1000L);
        }
    }

    private void reportEnterEvent() {
        if (livenessType == 1) {
            JsonLogStore.add(EventBuilder.build("enter_stableliveness", bizToken));
        } else if (livenessType == 2) {
            JsonLogStore.add(EventBuilder.build("enter_liveness", bizToken));
        } else if (livenessType == 3) {
            JsonLogStore.add(EventBuilder.build("enter_flashliveness", bizToken));
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // Any frame, even one dropped below, marks the camera as delivering, which the check in
        // scheduleCameraError depends on.
        if (firstFrame == null) {
            firstFrame = data;
        }

        // Drops the frame while a previous one is still queued or being detected, or after
        // detection finished.
        if (frameBusy || detectDone) {
            return;
        }

        // The preview size is read on the camera callback thread, so the worker task does not
        // touch the Camera object.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        workHandler.post(new Runnable() {
            @Override
            public void run() {

                // Marks the detector busy from the worker thread; it stays set until a mirror or
                // action callback or the not-ready branch clears it.
                frameBusy = true;
                // In video mode the first frame handled here starts recording, once per activity.
                if ((isVideoRecordMode()) && !recordStarted) {
                    startRecording();
                    recordStarted = true;
                }

                if (cameraReady) {
                    frameBusy = true;

                    int orientation;
                    if (isVideoRecordMode()) {
                        orientation = cameraGLView.angle;
                        // For the back camera the rotation is reduced by 180; for example an angle
                        // of 270 is sent as 90, while a front camera at 270 stays 270.
                        if (CameraGLView.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            orientation -= 180;
                        }
                    } else {
                        orientation = cameraHelper.angle;
                        if (cameraHelper.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            orientation -= 180;
                        }
                    }
                    FaceSdk.getInstance().detectFrame(data, size.width, size.height, orientation);
                } else {
                    // The SDK is not initialized yet, so the frame is discarded and the gate
                    // reopened for the next one.
                    frameBusy = false;
                }
            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The camera must be open before surfaceReady is set and startPreview is called, because
        // startPreview uses the camera right away.
        openCamera();
        surfaceReady = true;
        startPreview();
        scheduleCameraError();
        reportEnterEvent();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceReady = false;
        // Returning false keeps the SurfaceTexture alive after the view detaches, rather than
        // letting the TextureView release it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onCameraOpen(boolean isSuccess) {
        // On success the same checks and entry event as in the TextureView path run; on failure
        // the error dialog is posted to the main thread.
        if (isSuccess) {
            scheduleCameraError();
            reportEnterEvent();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dialogHelper.showErrorDialog(getString(R.string.open_camera_failed), true);
                }
            });
        }
    }

    public void finishWithError(int errorCode, String message) {
        // In video mode the recorded path is handed to ResultManager before the failure is
        // reported and the activity finishes.
        if (isVideoRecordMode()) {
            submitVideo();
        }
        finishing = true;
        ResultManager.getInstance().notifyDetectFailed(errorCode, message);
        finish();
    }

    /**
     * Same flow as finishWithError, but the code and message come from the ErrorCode constant.
     */
    public void finishWithErrorCode(ErrorCode error) {
        if (isVideoRecordMode()) {
            submitVideo();
        }
        finishing = true;
        ResultManager.getInstance().notifyDetectFailed(error.getCode(), error.getMessage());
        finish();
    }

    /**
     * Reports success through ResultManager after submitting any video path, then finishes.
     */
    public void finishWithSuccess(int resultCode, String message) {
        if (isVideoRecordMode()) {
            submitVideo();
        }
        Logger.i("onSuccess", "onSuccess");
        finishing = true;
        ResultManager.getInstance().notifyDetectSuccess(resultCode, message);
        finish();
    }

    /**
     * 将录制的视频输出路径提交到SDK侧
     */
    public void submitVideo() {
        ResultManager.getInstance().setVideoPath(videoPath);
    }

    /**
     * 开始录制视频和帧数据
     */
    private void startRecording() {
        // Wires the encoders to a new MuxerWrapper that ResultManager also holds; any exception
        // while preparing or starting is swallowed and detection carries on without recording.
        try {
            Logger.i("recording", "start recording");
            recorder = new MuxerWrapper(this);
            resultManager.setRecorder(recorder);
            if (recordVideo) {
                new VideoEncoder(recorder, recordListener, VideoEncoder.VIDEO_WIDTH, VideoEncoder.VIDEO_HEIGHT);
            }
            if (recordFrames) {
                new FrameEncoder(recorder, recordListener);
            }
            recorder.prepare();
            recorder.startRecording();
        } catch (Exception ignore) {
        }
    }

    /**
     * 停止录制视频
     */
    private void stopRecording() {
        // Copies the output path before dropping the muxer so submitVideo can report it later; it
        // does nothing if recording never started.
        if (recorder != null) {
            recorder.stopRecording();
            videoPath = recorder.outputPath;
            Logger.i("videoOutputPath", videoPath);
            recorder = null;
        }
    }

    /**
     * Connects the video encoder to the GL view once it is prepared and disconnects it when it
     * stops, so the view only feeds a live encoder.
     */
    private final MediaEncoder.EncoderListener recordListener = new MediaEncoder.EncoderListener() {

        @Override
        public void onPrepared(MediaEncoder encoder) {
            if (encoder instanceof VideoEncoder) {
                cameraGLView.setVideoEncoder((VideoEncoder) encoder);
            }
        }

        @Override
        public void onStopped(MediaEncoder encoder) {
            if (encoder instanceof VideoEncoder) {
                cameraGLView.setVideoEncoder(null);
            }
        }
    };

    /**
     * Returns a constant false, so the TextureView and CameraHelper preview path is the one
     * selected.
     */
    private boolean isVideoRecordMode() {
        return false;
    }

    private void initSdk() {
    }

    private void initCallbacks() {
    }

    @Override
    public void onInitSuccess() {
        // Opens the gate in onPreviewFrame's worker task so that later frames are passed to
        // detectFrame.
        cameraReady = true;
    }

    @Override
    public void onInitFailed() {
        // Shows an init failure dialog; cameraReady stays false, so frames keep being dropped.
        dialogHelper.showErrorDialog(getString(R.string.init_failed), false);
    }

    @Override
    public void onDetectSuccess(final Object result) {
        Logger.d("onPreviewFrame", "detectSuccess");
        // Ignores any result that is not an ActionResult, leaving detection running.
        if (!(result instanceof ActionResult)) {
            return;
        }
        detectDone = true;
        Logger.d("detectSuccess", "");
        ActionResult detection = (ActionResult) result;
        animationHelper.stop();
        int type = detection.getActionDetectFailedType();
        // Type 0 means every action passed: pass events are logged and the arc is drawn full (360)
        // in success color; otherwise the arc turns red.
        if (type == 0) {
            resultCode = 0;
            JsonLogStore.add(EventBuilder.build("pass_liveness", bizToken));
            JsonLogStore.add(EventBuilder.build("pass", lastActionType, lastActionScore, bizToken));
            updateProgress(360.0F, R.color.detect_success, -1);
            showTips(getString(R.string.checking));
        } else {
            resultCode = 3003;
            if (type == 3) {
                resultCode = 3002;
            }
            JsonLogStore.add(EventBuilder.build("fail", lastActionType, lastActionScore, bizToken));
            // failReasons is indexed directly by the failed type to name the reason in the logged
            // event.
            JsonLogStore.add(EventBuilder.build("fail_liveness:" + EventBuilder.failReasons[type], bizToken));
            updateProgress(360.0F, R.color.red, -1);
            showTips(getString(R.string.checking));
        }
        // Encodes the failed type and result code; the result, the device fingerprint data and all
        // events logged so far are bundled into the verification payload.
        String delta = ResultCodec.encode(type, resultCode);
        final Fingerprint finger = Fingerprint.getInstance(this);
        String data = finger.getData();
        Logger.d("finger", "data size=" + data.length());
        Logger.d("finger", "data=" + data);
        String info = VerifyDataBuilder.getInstance(this).build(delta, (type == 0), JsonLogStore.getLogs(), data);

        Logger.d("onPreviewFrame", "delta = " + delta);
        startVerify(info, type);
    }

    private void startVerify(final String info, final int failedType) {
        // Recording is stopped first so videoPath is filled before any finish path submits it; the
        // progress dialog is kept so a result callback can dismiss it.
        stopRecording();
        loadingDialog = dialogHelper.showProgressDialog(null, getString(R.string.checking2), null);
        FaceSdk.getInstance().verify(bizToken, info);
        Logger.d("verify", "");
    }

    private void showResultDialog(final String message, final int resultCode, final String errorMessage) {
        // Detection is stopped, then the retry or end dialog is shown only after FaceSdk delivers
        // the liveness config; a config error finishes with the verification error instead.
        FaceSdk.getInstance().stopDetect();
        FaceSdk.getInstance().getLivenessConfig(true, new FaceSdk.SdkCallback() {
            @Override
            public void onConfigReady() {
                dialogHelper.dismissProgressDialog(loadingDialog);
                resultDialog = dialogHelper.showDialog(R.layout.dialog_check_result, message,
                        getString(R.string.check_again), getString(R.string.check_end),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog();
                                retryVerify();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog();
                                finishWithError(resultCode, errorMessage);
                                // Choosing to end resets the retry counter that retryVerify
                                // increments.
                                EventBuilder.retryCount = 0;
                            }
                        });
            }

            @Override
            public void onConfigError() {
                dialogHelper.dismissProgressDialog(loadingDialog);
                finishWithError(resultCode, errorMessage);
            }
        });
    }

    @Override
    public void onProgress(String sdkMessage, int progress, Object result) {
        try {
            Logger.d("verify", "verifySuccess");
            // Parses result_code and result_message from the verification reply; a JSONException
            // is only printed, with no finish or dialog.
            ActionResult actionResult = (ActionResult) result;
            JSONObject json = new JSONObject(actionResult.getMessage());
            Logger.d("verify", "verifySuccess, code=" + progress + ", result=" + json.toString());
            String message;
            int resultCode = json.getInt("result_code");
            String errorMessage = json.getString("result_message");

            dialogHelper.dismissProgressDialog(loadingDialog);
            message = ErrorMessage.getMessage(this, resultCode, errorMessage);

            // Codes below 3000 are logged as pass_cert, any others as fail_cert, before the
            // outcome is chosen.
            if (resultCode < 3000) {
                JsonLogStore.add(EventBuilder.build("pass_cert", bizToken));
            } else {
                JsonLogStore.add(EventBuilder.build("fail_cert", bizToken));
            }

            // A non-empty message from ErrorMessage leads to the retry or end dialog; an empty or
            // null message finishes as a success with the server's code.
            if (message != null && !"".equals(message)) {
                showResultDialog(message, resultCode, errorMessage);
            } else {
                finishWithSuccess(resultCode, errorMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(String sdkMessage, int progress, Object result) {
        Logger.d("verify", "verifyFailed");
        // The progress dialog is closed and the failure code logged before the reply is parsed.
        dialogHelper.dismissProgressDialog(loadingDialog);
        JsonLogStore.add(EventBuilder.build("fail_cert:" + progress, bizToken));
        try {
            ActionResult actionResult = (ActionResult) result;
            JSONObject json = new JSONObject(actionResult.getMessage());
            Logger.d("verify", "verifyFailed, code=" + progress + ", result=" + json.toString());
            int type = actionResult.getType();
            // Types of 500 and above are reported as UNKNOWN_ERROR; below that, an error of
            // "BAD_ARGUMENTS: biz_token" maps to BIZ_TOKEN_DENIED, any other error text is passed
            // through with the type as its code, and a reply with no error field or bad JSON
            // becomes UNKNOWN_ERROR.
            if (type >= 500) {
                finishWithErrorCode(ErrorCode.UNKNOWN_ERROR);
            } else {
                if (json.has("error")) {
                    String err = json.getString("error");
                    if (err.equals("BAD_ARGUMENTS: biz_token")) {
                        finishWithErrorCode(ErrorCode.BIZ_TOKEN_DENIED);
                    } else {
                        finishWithError(type, err);
                    }
                } else {
                    finishWithErrorCode(ErrorCode.UNKNOWN_ERROR);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finishWithErrorCode(ErrorCode.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onMirrorDetect(Object result) {
        if (!(result instanceof ActionResult)) {
            return;
        }

        // On the first mirror callback, enter_mirror is logged and the cover view is switched to
        // mode 0.
        if (mirrorPhase == -1) {
            Logger.d("detecting", "ENTER_MIRROR");
            JsonLogStore.add(EventBuilder.build("enter_mirror", bizToken));
            coverView.setMode(0);
        }

        mirrorPhase = 0;
        ActionResult detection = (ActionResult) result;
        showMirrorTip(detection.getQualityErrorType());
        // Reopens the frame gate so the next preview frame is sent for detection.
        frameBusy = false;
    }

    @Override
    public void onActionDetect(Object result) {
        if (!(result instanceof ActionResult)) {
            return;
        }

        // The first action callback after mirror alignment logs pass_mirror and draws the arc to
        // 198 of 360.
        if (mirrorPhase == 0) {
            Logger.d("detecting", "PASS_MIRROR");
            JsonLogStore.add(EventBuilder.build("pass_mirror", bizToken));
            updateProgress(198.0F, R.color.detect_success, -1);
        }

        mirrorPhase = 1;
        ActionResult detection = (ActionResult) result;
        int phaseIndex = detection.getCurrentActionIndex();
        int actionType = detection.getSelectedAction();

        if (lastActionType != actionType) {
            // Runs only when the selected action changes; an index other than 0 means an earlier
            // action was just passed, so the "well done" sound plays.
            boolean success = phaseIndex != 0;

            showAction(actionType, success);

            JsonLogStore.add(EventBuilder.build("start", actionType, phaseIndex, bizToken));
            if (lastActionType != -1) {
                JsonLogStore.add(EventBuilder.build("pass", lastActionType, lastActionScore, bizToken));
                detection.getActionTimeout();
                int limit = detection.getActionCount();
                detection.getDetectTime();
                // Fills the remaining 162 units evenly by the number of actions; for example, with
                // 3 actions and index 2 the arc reaches 162 / 3 * 2 + 198 = 306.
                updateProgress(162.0F / limit * phaseIndex + 198.0F, R.color.detect_success, -1);
            }

            lastActionType = actionType;
            // Stores the action index, not a score; the pass and fail events log it as the second
            // value.
            lastActionScore = phaseIndex;
        }
        frameBusy = false;
    }

    @Override
    public void onDetectStop() {
    }

    /**
     * -1 means no action has started yet, so the first action logs a start event but no pass event
     * and no progress step.
     */
    private int lastActionType = -1;
    private int lastActionScore = -1;
}
