/*
 * Gives typed access to the single TextView of the item_tag layout. The static inflate builds the
 * binding from that layout with the default binding component.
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

public abstract class ItemTagBinding extends ViewDataBinding {

    /**
     * Set once by the constructor. ItemTagBindingImpl fills it with the layout's root view.
     */
    @NonNull
    public final TextView textView;

    protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemTagBinding>inflateInternal(inflater, R.layout.item_tag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
