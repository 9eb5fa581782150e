// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served by the registry): the objects of
// a bucket listing (key, size, last modified, ETag), as in the SDK's ListBucket.
package com.tencent.cos.xml.model.bucket;

import java.util.ArrayList;
import java.util.List;

public class GetBucketResult {
    public int httpCode;
    public final ListBucket listBucket = new ListBucket();

    public static class ListBucket {
        public String name;
        public String prefix;
        public final List<Contents> contentsList = new ArrayList<>();

        public static class Contents {
            public String key;
            public long size;
            public String lastModified;
            public String eTag;
        }
    }
}
