/*
 * Fetches VIP packages on the IO dispatcher, maps each one to a StringRecord and emits the list to
 * a LiveData scope.
 */
package app.bookmark.model

import androidx.lifecycle.LiveDataScope
import app.trip.net.ApiSuccess
import app.trip.net.isSuccess
import com.seldevex.datasource.remote.dto.VipPackage
import com.seldevex.v.ui.main.vm.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipPackageLoader(private val viewModel: UserViewModel) {

    suspend operator fun invoke(scope: LiveDataScope<List<StringRecord>>) {
        val result = withContext(Dispatchers.IO) { viewModel.userRepository.fetchVipPackages() }

        // On failure nothing is emitted, so observers see no update.
        if (!result.isSuccess()) return

        // data is cast unchecked to Iterable<VipPackage>.
        val list = ((result as ApiSuccess<*>).data as Iterable<VipPackage>).map {
                // hasDiscount is true whenever costPrice differs from price, for example 30
                // against 25; saleAmount takes costPrice.
                StringRecord(
                    id = it.productId.toString(),
                    name = it.productName,
                    saleAmount = it.costPrice,
                    price = it.price,
                    status = it.status,
                    hasDiscount = it.costPrice != it.price
                )
            }.toMutableList()
        scope.emit(list)
    }

}
