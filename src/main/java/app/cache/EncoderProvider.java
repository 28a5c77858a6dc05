package app.cache;

import k1.u_2;

public interface EncoderProvider<T> extends ResourceEncoder<u_2<T>> {
    /**
     * Picks the encoder to use from the given cache options.
     */
    public com.bumptech.glide.load.c_2 getEncoder(CacheOptions option);
}
