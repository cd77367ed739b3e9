// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib), which no registry serves for the support library:
// a screen without a view of its own that runs one pick. It opens the system picker for the kind of media
// asked (several files when the mode is MULTIPLE), keeps what fits the kind, the gif setting and the
// maxSelectNum left after the media picked before, copies each file into the app's cache, crops each image
// with the served uCrop when asked, compresses images above minimumCompressSize to JPEG when asked, and returns
// the media picked before plus the new ones (PictureSelector.obtainMultipleResult reads them). Fewer than
// minSelectNum, a cancelled pick or a cancelled crop return RESULT_CANCELED.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.luck.picture.lib.PictureSelectionModel.*;

public class PictureSelectorActivity extends Activity {
    private static final int PICK = 1, CROP_REQUEST = 2;
    private Bundle options;
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private final List<String> paths = new ArrayList<>(), types = new ArrayList<>(), cutPaths = new ArrayList<>();
    private int cropIndex;
    private File dir;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        if (options.getSerializable(SELECTED) != null) selected.addAll((List<LocalMedia>) options.getSerializable(SELECTED));
        dir = new File(getCacheDir(), "PictureSelector");
        dir.mkdirs();
        int room = options.getInt(MAX) - selected.size();
        if (room <= 0) {
            Toast.makeText(this, "最多只能选择" + options.getInt(MAX) + "个", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (savedInstanceState != null) return;
        int mime = options.getInt(MIME);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mime == PictureMimeType.ofImage() ? "image/*" : mime == PictureMimeType.ofVideo() ? "video/*" : "*/*");
        if (mime == PictureMimeType.ofAll()) pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.getInt(MODE) == PictureConfig.MULTIPLE && room > 1);
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            finish();
        } else if (requestCode == PICK) {
            picked(data);
        } else if (requestCode == CROP_REQUEST) {
            cutPaths.set(cropIndex++, UCrop.getOutput(data).getPath());
            cropNext();
        }
    }

    private void picked(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        int mime = options.getInt(MIME);
        for (Uri uri : uris) {
            if (paths.size() == options.getInt(MAX) - selected.size()) break;
            String type = mimeType(uri);
            int kind = PictureMimeType.pictureToVideo(type);
            if ((mime != PictureMimeType.ofAll() && kind != mime) || (!options.getBoolean(GIF) && "image/gif".equals(type))) continue;
            String path = copy(uri, type);
            if (path == null) continue;
            paths.add(path);
            types.add(type);
            cutPaths.add(null);
        }
        if (paths.isEmpty() || selected.size() + paths.size() < options.getInt(MIN)) {
            Toast.makeText(this, "至少选择" + Math.max(1, options.getInt(MIN)) + "个", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cropNext();
    }

    private String mimeType(Uri uri) {
        String type = null;
        try {
            type = getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            // no provider answers for this Uri: go by its extension
        }
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }
        return type != null ? type : "image/jpeg";
    }

    private String copy(Uri uri, String type) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(dir, System.currentTimeMillis() + "_" + paths.size() + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private void cropNext() {
        while (cropIndex < paths.size() && !(options.getBoolean(CROP) && types.get(cropIndex).startsWith("image"))) {
            cropIndex++;
        }
        if (cropIndex == paths.size()) {
            finishWithResult();
            return;
        }
        UCrop.Options crop = new UCrop.Options();
        crop.setFreeStyleCropEnabled(options.getBoolean(FREE_CROP));
        int gestures = (options.getBoolean(SCALE) ? UCropActivity.SCALE : UCropActivity.NONE)
                | (options.getBoolean(ROTATE) ? UCropActivity.ROTATE : UCropActivity.NONE);
        crop.setAllowedGestures(gestures, gestures, gestures);
        crop.setCompressionQuality(options.getInt(CROP_QUALITY));
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(paths.get(cropIndex))),
                Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"))).withOptions(crop);
        if (options.getInt(ASPECT_X) > 0 && options.getInt(ASPECT_Y) > 0) {
            uCrop.withAspectRatio(options.getInt(ASPECT_X), options.getInt(ASPECT_Y));
        }
        uCrop.start(this, CROP_REQUEST);
    }

    private void finishWithResult() {
        ArrayList<LocalMedia> result = new ArrayList<>(selected);
        for (int i = 0; i < paths.size(); i++) {
            String source = cutPaths.get(i) != null ? cutPaths.get(i) : paths.get(i);
            String compressed = options.getBoolean(COMPRESS) && types.get(i).startsWith("image") ? compress(source) : null;
            result.add(new LocalMedia(paths.get(i), cutPaths.get(i), compressed, types.get(i)));
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
        finish();
    }

    /** The image itself when small enough or not decodable, else a JPEG of it at most 1280 pixels a side. */
    private String compress(String path) {
        File source = new File(path);
        if (source.length() <= options.getInt(MIN_COMPRESS_KB) * 1024L) return path;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > 1280) decode.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
        if (bitmap == null) return path;
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            return out.getPath();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
