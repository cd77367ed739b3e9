package com.megvii.faceid.zzplatform.sdk.media.encoder;

import android.media.MediaCodec;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One track of a recording: a MediaCodec fed with frames while its MuxerWrapper records, whose output goes into
 * the muxer. The listener hears when the codec is ready and when it has stopped.
 */
public abstract class MediaEncoder {

    public interface EncoderListener {
        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);
    }

    private final MuxerWrapper muxer;
    private final EncoderListener listener;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private MediaCodec codec;
    private int track = -1;
    private long startNanos;

    protected MediaEncoder(MuxerWrapper muxer, EncoderListener listener) {
        this.muxer = muxer;
        this.listener = listener;
        muxer.addEncoder(this);
    }

    protected abstract MediaCodec createCodec() throws IOException;

    void prepare() throws IOException {
        codec = createCodec();
        codec.start();
        startNanos = System.nanoTime();
        listener.onPrepared(this);
    }

    protected synchronized void encode(byte[] frame) {
        if (codec == null || !muxer.isRecording()) {
            return;
        }
        int index = codec.dequeueInputBuffer(10000);
        if (index >= 0) {
            ByteBuffer buffer = codec.getInputBuffers()[index];
            buffer.clear();
            buffer.put(frame);
            codec.queueInputBuffer(index, 0, frame.length, (System.nanoTime() - startNanos) / 1000, 0);
        }
        drain(false);
    }

    synchronized void stop() {
        if (codec == null) {
            return;
        }
        int index = codec.dequeueInputBuffer(10000);
        if (index >= 0) {
            codec.queueInputBuffer(index, 0, 0, (System.nanoTime() - startNanos) / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            drain(true);
        }
        codec.stop();
        codec.release();
        codec = null;
        listener.onStopped(this);
    }

    /**
     * Moves the codec's output into the muxer; at the end, until the end-of-stream buffer (or a second of waiting).
     */
    private void drain(boolean end) {
        for (int waits = 0; waits < 100; ) {
            int index = codec.dequeueOutputBuffer(info, 10000);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(codec.getOutputFormat());
            } else if (index >= 0) {
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && track >= 0) {
                    muxer.write(track, codec.getOutputBuffers()[index], info);
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!end) {
                    return;
                }
                waits++;
            }
        }
    }
}
