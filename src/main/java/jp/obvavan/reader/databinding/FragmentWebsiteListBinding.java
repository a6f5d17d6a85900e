/*
 * Holds non-null handles to the list, swipe-refresh and toolbar views of the fragment_website_list
 * layout, plus static factories that inflate or bind that layout. The constructor stores views
 * that FragmentWebsiteListBindingImpl has already cast from its bindings array. Inflate overloads
 * end in ViewDataBinding.inflateInternal and bind overloads end in the base bind lookup, each with
 * R.layout.fragment_website_list. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentWebsiteListBinding extends ViewDataBinding {

    @NonNull
    public final ListView listView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters come in name order, which differs from the slot order that the subclass's id
     * table assigns.
     */
    protected FragmentWebsiteListBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static FragmentWebsiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebsiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root supplies layout params for the inflated view, and attachToRoot decides
        // whether the view is also added to root.
        return (FragmentWebsiteListBinding)ViewDataBinding.<FragmentWebsiteListBinding>inflateInternal(inflater, R.layout.fragment_website_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWebsiteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWebsiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and nothing is attached, so the returned view stands alone until a
        // caller adds it somewhere.
        return (FragmentWebsiteListBinding)ViewDataBinding.<FragmentWebsiteListBinding>inflateInternal(inflater, R.layout.fragment_website_list, null, false, bindingComponent);
    }
    public static FragmentWebsiteListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWebsiteListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentWebsiteListBinding)bind(bindingComponent, view, R.layout.fragment_website_list);
    }

}
