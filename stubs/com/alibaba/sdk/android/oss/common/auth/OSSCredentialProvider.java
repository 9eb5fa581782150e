// Stand-in for the Aliyun OSS Android SDK (not served by the registry): gives the client the means
// to sign requests.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
