/*
 * Abstract binding exposing a recycler view and a toolbar as final fields. A subclass passes both
 * in, and they are stored once the base constructor has run.
 */
package jp.obvavan.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFollowEditBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    protected ActivityFollowEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
