/*
 * Resolves this module's data-binding layouts: given a layout resource id and an inflated root
 * view, it checks the root's tag and builds the matching binding class. INTERNAL_LAYOUT_ID_LOOKUP
 * turns resource ids into local ids 1 to 10 that drive the switch. InnerLayoutIdLookup maps tag
 * strings back to resource ids, and InnerBrLookup maps variable ids to names. Layouts not listed
 * here return null, leaving them to the mappers listed by collectDependencies.
 */
package com.priterex.shouti;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.shouti.databinding.ActivityRecordErrorBindingImpl;
import com.priterex.shouti.databinding.ActivityShoutiResultBindingImpl;
import com.priterex.shouti.databinding.ActivityTakePhotoBindingImpl;
import com.priterex.shouti.databinding.ActivityZhouwenResultBindingImpl;
import com.priterex.shouti.databinding.LayoutFeedbackBindingImpl;
import com.priterex.shouti.databinding.LayoutItemRecordBindingImpl;
import com.priterex.shouti.databinding.LayoutItemZhouwenCjxgBindingImpl;
import com.priterex.shouti.databinding.LayoutSubjectSelectBindingImpl;
import com.priterex.shouti.databinding.ZyActivityPhotoCropBindingImpl;
import com.priterex.shouti.databinding.ZyFragmentShoutiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because a SparseIntArray lookup of an unknown key returns 0, which
   * getDataBinder treats as not belonging to this module.
   */
  private static final int LAYOUT_ACTIVITYRECORDERROR = 1;

  private static final int LAYOUT_ACTIVITYSHOUTIRESULT = 2;

  private static final int LAYOUT_ACTIVITYTAKEPHOTO = 3;

  private static final int LAYOUT_ACTIVITYZHOUWENRESULT = 4;

  private static final int LAYOUT_LAYOUTFEEDBACK = 5;

  private static final int LAYOUT_LAYOUTITEMRECORD = 6;

  private static final int LAYOUT_LAYOUTITEMZHOUWENCJXG = 7;

  private static final int LAYOUT_LAYOUTSUBJECTSELECT = 8;

  private static final int LAYOUT_ZYACTIVITYPHOTOCROP = 9;

  private static final int LAYOUT_ZYFRAGMENTSHOUTI = 10;

  /**
   * Keyed by R.layout id with the local id as value; its ten entries match the ten constants
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Adding a layout needs an entry here, a new local constant, a switch case and an
    // InnerLayoutIdLookup key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_error, LAYOUT_ACTIVITYRECORDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shouti_result, LAYOUT_ACTIVITYSHOUTIRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_photo, LAYOUT_ACTIVITYTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhouwen_result, LAYOUT_ACTIVITYZHOUWENRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback, LAYOUT_LAYOUTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_record, LAYOUT_LAYOUTITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_zhouwen_cjxg, LAYOUT_LAYOUTITEMZHOUWENCJXG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subject_select, LAYOUT_LAYOUTSUBJECTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zy_activity_photo_crop, LAYOUT_ZYACTIVITYPHOTOCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zy_fragment_shouti, LAYOUT_ZYFRAGMENTSHOUTI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_feedback gives 5, so the view must carry the tag
    // layout/layout_feedback_0 and a LayoutFeedbackBindingImpl is returned; an unlisted layout
    // gives 0 and skips straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root lacks a tag cannot be matched to a binding, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds one binding class bound to the given view with the given component.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRECORDERROR: {
          // The tag must equal the expected string exactly; any other value, such as a different
          // layout's tag, throws below.
          if ("layout/activity_record_error_0".equals(tag)) {
            return new ActivityRecordErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOUTIRESULT: {
          if ("layout/activity_shouti_result_0".equals(tag)) {
            return new ActivityShoutiResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shouti_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPHOTO: {
          if ("layout/activity_take_photo_0".equals(tag)) {
            return new ActivityTakePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZHOUWENRESULT: {
          if ("layout/activity_zhouwen_result_0".equals(tag)) {
            return new ActivityZhouwenResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhouwen_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBACK: {
          if ("layout/layout_feedback_0".equals(tag)) {
            return new LayoutFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMRECORD: {
          if ("layout/layout_item_record_0".equals(tag)) {
            return new LayoutItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMZHOUWENCJXG: {
          if ("layout/layout_item_zhouwen_cjxg_0".equals(tag)) {
            return new LayoutItemZhouwenCjxgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_zhouwen_cjxg is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBJECTSELECT: {
          if ("layout/layout_subject_select_0".equals(tag)) {
            return new LayoutSubjectSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subject_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ZYACTIVITYPHOTOCROP: {
          if ("layout/zy_activity_photo_crop_0".equals(tag)) {
            return new ZyActivityPhotoCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zy_activity_photo_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ZYFRAGMENTSHOUTI: {
          if ("layout/zy_fragment_shouti_0".equals(tag)) {
            return new ZyFragmentShoutiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zy_fragment_shouti is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the lookup, since each listed case returns or throws.
    return null;
  }

  /**
   * Multi-root variant: it returns null for every input, but for a listed layout it first requires
   * a tag on views[0] and throws without one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, avoiding an index error.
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

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the switch tags: a null or unknown tag yields 0, while
    // layout/zy_fragment_shouti_0 yields R.layout.zy_fragment_shouti.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Supplies the mappers of the base adapters library and the common module, whose layouts and
    // variables are resolved there instead of here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.priterex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested holder class is initialized only on first access, so this table is built the
   * first time convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    /**
     * Entries mirror the constants in BR: 0 _all, 1 bean, 2 item, 3 viewModel.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "item");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Same lazy holder pattern; the table is built on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switch in getDataBinder checks, so both must be edited
     * together when a layout is added or renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_record_error_0", com.priterex.shouti.R.layout.activity_record_error);
      sKeys.put("layout/activity_shouti_result_0", com.priterex.shouti.R.layout.activity_shouti_result);
      sKeys.put("layout/activity_take_photo_0", com.priterex.shouti.R.layout.activity_take_photo);
      sKeys.put("layout/activity_zhouwen_result_0", com.priterex.shouti.R.layout.activity_zhouwen_result);
      sKeys.put("layout/layout_feedback_0", com.priterex.shouti.R.layout.layout_feedback);
      sKeys.put("layout/layout_item_record_0", com.priterex.shouti.R.layout.layout_item_record);
      sKeys.put("layout/layout_item_zhouwen_cjxg_0", com.priterex.shouti.R.layout.layout_item_zhouwen_cjxg);
      sKeys.put("layout/layout_subject_select_0", com.priterex.shouti.R.layout.layout_subject_select);
      sKeys.put("layout/zy_activity_photo_crop_0", com.priterex.shouti.R.layout.zy_activity_photo_crop);
      sKeys.put("layout/zy_fragment_shouti_0", com.priterex.shouti.R.layout.zy_fragment_shouti);
    }
  }
}
