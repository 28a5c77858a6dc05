/*
 * Describes one cache parameter: a non-empty string key, a default value, and an updater that
 * feeds the key's bytes and a chosen value into a MessageDigest. Equality and hashing use the key
 * string alone. keyBytes starts null until CacheOptions.updateDiskCacheKey encodes and stores it.
 */
package app.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * Option类定义了缓存参数的唯一key。
 **/
public final class CacheOption<T> {
    public final String key;
    public final T value;
    public final CacheOption.CacheKeyUpdater<T> updater;
    /**
     * Volatile so that bytes stored by one thread are seen by other threads; the same array is
     * then reused for every later digest update.
     */
    public volatile byte[] keyBytes;

    @SuppressWarnings("unchecked")
    public static <T> CacheOption<T> of(@NonNull String key, @Nullable T value) {
        // The cast only changes the static type; the no-op updater reads none of its arguments.
        return new CacheOption<>(key, value, (CacheKeyUpdater<T>) NO_OP_UPDATER);
    }

    public static final CacheKeyUpdater<Object> NO_OP_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void updateDiskCacheKey(byte[] bytes, Object object,
                                               MessageDigest messageDigest) {
                }
            };

    public CacheOption(@NonNull String key, @Nullable T value,
                       @NonNull CacheKeyUpdater<T> updater) {
        // TextUtils.isEmpty is true for both null and "", so either one throws here.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = Objects.requireNonNull(updater, "Argument must not be null");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheOption) {
            CacheOption<?> other = ((CacheOption<?>) o);
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='" + key + '\''
                + '}';
    }

    public interface CacheKeyUpdater<T> {
        void updateDiskCacheKey(
                @NonNull byte[] keyBytes,
                @Nullable T value,
                @NonNull MessageDigest messageDigest
        );
    }
}
