/*
 * Two static helpers: one routes a coroutine failure to the context's exception handler or the
 * library's uncaught-exception path, the other copies an input stream into an output stream and
 * counts the bytes.
 */
package app.utils;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.io.OutputStream;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.ui.CoreUtilsKt;

public class AppUtils {

    /**
     * Passes the exception to the context's CoroutineExceptionHandler if it has one,
     * otherwise to the fallback handler.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Throwable prevException;
        try {
            final CoroutineExceptionHandler handler;
            handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        }
        catch (Throwable throwable) {
            // If the handler rethrew the same exception it is passed on unchanged; a different
            // error becomes the cause of a new RuntimeException that carries the original as
            // suppressed, so neither is lost.
            if (exception != throwable) {
                prevException = new RuntimeException("Exception while trying to handle coroutine exception", throwable);
                CoreUtilsKt.addSuppressed(prevException, exception);
                exception = prevException;
            }

            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }

        // Reached only when the context has no CoroutineExceptionHandler.
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    public static final long copy(InputStream input, OutputStream output, int bufferSize) {
        try {
            byte[] buffer = new byte[bufferSize];
            long size = 0L;
            int n = input.read(buffer);
            // read returns -1 at end of stream; for example 10,000 bytes with bufferSize 4096, if
            // each read fills the buffer, arrive as 4096, 4096 and 1808, so 10000 is returned.
            // Neither stream is closed here.
            while (n >= 0) {
                output.write(buffer, 0, n);
                size += (long) n;
                n = input.read(buffer);
            }
            return size;
        } catch (Throwable thrown) {
            // Checked IOExceptions pass through undeclared; the throw only marks the end of the
            // path for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
