package com.js.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.js.lib_common.databinding.ActFragmentContentBindingImpl;
import com.js.lib_common.databinding.ActWebContentBindingImpl;
import com.js.lib_common.databinding.ActivityFragmentContentBindingImpl;
import com.js.lib_common.databinding.ActivityMainBindingImpl;
import com.js.lib_common.databinding.BaseEmptyBindingImpl;
import com.js.lib_common.databinding.BasePtrRecycleFragmentBindingImpl;
import com.js.lib_common.databinding.DeliveryPriceLayoutRightBindingImpl;
import com.js.lib_common.databinding.DialogBottomBindingImpl;
import com.js.lib_common.databinding.ErrorEmptyLayoutBindingImpl;
import com.js.lib_common.databinding.FooterEmptyViewBindingImpl;
import com.js.lib_common.databinding.FragmentExpressionPanelBindingImpl;
import com.js.lib_common.databinding.FragmentListInstanceBindingImpl;
import com.js.lib_common.databinding.FragmentVideoPlayerBindingImpl;
import com.js.lib_common.databinding.ItemDateLayoutBindingImpl;
import com.js.lib_common.databinding.ItemEmptyFooter70BindingImpl;
import com.js.lib_common.databinding.ItemEmptyFooter80BindingImpl;
import com.js.lib_common.databinding.ItemEmptyFooterRemark70BindingImpl;
import com.js.lib_common.databinding.ItemEmptyFooterShopCarBindingImpl;
import com.js.lib_common.databinding.ItemEmptySpaceBindingImpl;
import com.js.lib_common.databinding.ItemGridBindingImpl;
import com.js.lib_common.databinding.ItemHeaderBindingImpl;
import com.js.lib_common.databinding.ItemMetalLinearBindingImpl;
import com.js.lib_common.databinding.ItemWsRechargeIndex2BindingImpl;
import com.js.lib_common.databinding.LayoutFootViewBindingImpl;
import com.js.lib_common.databinding.MediaControllerBindingImpl;
import com.js.lib_common.databinding.PaywayRadiobutton2BindingImpl;
import com.js.lib_common.databinding.PaywayRadiobuttonBindingImpl;
import com.js.lib_common.databinding.PtrPointProgressFooterBindingImpl;
import com.js.lib_common.databinding.SinglePicLayoutBindingImpl;
import com.js.lib_common.databinding.TextCheckedViewBindingImpl;
import com.js.lib_common.databinding.TipsBarBaseBindingImpl;
import com.js.lib_common.databinding.TipsOpenDialogLayoutBindingImpl;
import com.js.lib_common.databinding.ToolbarBaseBindingImpl;
import com.js.lib_common.databinding.ToolbarChatBindingImpl;
import com.js.lib_common.databinding.WpDoubleBtnDialogBindingImpl;
import com.js.lib_common.databinding.WsDoubleBtnDialog2BindingImpl;
import com.js.lib_common.databinding.WsDoubleBtnDialogBindingImpl;
import com.js.lib_common.databinding.WsDoubleBtnInputDialogBindingImpl;
import com.js.lib_common.databinding.WsSingleBtnDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. A 0 therefore
   * means "not a layout of this module", and getDataBinder tests for a value above 0. Never give
   * any layout the local id 0, or it will be treated as unknown.
   */
  private static final int LAYOUT_ACTFRAGMENTCONTENT = 1;

  private static final int LAYOUT_ACTWEBCONTENT = 2;

  private static final int LAYOUT_ACTIVITYFRAGMENTCONTENT = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_BASEEMPTY = 5;

  private static final int LAYOUT_BASEPTRRECYCLEFRAGMENT = 6;

  private static final int LAYOUT_DELIVERYPRICELAYOUTRIGHT = 7;

  private static final int LAYOUT_DIALOGBOTTOM = 8;

  private static final int LAYOUT_ERROREMPTYLAYOUT = 9;

  private static final int LAYOUT_FOOTEREMPTYVIEW = 10;

  private static final int LAYOUT_FRAGMENTEXPRESSIONPANEL = 11;

  private static final int LAYOUT_FRAGMENTLISTINSTANCE = 12;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 13;

  private static final int LAYOUT_ITEMDATELAYOUT = 14;

  private static final int LAYOUT_ITEMEMPTYFOOTER70 = 15;

  private static final int LAYOUT_ITEMEMPTYFOOTER80 = 16;

  private static final int LAYOUT_ITEMEMPTYFOOTERREMARK70 = 17;

  private static final int LAYOUT_ITEMEMPTYFOOTERSHOPCAR = 18;

  private static final int LAYOUT_ITEMEMPTYSPACE = 19;

  private static final int LAYOUT_ITEMGRID = 20;

  private static final int LAYOUT_ITEMHEADER = 21;

  private static final int LAYOUT_ITEMMETALLINEAR = 22;

  private static final int LAYOUT_ITEMWSRECHARGEINDEX2 = 23;

  private static final int LAYOUT_LAYOUTFOOTVIEW = 24;

  private static final int LAYOUT_MEDIACONTROLLER = 25;

  private static final int LAYOUT_PAYWAYRADIOBUTTON = 26;

  private static final int LAYOUT_PAYWAYRADIOBUTTON2 = 27;

  private static final int LAYOUT_PTRPOINTPROGRESSFOOTER = 28;

  private static final int LAYOUT_SINGLEPICLAYOUT = 29;

  private static final int LAYOUT_TEXTCHECKEDVIEW = 30;

  private static final int LAYOUT_TIPSBARBASE = 31;

  private static final int LAYOUT_TIPSOPENDIALOGLAYOUT = 32;

  private static final int LAYOUT_TOOLBARBASE = 33;

  private static final int LAYOUT_TOOLBARCHAT = 34;

  private static final int LAYOUT_WPDOUBLEBTNDIALOG = 35;

  private static final int LAYOUT_WSDOUBLEBTNDIALOG = 36;

  private static final int LAYOUT_WSDOUBLEBTNDIALOG2 = 37;

  private static final int LAYOUT_WSDOUBLEBTNINPUTDIALOG = 38;

  private static final int LAYOUT_WSSINGLEBTNDIALOG = 39;

  /**
   * The capacity 39 equals the number of layouts, so the array is filled once without growing. Put
   * order is irrelevant, because SparseIntArray keeps its keys sorted for binary search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Keys are R.layout resource ids and values are the local ids 1 to 39. getDataBinder first
    // converts a resource id to a local id here and then switches on the local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_fragment_content, LAYOUT_ACTFRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_web_content, LAYOUT_ACTWEBCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_content, LAYOUT_ACTIVITYFRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_empty, LAYOUT_BASEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_ptr_recycle_fragment, LAYOUT_BASEPTRRECYCLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_price_layout_right, LAYOUT_DELIVERYPRICELAYOUTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_empty_layout, LAYOUT_ERROREMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_empty_view, LAYOUT_FOOTEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expression_panel, LAYOUT_FRAGMENTEXPRESSIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_instance, LAYOUT_FRAGMENTLISTINSTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_layout, LAYOUT_ITEMDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_footer_70, LAYOUT_ITEMEMPTYFOOTER70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_footer_80, LAYOUT_ITEMEMPTYFOOTER80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_footer_remark_70, LAYOUT_ITEMEMPTYFOOTERREMARK70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_footer_shop_car, LAYOUT_ITEMEMPTYFOOTERSHOPCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_space, LAYOUT_ITEMEMPTYSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid, LAYOUT_ITEMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_metal_linear, LAYOUT_ITEMMETALLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ws_recharge_index2, LAYOUT_ITEMWSRECHARGEINDEX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_foot_view, LAYOUT_LAYOUTFOOTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_controller, LAYOUT_MEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payway_radiobutton, LAYOUT_PAYWAYRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payway_radiobutton2, LAYOUT_PAYWAYRADIOBUTTON2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ptr_point_progress_footer, LAYOUT_PTRPOINTPROGRESSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_pic_layout, LAYOUT_SINGLEPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_checked_view, LAYOUT_TEXTCHECKEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tips_bar_base, LAYOUT_TIPSBARBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tips_open_dialog_layout, LAYOUT_TIPSOPENDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_base, LAYOUT_TOOLBARBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_chat, LAYOUT_TOOLBARCHAT);
    // The double underscore is part of the layout name. The resource name, the tag strings in the
    // switch and the keys in InnerLayoutIdLookup must all spell it the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wp_double_btn__dialog, LAYOUT_WPDOUBLEBTNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_double_btn__dialog, LAYOUT_WSDOUBLEBTNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_double_btn__dialog2, LAYOUT_WSDOUBLEBTNDIALOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_double_btn_input_dialog, LAYOUT_WSDOUBLEBTNINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_single_btn_dialog, LAYOUT_WSSINGLEBTNDIALOG);
  }

  /**
   * The mappers returned here cover layouts from other modules. This mapper returns null for any
   * layout it does not know, so those lookups are left to the mappers listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.js.lib_cache.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This returns null for an id outside 0 to 5.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The result is null for a layout that is not in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout,
   * a missing tag or a tag that does not match ends in an exception, never null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table comes back as 0, not as an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any id not in the table arrives here as 0 and skips straight to the final return null.
    // Binding only starts for the 39 layouts registered above.
    if(localizedLayoutId > 0) {
      // Only the tag of the root view is read. A layout id alone does not decide the binding; the
      // tag must agree with it.
      final Object tag = view.getTag();
      // An untagged view for a known layout fails here with a RuntimeException before the switch.
      // An untagged view for an unknown layout never reaches this check and just gets null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 39 has a case, and each case either returns or throws. Adding a
      // LAYOUT_ constant and its table entry without a matching case here makes that layout fall
      // through and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTFRAGMENTCONTENT: {
          // The view's tag must equal this exact string, suffix included. It must also match the
          // key for the same layout in InnerLayoutIdLookup. A tag of any other value, even one
          // naming a different layout of this module, throws below rather than returning null.
          if ("layout/act_fragment_content_0".equals(tag)) {
            return new ActFragmentContentBindingImpl(component, view);
          }
          // The exception message includes the tag that was actually received, so a mismatched tag
          // can be seen in the log.
          throw new IllegalArgumentException("The tag for act_fragment_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWEBCONTENT: {
          if ("layout/act_web_content_0".equals(tag)) {
            return new ActWebContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_web_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENTCONTENT: {
          if ("layout/activity_fragment_content_0".equals(tag)) {
            return new ActivityFragmentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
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
        case  LAYOUT_DELIVERYPRICELAYOUTRIGHT: {
          if ("layout/delivery_price_layout_right_0".equals(tag)) {
            return new DeliveryPriceLayoutRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_price_layout_right is invalid. Received: " + tag);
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
        case  LAYOUT_FRAGMENTEXPRESSIONPANEL: {
          if ("layout/fragment_expression_panel_0".equals(tag)) {
            return new FragmentExpressionPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expression_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTINSTANCE: {
          if ("layout/fragment_list_instance_0".equals(tag)) {
            return new FragmentListInstanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_instance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new FragmentVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATELAYOUT: {
          if ("layout/item_date_layout_0".equals(tag)) {
            return new ItemDateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYFOOTER70: {
          if ("layout/item_empty_footer_70_0".equals(tag)) {
            return new ItemEmptyFooter70BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_footer_70 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYFOOTER80: {
          if ("layout/item_empty_footer_80_0".equals(tag)) {
            return new ItemEmptyFooter80BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_footer_80 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYFOOTERREMARK70: {
          if ("layout/item_empty_footer_remark_70_0".equals(tag)) {
            return new ItemEmptyFooterRemark70BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_footer_remark_70 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYFOOTERSHOPCAR: {
          if ("layout/item_empty_footer_shop_car_0".equals(tag)) {
            return new ItemEmptyFooterShopCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_footer_shop_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYSPACE: {
          if ("layout/item_empty_space_0".equals(tag)) {
            return new ItemEmptySpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRID: {
          if ("layout/item_grid_0".equals(tag)) {
            return new ItemGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMETALLINEAR: {
          if ("layout/item_metal_linear_0".equals(tag)) {
            return new ItemMetalLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_metal_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWSRECHARGEINDEX2: {
          if ("layout/item_ws_recharge_index2_0".equals(tag)) {
            return new ItemWsRechargeIndex2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ws_recharge_index2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOOTVIEW: {
          if ("layout/layout_foot_view_0".equals(tag)) {
            return new LayoutFootViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_foot_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIACONTROLLER: {
          if ("layout/media_controller_0".equals(tag)) {
            return new MediaControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYWAYRADIOBUTTON: {
          if ("layout/payway_radiobutton_0".equals(tag)) {
            return new PaywayRadiobuttonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payway_radiobutton is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYWAYRADIOBUTTON2: {
          if ("layout/payway_radiobutton2_0".equals(tag)) {
            return new PaywayRadiobutton2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payway_radiobutton2 is invalid. Received: " + tag);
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
        case  LAYOUT_TEXTCHECKEDVIEW: {
          if ("layout/text_checked_view_0".equals(tag)) {
            return new TextCheckedViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_checked_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPSBARBASE: {
          if ("layout/tips_bar_base_0".equals(tag)) {
            return new TipsBarBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tips_bar_base is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPSOPENDIALOGLAYOUT: {
          if ("layout/tips_open_dialog_layout_0".equals(tag)) {
            return new TipsOpenDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tips_open_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARBASE: {
          if ("layout/toolbar_base_0".equals(tag)) {
            return new ToolbarBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_base is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCHAT: {
          if ("layout/toolbar_chat_0".equals(tag)) {
            return new ToolbarChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_WPDOUBLEBTNDIALOG: {
          if ("layout/wp_double_btn__dialog_0".equals(tag)) {
            return new WpDoubleBtnDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wp_double_btn__dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WSDOUBLEBTNDIALOG: {
          if ("layout/ws_double_btn__dialog_0".equals(tag)) {
            return new WsDoubleBtnDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_double_btn__dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WSDOUBLEBTNDIALOG2: {
          if ("layout/ws_double_btn__dialog2_0".equals(tag)) {
            return new WsDoubleBtnDialog2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_double_btn__dialog2 is invalid. Received: " + tag);
        }
        case  LAYOUT_WSDOUBLEBTNINPUTDIALOG: {
          if ("layout/ws_double_btn_input_dialog_0".equals(tag)) {
            return new WsDoubleBtnInputDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_double_btn_input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WSSINGLEBTNDIALOG: {
          if ("layout/ws_single_btn_dialog_0".equals(tag)) {
            return new WsSingleBtnDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ws_single_btn_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids reach this point, because every case in the switch returns or
    // throws.
    return null;
  }

  /**
   * This maps a tag string back to its R.layout id, and returns 0 when there is no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as a tag that matches no layout. HashMap would also accept a
    // null key, but this skips the lookup entirely.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because returning tmpVal directly would unbox null and
    // throw a NullPointerException for an unknown tag. An unknown tag and a null tag both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This overload covers a layout that inflates to several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so reading views[0] below can never go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As with a single view, only the tag of the first view is checked. An untagged first view
      // of a known layout throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A nested holder class is initialised only on its first use. So the BR name table is built the
   * first time convertBrIdToString is called, not when the mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity 6 matches the six BR names put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // BR ids run from 0 to 5 with no gaps. An id outside that range makes convertBrIdToString
      // return null, since SparseArray.get gives null for a missing key.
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
   * to the R.layout id. Both tables must list the same 39 layouts, or getLayoutId and
   * getDataBinder will disagree about which layouts exist.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 39 is rounded up to a table of 64 buckets. With the default load
     * factor of 0.75 that gives a resize threshold of 48, so the 39 puts below never trigger a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key must be identical to the tag string tested for the same layout in getDataBinder.
      sKeys.put("layout/act_fragment_content_0", R.layout.act_fragment_content);
      sKeys.put("layout/act_web_content_0", R.layout.act_web_content);
      sKeys.put("layout/activity_fragment_content_0", R.layout.activity_fragment_content);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/base_empty_0", R.layout.base_empty);
      sKeys.put("layout/base_ptr_recycle_fragment_0", R.layout.base_ptr_recycle_fragment);
      sKeys.put("layout/delivery_price_layout_right_0", R.layout.delivery_price_layout_right);
      sKeys.put("layout/dialog_bottom_0", R.layout.dialog_bottom);
      sKeys.put("layout/error_empty_layout_0", R.layout.error_empty_layout);
      sKeys.put("layout/footer_empty_view_0", R.layout.footer_empty_view);
      sKeys.put("layout/fragment_expression_panel_0", R.layout.fragment_expression_panel);
      sKeys.put("layout/fragment_list_instance_0", R.layout.fragment_list_instance);
      sKeys.put("layout/fragment_video_player_0", R.layout.fragment_video_player);
      sKeys.put("layout/item_date_layout_0", R.layout.item_date_layout);
      sKeys.put("layout/item_empty_footer_70_0", R.layout.item_empty_footer_70);
      sKeys.put("layout/item_empty_footer_80_0", R.layout.item_empty_footer_80);
      sKeys.put("layout/item_empty_footer_remark_70_0", R.layout.item_empty_footer_remark_70);
      sKeys.put("layout/item_empty_footer_shop_car_0", R.layout.item_empty_footer_shop_car);
      sKeys.put("layout/item_empty_space_0", R.layout.item_empty_space);
      sKeys.put("layout/item_grid_0", R.layout.item_grid);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_metal_linear_0", R.layout.item_metal_linear);
      sKeys.put("layout/item_ws_recharge_index2_0", R.layout.item_ws_recharge_index2);
      sKeys.put("layout/layout_foot_view_0", R.layout.layout_foot_view);
      sKeys.put("layout/media_controller_0", R.layout.media_controller);
      sKeys.put("layout/payway_radiobutton_0", R.layout.payway_radiobutton);
      sKeys.put("layout/payway_radiobutton2_0", R.layout.payway_radiobutton2);
      sKeys.put("layout/ptr_point_progress_footer_0", R.layout.ptr_point_progress_footer);
      sKeys.put("layout/single_pic_layout_0", R.layout.single_pic_layout);
      sKeys.put("layout/text_checked_view_0", R.layout.text_checked_view);
      sKeys.put("layout/tips_bar_base_0", R.layout.tips_bar_base);
      sKeys.put("layout/tips_open_dialog_layout_0", R.layout.tips_open_dialog_layout);
      sKeys.put("layout/toolbar_base_0", R.layout.toolbar_base);
      sKeys.put("layout/toolbar_chat_0", R.layout.toolbar_chat);
      sKeys.put("layout/wp_double_btn__dialog_0", R.layout.wp_double_btn__dialog);
      sKeys.put("layout/ws_double_btn__dialog_0", R.layout.ws_double_btn__dialog);
      sKeys.put("layout/ws_double_btn__dialog2_0", R.layout.ws_double_btn__dialog2);
      sKeys.put("layout/ws_double_btn_input_dialog_0", R.layout.ws_double_btn_input_dialog);
      sKeys.put("layout/ws_single_btn_dialog_0", R.layout.ws_single_btn_dialog);
    }
  }
}
