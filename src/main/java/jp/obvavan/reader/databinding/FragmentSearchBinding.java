/*
 * Holds the views of the search fragment layout: a toolbar, a swipe-to-refresh container, two
 * recycler views, and two nested ItemSearchHeaderBinding headers, one for keywords and one for
 * websites. The constructor stores each of these and registers both headers as bindings contained
 * in this one, so the parent drives their rebinding. inflate builds the whole tree from
 * R.layout.fragment_search.
 */
package jp.obvavan.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.obvavan.reader.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {

    @NonNull
    public final ItemSearchHeaderBinding headerKeyword;

    @NonNull
    public final ItemSearchHeaderBinding headerWebsite;

    @NonNull
    public final RecyclerView recyclerViewKeyword;

    @NonNull
    public final RecyclerView recyclerViewWebsite;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemSearchHeaderBinding headerKeyword
        , ItemSearchHeaderBinding headerWebsite
        , RecyclerView recyclerViewKeyword
        , RecyclerView recyclerViewWebsite
        , SwipeRefreshLayout swipeRefresh
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerKeyword = headerKeyword;
        // Marks the header as contained in this binding, so any rebind the header requests is
        // routed through this parent.
        setContainedBinding(this.headerKeyword);
        this.headerWebsite = headerWebsite;
        setContainedBinding(this.headerWebsite);
        this.recyclerViewKeyword = recyclerViewKeyword;
        this.recyclerViewWebsite = recyclerViewWebsite;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
