/*
 * Exposes the list view and toolbar of the menu fragment layout as final fields, and inflates
 * R.layout.fragment_menu through the default binding component.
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

import jp.obvavan.reader.R;

public abstract class FragmentMenuBinding extends ViewDataBinding {

    @NonNull
    public final ListView listView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the two views exactly as given, list view first and toolbar second, with no null
     * check.
     */
    protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
