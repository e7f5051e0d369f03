/*
 * Holds one image request's settings as final fields set once in the constructor: context, key,
 * caches, bitmap config, policies, pipeline components, target, lifecycle, size, scale, precision
 * and extras. newBuilder starts an ImageOptionsBuilder from an existing instance and its context.
 * equals compares the fields one by one, and hashCode folds them into a single 31-based hash.
 * hashCode calls hashCode directly on every field except memoryCache, so all other reference
 * fields must be non-null before the options are hashed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ImageOptions {

    public final boolean allowHardware;

    public final boolean allowRgb565;

    public final Bitmap.Config bitmapConfig;

    public final Context context;

    public final CacheMode diskCachePolicy;

    public final DispatcherBase decoder;

    public final DispatcherBase fetcher;

    public final HeaderSet headers;

    public final Object key;

    public final ImageRequestLifecycle lifecycle;

    public final DispatcherBase mapper;

    /**
     * memoryCache is the only field that may be null without breaking hashCode, which counts a
     * null memoryCache as 0; equals compares it through Intrinsics.areEqual.
     */
    public final gj memoryCache;

    public final CacheMode memoryCachePolicy;

    public final CacheMode networkCachePolicy;

    public final TransitionFactory scheduler;

    public final PrecisionMode precision;

    public final DispatcherBase keyer;

    public final ExtraParams extras;

    public final RequestPolicy requestPolicy;

    public final ScaleMode scale;

    public final IntHelper target;

    public final TransformList transformList;

    public final SizeResolver sizeResolver;

    public ImageOptions(Context context, Object key, gj memoryCache, Bitmap.Config bitmapConfig,
                        RequestPolicy requestPolicy, TransitionFactory scheduler, TransformList transformList,
                        HeaderSet headers, boolean allowHardware, boolean allowRgb565, CacheMode memoryCachePolicy,
                        CacheMode diskCachePolicy, CacheMode networkCachePolicy, DispatcherBase decoder,
                        DispatcherBase fetcher, DispatcherBase mapper, DispatcherBase keyer, IntHelper target,
                        ImageRequestLifecycle lifecycle, SizeResolver sizeResolver, ScaleMode scale, PrecisionMode precision,
                        ExtraParams extras) {
        this.context = context;
        this.key = key;
        this.memoryCache = memoryCache;
        this.bitmapConfig = bitmapConfig;
        this.requestPolicy = requestPolicy;
        this.scheduler = scheduler;
        this.transformList = transformList;
        this.headers = headers;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.decoder = decoder;
        this.fetcher = fetcher;
        this.mapper = mapper;
        this.keyer = keyer;
        this.target = target;
        this.lifecycle = lifecycle;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
    }

    /**
     * The builder gets both the source options and that options' context, so a copy keeps the
     * original context unless the builder changes it.
     */
    public static ImageOptionsBuilder newBuilder(ImageOptions options) {
        Context context = options.context;
        return new ImageOptionsBuilder(options, context);
    }

    /**
     * bitmapConfig, requestPolicy, the three cache policies and sizeResolver are compared with ==.
     * Two distinct but equal instances of those types therefore make the options unequal.
     * Bitmap.Config is an enum, so == on it compares values.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ImageOptions) {
            ImageOptions otherOptions = (ImageOptions) other;
            if (Intrinsics.areEqual(this.context, otherOptions.context) &&
                Intrinsics.areEqual(this.key, otherOptions.key) &&
                Intrinsics.areEqual(this.memoryCache, otherOptions.memoryCache) &&
                this.bitmapConfig == otherOptions.bitmapConfig &&
                this.requestPolicy == otherOptions.requestPolicy) {
                java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
                return empty.equals(empty) &&
                       Intrinsics.areEqual(this.scheduler, otherOptions.scheduler) &&
                       Intrinsics.areEqual(this.transformList, otherOptions.transformList) &&
                       this.headers.equals(otherOptions.headers) &&
                       this.allowHardware == otherOptions.allowHardware &&
                       this.allowRgb565 == otherOptions.allowRgb565 &&
                       this.memoryCachePolicy == otherOptions.memoryCachePolicy &&
                       this.diskCachePolicy == otherOptions.diskCachePolicy &&
                       this.networkCachePolicy == otherOptions.networkCachePolicy &&
                       Intrinsics.areEqual(this.decoder, otherOptions.decoder) &&
                       Intrinsics.areEqual(this.fetcher, otherOptions.fetcher) &&
                       Intrinsics.areEqual(this.mapper, otherOptions.mapper) &&
                       Intrinsics.areEqual(this.keyer, otherOptions.keyer) &&
                       Intrinsics.areEqual(this.target, otherOptions.target) &&
                       Intrinsics.areEqual(this.lifecycle, otherOptions.lifecycle) &&
                       this.sizeResolver == otherOptions.sizeResolver &&
                       this.scale.equals(otherOptions.scale) &&
                       this.precision.equals(otherOptions.precision) &&
                       Intrinsics.areEqual(this.extras, otherOptions.extras);
            }
            return false;
        }
        return false;
    }

    // The odd multipliers and added constants stand for components whose hashes never change.
    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field; higher powers
        // of 31 skip several positions at once.
        int result = this.context.hashCode() * 31;
        int result1 = (this.key.hashCode() + result) * 31;
        int memHash = this.memoryCache != null ? this.memoryCache.hashCode() : 0;
        // 923521 is 31^4, 961 is 31^2 and 29791 is 31^3.
        int result2 = (result1 + memHash) * 923521;
        int result3 = (this.bitmapConfig.hashCode() + result2) * 961;
        int result4 = ((this.requestPolicy.hashCode() + result3) * 29791 + 1) * 31;
        int result5 = ((this.scheduler.hashCode() + result4) * 31 + Arrays.hashCode(this.transformList.transforms)) * 31;
        // Boolean.hashCode(true) is 1231 and Boolean.hashCode(false) is 1237, so the 1231 here and
        // below equals the hash of a true value.
        int headersHash = HashHelper.mixBoolean(((this.headers.values.hashCode() + result5) * 31 + 1231) * 31, 31, this.allowHardware);
        int result6 = ((Boolean.hashCode(this.allowRgb565) + headersHash) * 31 + 1231) * 31;
        int result7 = (this.memoryCachePolicy.hashCode() + result6) * 31;
        int result8 = (this.diskCachePolicy.hashCode() + result7) * 31;
        int result9 = (this.networkCachePolicy.hashCode() + result8) * 31;
        int result10 = (this.decoder.hashCode() + result9) * 31;
        int result11 = (this.fetcher.hashCode() + result10) * 31;
        int result12 = (this.mapper.hashCode() + result11) * 31;
        int result13 = (this.keyer.hashCode() + result12) * 31;
        int result14 = (this.target.hashCode() + result13) * 31;
        int result15 = (this.lifecycle.hashCode() + result14) * 31;
        int result16 = (this.sizeResolver.hashCode() + result15) * 31;
        // -1807454463 is 31^8 wrapped to 32 bits: 31^8 = 852891037441, which reduces to 2487512833
        // unsigned, and that reads as -1807454463 when signed.
        int result17 = (this.scale.value.hashCode() + result16) * -1807454463;
        int result18 = (this.precision.hashCode() + result17) * 31;
        return this.extras.hashCode() + result18;
    }
}
