/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first turned into a local index from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag must then equal the expected "layout/<name>_0" string before the binding is built.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString turns variable
 * ids into names. collectDependencies lists the library mappers this module builds on, so a merged
 * mapper can ask them for layouts this one does not know.
 */
package cn.privovan.datasafemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.privovan.datasafemodule.databinding.ActVideoPlayerBindingImpl;
import cn.privovan.datasafemodule.databinding.ActivityDocViewerBindingImpl;
import cn.privovan.datasafemodule.databinding.ActivityExamplePicBindingImpl;
import cn.privovan.datasafemodule.databinding.ActivityGifViewerBindingImpl;
import cn.privovan.datasafemodule.databinding.ActivityMyQrcodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTVIDEOPLAYER = 1;

  private static final int LAYOUT_ACTIVITYDOCVIEWER = 2;

  private static final int LAYOUT_ACTIVITYEXAMPLEPIC = 3;

  private static final int LAYOUT_ACTIVITYGIFVIEWER = 4;

  private static final int LAYOUT_ACTIVITYMYQRCODE = 5;

  /**
   * Maps a resource id to its local index. SparseIntArray.get returns 0 for an unknown id, which
   * is why every local index starts at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_video_player, LAYOUT_ACTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_viewer, LAYOUT_ACTIVITYDOCVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_example_pic, LAYOUT_ACTIVITYEXAMPLEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gif_viewer, LAYOUT_ACTIVITYGIFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_qrcode, LAYOUT_ACTIVITYMYQRCODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A 0 here means the layout is not one of this module's, so control falls through to return
    // null and another mapper can answer.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag was not inflated from a binding layout, so no binding can be
        // matched to it.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTVIDEOPLAYER: {
          // Only this exact tag is accepted. A tag from another layout throws instead of building
          // a binding over the wrong views.
          if ("layout/act_video_player_0".equals(tag)) {
            return new ActVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCVIEWER: {
          if ("layout/activity_doc_viewer_0".equals(tag)) {
            return new ActivityDocViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMPLEPIC: {
          if ("layout/activity_example_pic_0".equals(tag)) {
            return new ActivityExamplePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_example_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFVIEWER: {
          if ("layout/activity_gif_viewer_0".equals(tag)) {
            return new ActivityGifViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gif_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYQRCODE: {
          if ("layout/activity_my_qrcode_0".equals(tag)) {
            return new ActivityMyQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_qrcode is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the five layouts has a case in the switch below, so a known layout passes the tag
    // check and still ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value that means an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the resource id. Any tag that is not one of the five keys gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 give the names listed in BR. Any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.js.lib_cache.DataBinderMapperImpl());
    result.add(new com.js.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the name table is built only on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "entity");
      sKeys.put(2, "handler");
      sKeys.put(3, "phone");
      sKeys.put(4, "status");
      sKeys.put(5, "u_id");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the root tag instead of the local index.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/act_video_player_0", R.layout.act_video_player);
      sKeys.put("layout/activity_doc_viewer_0", R.layout.activity_doc_viewer);
      sKeys.put("layout/activity_example_pic_0", R.layout.activity_example_pic);
      sKeys.put("layout/activity_gif_viewer_0", R.layout.activity_gif_viewer);
      sKeys.put("layout/activity_my_qrcode_0", R.layout.activity_my_qrcode);
    }
  }
}
