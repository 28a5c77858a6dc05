/*
 * Holds values set for CacheOption keys and turns them into a disk cache key. Lookups fall back to
 * each option's default value. Digest updates walk the stored entries in map order and pass each
 * key's bytes and value to that key's own updater. equals and hashCode delegate to the map, so two
 * instances with equal entries match.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;
import androidx.collection.ArrayMap;

// 管理定义的缓存Options
public final class CacheOptions implements Key {
    // 泛型数组集合
    public final ArrayMap<CacheOption<?>, Object> values = new CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(@NonNull CacheOption<T> option) {
        // containsKey keeps a stored null apart from a missing entry: a stored null returns null,
        // while an absent option returns option.value.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
    }

    public void putAll(@NonNull CacheOptions options) {
        // The cast picks the SimpleArrayMap overload of putAll; entries from options replace
        // values held here under an equal key.
        values.putAll((androidx.collection.SimpleArrayMap<CacheOption<?>, Object>) options.values);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            CacheOption<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            CacheOption.CacheKeyUpdater<Object> updater = ((CacheOption<Object>) key).updater;
            // key的字节只在第一次使用时生成并缓存
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(Key.CHARSET);
            }
            updater.updateDiskCacheKey(key.keyBytes, value, messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheOptions) {
            CacheOptions other = (CacheOptions) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values=" + values
                + '}';
    }
}
