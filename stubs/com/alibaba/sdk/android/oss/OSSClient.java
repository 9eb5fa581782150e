// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, not served by the
// registry): a small working replacement of the OSS client whose buckets are local folders. The root
// folder is the system property stub.oss.dir (default: <java.io.tmpdir>/stub-oss); bucket B is the
// folder <root>/B and key K the file <root>/B/K. put, get and delete really store, read and remove
// those files; asyncGetObject runs getObject on a background thread and answers through
// the callback. Requests are signed with the credential provider, as the SDK does.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient {
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration configuration;
    private final ExecutorService executor;

    /**
     * The context and endpoint have no effect here, where objects live in local folders and the
     * SDK sends requests to the endpoint. Of the configuration, only maxConcurrentRequest is used,
     * to size the thread pool; timeouts and retries are not applied.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.configuration = conf == null ? new ClientConfiguration() : conf;
        this.executor = Executors.newFixedThreadPool(Math.max(1, configuration.getMaxConcurrentRequest()), r -> {
            Thread thread = new Thread(r, "oss-stand-in");
            thread.setDaemon(true);
            return thread;
        });
    }

    static File root() {
        String dir = System.getProperty("stub.oss.dir");
        if (dir == null || dir.isEmpty()) {
            dir = new File(System.getProperty("java.io.tmpdir"), "stub-oss").getPath();
        }
        return new File(dir);
    }

    /** Signs the request's string to sign, as the SDK does before sending it. */
    private void sign(String verb, String bucket, String key) throws ClientException {
        // Only a custom signer provider is asked to sign, and its signature is just checked for
        // being empty and then dropped. Other providers bring no signing here, whereas the SDK
        // signs each request and sends the signature in the Authorization header.
        if (!(credentialProvider instanceof OSSCustomSignerCredentialProvider)) return;
        SimpleDateFormat gmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        String content = verb + "\n\n\n" + gmt.format(new Date()) + "\n/" + bucket + "/" + key;
        String signature = ((OSSCustomSignerCredentialProvider) credentialProvider).signContent(content);
        if (signature == null || signature.isEmpty()) {
            throw new ClientException("The content signature is empty");
        }
    }

    private static File objectFile(String bucket, String key) throws ClientException {
        // Any non-empty bucket name is taken here, whereas the SDK also checks the name's
        // characters and length.
        if (bucket == null || bucket.isEmpty()) throw new ClientException("The bucket name is invalid.");
        if (key == null || key.isEmpty() || key.startsWith("/")) throw new ClientException("The object key is invalid.");
        File bucketDir = new File(root(), bucket);
        File file = new File(bucketDir, key);
        try {
            if (!file.getCanonicalPath().startsWith(bucketDir.getCanonicalPath() + File.separator)) {
                throw new ClientException("The object key is invalid.");
            }
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        }
        return file;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        sign("PUT", request.getBucketName(), request.getObjectKey());
        File file = objectFile(request.getBucketName(), request.getObjectKey());
        File src = new File(request.getUploadFilePath());
        if (!src.isFile()) throw new ClientException("File doesn't exist: " + src);
        try {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            Files.copy(src.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
            StringBuilder eTag = new StringBuilder();
            for (byte b : digest) eTag.append(String.format("%02X", b));
            PutObjectResult result = new PutObjectResult();
            result.setStatusCode(200);
            result.setETag(eTag.toString());
            return result;
        } catch (Exception e) {
            throw new ClientException(e.getMessage(), e);
        }
    }

    public GetObjectResult getObject(GetObjectRequest request) throws ClientException, ServiceException {
        sign("GET", request.getBucketName(), request.getObjectKey());
        File file = objectFile(request.getBucketName(), request.getObjectKey());
        if (!file.isFile()) throw new ServiceException(404, "The specified key does not exist.", "NoSuchKey");
        try {
            // The whole object is read into memory before the result is returned, where the SDK
            // streams the content from the response.
            byte[] data = Files.readAllBytes(file.toPath());
            GetObjectResult result = new GetObjectResult();
            result.setStatusCode(200);
            result.setContentLength(data.length);
            result.setObjectContent(new ByteArrayInputStream(data));
            return result;
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }

    public OSSAsyncTask<GetObjectResult> asyncGetObject(GetObjectRequest request,
                                                        OSSCompletedCallback<GetObjectRequest, GetObjectResult> callback) {
        Callable<GetObjectResult> call = () -> {
            try {
                GetObjectResult result = getObject(request);
                if (callback != null) callback.onSuccess(request, result);
                return result;
            } catch (ClientException e) {
                if (callback != null) callback.onFailure(request, e, null);
                throw e;
            } catch (ServiceException e) {
                if (callback != null) callback.onFailure(request, null, e);
                throw e;
            }
        };
        return new OSSAsyncTask<>(executor.submit(call));
    }

    public DeleteObjectResult deleteObject(DeleteObjectRequest request) throws ClientException, ServiceException {
        sign("DELETE", request.getBucketName(), request.getObjectKey());
        File file = objectFile(request.getBucketName(), request.getObjectKey());
        if (file.isFile() && !file.delete()) throw new ClientException("Could not delete " + file);
        DeleteObjectResult result = new DeleteObjectResult();
        result.setStatusCode(204);
        return result;
    }
}
