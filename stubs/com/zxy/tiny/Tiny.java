// Stand-in for Tiny (com.zxy.tiny), which no registry serves (and whose own compressor is native code):
// compresses an image file to a JPEG of at most FileCompressOptions.size KB, scaling it down by powers of two
// and lowering the quality until it fits, in the temp folder (the app's cache on Android), on a worker thread;
// the callback runs on the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public FileCompressEngine source(String path) {
        return new FileCompressEngine(new File(path));
    }

    public FileCompressEngine source(File file) {
        return new FileCompressEngine(file);
    }

    public static class FileCompressOptions {
        /** Largest output size, in KB. */
        public float size = 200;
    }

    public static class FileCompressEngine {
        private final File source;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(File source) {
            this.source = source;
        }

        public FileCompressEngine asFile() {
            return this;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(FileCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    String out = compress(source, (long) (options.size * 1024));
                    main.post(() -> callback.callback(true, out, null));
                } catch (IOException | RuntimeException e) {
                    main.post(() -> callback.callback(false, null, e));
                }
            }, "tiny").start();
        }

        private static String compress(File source, long maxBytes) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + source);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 1920) sample *= 2;
            for (; ; sample *= 2) {
                BitmapFactory.Options decode = new BitmapFactory.Options();
                decode.inSampleSize = sample;
                Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), decode);
                if (bitmap == null) throw new IOException("can't decode " + source);
                for (int quality = 90; quality >= 30; quality -= 20) {
                    bytes.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                    if (bytes.size() <= maxBytes) break;
                }
                bitmap.recycle();
                if (bytes.size() <= maxBytes || Math.max(bounds.outWidth, bounds.outHeight) / sample < 64) break;
            }
            File out = File.createTempFile("tiny", ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bytes.writeTo(stream);
            }
            return out.getPath();
        }
    }
}
