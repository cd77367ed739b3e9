package com.megvii.faceid.zzplatform.sdk.media.encoder;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the liveness video (an MP4 in the cache, at outputPath) from the tracks of its encoders; the file starts
 * once every encoder has its track.
 */
public class MuxerWrapper {
    public String outputPath;
    private final MediaMuxer muxer;
    private final List<MediaEncoder> encoders = new ArrayList<>();
    private int tracks;
    private boolean started;
    private volatile boolean recording;

    public MuxerWrapper(Context context) throws IOException {
        outputPath = new File(context.getCacheDir(), "liveness_" + System.currentTimeMillis() + ".mp4").getPath();
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    void addEncoder(MediaEncoder encoder) {
        encoders.add(encoder);
    }

    public void prepare() throws IOException {
        for (MediaEncoder encoder : encoders) {
            encoder.prepare();
        }
    }

    public void startRecording() {
        recording = true;
    }

    public void stopRecording() {
        recording = false;
        for (MediaEncoder encoder : encoders) {
            encoder.stop();
        }
        synchronized (this) {
            try {
                if (started) {
                    muxer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            muxer.release();
        }
    }

    boolean isRecording() {
        return recording;
    }

    synchronized int addTrack(MediaFormat format) {
        int track = muxer.addTrack(format);
        if (++tracks == encoders.size()) {
            muxer.start();
            started = true;
        }
        return track;
    }

    synchronized void write(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        if (started) {
            muxer.writeSampleData(track, data, info);
        }
    }
}
