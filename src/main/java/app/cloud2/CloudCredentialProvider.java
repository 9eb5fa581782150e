/*
 * Builds signing credentials for the Tencent Cloud (qcloud) auth layer from the secret id and key
 * in a CloudConfig. Each fetch takes the offset-adjusted device time as the start and adds 7200
 * for the end. It signs the "start;end" string with HMAC-SHA1 under the secret key and hex-encodes
 * the digest. The id, key, hex signature and time string go into a BasicQCloudCredentials. Any
 * exception is printed and turned into an IllegalArgumentException.
 */
package app.cloud2;

import com.garbetix.cloud.sdk.CloudConfig;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.BasicQCloudCredentials;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.Utils;
import com.tencent.qcloud.core.http.HttpConfiguration;

public final class CloudCredentialProvider extends BasicLifecycleCredentialProvider {
    public final CloudConfig config;

    public CloudCredentialProvider(CloudConfig config) {
        this.config = config;
    }

    @Override
    public final QCloudLifecycleCredentials fetchNewCredentials() {
        CloudConfig config = this.config;
        try {
            long startTime = HttpConfiguration.getDeviceTimeWithOffset();
            // key time is valid for two hours
            long expiredTime = startTime + 7200;
            // For a start of 1000 this gives the string "1000;8200", which is both signed and
            // returned as the key time.
            String signTime = new StringBuilder().append(startTime).append(';').append(expiredTime).toString();
            byte[] byteCert = Utils.hmacSha1(signTime, config.getSecretKey());
            String CosSKeyTime = signTime;
            String signCert = null;
            // When hmacSha1 yields null, signCert stays null and the credentials are built without
            // a signature.
            if (byteCert != null) {
                signCert = new String(Utils.encodeHex(byteCert));
            }

            return new BasicQCloudCredentials(config.getSecretId(), config.getSecretKey(),
                    signCert, CosSKeyTime);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("no valid secret !");
        }
    }
}
