/*
 * Gives typed access to two TextViews of the item_tag_list layout. The static inflate creates the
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

public abstract class ItemTagListBinding extends ViewDataBinding {

    /**
     * Set once by the constructor. In ItemTagListBindingImpl it is the view with ID date.
     */
    @NonNull
    public final TextView date;

    /**
     * Set once by the constructor. In ItemTagListBindingImpl it is the view with ID name.
     */
    @NonNull
    public final TextView name;

    protected ItemTagListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date
        , TextView name
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.name = name;
    }

    @NonNull
    public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemTagListBinding>inflateInternal(inflater, R.layout.item_tag_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
