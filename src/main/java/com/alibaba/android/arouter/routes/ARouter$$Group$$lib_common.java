/*
 * Registers one activity route in the routing table it is given. The route is keyed by its path
 * and carries a map of the extra parameter names it accepts, each tied to an integer type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.js.lib_common.other.WebContentViewActivity;

import java.util.Map;

public class ARouter$$Group$$lib_common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the path given to build, and the group string matches the path's first
    // segment.
    atlas.put("/lib_common/web_content_act", RouteMeta.build(RouteType.ACTIVITY, WebContentViewActivity.class, "/lib_common/web_content_act", "lib_common", new java.util.HashMap<String, Integer>(){{put("appType", 3); put("type", 3); put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
