package trade.component.runtime

/** Where the install came from: organic (NATURAL) or from a campaign (UNNATURAL). */
enum class UserAttribution {
    NATURAL,
    UNNATURAL
}
