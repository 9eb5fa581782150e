package app.dialogs

import androidx.fragment.app.DialogFragment
import app.share.QqGroupLauncher

/**
 * Written from its callers (app.devicepicker.ActionLambda2 kinds 8 and 11): the click actions of two
 * dialogs, [kind] picks one. 22: the update log's button of [target] (an UpgradeDialog) opens the app's
 * QQ channel; 10 and any other kind: closes [target], a dialog fragment (the day sheet of the place search).
 */
fun lazyValue(target: Any?, kind: Int): () -> Unit = when (kind) {
    22 -> { { QqGroupLauncher.joinQqGroup((target as DialogFragment).requireContext()) } }
    else -> { { (target as DialogFragment).dismiss() } }
}
