/*
 * Presenter for WebContentViewActivity, handing the activity to BasePresenter.
 */
package com.js.lib_common.other

import com.js.lib_common.base.BasePresenter

class WebContentPresenter(view: WebContentViewActivity) : BasePresenter<WebContentViewActivity>(view) {
    fun getProtocalInfo(type: Int) {
    }
}
