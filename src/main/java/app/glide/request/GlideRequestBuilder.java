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

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c_5() {
        return (GlideRequestBuilder) super.c_5();
    }

    public GlideRequestBuilder<TranscodeType> transition(DiskCacheStrategy transitionOptions) {
        return (GlideRequestBuilder) super.diskCacheStrategy(transitionOptions);
    }

    public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public Object clone() {
        return this.c_5();
    }

    @Override
    public RequestBuilder w_3(BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder) super.w_3(requestOptions);
    }

    @Override
    public RequestBuilder v(RequestListener requestListener) {
        return (GlideRequestBuilder) super.v(requestListener);
    }

    @Override
    public RequestBuilder load(String string) {
        return (GlideRequestBuilder) loadGeneric(string);
    }

    @Override
    public RequestBuilder load(Object model) {
        return (GlideRequestBuilder) loadGeneric(model);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }


    @Override
    public BaseRequestOptions apply(BaseRequestOptions other) {
        return (GlideRequestBuilder) super.w_3(other);
    }

    @Override
    public BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    public BaseRequestOptions h() {
        this.t = true;
        return this;
    }

    @Override
    public BaseRequestOptions i() {
        return (GlideRequestBuilder) super.i();
    }

    @Override
    public BaseRequestOptions j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public BaseRequestOptions k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public BaseRequestOptions override(int width, int height) {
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
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public BaseRequestOptions r(boolean enabled) {
        return (GlideRequestBuilder) super.r(enabled);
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
    public BaseRequestOptions u(boolean skip) {
        return (GlideRequestBuilder) super.u(skip);
    }
}
