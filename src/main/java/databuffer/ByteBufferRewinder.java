/*
 * Lets Glide reread a ByteBuffer from its start. The nested Factory declares ByteBuffer as its
 * data class and wraps each object it is given, and rewindAndGet resets the position to zero and
 * returns the same buffer. cleanup does nothing.
 */
package databuffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder {
    public final ByteBuffer buffer;

    @Override
    public void cleanup() {
    }

    public static class Factory implements DataRewinder.Factory {
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder build(Object data) {
            // Relies on data being the ByteBuffer declared by getDataClass; any other type throws
            // ClassCastException.
            ByteBuffer buffer = (ByteBuffer) data;
            return new ByteBufferRewinder(buffer);
        }
    }

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public Object rewindAndGet() throws IOException {
        // Sets the position back to zero so a reader that used up the buffer starts again at the
        // first byte; the limit stays as it was.
        buffer.position(0);
        return buffer;
    }
}
