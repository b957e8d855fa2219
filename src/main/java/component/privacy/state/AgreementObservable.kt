package component.privacy.state

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Announces that the user has given privacy consent (see core.app.lifecycle.ChangeNotifier). Listeners hear each
 * announcement once and may remove themselves while being called.
 */
class AgreementObservable private constructor() {

    interface Listener2 {
        fun onChanged(observable: AgreementObservable)
    }

    private val listeners = CopyOnWriteArrayList<Listener2>()

    fun addListener(listener: Listener2) {
        listeners.addIfAbsent(listener)
    }

    fun deleteObserver(listener: Listener2) {
        listeners.remove(listener)
    }

    fun notifyChanged() {
        listeners.forEach { it.onChanged(this) }
    }

    companion object {
        @JvmStatic
        val instance: AgreementObservable = AgreementObservable()
    }
}
