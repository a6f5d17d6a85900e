/*
 * Abstract binding that publishes a list view, a swipe-refresh layout and a toolbar as final
 * fields. The constructor stores what a subclass passes once the base binding is ready, and the
 * references are never reassigned.
 */
package jp.obvavan.reader.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityTagListBinding extends ViewDataBinding {

    @NonNull
    public final ListView listView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    protected ActivityTagListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView
        , SwipeRefreshLayout swipeRefresh
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
