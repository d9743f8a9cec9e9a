/*
 * Maps layout resource ids and root-view tags to the generated binding classes for this module's
 * data-binding layouts. A static table turns each layout resource id into a local code from 1 to
 * 6. getDataBinder switches on that code and then checks the view's tag to pick the class, so the
 * landscape and default drawsign layouts share one layout id but get different bindings.
 * getLayoutId runs the reverse path from tag to layout id, convertBrIdToString turns BR ids into
 * names, and collectDependencies returns the base-adapters mapper as the single dependency.
 */
package com.jx88.signature;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.jx88.signature.databinding.ActivityDrawsign1BindingImpl;
import com.jx88.signature.databinding.ActivityDrawsignBindingImpl;
import com.jx88.signature.databinding.ActivityDrawsignBindingLandImpl;
import com.jx88.signature.databinding.ActivityEdagreeBindingImpl;
import com.jx88.signature.databinding.ActivityEdgeneralagreeBindingImpl;
import com.jx88.signature.databinding.ActivityTestedgeneralagreeBindingImpl;
import com.jx88.signature.databinding.FragmentMeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these six.
   */
  private static final int LAYOUT_ACTIVITYDRAWSIGN = 1;

  private static final int LAYOUT_ACTIVITYDRAWSIGN1 = 2;

  private static final int LAYOUT_ACTIVITYEDAGREE = 3;

  private static final int LAYOUT_ACTIVITYEDGENERALAGREE = 4;

  private static final int LAYOUT_ACTIVITYTESTEDGENERALAGREE = 5;

  private static final int LAYOUT_FRAGMENTME = 6;

  /**
   * Keys are layout resource ids and values are the local codes above; it is filled once in the
   * static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawsign, LAYOUT_ACTIVITYDRAWSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawsign1, LAYOUT_ACTIVITYDRAWSIGN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edagree, LAYOUT_ACTIVITYEDAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edgeneralagree, LAYOUT_ACTIVITYEDGENERALAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_testedgeneralagree, LAYOUT_ACTIVITYTESTEDGENERALAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, R.layout.fragment_me gives 6 and reaches the FragmentMeBindingImpl case, while
    // any other layout id gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from, and it is what selects the
      // binding class when one layout id has several variants.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDRAWSIGN: {
          // Both drawsign tags map to the same layout id, so the tag alone separates the landscape
          // binding from the default one. Any other tag throws IllegalArgumentException, with the
          // received tag in the message.
          if ("layout-land/activity_drawsign_0".equals(tag)) {
            return new ActivityDrawsignBindingLandImpl(component, view);
          }
          if ("layout/activity_drawsign_0".equals(tag)) {
            return new ActivityDrawsignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawsign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAWSIGN1: {
          if ("layout/activity_drawsign1_0".equals(tag)) {
            return new ActivityDrawsign1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drawsign1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDAGREE: {
          if ("layout/activity_edagree_0".equals(tag)) {
            return new ActivityEdagreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edagree is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDGENERALAGREE: {
          if ("layout/activity_edgeneralagree_0".equals(tag)) {
            return new ActivityEdgeneralagreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edgeneralagree is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTEDGENERALAGREE: {
          if ("layout/activity_testedgeneralagree_0".equals(tag)) {
            return new ActivityTestedgeneralagreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_testedgeneralagree is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout this path only checks that the first view
      // has a tag and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns 0 for a null or unknown tag. Both "layout-land/activity_drawsign_0" and
   * "layout/activity_drawsign_0" give R.layout.activity_drawsign.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, for example 4, so callers
    // can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialised by the JVM on first use, so each table is built only
   * when its lookup method is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // These entries mirror the BR constants: 0 is _all, 1 is viz, 2 is agreebean and 3 is viz1.
      sKeys.put(0, "_all");
      sKeys.put(1, "viz");
      sKeys.put(2, "agreebean");
      sKeys.put(3, "viz1");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * There are seven tags for six layouts, because activity_drawsign has both a default variant
     * and a landscape variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout-land/activity_drawsign_0", com.jx88.signature.R.layout.activity_drawsign);
      sKeys.put("layout/activity_drawsign_0", com.jx88.signature.R.layout.activity_drawsign);
      sKeys.put("layout/activity_drawsign1_0", com.jx88.signature.R.layout.activity_drawsign1);
      sKeys.put("layout/activity_edagree_0", com.jx88.signature.R.layout.activity_edagree);
      sKeys.put("layout/activity_edgeneralagree_0", com.jx88.signature.R.layout.activity_edgeneralagree);
      sKeys.put("layout/activity_testedgeneralagree_0", com.jx88.signature.R.layout.activity_testedgeneralagree);
      sKeys.put("layout/fragment_me_0", com.jx88.signature.R.layout.fragment_me);
    }
  }
}
