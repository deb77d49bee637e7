/*
 * Maps the group name yingmodule to the class whose loadInto fills that group's routes. This lets
 * the group's routes be found through its name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$yingmodule implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("yingmodule", ARouter$$Group$$yingmodule.class);
  }
}
