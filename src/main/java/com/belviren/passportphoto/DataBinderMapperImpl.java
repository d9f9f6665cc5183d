/*
 * Builds data binding objects for the app's forty layouts and answers the runtime's lookups about
 * them. getDataBinder takes a layout resource id and finds its internal number in
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number checks the root view's tag string and
 * constructs the matching BindingImpl class. getLayoutId does the reverse, going from tag string
 * to resource id through InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids
 * into names through InnerBrLookup. All tables are static, filled once in static initializers and
 * only read afterwards, so the tag strings and resource ids in each table must stay paired with
 * those in the others.
 */
package com.belviren.passportphoto;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belviren.passportphoto.databinding.ActivityAdjustPictureBindingImpl;
import com.belviren.passportphoto.databinding.ActivityAppStartBindingImpl;
import com.belviren.passportphoto.databinding.ActivityCutoutPhotoBindingImpl;
import com.belviren.passportphoto.databinding.ActivityEditNicknameBindingImpl;
import com.belviren.passportphoto.databinding.ActivityFeedbackBindingImpl;
import com.belviren.passportphoto.databinding.ActivityGuideBindingImpl;
import com.belviren.passportphoto.databinding.ActivityLanguageBindingImpl;
import com.belviren.passportphoto.databinding.ActivityMainBindingImpl;
import com.belviren.passportphoto.databinding.ActivityOptimizePhotoBindingImpl;
import com.belviren.passportphoto.databinding.ActivityOrderDetailsBindingImpl;
import com.belviren.passportphoto.databinding.ActivityOrderListBindingImpl;
import com.belviren.passportphoto.databinding.ActivityOrderPayResultBindingImpl;
import com.belviren.passportphoto.databinding.ActivityPhotoShowBindingImpl;
import com.belviren.passportphoto.databinding.ActivityPremiumBindingImpl;
import com.belviren.passportphoto.databinding.ActivityPrintServiceBindingImpl;
import com.belviren.passportphoto.databinding.ActivitySearchBindingImpl;
import com.belviren.passportphoto.databinding.ActivitySettingsBindingImpl;
import com.belviren.passportphoto.databinding.ActivityShareBindingImpl;
import com.belviren.passportphoto.databinding.ActivityTakePictureGuideBindingImpl;
import com.belviren.passportphoto.databinding.ActivityWebViewShowBindingImpl;
import com.belviren.passportphoto.databinding.FragHomeErrorBindingImpl;
import com.belviren.passportphoto.databinding.FragHomeLoadingBindingImpl;
import com.belviren.passportphoto.databinding.FragmentCategoryBindingImpl;
import com.belviren.passportphoto.databinding.FragmentCustomizeSizeBindingImpl;
import com.belviren.passportphoto.databinding.FragmentGoodsListBindingImpl;
import com.belviren.passportphoto.databinding.FragmentHomeBindingImpl;
import com.belviren.passportphoto.databinding.FragmentMineBindingImpl;
import com.belviren.passportphoto.databinding.ItemCutoutBackgroundBindingImpl;
import com.belviren.passportphoto.databinding.LayoutOptimizePhotoClothesItemBindingImpl;
import com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionBackgroundBindingImpl;
import com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionBeautifyBindingImpl;
import com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionClothesBindingImpl;
import com.belviren.passportphoto.databinding.LayoutOptimizePhotoFunctionMeituBindingImpl;
import com.belviren.passportphoto.databinding.LayoutOrderDetailsInfoBindingImpl;
import com.belviren.passportphoto.databinding.LayoutOrderDetailsShippingBindingImpl;
import com.belviren.passportphoto.databinding.LayoutOrderDetailsStatusBindingImpl;
import com.belviren.passportphoto.databinding.LayoutOrderListBindingImpl;
import com.belviren.passportphoto.databinding.LayoutOrderListItemBindingImpl;
import com.belviren.passportphoto.databinding.LayoutShippingComboBoxBindingImpl;
import com.belviren.passportphoto.databinding.LayoutShippingEditTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts of this package. For a layout or tag it does not know, it returns null or
 * 0 instead of throwing, and collectDependencies names two further mappers that are consulted as
 * dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 40 with no gaps, and none is 0. SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads 0 as an unknown layout, so a layout given 0 could
   * never be bound. A new layout needs four things kept in step: a number here, a put in the
   * static block, a case in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADJUSTPICTURE = 1;

  private static final int LAYOUT_ACTIVITYAPPSTART = 2;

  private static final int LAYOUT_ACTIVITYCUTOUTPHOTO = 3;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYGUIDE = 6;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYOPTIMIZEPHOTO = 9;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 10;

  private static final int LAYOUT_ACTIVITYORDERLIST = 11;

  private static final int LAYOUT_ACTIVITYORDERPAYRESULT = 12;

  private static final int LAYOUT_ACTIVITYPHOTOSHOW = 13;

  private static final int LAYOUT_ACTIVITYPREMIUM = 14;

  private static final int LAYOUT_ACTIVITYPRINTSERVICE = 15;

  private static final int LAYOUT_ACTIVITYSEARCH = 16;

  private static final int LAYOUT_ACTIVITYSETTINGS = 17;

  private static final int LAYOUT_ACTIVITYSHARE = 18;

  private static final int LAYOUT_ACTIVITYTAKEPICTUREGUIDE = 19;

  private static final int LAYOUT_ACTIVITYWEBVIEWSHOW = 20;

  /**
   * Numbers 21 to 27 cover the frag_ and fragment_ layouts. They follow the activity numbers
   * without a gap, so the order of constants matches the order of puts and cases below.
   */
  private static final int LAYOUT_FRAGHOMEERROR = 21;

  private static final int LAYOUT_FRAGHOMELOADING = 22;

  private static final int LAYOUT_FRAGMENTCATEGORY = 23;

  private static final int LAYOUT_FRAGMENTCUSTOMIZESIZE = 24;

  private static final int LAYOUT_FRAGMENTGOODSLIST = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTMINE = 27;

  /**
   * Numbers 28 to 40 cover the item_ and layout_ layouts. The switch cases for these appear in the
   * same order.
   */
  private static final int LAYOUT_ITEMCUTOUTBACKGROUND = 28;

  private static final int LAYOUT_LAYOUTOPTIMIZEPHOTOCLOTHESITEM = 29;

  private static final int LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONBACKGROUND = 30;

  private static final int LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONBEAUTIFY = 31;

  private static final int LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONCLOTHES = 32;

  private static final int LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONMEITU = 33;

  private static final int LAYOUT_LAYOUTORDERDETAILSINFO = 34;

  private static final int LAYOUT_LAYOUTORDERDETAILSSHIPPING = 35;

  private static final int LAYOUT_LAYOUTORDERDETAILSSTATUS = 36;

  private static final int LAYOUT_LAYOUTORDERLIST = 37;

  private static final int LAYOUT_LAYOUTORDERLISTITEM = 38;

  private static final int LAYOUT_LAYOUTSHIPPINGCOMBOBOX = 39;

  /**
   * The highest internal number, so 40 is also the count of layouts this mapper can construct.
   */
  private static final int LAYOUT_LAYOUTSHIPPINGEDITTEXT = 40;

  /**
   * Keyed by R.layout resource id, valued by the internal number 1 to 40. 40 is only an initial
   * capacity, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. Each
    // resource id is put once. A second put with the same resource id would silently replace the
    // first mapping and strand one switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adjust_picture, LAYOUT_ACTIVITYADJUSTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_start, LAYOUT_ACTIVITYAPPSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cutout_photo, LAYOUT_ACTIVITYCUTOUTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nickname, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_optimize_photo, LAYOUT_ACTIVITYOPTIMIZEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_pay_result, LAYOUT_ACTIVITYORDERPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_show, LAYOUT_ACTIVITYPHOTOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_print_service, LAYOUT_ACTIVITYPRINTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_picture_guide, LAYOUT_ACTIVITYTAKEPICTUREGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_show, LAYOUT_ACTIVITYWEBVIEWSHOW);
    // The two frag_ layouts map to 21 and 22. Their tags are checked in their own cases, like
    // every other layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_error, LAYOUT_FRAGHOMEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_loading, LAYOUT_FRAGHOMELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customize_size, LAYOUT_FRAGMENTCUSTOMIZESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_list, LAYOUT_FRAGMENTGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cutout_background, LAYOUT_ITEMCUTOUTBACKGROUND);
    // The layout_optimize_photo_ group occupies the consecutive numbers 29 to 33.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_optimize_photo_clothes_item, LAYOUT_LAYOUTOPTIMIZEPHOTOCLOTHESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_optimize_photo_function_background, LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_optimize_photo_function_beautify, LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONBEAUTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_optimize_photo_function_clothes, LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONCLOTHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_optimize_photo_function_meitu, LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONMEITU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_info, LAYOUT_LAYOUTORDERDETAILSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_shipping, LAYOUT_LAYOUTORDERDETAILSSHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_details_status, LAYOUT_LAYOUTORDERDETAILSSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_list, LAYOUT_LAYOUTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_list_item, LAYOUT_LAYOUTORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shipping_combo_box, LAYOUT_LAYOUTSHIPPINGCOMBOBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shipping_edit_text, LAYOUT_LAYOUTSHIPPINGEDITTEXT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 matches the two mappers added below. A new ArrayList and new mapper
    // instances are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx base adapters package, added first in the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the me.goldze.mvvmhabit package. It is imported by full name because its simple
    // name is the same as this class.
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a single-root view. The resource id is translated to an internal number, and for a known
   * layout the view's tag must equal the exact "layout/<name>_0" string of that case. For example,
   * R.layout.activity_main gives 8, and a view tagged "layout/activity_main_0" yields a new
   * ActivityMainBindingImpl. An unknown resource id gives 0 and returns null. A known id with a
   * missing tag throws RuntimeException, and one with any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys yield 0, not an exception, so unknown layouts fall through to the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A view from another module's layout is never
      // checked here.
      final Object tag = view.getTag();
      // This check runs before the switch, so no case ever receives a null tag. The message is the
      // same for every layout, unlike the per-layout messages in the cases.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is a case for each of the numbers 1 to 40 and no default. Each case either returns
      // or throws, so control leaves the switch only for values outside that range, which the
      // table never produces.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADJUSTPICTURE: {
          // The literal sits on the left of equals. A tag of any non-String type simply fails the
          // comparison and reaches the IllegalArgumentException, without a cast or a null
          // dereference.
          if ("layout/activity_adjust_picture_0".equals(tag)) {
            return new ActivityAdjustPictureBindingImpl(component, view);
          }
          // The received tag is appended to the message, so a mismatch shows which layout's tag
          // actually arrived on the view.
          throw new IllegalArgumentException("The tag for activity_adjust_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPSTART: {
          if ("layout/activity_app_start_0".equals(tag)) {
            return new ActivityAppStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUTOUTPHOTO: {
          if ("layout/activity_cutout_photo_0".equals(tag)) {
            return new ActivityCutoutPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cutout_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNICKNAME: {
          if ("layout/activity_edit_nickname_0".equals(tag)) {
            return new ActivityEditNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        // Case 8 follows the same pattern as the rest. The constructor gets the component and view
        // exactly as passed in, with no further checks in this class.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPTIMIZEPHOTO: {
          if ("layout/activity_optimize_photo_0".equals(tag)) {
            return new ActivityOptimizePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_optimize_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPAYRESULT: {
          if ("layout/activity_order_pay_result_0".equals(tag)) {
            return new ActivityOrderPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSHOW: {
          if ("layout/activity_photo_show_0".equals(tag)) {
            return new ActivityPhotoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRINTSERVICE: {
          if ("layout/activity_print_service_0".equals(tag)) {
            return new ActivityPrintServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPICTUREGUIDE: {
          if ("layout/activity_take_picture_guide_0".equals(tag)) {
            return new ActivityTakePictureGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_picture_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWSHOW: {
          if ("layout/activity_web_view_show_0".equals(tag)) {
            return new ActivityWebViewShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_show is invalid. Received: " + tag);
        }
        // Each case's tag string must match its InnerLayoutIdLookup key exactly, character for
        // character. A change to one without the other makes getLayoutId and getDataBinder
        // disagree.
        case  LAYOUT_FRAGHOMEERROR: {
          if ("layout/frag_home_error_0".equals(tag)) {
            return new FragHomeErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_home_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGHOMELOADING: {
          if ("layout/frag_home_loading_0".equals(tag)) {
            return new FragHomeLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_home_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMIZESIZE: {
          if ("layout/fragment_customize_size_0".equals(tag)) {
            return new FragmentCustomizeSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customize_size is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSLIST: {
          if ("layout/fragment_goods_list_0".equals(tag)) {
            return new FragmentGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Case 28 is the first of the item_ and layout_ group.
        case  LAYOUT_ITEMCUTOUTBACKGROUND: {
          if ("layout/item_cutout_background_0".equals(tag)) {
            return new ItemCutoutBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cutout_background is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIMIZEPHOTOCLOTHESITEM: {
          if ("layout/layout_optimize_photo_clothes_item_0".equals(tag)) {
            return new LayoutOptimizePhotoClothesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_optimize_photo_clothes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONBACKGROUND: {
          if ("layout/layout_optimize_photo_function_background_0".equals(tag)) {
            return new LayoutOptimizePhotoFunctionBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_optimize_photo_function_background is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONBEAUTIFY: {
          if ("layout/layout_optimize_photo_function_beautify_0".equals(tag)) {
            return new LayoutOptimizePhotoFunctionBeautifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_optimize_photo_function_beautify is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONCLOTHES: {
          if ("layout/layout_optimize_photo_function_clothes_0".equals(tag)) {
            return new LayoutOptimizePhotoFunctionClothesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_optimize_photo_function_clothes is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIMIZEPHOTOFUNCTIONMEITU: {
          if ("layout/layout_optimize_photo_function_meitu_0".equals(tag)) {
            return new LayoutOptimizePhotoFunctionMeituBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_optimize_photo_function_meitu is invalid. Received: " + tag);
        }
        // Cases 34 to 36 are the three layout_order_details_ layouts. Each is tag-checked
        // separately and is not bound through the activity_order_details case.
        case  LAYOUT_LAYOUTORDERDETAILSINFO: {
          if ("layout/layout_order_details_info_0".equals(tag)) {
            return new LayoutOrderDetailsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_details_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERDETAILSSHIPPING: {
          if ("layout/layout_order_details_shipping_0".equals(tag)) {
            return new LayoutOrderDetailsShippingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_details_shipping is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERDETAILSSTATUS: {
          if ("layout/layout_order_details_status_0".equals(tag)) {
            return new LayoutOrderDetailsStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_details_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERLIST: {
          if ("layout/layout_order_list_0".equals(tag)) {
            return new LayoutOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERLISTITEM: {
          if ("layout/layout_order_list_item_0".equals(tag)) {
            return new LayoutOrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHIPPINGCOMBOBOX: {
          if ("layout/layout_shipping_combo_box_0".equals(tag)) {
            return new LayoutShippingComboBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shipping_combo_box is invalid. Received: " + tag);
        }
        // Last case, number 40. Any new layout's case goes after it, with the next number.
        case  LAYOUT_LAYOUTSHIPPINGEDITTEXT: {
          if ("layout/layout_shipping_edit_text_0".equals(tag)) {
            return new LayoutShippingEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shipping_edit_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, for example a layout
    // from a dependency module.
    return null;
  }

  /**
   * Variant for views given as an array. A null or empty array returns null at once. For a known
   * layout only the first view's tag is checked: a null tag throws RuntimeException, and a
   * non-null tag still ends in null, because no binding is constructed from a view array here. An
   * unknown layout returns null without reading any tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes first so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so the same resource ids count as known here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is inspected. Later elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that gets past the checks above, whether the layout is known or
    // not.
    return null;
  }

  /**
   * Returns the R.layout id for a root tag string, or 0 when the tag is null or not listed. For
   * example, "layout/fragment_home_0" gives R.layout.fragment_home, while "layout/fragment_home_1"
   * and "" both give 0. Passing the result to getDataBinder, with a view carrying the same tag,
   * reaches the case whose equals check accepts that string.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return keeps a null tag from being looked up at
    // all and fixes the answer at 0.
    if (tag == null) {
      return 0;
    }
    // First use here loads InnerLayoutIdLookup and runs its static block, so the map exists before
    // get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so a missing key returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id: 0 gives "_all", 2 gives "viewModel", and any id
   * outside 0 to 3 gives null because SparseArray.get returns null for a missing key. The result
   * is returned as is, without a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder class. Java runs its static block the first time sKeys is read, so this table
   * is built on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 5 is an initial capacity for four entries, and the array grows if more are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all". The variable names follow as ids 1 to 3.
      sKeys.put(0, "_all");
      sKeys.put(1, "feedViewModel");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "shareViewModel");
    }
  }

  /**
   * The inverse of the switch's tag checks, going from tag string to resource id. Like
   * InnerBrLookup, it is built on first access, which here is the first non-null getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 40 is an initial capacity for forty entries. HashMap resizes itself as entries are put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Tag to id
      // here, then id to number there, then number to case leads back to a case testing this same
      // string.
      sKeys.put("layout/activity_adjust_picture_0", R.layout.activity_adjust_picture);
      sKeys.put("layout/activity_app_start_0", R.layout.activity_app_start);
      sKeys.put("layout/activity_cutout_photo_0", R.layout.activity_cutout_photo);
      sKeys.put("layout/activity_edit_nickname_0", R.layout.activity_edit_nickname);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_optimize_photo_0", R.layout.activity_optimize_photo);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      sKeys.put("layout/activity_order_pay_result_0", R.layout.activity_order_pay_result);
      sKeys.put("layout/activity_photo_show_0", R.layout.activity_photo_show);
      sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
      sKeys.put("layout/activity_print_service_0", R.layout.activity_print_service);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_take_picture_guide_0", R.layout.activity_take_picture_guide);
      sKeys.put("layout/activity_web_view_show_0", R.layout.activity_web_view_show);
      // The frag_ tags keep their own prefix in the string, matching the frag_ cases in
      // getDataBinder.
      sKeys.put("layout/frag_home_error_0", R.layout.frag_home_error);
      sKeys.put("layout/frag_home_loading_0", R.layout.frag_home_loading);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_customize_size_0", R.layout.fragment_customize_size);
      sKeys.put("layout/fragment_goods_list_0", R.layout.fragment_goods_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      // Keys are exact, case-sensitive strings. A tag that differs in one character, or that has a
      // different trailing number, is not found, and getLayoutId returns 0.
      sKeys.put("layout/item_cutout_background_0", R.layout.item_cutout_background);
      sKeys.put("layout/layout_optimize_photo_clothes_item_0", R.layout.layout_optimize_photo_clothes_item);
      sKeys.put("layout/layout_optimize_photo_function_background_0", R.layout.layout_optimize_photo_function_background);
      sKeys.put("layout/layout_optimize_photo_function_beautify_0", R.layout.layout_optimize_photo_function_beautify);
      sKeys.put("layout/layout_optimize_photo_function_clothes_0", R.layout.layout_optimize_photo_function_clothes);
      sKeys.put("layout/layout_optimize_photo_function_meitu_0", R.layout.layout_optimize_photo_function_meitu);
      sKeys.put("layout/layout_order_details_info_0", R.layout.layout_order_details_info);
      sKeys.put("layout/layout_order_details_shipping_0", R.layout.layout_order_details_shipping);
      sKeys.put("layout/layout_order_details_status_0", R.layout.layout_order_details_status);
      sKeys.put("layout/layout_order_list_0", R.layout.layout_order_list);
      sKeys.put("layout/layout_order_list_item_0", R.layout.layout_order_list_item);
      sKeys.put("layout/layout_shipping_combo_box_0", R.layout.layout_shipping_combo_box);
      // The fortieth and last entry, so this map holds exactly one tag for each internal number
      // from 1 to 40.
      sKeys.put("layout/layout_shipping_edit_text_0", R.layout.layout_shipping_edit_text);
    }
  }
}
