// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served by the registry): holds the
// (local-folder) COS service and its transfer settings.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

public class TransferManager {
    protected CosXmlSimpleService cosXmlService;
    protected TransferConfig transferConfig;

    public TransferManager(CosXmlSimpleService cosXmlService, TransferConfig transferConfig) {
        this.cosXmlService = cosXmlService;
        this.transferConfig = transferConfig;
    }

    public CosXmlSimpleService getCosXmlService() {
        return cosXmlService;
    }
}
