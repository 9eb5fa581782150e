// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served by the registry): a small working
// replacement of the COS client whose buckets are local folders. The root folder is the system
// property stub.cos.dir (default: <java.io.tmpdir>/stub-cos); bucket B is the folder <root>/B and key
// K (leading "/" dropped) the file <root>/B/K. put, get, list and delete really store, read, list
// and remove those files. The credential provider is asked for credentials on each call, as the SDK
// does to sign requests.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.bucket.GetBucketRequest;
import com.tencent.cos.xml.model.bucket.GetBucketResult;
import com.tencent.cos.xml.model.object.DeleteObjectRequest;
import com.tencent.cos.xml.model.object.DeleteObjectResult;
import com.tencent.cos.xml.model.object.GetObjectBytesRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Each public call runs sign() first, then maps bucket and key to a file through objectFile; a
 * missing object or bucket gives CosXmlServiceException 404, a local read or write failure gives
 * CosXmlClientException, and deleting an absent key still answers 204. The config's region serves
 * only to build accessUrl and its HTTPS flag is never read, unlike the SDK, which uses both to
 * reach the service.
 */
public class CosXmlSimpleService {
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    static File root() {
        String dir = System.getProperty("stub.cos.dir");
        if (dir == null || dir.isEmpty()) {
            dir = new File(System.getProperty("java.io.tmpdir"), "stub-cos").getPath();
        }
        return new File(dir);
    }

    private void sign() throws CosXmlClientException {
        if (credentialProvider == null) return;
        try {
            credentialProvider.getCredentials();
        } catch (Exception e) {
            throw new CosXmlClientException(10003, "credentials failed: " + e.getMessage(), e);
        }
    }

    private static File objectFile(String bucket, String key) throws CosXmlClientException {
        if (bucket == null || bucket.isEmpty()) {
            throw new CosXmlClientException(10000, "bucket must not be empty", null);
        }
        String path = key == null ? "" : key;
        while (path.startsWith("/")) path = path.substring(1);
        if (path.isEmpty()) {
            throw new CosXmlClientException(10000, "cosPath must not be empty", null);
        }
        File bucketDir = new File(root(), bucket);
        File file = new File(bucketDir, path);
        try {
            // Canonical paths resolve ".." and links, so a key such as "../other/x" that would
            // land outside <root>/bucket is refused instead of touching another folder.
            if (!file.getCanonicalPath().startsWith(bucketDir.getCanonicalPath() + File.separator)) {
                throw new CosXmlClientException(10000, "cosPath leaves the bucket: " + key, null);
            }
        } catch (IOException e) {
            throw new CosXmlClientException(10000, e.getMessage(), e);
        }
        return file;
    }

    static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public byte[] getObject(GetObjectBytesRequest request) throws CosXmlClientException, CosXmlServiceException {
        sign();
        File file = objectFile(request.getBucket(), request.getCosPath());
        if (!file.isFile()) {
            throw new CosXmlServiceException(404, "NoSuchKey", "The specified key does not exist.");
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new CosXmlClientException(10004, e.getMessage(), e);
        }
    }

    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        sign();
        File file = objectFile(request.getBucket(), request.getCosPath());
        try {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            if (request.getData() != null) {
                Files.write(file.toPath(), request.getData());
            } else {
                File src = new File(request.getSrcPath());
                if (!src.isFile()) {
                    throw new CosXmlClientException(10000, "upload file does not exist: " + src, null);
                }
                Files.copy(src.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            PutObjectResult result = new PutObjectResult();
            result.httpCode = 200;
            result.eTag = "\"" + md5Hex(Files.readAllBytes(file.toPath())) + "\"";
            String key = request.getCosPath().startsWith("/") ? request.getCosPath().substring(1) : request.getCosPath();
            result.accessUrl = request.getBucket() + ".cos." + config.getRegion() + ".myqcloud.com/" + key;
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException(10004, e.getMessage(), e);
        }
    }

    public DeleteObjectResult deleteObject(DeleteObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        sign();
        File file = objectFile(request.getBucket(), request.getCosPath());
        if (file.isFile() && !file.delete()) {
            throw new CosXmlClientException(10004, "could not delete " + file, null);
        }
        DeleteObjectResult result = new DeleteObjectResult();
        result.httpCode = 204;
        return result;
    }

    public GetBucketResult getBucket(GetBucketRequest request) throws CosXmlClientException, CosXmlServiceException {
        sign();
        File bucketDir = new File(root(), request.getBucket());
        if (!bucketDir.isDirectory()) {
            throw new CosXmlServiceException(404, "NoSuchBucket", "The specified bucket does not exist.");
        }
        List<File> files = new ArrayList<>();
        collect(bucketDir, files);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        GetBucketResult result = new GetBucketResult();
        result.httpCode = 200;
        result.listBucket.name = request.getBucket();
        result.listBucket.prefix = request.getPrefix();
        String base = bucketDir.getAbsolutePath() + File.separator;
        for (File f : files) {
            String key = f.getAbsolutePath().substring(base.length()).replace(File.separatorChar, '/');
            if (!key.startsWith(request.getPrefix())) continue;
            // Each entry's eTag stays null here, while a COS listing reports every object's ETag;
            // all matching keys, found by walking every subfolder, come back in this one answer.
            GetBucketResult.ListBucket.Contents contents = new GetBucketResult.ListBucket.Contents();
            contents.key = key;
            contents.size = f.length();
            contents.lastModified = iso.format(new Date(f.lastModified()));
            result.listBucket.contentsList.add(contents);
        }
        Collections.sort(result.listBucket.contentsList, (a, b) -> a.key.compareTo(b.key));
        return result;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child, out);
            else out.add(child);
        }
    }

    /** The local calls finish at once: there is nothing in flight to cancel. */
    public void cancelAll() {
    }
}
