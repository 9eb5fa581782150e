/*
 * Lets the OSS client sign each request on the device, using the config's secretId and secretKey.
 */
package app.cloud

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.OSSUtils
import com.garbetix.cloud.sdk.CloudConfig

class OssSignerProvider(private val config: CloudConfig) : OSSCustomSignerCredentialProvider() {
    override fun signContent(content: String): String = OSSUtils.sign(config.secretId, config.secretKey, content)
}
