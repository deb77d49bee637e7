/*
 * Binds 14 layouts to their data binding classes by two kinds of key: a layout resource id, or a
 * tag string of the form "layout/<name>_0". getDataBinder converts a resource id to a local id 1
 * to 14 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected string,
 * and builds the matching *BindingImpl. getLayoutId runs the reverse path from tag string to
 * resource id through InnerLayoutIdLookup. convertBrIdToString turns small integer ids into names
 * through InnerBrLookup. All lookup state is static, filled once in static initializers and only
 * read afterwards.
 */
package com.js.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.databinding.ActWebContentBindingImpl;
import com.js.lib_common.databinding.BaseEmptyBindingImpl;
import com.js.lib_common.databinding.BasePtrRecycleFragmentBindingImpl;
import com.js.lib_common.databinding.DialogBottomBindingImpl;
import com.js.lib_common.databinding.ErrorEmptyLayoutBindingImpl;
import com.js.lib_common.databinding.FooterEmptyViewBindingImpl;
import com.js.lib_common.databinding.FragmentVideoPlayerBindingImpl;
import com.js.lib_common.databinding.MediaControllerBindingImpl;
import com.js.lib_common.databinding.PtrPointProgressFooterBindingImpl;
import com.js.lib_common.databinding.SinglePicLayoutBindingImpl;
import com.js.lib_common.databinding.TipsBarBaseBindingImpl;
import com.js.lib_common.databinding.ToolbarBaseBindingImpl;
import com.js.lib_common.databinding.WpDoubleBtnDialogBindingImpl;
import com.js.lib_common.databinding.WsDoubleBtnInputDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every query method here answers with a sentinel rather than throwing for an unknown key: 0 from
 * getLayoutId, null from convertBrIdToString and from getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because 0 is the value SparseIntArray.get returns for a missing key, so 0
   * must stay free to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTWEBCONTENT = 1;

  private static final int LAYOUT_BASEEMPTY = 2;

  private static final int LAYOUT_BASEPTRRECYCLEFRAGMENT = 3;

  private static final int LAYOUT_DIALOGBOTTOM = 4;

  private static final int LAYOUT_ERROREMPTYLAYOUT = 5;

  private static final int LAYOUT_FOOTEREMPTYVIEW = 6;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 7;

  private static final int LAYOUT_MEDIACONTROLLER = 8;

  private static final int LAYOUT_PTRPOINTPROGRESSFOOTER = 9;

  private static final int LAYOUT_SINGLEPICLAYOUT = 10;

  private static final int LAYOUT_TIPSBARBASE = 11;

  private static final int LAYOUT_TOOLBARBASE = 12;

  private static final int LAYOUT_WPDOUBLEBTNDIALOG = 13;

  private static final int LAYOUT_WSDOUBLEBTNINPUTDIALOG = 14;

  /**
   * The capacity 14 equals the number of layouts, so the array is filled once without growing. Put
   * order is irrelevant, because SparseIntArray keeps its keys sorted for binary search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Keys are R.layout resource ids and values are the local ids 1 to 14. getDataBinder first
    // converts a resource id to a local id here and then switches on the local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_web_content, LAYOUT_ACTWEBCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_empty, LAYOUT_BASEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_ptr_recycle_fragment, LAYOUT_BASEPTRRECYCLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_empty_layout, LAYOUT_ERROREMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_empty_view, LAYOUT_FOOTEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_controller, LAYOUT_MEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ptr_point_progress_footer, LAYOUT_PTRPOINTPROGRESSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_pic_layout, LAYOUT_SINGLEPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tips_bar_base, LAYOUT_TIPSBARBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_base, LAYOUT_TOOLBARBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wp_double_btn__dialog, LAYOUT_WPDOUBLEBTNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_double_btn_input_dialog, LAYOUT_WSDOUBLEBTNINPUTDIALOG);
  }

  /**
   * Each call builds a new two-element list naming the base adapters mapper and the
   * com.js.lib_cache mapper. The capacity 2 matches the two adds, so no resize happens.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.js.lib_cache.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids 0 to 5 map to names, for example 2 gives "handler". Any other id gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Example: layoutId R.layout.base_empty maps to local id 2, so the tag must equal
   * "layout/base_empty_0" and a BaseEmptyBindingImpl is built. If a view tagged
   * "layout/toolbar_base_0" is passed with R.layout.base_empty, it throws
   * IllegalArgumentException, because each case compares only against its own layout's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any id not in the table arrives here as 0 and skips straight to the final return null.
    // Binding only starts for the 14 layouts registered above.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so a view with no tag
      // passed with an unregistered layout id returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 14 has a case, and each case either returns or throws. Adding a
      // LAYOUT_ constant and its table entry without a matching case here makes that layout fall
      // through and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTWEBCONTENT: {
          // Calling equals on the literal means a tag of any type other than String fails the
          // match and reaches the throw instead of causing a ClassCastException. The string must
          // be identical to the matching key in InnerLayoutIdLookup so that getLayoutId and this
          // method agree.
          if ("layout/act_web_content_0".equals(tag)) {
            return new ActWebContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_web_content is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEMPTY: {
          if ("layout/base_empty_0".equals(tag)) {
            return new BaseEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEPTRRECYCLEFRAGMENT: {
          if ("layout/base_ptr_recycle_fragment_0".equals(tag)) {
            return new BasePtrRecycleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_ptr_recycle_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOM: {
          if ("layout/dialog_bottom_0".equals(tag)) {
            return new DialogBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ERROREMPTYLAYOUT: {
          if ("layout/error_empty_layout_0".equals(tag)) {
            return new ErrorEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTEREMPTYVIEW: {
          if ("layout/footer_empty_view_0".equals(tag)) {
            return new FooterEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new FragmentVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIACONTROLLER: {
          if ("layout/media_controller_0".equals(tag)) {
            return new MediaControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_PTRPOINTPROGRESSFOOTER: {
          if ("layout/ptr_point_progress_footer_0".equals(tag)) {
            return new PtrPointProgressFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ptr_point_progress_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEPICLAYOUT: {
          if ("layout/single_pic_layout_0".equals(tag)) {
            return new SinglePicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_pic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPSBARBASE: {
          if ("layout/tips_bar_base_0".equals(tag)) {
            return new TipsBarBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tips_bar_base is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARBASE: {
          if ("layout/toolbar_base_0".equals(tag)) {
            return new ToolbarBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_base is invalid. Received: " + tag);
        }
        case  LAYOUT_WPDOUBLEBTNDIALOG: {
          if ("layout/wp_double_btn__dialog_0".equals(tag)) {
            return new WpDoubleBtnDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wp_double_btn__dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WSDOUBLEBTNINPUTDIALOG: {
          if ("layout/ws_double_btn_input_dialog_0".equals(tag)) {
            return new WsDoubleBtnInputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_double_btn_input_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Example: "layout/dialog_bottom_0" returns R.layout.dialog_bottom. A null or unknown tag
   * returns 0, the same value INTERNAL_LAYOUT_ID_LOOKUP gives for a missing id, so callers can
   * test a single sentinel.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer. Without it, an unknown tag would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This overload returns null on every path and never builds a binding. A null or empty array
   * returns null before any lookup. Only views[0] has its tag read, and a missing tag throws only
   * when layoutId is one of the 14 registered layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * As a static nested class, InnerBrLookup is initialized only on its first use, so this table is
   * filled when convertBrIdToString first runs, not when the outer class loads. The ids 0 to 5 are
   * contiguous and the capacity 6 matches them.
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

  /**
   * This table is the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP: it goes from the tag string
   * to the R.layout id. Both tables must list the same 14 layouts, or getLayoutId and
   * getDataBinder will disagree about which layouts exist.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity 14 matches the number of layouts put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Keys are exact strings, so any change in spelling or suffix here must also be made in the
      // matching case of getDataBinder. Otherwise getLayoutId returns 0 for a tag that
      // getDataBinder accepts, or the reverse.
      sKeys.put("layout/act_web_content_0", R.layout.act_web_content);
      sKeys.put("layout/base_empty_0", R.layout.base_empty);
      sKeys.put("layout/base_ptr_recycle_fragment_0", R.layout.base_ptr_recycle_fragment);
      sKeys.put("layout/dialog_bottom_0", R.layout.dialog_bottom);
      sKeys.put("layout/error_empty_layout_0", R.layout.error_empty_layout);
      sKeys.put("layout/footer_empty_view_0", R.layout.footer_empty_view);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/media_controller_0", R.layout.media_controller);
      sKeys.put("layout/ptr_point_progress_footer_0", R.layout.ptr_point_progress_footer);
      sKeys.put("layout/single_pic_layout_0", R.layout.single_pic_layout);
      sKeys.put("layout/tips_bar_base_0", R.layout.tips_bar_base);
      sKeys.put("layout/toolbar_base_0", R.layout.toolbar_base);
      // The double underscore follows the resource name wp_double_btn__dialog as spelled in
      // R.layout and in getDataBinder's tag check. Changing it in only one place breaks the exact
      // match.
      sKeys.put("layout/wp_double_btn__dialog_0", R.layout.wp_double_btn__dialog);
      sKeys.put("layout/ws_double_btn_input_dialog_0", R.layout.ws_double_btn_input_dialog);
    }
  }
}
