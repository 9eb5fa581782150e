/*
 * Gives a rationale dialog builder a LocationUpdate built from the rationale flag as its content.
 */
package picker

import app.permission.util.RationaleDialogBuilder

class RationaleDialogConfig(val rationale: Boolean) : (RationaleDialogBuilder) -> Unit {
    override fun invoke(builder: RationaleDialogBuilder) {
        builder.content = LocationUpdate(rationale)
    }
}
