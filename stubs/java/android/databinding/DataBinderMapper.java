package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the class the data-binding compiler writes into each app for the 1.3.1 runtime
 * (com.android.databinding:library). ViewDataBinding reads TARGET_MIN_SDK when it loads, to store
 * its binding on a view's tag keyed by id (from API 14 on); this is the app's minSdkVersion.
 *
 * DataBindingUtil makes one with new DataBinderMapper() and asks it for each layout's binding, its
 * layout id by root tag, and a variable's name. This one hands each call on to the app's mapper,
 * com.jx88.signature.DataBinderMapperImpl, and the mappers it names in collectDependencies(); the
 * first that knows the layout answers. Those mappers extend this class and answer every call
 * themselves.
 */
public class DataBinderMapper {
    public static int TARGET_MIN_SDK = 19;

    private List<DataBinderMapper> mappers;

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /** The mappers of the libraries whose layouts this mapper's bindings use. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    private List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            add(new com.jx88.signature.DataBinderMapperImpl());
        }
        return mappers;
    }

    /** Adds the mapper and, once each, the mappers it depends on. */
    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }
}
