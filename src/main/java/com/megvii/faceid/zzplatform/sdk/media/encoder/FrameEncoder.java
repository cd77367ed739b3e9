package com.megvii.faceid.zzplatform.sdk.media.encoder;

/**
 * The track of the raw preview frames at the recording's standard size.
 */
public class FrameEncoder extends VideoEncoder {
    public FrameEncoder(MuxerWrapper muxer, EncoderListener listener) {
        super(muxer, listener, VIDEO_WIDTH, VIDEO_HEIGHT);
    }
}
