package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestManager subclass whose builders are GlideRequest instances, so its results can be cast to
 * GlideRequest.
 */
public final class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final GlideRequest as(Class cls) {
        // The cast in asDrawable relies on as building a GlideRequest from fields glide and context.
        return new GlideRequest(this.glide, this, cls, this.context);
    }

    @Override
    public final GlideRequest asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public final GlideRequest asDrawable() {
        return (GlideRequest) as(Drawable.class);
    }

    @Override
    public final GlideRequest downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    @Override
    public final GlideRequest load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public final GlideRequest load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public final GlideRequest load(String str) {
        return (GlideRequest) super.load(str);
    }

    @Override
    public final void setRequestOptions(RequestOptions options) {
        // GlideOptions are passed on unchanged. Any other RequestOptions, null included, is merged into a
        // new GlideOptions first, so setRequestOptions always hands GlideOptions to the parent.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().mergeOptions(options));
        }
    }

    public final GlideRequest loadString(String str) {
        return (GlideRequest) super.load(str);
    }
}
