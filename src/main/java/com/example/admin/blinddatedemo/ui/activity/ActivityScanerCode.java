package com.example.admin.blinddatedemo.ui.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.scan.OnRxScanerListener;
import com.example.admin.blinddatedemo.scan.RxVibrateTool;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫描活动签到二维码：识别到的内容（活动 id）以 "result" 返回
 */
public class ActivityScanerCode extends SwipeBackAppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    private int width;
    private int height;
    private final MultiFormatReader reader = new MultiFormatReader();

    private final OnRxScanerListener mScanerListener = new OnRxScanerListener() {
        @Override
        public void onSuccess(String type, Result result) {
            RxVibrateTool.vibrateOnce(ActivityScanerCode.this, 200);
            setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
            finish();
        }

        @Override
        public void onFail(String type, String message) {
            ToastShow(message);
        }
    };

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_scaner_code;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
        }
        ((TextView) findViewById(R.id.txtTitle)).setText("扫码签到");
        ((SurfaceView) findViewById(R.id.surfaceView)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            Camera.Size size = camera.getParameters().getPreviewSize();
            width = size.width;
            height = size.height;
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            mScanerListener.onFail("QR_CODE", "无法打开相机，请检查相机权限");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 每一帧预览（NV21，前 width*height 字节为亮度）都尝试识别一次
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
            if (camera != null) {
                camera.setPreviewCallback(null);
            }
            mScanerListener.onSuccess(result.getBarcodeFormat().toString(), result);
        } catch (ReaderException e) {
            // 这一帧里没有可识别的二维码
        } finally {
            reader.reset();
        }
    }
}
