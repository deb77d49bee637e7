package com.js.lib_common.zmItem

/**
 * A protocol page's HTML content, shown by WebContentViewActivity.onBackSuccess.
 */
data class ProtocolEntity(var content: String? = null)
