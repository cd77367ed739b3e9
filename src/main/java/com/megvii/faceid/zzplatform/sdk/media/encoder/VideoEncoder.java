package com.megvii.faceid.zzplatform.sdk.media.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;

/**
 * The H.264 track of the preview frames (NV21, as the camera gives them) of one size.
 */
public class VideoEncoder extends MediaEncoder {
    public static final int VIDEO_WIDTH = 640;
    public static final int VIDEO_HEIGHT = 480;

    private final int width;
    private final int height;

    public VideoEncoder(MuxerWrapper muxer, EncoderListener listener, int width, int height) {
        super(muxer, listener);
        this.width = width;
        this.height = height;
    }

    @Override
    protected MediaCodec createCodec() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 25);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec codec = MediaCodec.createEncoderByType("video/avc");
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        return codec;
    }

    /**
     * Encodes a frame of this size; the codec takes NV12, so each V,U pair is swapped.
     */
    public void frameAvailable(byte[] nv21) {
        int size = width * height;
        if (nv21 == null || nv21.length != size * 3 / 2) {
            return;
        }
        byte[] nv12 = nv21.clone();
        for (int i = size; i + 1 < nv12.length; i += 2) {
            nv12[i] = nv21[i + 1];
            nv12[i + 1] = nv21[i];
        }
        encode(nv12);
    }
}
