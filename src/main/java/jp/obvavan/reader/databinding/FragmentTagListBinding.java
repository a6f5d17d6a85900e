/*
 * Keeps final references to the list view, swipe-to-refresh container and toolbar of the tag-list
 * fragment layout, and inflates R.layout.fragment_tag_list into this binding type with the default
 * binding component.
 */
package jp.obvavan.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.obvavan.reader.R;

public abstract class FragmentTagListBinding extends ViewDataBinding {

    @NonNull
    public final ListView listView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Views are stored in list view, refresh container, toolbar order, and _localFieldCount is
     * handed to ViewDataBinding unchanged.
     */
    protected FragmentTagListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView
        , SwipeRefreshLayout swipeRefresh
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentTagListBinding>inflateInternal(inflater, R.layout.fragment_tag_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
