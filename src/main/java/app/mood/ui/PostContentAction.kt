/*
 * Wraps one of several post-editor actions as a no-argument function object, so it can be passed
 * where a callback is expected. It chains with PostContentResultHandler in both directions.
 * Location requests and permission prompts send their results to a handler, and the handler for a
 * prompt sets PostContentAction kind 1 as the grant action. The default kind therefore hides the
 * keyboard and asks for location permission, and granting it opens location select.
 */
package app.mood.ui

import com.blankj.utilcode.util.KeyboardUtils
import picker.RationaleDialogConfig
import app.location3.requestSingleLocation
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import com.seldevex.app.mood.PostContentFragment

/**
 * The action is chosen by kind. Cases 2 and 3 return intent data, and all others return Unit.
 */
class PostContentAction(val fragment: PostContentFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {

            0 -> {
                // The location result is handed to PostContentResultHandler with kind = 1.
                requestSingleLocation(
                    PostContentResultHandler(
                        fragment,
                        1
                    )
                )

                return Unit
            }

            1 -> {

                // Kind 1 is also what a granted location permission runs.
                val observer = fragment.observer
                observer.launchLocationSelect()

                return Unit
            }

            2 -> {
                // The result is a List<Int> typed as Any?, so callers must cast it.
                return fragment.requireActivity().intent.getIntegerArrayListExtra("imageIds")
                    ?: emptyList<Int>()  // 如果为 null, 返回一个空的列表
            }

            3 -> {
                // A missing position extra gives -1.
                return fragment.requireActivity().intent.getIntExtra("position", -1)
            }

            4 -> {
                // Going through the dispatcher lets registered back callbacks run before the
                // default back handling.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()

                return Unit
            }

            5 -> {
                // Kind 5 asks for storage permission and shows the given title and rationale text.
                PermissionHelper.requestPermissions(
                    fragment.requireContext(), PermissionRationale(
                        "存储权限",
                        "将申请存储权限\n便于导入老照片生成时间线日记，便于自动记录新拍摄的照片"
                    ), PermissionHelper.storagePermissions, false, RationaleDialogConfig(false)
                )

                return Unit
            }

            else -> {

                // The keyboard is hidden first so it is not left open over the permission prompt.
                KeyboardUtils.hideSoftInput(fragment.requireActivity())

                // On a prompt, PostContentResultHandler with kind = 0 sets onGranted to
                // PostContentAction with kind = 1, which opens location select.
                PermissionHelper.requestLocationPermission(
                    fragment.requireActivity(),
                    false,
                    PermissionRationale(4),
                    PostContentResultHandler(
                        fragment,
                        0
                    )
                )

                return Unit
            }
        }
    }
}
