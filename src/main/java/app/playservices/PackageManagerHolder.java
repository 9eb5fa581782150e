/*
 * Lazily creates one shared PackageManagerWrapper while holding a lock on the singleton, so
 * concurrent first calls build it only once.
 */
package app.playservices;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

// 持有全局唯一的包管理器包装
public final class PackageManagerHolder {
    
    public static final PackageManagerHolder INSTANCE = new PackageManagerHolder();
    
    public PackageManagerWrapper packageManagerWrapper = null;
    
    // 返回单例持有的包管理器包装，首次调用时创建
    public static PackageManagerWrapper getPackageManagerWrapper(Context context) {
        synchronized (INSTANCE) {
            // 检查包管理器是否已初始化
            if (INSTANCE.packageManagerWrapper == null) {
                // 优先使用应用上下文
                if (context.getApplicationContext() != null) {
                    // Uses the application context when there is one, so the shared wrapper does
                    // not keep a short-lived context; once the wrapper exists, later context
                    // arguments are ignored.
                    context = context.getApplicationContext();
                }
                // 创建包管理器
                INSTANCE.packageManagerWrapper = new PackageManagerWrapper(context);
            }
            // 返回包管理器
            return INSTANCE.packageManagerWrapper;
        }
    }
}
