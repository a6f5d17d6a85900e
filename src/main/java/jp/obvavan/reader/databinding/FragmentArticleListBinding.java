/*
 * Gives typed access to the list view and the swipe-to-refresh container of the article-list
 * fragment layout, and inflates that layout with the default binding component.
 */
package jp.obvavan.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.obvavan.reader.R;

public abstract class FragmentArticleListBinding extends ViewDataBinding {

    @NonNull
    public final ListView listView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Both views are stored as passed, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView
        , SwipeRefreshLayout swipeRefresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentArticleListBinding>inflateInternal(inflater, R.layout.fragment_article_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
