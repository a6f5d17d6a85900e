/*
 * Abstract binding exposing a list view, a text view and a toolbar as final fields. A subclass
 * resolves the three views and passes them in field order, and they are fixed once the base
 * binding exists.
 */
package jp.obvavan.reader.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDisplayBinding extends ViewDataBinding {

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    protected ActivityDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView
        , TextView textView
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.textView = textView;
        this.toolbar = toolbar;
    }
}
