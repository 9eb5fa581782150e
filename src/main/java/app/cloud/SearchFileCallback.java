/*
 * Resumes a waiting coroutine with the result of a cloud file search, which is parsed from the
 * JSON in the response data.
 */
package app.cloud;

import com.blankj.utilcode.util.GsonUtils;


import com.garbetix.cloud.sdk.AliYunFileInfo;
import com.garbetix.cloud.sdk.SearchFile;

import java.util.List;

import net.ResultCallback;
import net.ResultResponse;
import kotlin.collections.CollectionsKt;

public final class SearchFileCallback implements ResultCallback {
    
    // 等待结果的协程续体
    public final kotlinx.coroutines.CancellableContinuation callback;
    
    // 文件的根路径
    public final String rootPath;
    
    // 构造函数
    public SearchFileCallback(final kotlinx.coroutines.CancellableContinuation callback, final String rootPath) {
        this.callback = callback;
        this.rootPath = rootPath;
    }
    
    @Override
    public void accept(final Object obj) {
        final ResultResponse response = (ResultResponse) obj;
        // 解析响应数据为SearchFile对象
        final SearchFile searchFile = (SearchFile) GsonUtils.fromJson(response.data.asString(), SearchFile.class);
        // 判断文件列表是否为空
        if (!searchFile.getFiles().isEmpty()) {
            // 获取文件列表
            final List<AliYunFileInfo> files = searchFile.getFiles();
            // 取第一个文件的ID
            final String fileId = ((AliYunFileInfo) CollectionsKt.first(files)).getFileId();
            // 拼接字符串
            final String result = "aliyp:" + rootPath + "/" + fileId;
            // A hit yields "aliyp:" + rootPath + "/" + the first file's ID, so rootPath "diary"
            // with ID "abc" gives "aliyp:diary/abc"; when several files match, only the first is
            // used.
            this.callback.resume(result, CancelHandlers.onFound);
        } else {
            // No match resumes with an empty string and a different cancel handler.
            this.callback.resume("", CancelHandlers.onEmpty);
        }
    }
}
