/*
 * Helpers for content URIs. One reads the _data column from the first row of a ContentResolver
 * query. The other derives a dotted extension from a URI path and falls back to .jpg.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MediaUtils {

    public static final String getDataColumn(Context context, Uri uri, String selection,
                                             String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = new String[]{column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    (String) null);
            // Only the first row is read; a null cursor or an empty result falls through to return
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (Exception e) {
            // Any query failure yields null; the finally block still closes the cursor.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    public static final String getFileExtension(Uri uri) {
        String extension;
        try {
            extension = null;
            String path = uri.getPath();
            if (path != null) {
                // Searches backward from the path's last character; for /x/photo.png, idx points
                // at the dot and the extension is png.
                int idx = StringsKt.lastIndexOf(path, ".", StringsKt.getLastIndex(path), false);
                if (idx != -1) {
                    // 返回文件的扩展名
                    extension = path.substring(idx + 1);
                    Intrinsics.checkExpressionValueIsNotNull(extension, "(this as java.lang.String).substring(startIndex)");
                }
            }
        } catch (Exception e) {
            extension = null;
        }
        // A null path, no dot, or a trailing dot all end here; for example, /x/photo. gives .jpg.
        if (extension == null || extension.length() == 0) {
            extension = "jpg";
        }
        return '.' + extension;
    }
}
