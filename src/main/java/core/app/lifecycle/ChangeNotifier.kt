package core.app.lifecycle

import component.privacy.state.AgreementObservable

/** Called once the user agrees to the privacy agreement: wakes every AgreementObservable listener. */
object ChangeNotifier {
    @JvmStatic
    fun notifyChanged() {
        AgreementObservable.instance.notifyChanged()
    }
}
