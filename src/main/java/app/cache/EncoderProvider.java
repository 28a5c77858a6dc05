package app.cache;

import com.bumptech.glide.load.engine.Resource;

public interface EncoderProvider<T> extends com.bumptech.glide.load.Encoder<Resource<T>> {
    /**
     * Picks the encoder to use from the given cache options.
     */
    public com.bumptech.glide.load.EncodeStrategy getEncoder(CacheOptions option);
}
