/*
 * Creates an empty image file named by timestamp, defaulting to the Camera folder under the public
 * DCIM directory. The shared instance and the mask-driven wrapper both reach the same creation
 * method.
 */
package app.media;

import android.os.Environment;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 在这里将创建照片文件的逻辑进行封装。
 **/
public final class ImageFileFactory {
    public static final ImageFileFactory instance = new ImageFileFactory();

    // Entry with default arguments: bit 0 of mask drops the directory, the extension always falls back to the default.
    @Nullable
    public static File createImageFileWithDefaults(ImageFileFactory factory, @Nullable File directory,
                                                   @Nullable String extension, int mask) {
        // With mask 1 the directory becomes null, so the file lands in DCIM/Camera and gets a .jpg
        // name.
        return factory.createImageFile((mask & 1) != 0 ? null : directory, null);
    }

    @Nullable
    public final File createImageFile(@Nullable File directory, @Nullable String extension) {
        try {
            String ext = extension == null ? ".jpg" : extension;
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault());
            String timeStamp = timeFormat.format(new Date());
            // Names follow IMG_ plus the yyyyMMdd_HHmmssSSS pattern plus ext, so different names
            // depend on calls falling in different milliseconds.
            String filename = "IMG_" + timeStamp + ext;
            if (null == directory) {
                File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                directory = new File(storageDir, "Camera");
            }
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File imageFile = new File(directory, filename);
            imageFile.createNewFile();
            return imageFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
