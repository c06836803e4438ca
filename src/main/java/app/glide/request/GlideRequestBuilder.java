/*
 * Subclasses Glide's RequestBuilder so that chained calls keep returning this type. Each override
 * forwards to the superclass and casts the result back to GlideRequestBuilder.
 * GlideRequestManager.as is where these builders are created. Each cast holds only while the
 * superclass returns this builder or a clone of it. Object cloning keeps the runtime class, so a
 * clone qualifies; any other type would throw ClassCastException at the call site.
 */
package app.glide.request;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * The raw RequestBuilder is extended, so TranscodeType is not tied to the superclass and every
 * cast below is unchecked at compile time.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Object cloning keeps the runtime class, so the copy is still a GlideRequestBuilder and
        // this cast succeeds.
        return (GlideRequestBuilder) super.clone();
    }

    public GlideRequestBuilder<TranscodeType> transition(DiskCacheStrategy transitionOptions) {
        // Forwards to diskCacheStrategy, so a DiskCacheStrategy argument changes caching and does
        // not set a load transition.
        return (GlideRequestBuilder) super.diskCacheStrategy(transitionOptions);
    }

    public GlideRequestBuilder<TranscodeType> transition(TransitionOptions transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions requestOptions) {
        // The declared return type stays RequestBuilder, so callers see the superclass type even
        // though the object is a GlideRequestBuilder.
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public RequestBuilder listener(RequestListener requestListener) {
        return (GlideRequestBuilder) super.listener(requestListener);
    }

    /**
     * The String, Object and Integer overloads all set the model, and the static type of the
     * argument picks one; a resource id typed as Integer reaches load(Integer).
     */
    @Override
    public RequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions lock() {
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    public BaseRequestOptions centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public BaseRequestOptions centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public BaseRequestOptions circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
        // Width and height go straight to the library in pixels, with no checks here.
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public BaseRequestOptions signature(Key key) {
        // The key becomes part of the cache key, so a new key forces a fresh load for the same
        // model.
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public BaseRequestOptions onlyRetrieveFromCache(boolean enabled) {
        // With true, the request does not go to the source and fails when the resource is not
        // already cached.
        return (GlideRequestBuilder) super.onlyRetrieveFromCache(enabled);
    }

    @Override
    public BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestBuilder) super.skipMemoryCache(skip);
    }
}
