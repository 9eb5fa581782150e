package qq;

import com.tencent.tauth.Tencent;

/**
 * Holds the Tencent (QQ SDK) instance given at construction; the reference never changes. The QQ twin of
 * weibo.WeiboApiHolder, written from its caller app.share2.SocialSdkFactory.
 */
public final class QqApiHolder {
    public final Tencent api;

    public QqApiHolder(Tencent tencent) {
        this.api = tencent;
    }
}
