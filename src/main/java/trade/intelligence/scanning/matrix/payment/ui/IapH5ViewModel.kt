/*
 * Holds LiveData for a paged VIP order list, the refund outcome and the session state. Coroutines
 * fill it by calling VipRepo on the IO dispatcher and posting the results back. Every exception in
 * these calls is swallowed, so observers get no update when a request fails.
 */
package trade.intelligence.scanning.matrix.payment.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.intelligence.scanning.matrix.payment.api.VipOrder
import trade.intelligence.scanning.matrix.payment.api.VipRepo

class IapH5ViewModel : ViewModel() {
    val orders = MutableLiveData<List<VipOrder>>()
    val refundSuccess = MutableLiveData<Boolean>()
    /** Whether the backend accepted the session (the order list needs a signed-in user). */
    val authState = MutableLiveData<Boolean>()
    var page = 1
        private set

    /**
     * The page is recorded before the request, so it holds the last requested page even if the
     * load fails. Each call asks for 30 items and replaces orders instead of appending to it.
     */
    fun getOrderList(page: Int) {
        this.page = page
        viewModelScope.launch {
            try {
                val repository = VipRepo.instance
                val holder = withContext(Dispatchers.IO) {
                    repository.getOrders(page, 30)
                }
                // A null result counts as a rejected session: authState gets false and orders is
                // left unchanged. For example, a null holder for page 2 keeps page 1's list.
                authState.postValue(holder != null)
                if (holder == null) return@launch
                orders.postValue(holder.items)
            } catch (exception: Exception) {
                // Failures are ignored
            }
        }
    }

    fun refundOrder(
        order: VipOrder,
        userName: String,
        phone: String,
        appName: String,
        refundReason: Int,
        suggest: String
    ) {
        viewModelScope.launch {
            try {
                val repository = VipRepo.instance
                val result = withContext(Dispatchers.IO) {
                    // A null refund result posts nothing, so observers of refundSuccess can't tell
                    // it apart from a thrown exception.
                    repository.refund(order, userName, phone, appName, refundReason, suggest)
                } ?: return@launch
                refundSuccess.postValue(result.isFlag)
            } catch (exception: Exception) {
                // Failures are ignored
            }
        }
    }
}
