package app.cloud;

import com.blankj.utilcode.util.GsonUtils;

import app.storage.DiskStore;
import app.ui.actions.LambdaDispatcher;

import com.garbetix.cloud.sdk.AliYunFileInfo;
import com.garbetix.cloud.sdk.AliYunUserInfo;
import com.garbetix.cloud.sdk.SearchFile;

import java.util.List;

import net.ResultCallback;
import net.ResultResponse;
import kotlin.collections.CollectionsKt;

// 处理云盘文件夹查询与创建结果的回调，kind 区分调用场景
public final class FileIdCallback implements ResultCallback {

    public final AliYunUserInfo userInfo;

    /**
     * 0 applies the cached folder id. 1 and 3 take obj as an Exception. 2 takes a search response.
     * Any other value takes a creation response.
     */
    public final int kind;

    public FileIdCallback(final AliYunUserInfo userInfo, final int kind) {
        this.kind = kind;
        this.userInfo = userInfo;
    }

    @Override public void accept(final Object obj) {
        switch (kind) {
            // 使用已缓存的文件夹ID
            case 0:
                // Case 0 ignores obj.
                userInfo.setFileId(DiaryStorage.folderId);
                final LambdaDispatcher listener0 = DiaryStorage.dataStoreClient;
                if (listener0 != null) {
                    listener0.invoke(userInfo);
                }
                break;

            // 请求失败时重新创建文件夹
            case 1:
                final Exception e = (Exception) obj;
                final DiaryStorage storage1 = DiaryStorage.INSTANCE;
                // The exception is not inspected; every failure falls back to creating the folder.
                DiaryStorage.createDiaryFolder(userInfo);
                break;

            // 搜索结果：找到则保存第一个文件的ID，否则创建文件夹
            case 2:
                final ResultResponse response = (ResultResponse) obj;
                final SearchFile searchFile = (SearchFile) GsonUtils.fromJson(response.data.asString(), SearchFile.class);
                // An empty search result leads to creating the folder instead.
                if (!searchFile.getFiles().isEmpty()) {
                    final List<AliYunFileInfo> files = searchFile.getFiles();
                    final AliYunFileInfo fileInfo = (AliYunFileInfo) CollectionsKt.first(files);
                    userInfo.setFileId(fileInfo.getFileId());
                    // 持久化文件夹ID
                    final String key = "aliyun_folder_id";
                    // The id is stored under the same key the creation branch uses, and this
                    // happens before the listener is notified.
                    DiskStore.getInstance().putString(-1, key, userInfo.getFileId());
                    final LambdaDispatcher listener = DiaryStorage.dataStoreClient;
                    // With no listener registered, the id is still set on userInfo and stored.
                    if (listener != null) {
                        listener.invoke(userInfo);
                    }
                } else {
                    final DiaryStorage storage2 = DiaryStorage.INSTANCE;
                    DiaryStorage.createDiaryFolder(userInfo);
                }
                break;

            // 请求失败时重新创建文件夹
            case 3:
                final Exception e2 = (Exception) obj;
                final DiaryStorage storage3 = DiaryStorage.INSTANCE;
                DiaryStorage.createDiaryFolder(userInfo);
                break;

            // 创建结果：保存新文件夹的ID
            default:
                // Any kind other than 0 to 3 lands here, so obj must be a response whose data is
                // an AliYunFileInfo.
                final ResultResponse response1 = (ResultResponse) obj;
                final AliYunFileInfo fileInfo1 = (AliYunFileInfo) GsonUtils.fromJson(response1.data.asString(), AliYunFileInfo.class);
                userInfo.setFileId(fileInfo1.getFileId());
                // 持久化文件夹ID
                final String key1 = "aliyun_folder_id";
                DiskStore.getInstance().putString(-1, key1, userInfo.getFileId());
                final LambdaDispatcher listener1 = DiaryStorage.dataStoreClient;
                if (listener1 != null) {
                    listener1.invoke(userInfo);
                }
                break;
        }
    }
}
