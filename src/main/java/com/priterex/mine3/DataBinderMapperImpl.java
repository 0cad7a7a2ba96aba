/*
 * Maps this module's two binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local constant and checks the root view's tag before it builds the binding.
 * getLayoutId goes the other way, from tag to resource id. collectDependencies names the mappers
 * of the modules this one builds on.
 */
package com.priterex.mine3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.mine3.databinding.MyHeaderViewBindingImpl;
import com.priterex.mine3.databinding.MyMenuViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MYHEADERVIEW = 1;

  private static final int LAYOUT_MYMENUVIEW = 2;

  /**
   * Maps each resource id to a local constant. An unknown id reads as 0, which getDataBinder takes
   * to mean the layout is not one of these.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_header_view, LAYOUT_MYHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_menu_view, LAYOUT_MYMENUVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 falls through to return null, which tells the caller that this mapper does not
    // handle the layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root's tag names the layout variant, and without it no binding class can be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MYHEADERVIEW: {
          // Only the _0 tag is accepted, so any other tag on this layout throws.
          if ("layout/my_header_view_0".equals(tag)) {
            return new MyHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MYMENUVIEW: {
          if ("layout/my_menu_view_0".equals(tag)) {
            return new MyMenuViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_menu_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/my_menu_view_0" gives R.layout.my_menu_view, and any unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.priterex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder, it builds the tag map only when getLayoutId first uses it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/my_header_view_0", com.priterex.mine3.R.layout.my_header_view);
      sKeys.put("layout/my_menu_view_0", com.priterex.mine3.R.layout.my_menu_view);
    }
  }
}
