package Ta.ralveto

import androidx.lifecycle.MutableLiveData

/** Renamed androidx MutableLiveData: eatksne = postValue (callers post from any thread). */
open class ee_2<T> : MutableLiveData<T>() {
    fun eatksne(value: T) = postValue(value)
}
