package app.permission.util

/**
 * Title and text of the explanation shown before a permission request. The Int form picks one of
 * the app's preset explanations by the permission group it asks for.
 */
class PermissionRationale(val title: String, val message: String) {
    constructor(kind: Int) : this(titleOf(kind), messageOf(kind))

    companion object {
        private fun titleOf(kind: Int): String = when (kind) {
            0, 5, 6 -> "存储权限"
            else -> "位置权限"
        }

        private fun messageOf(kind: Int): String = when (kind) {
            0 -> "将申请存储权限\n用于备份和恢复数据"
            5 -> "将申请存储权限\n用于导出和保存文件"
            6 -> "将申请存储权限\n用于读取相册中的照片"
            else -> "将申请位置权限\n用于获取当前位置和记录足迹"
        }
    }
}
