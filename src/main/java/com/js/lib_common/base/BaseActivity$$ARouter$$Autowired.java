/*
 * Copies the "appType" int extra from the target BaseActivity's launch intent into its appType
 * field. If the extra is absent, the field keeps its current value. BaseActivity.onCreate triggers
 * this through ARouter.inject.
 */
package com.js.lib_common.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BaseActivity substitute = (BaseActivity) target;
        substitute.appType = substitute.getIntent().getIntExtra("appType", substitute.appType);
    }
}
