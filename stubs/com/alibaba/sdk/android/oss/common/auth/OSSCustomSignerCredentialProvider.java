// Stand-in for the Aliyun OSS Android SDK (not served by the registry): a provider that signs each
// request's canonical string itself.
package com.alibaba.sdk.android.oss.common.auth;

public abstract class OSSCustomSignerCredentialProvider implements OSSCredentialProvider {
    /** Returns the Authorization value for the given string to sign, "OSS <AccessKeyId>:<Signature>". */
    public abstract String signContent(String content);
}
