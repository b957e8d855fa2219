package org.n.account.equity.model

/** The equity server's answer to a redeem code: its result code, the granted rights as sent, and the app they are for. */
data class RedeemCodeBean(val code: Int, val data: Any?, val appID: String)
