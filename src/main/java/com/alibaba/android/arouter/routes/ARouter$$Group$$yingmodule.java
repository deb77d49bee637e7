/*
 * Fills a routing table with four activity routes of the yingmodule group. Each entry is keyed by
 * the same path passed to RouteMeta.build and lists the extras that activity takes with their
 * integer type codes. The root class for yingmodule names this class as the loader for the group.
 */
package com.alibaba.android.arouter.routes;

import cn.privovan.datasafemodule.activity.ExamplePicViewActivity;
import cn.privovan.datasafemodule.activity.GifViewerActivity;
import cn.privovan.datasafemodule.activity.MyQRcodeActivity;
import cn.privovan.datasafemodule.activity.PdfViewerActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$yingmodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map is a fresh anonymous HashMap subclass filled in its initializer block. A
    // repeated path key would replace the earlier entry, so each path must stay unique.
    atlas.put("/yingmodule/laibu_example_pic", RouteMeta.build(RouteType.ACTIVITY, ExamplePicViewActivity.class, "/yingmodule/laibu_example_pic", "yingmodule", new java.util.HashMap<String, Integer>(){{put("appType", 3); put("index", 3); }}, -1, -2147483648));
    // This route and the pdf viewer route below take the same two extras and differ only in path
    // and target activity.
    atlas.put("/yingmodule/laibu_gif_viewer", RouteMeta.build(RouteType.ACTIVITY, GifViewerActivity.class, "/yingmodule/laibu_gif_viewer", "yingmodule", new java.util.HashMap<String, Integer>(){{put("appType", 3); put("filePath", 8); }}, -1, -2147483648));
    atlas.put("/yingmodule/laibu_pdf_viewer", RouteMeta.build(RouteType.ACTIVITY, PdfViewerActivity.class, "/yingmodule/laibu_pdf_viewer", "yingmodule", new java.util.HashMap<String, Integer>(){{put("appType", 3); put("filePath", 8); }}, -1, -2147483648));
    // This route is the only one in the group that takes three extras.
    atlas.put("/yingmodule/my_qrcode", RouteMeta.build(RouteType.ACTIVITY, MyQRcodeActivity.class, "/yingmodule/my_qrcode", "yingmodule", new java.util.HashMap<String, Integer>(){{put("friendName", 8); put("appType", 3); put("qrPicPath", 8); }}, -1, -2147483648));
  }
}
