/*
 * Copies launch extras into the type, title and url fields of a WebContentViewActivity. When a key
 * is absent, each field keeps its current value as the default.
 */
package com.js.lib_common.other

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebContentViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any argument other than a WebContentViewActivity throws ClassCastException here.
        val target = `object` as WebContentViewActivity
        target.type = target.intent.getIntExtra("type", target.type)

        // When the intent has no extras bundle, title and url stay unchanged.
        target.title = if (target.intent.extras == null) target.title else target.intent.extras!!
            .getString("title", target.title)

        target.url = if (target.intent.extras == null) target.url else target.intent.extras!!
            .getString("url", target.url)
    }
}
