/*
 * Saves one travel note entity through the upsert call on the DAO of the view model's database.
 */
package app.galvedex

import com.seldevex.app.galvedex.vm.TravelNoteViewModel
import com.seldevex.app.galvedex.vm.dao
import com.seldevex.app.galvedex.vm.upsert
import com.seldevex.datasource.local.entities.TravelNoteEntity

class TravelNoteWriter(
    private val viewModel: TravelNoteViewModel,
    private val entity: TravelNoteEntity,
) {
    suspend fun write() {
        val database = viewModel.getDatabase().dao
        database.upsert(entity)
    }
}
