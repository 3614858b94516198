/*
 * RequestManager subclass whose request-creating methods return GlideRequest and whose default
 * options are always GlideOptions. The as factory builds every typed request; the base asBitmap,
 * asDrawable and load methods route through it, so the objects they return are GlideRequest at
 * runtime and the casts hold. setRequestOptions converts plain options before storing them.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Extension of {@link RequestManager} whose request methods return {@link GlideRequest}.
 */
public class GlideRequests extends RequestManager {

    public  GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passes this manager so the request is tied to its lifecycle and its default options.
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // Base asBitmap calls as with Bitmap.class, which returns a GlideRequest.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        // Load overloads start from asDrawable, so the result decodes to a Drawable.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Plain options are copied into a new GlideOptions through apply; for example,
        // RequestOptions with centerCrop becomes GlideOptions with centerCrop, so later chained
        // calls on the stored options return GlideOptions.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }

}
