/*
 * Abstract binding that publishes a button, an edit text, a list view, a text view and a toolbar
 * as final fields. A subclass resolves the five views and passes them in, and they are stored once
 * the base constructor returns.
 */
package jp.obvavan.reader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChannelBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Views arrive in alphabetical field order, not in the order of their ids, so a subclass must
     * pass them in exactly this sequence.
     */
    protected ActivityChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , EditText editText
        , ListView listView
        , TextView textView
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editText = editText;
        this.listView = listView;
        this.textView = textView;
        this.toolbar = toolbar;
    }
}
