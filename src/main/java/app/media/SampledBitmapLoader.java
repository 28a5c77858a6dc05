package app.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * Decodes a sampled, scaled and EXIF-rotated bitmap from an image file.
 **/
public final class SampledBitmapLoader {
    /**
     * Returns a bitmap no larger than the requested size, with the aspect ratio kept and the EXIF
     * orientation applied. Throws NullPointerException when the file cannot be decoded.
     */
    @NonNull
    public final static Bitmap decodeSampled(File compressed, float reqImageWidth,
                                             float reqImageHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // check the image size of compressed.
        Bitmap bitmap = BitmapFactory.decodeFile(compressed.getAbsolutePath(), options);

        // niceWidth and niceHeight are used to resize the original bitmap.
        int niceWidth = options.outWidth, niceHeight = options.outHeight;
        float originalRatio = (float) (niceWidth) / (float) (niceHeight);
        float newRatio = reqImageWidth / reqImageHeight;

        // Fits the image inside the requested box. E.g. 4000x3000 into 1000x1000 gives a ratio
        // above 1, so the height becomes 1000/4000*3000 = 750 and the width 1000. Images already
        // inside the box keep their size.
        if (niceHeight > reqImageHeight || niceWidth > reqImageWidth) {
            if (originalRatio < newRatio) {
                niceWidth = ((int) ((reqImageHeight / niceHeight) * niceWidth));
                niceHeight = ((int) reqImageHeight);
            } else if (originalRatio > newRatio) {
                niceHeight = ((int) ((reqImageWidth / niceWidth) * niceHeight));
                niceWidth = ((int) reqImageWidth);
            } else {
                niceWidth = ((int) reqImageWidth);
                niceHeight = ((int) reqImageHeight);
            }
        }

        // 计算缩放比例
        int inSampleSize = 1;
        // Raw height and width of image
        final int originalHeight = options.outHeight;
        final int originalWidth = options.outWidth;
        // E.g. a 4000x3000 original with a target of 1000x750: the halves are 2000x1500. The loop
        // passes at 2 (1000>=1000, 750>=750) and stops at 4, so the decode yields 1000x750.
        if (originalHeight > niceHeight || originalWidth > niceWidth) {
            final int middleHeight = originalHeight / 2;
            final int middleWidth = originalWidth / 2;
            // Start from 1 and keep doubling while both halved dimensions divided by it
            // stay at least the requested height and width.
            inSampleSize = 1;
            while ((middleHeight / inSampleSize) >= niceHeight
                    && (middleWidth / inSampleSize) >= niceWidth) {
                inSampleSize *= 2;
            }
        }
        // Powers of two only, so the decoder samples by whole steps.
        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        // Reuse the bounds-decoded bitmap when it is large enough for the sampled result.
        if (bitmap != null) {
            int width = options.outWidth / options.inSampleSize;
            int height = options.outHeight / options.inSampleSize;
            int bytesPerPixel = 4;
            switch (bitmap.getConfig()) {
                case ARGB_8888:
                    bytesPerPixel = 4;
                    break;
                case RGB_565:
                case ARGB_4444:
                    bytesPerPixel = 2;
                    break;
                default:
                    bytesPerPixel = 1;
            }
            int byteCount = width * height * bytesPerPixel;
            boolean canCreateNew = byteCount <= bitmap.getAllocationByteCount();
            if (canCreateNew) {
                options.inMutable = true;
                options.inBitmap = bitmap;
            }
        }

        // Allocate 16384 bytes of decoder temp storage
        options.inTempStorage = new byte[16 * 1024];
        try {
            // decode scaled bitmap
            bitmap = BitmapFactory.decodeFile(compressed.getAbsolutePath(), options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // create output image with requested size
        Bitmap output = null;
        try {
            // might get OutOfMemory or whatsoever
            output = Bitmap.createBitmap(niceWidth, niceHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // scale decoded image into output dimensions
        float scaleX = niceWidth / (float) options.outWidth, scaleY = niceHeight / (float) options.outHeight;
        float pivotX = (float) niceWidth / 2f, pivotY = (float) niceHeight / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);
        Canvas canvas = new Canvas(output);
        canvas.setMatrix(matrix);

        // draw the bitmap centered on the pivot
        if (bitmap == null) {
            throw new NullPointerException("The bitmap is null now, we cannot decode it from the "
                    + "image file");
        }
        // Drawing centred on the pivot, with the matrix scaling about that same pivot, makes the
        // bitmap fill the whole output.
        canvas.drawBitmap(bitmap, pivotX - (bitmap.getWidth() / 2), pivotY -
                (bitmap.getHeight() / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
        // recycle
        bitmap.recycle();

        // create a matrix to fix the exif info of decoded image
        try {
            ExifInterface exif = new ExifInterface(compressed.getAbsolutePath());
            // EXIF orientations 6, 3 and 8 mean rotate 90, 180 and 270 degrees; any other value,
            // mirrored ones included, leaves the image as it is.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix matrix2 = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix2.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix2.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix2.postRotate(270);
            }
            int width = output.getWidth();
            int height = output.getHeight();
            // A 90 or 270 degree rotation swaps the width and height of the returned bitmap.
            output = Bitmap.createBitmap(output, 0, 0, width, height, matrix2, true);
        } catch (IOException e) {
            // When the EXIF data cannot be read, the unrotated output is returned.
            e.printStackTrace();
        }

        return output;
    }
}
