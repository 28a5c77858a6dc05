package app.cache;

import com.bumptech.glide.load.engine.Resource;

public interface EncoderProvider<T> extends com.bumptech.glide.load.Encoder<Resource<T>> {
    /**
     * Picks the encode strategy to use from the given cache options.
     */
    public com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(CacheOptions option);
}
