/*
 * Unchecked exception carrying a message and an optional cause; the two-argument form rejects a
 * null message after the superclass is built.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public class AppException extends RuntimeException {
    public AppException(final String s, final Throwable e) {
        super(s, e);
        Intrinsics.checkParameterIsNotNull((Object)s, "message");
    }

    public AppException(final String s) {
        super(s);
    }
}
