package Ta.ralveto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Renamed androidx ViewModelKt: ast = viewModelScope. */
object sTs {
    @JvmStatic
    fun ast(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
