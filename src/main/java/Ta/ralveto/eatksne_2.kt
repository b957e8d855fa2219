package Ta.ralveto

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** Renamed androidx LifecycleOwnerKt: ast = lifecycleScope. */
object eatksne_2 {
    @JvmStatic
    fun ast(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
