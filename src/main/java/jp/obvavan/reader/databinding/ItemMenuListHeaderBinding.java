/*
 * Gives typed access to the single TextView of the item_menu_list_header layout. The static
 * inflate turns that layout into a binding using the runtime's default component.
 */
package jp.obvavan.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.obvavan.reader.R;

public abstract class ItemMenuListHeaderBinding extends ViewDataBinding {

    /**
     * Fixed at construction. ItemMenuListHeaderBindingImpl passes the layout's root here, so this
     * is the header's whole view.
     */
    @NonNull
    public final TextView text1;

    protected ItemMenuListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text1 = text1;
    }

    @NonNull
    public static ItemMenuListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemMenuListHeaderBinding>inflateInternal(inflater, R.layout.item_menu_list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
