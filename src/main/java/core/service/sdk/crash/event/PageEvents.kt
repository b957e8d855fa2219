package core.service.sdk.crash.event

import app.feature.common.core.component.EventLogger

/** Analytics event "a page element was shown"; report() hands it to EventLogger. */
class ShowEvent {
    private var eventName: String = ""

    fun setEventName(name: String): ShowEvent = apply { eventName = name }

    fun build(): ShowEvent = this

    fun report() {
        EventLogger.logEvent(eventName, null, null, null, null, null, null, null, null, null, null, null)
    }
}

/** Analytics event "a page element was clicked" (page and element); report() hands it to EventLogger. */
class ClickEvent {
    private var eventName: String = ""
    private var page: String? = null
    private var element: String? = null

    fun setEventName(name: String): ClickEvent = apply { eventName = name }

    fun setPage(page: String): ClickEvent = apply { this.page = page }

    fun setElement(element: String): ClickEvent = apply { this.element = element }

    fun build(): ClickEvent = this

    fun report() {
        EventLogger.logEvent(eventName, page, element, null, null, null, null, null, null, null, null, null)
    }
}
