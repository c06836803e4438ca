/*
 * Makes a Glide RequestManager hand out GlideRequestBuilder instances and hold its default options
 * as GlideRequestOptions. Options of any other RequestOptions type are first copied into a new
 * GlideRequestOptions and then stored. The as method is the builder factory, and asDrawable,
 * asBitmap and load(String) reach it.
 */
package app.glide.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(
            Glide glide,
            Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
            return;
        }
        // For example, a plain RequestOptions with centerCrop set becomes a new
        // GlideRequestOptions that carries the same settings.
        super.setRequestOptions(((GlideRequestOptions) new GlideRequestOptions().applyOptions(requestOptions)));
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        // Ignores the builder the superclass would create, so builders obtained through as are
        // always GlideRequestBuilder.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder load(String string) {
        return (GlideRequestBuilder) asDrawable().load(string);
    }

    @Override
    public RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }
}
