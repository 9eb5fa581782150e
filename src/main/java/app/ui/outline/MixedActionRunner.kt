/*
 * Another opcode-driven zero-argument function, taking two extras, extraC and extraD, whose types
 * depend on the branch. Branches update a selection, read fragment arguments, close a dialog state
 * and switch the region, or forward a config entity. Any other opcode builds a type parameter's
 * type constructor. Casts happen only inside invoke, so a wrong pairing fails when called.
 */
package app.ui.outline

import app.lambdas.ActionLambda
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import extensions.orEmpty as orEmptyBundle
import app.cloud.BackupItem
import app.cloud.BackupItemAlt
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.android.base.SelectionHand
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import app.mood.flow.FourTuple
import app.ui.callbacks.ConfigItemCallback as RemoteConfigListener
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class MixedActionRunner(
    val target: Any?,
    val extraC: Any?,
    val opcode: Int,
    val extraD: Any?
) : () -> Any? {

    /**
     * Fixes opcode 6, which has no branch of its own and so reaches the else case that builds the
     * type constructor from these three arguments.
     */
    constructor(extraD: AbstractTypeParameterDescriptor, target: StorageManager, extraC: SupertypeLoopChecker) : this(target, extraC, 6, extraD)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (opcode) {
        // Replaces the selection with the tuple's second element, leaving selectList with exactly
        // that one entry, before the lambda runs and sees it.
        5 -> {
            val item = extraC as FourTuple<*, *, *, *>
            (target as SelectionHand<Any?>).apply {
                selectData = item.second
                selectList.clear()
                selectList.add(item.second)
            }
            (extraD as ActionLambda).invoke()
            Unit
        }
        0 -> (target as Fragment).arguments.orEmptyBundle()
            .getLong(
                extraC as String,
                extraD as Long
            )
        // The key must hold a String: a missing key gives null, which the non-null cast rejects.
        1 -> (target as Fragment).arguments.orEmptyBundle()
            .getCharSequence(extraC as String) as String
        // Opcodes 2 and 3 differ only in the item type. The Compose state is set to false before
        // the view model switches to the item's region.
        3 -> {
            (extraD as MutableState<Boolean>).value = false
            val keyConfig = (extraC as BackupItemAlt).regionId
            (target as AppRemoteCloudConfigViewModel).updateRegion(keyConfig)
            Unit
        }
        2 -> {
            (extraD as MutableState<Boolean>).value = false
            val keyConfig = (extraC as BackupItem).regionId
            (target as AppRemoteCloudConfigViewModel).updateRegion(keyConfig)
            Unit
        }
        4 -> {
            // The entity is forwarded unless configFlag equals 4.
            if ((target as CloudConfig).configFlag != 4) {
                (extraC as RemoteConfigListener).invoke(extraD as RemoteConfigEntity)
            }
            Unit
        }
        else -> typeParameterTypeConstructor(
            extraD as AbstractTypeParameterDescriptor,
            target as StorageManager,
            extraC as SupertypeLoopChecker
        )
    }
}
