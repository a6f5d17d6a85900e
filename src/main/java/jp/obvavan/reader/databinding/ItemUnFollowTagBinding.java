/*
 * Gives typed access to an ImageView and a TextView of the item_un_follow_tag layout. The static
 * inflate creates the binding from that layout through the default binding component.
 */
package jp.obvavan.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.obvavan.reader.R;

public abstract class ItemUnFollowTagBinding extends ViewDataBinding {

    /**
     * Set once by the constructor. In ItemUnFollowTagBindingImpl it is the view with ID addView.
     */
    @NonNull
    public final ImageView addView;

    /**
     * Set once by the constructor. In ItemUnFollowTagBindingImpl it is the view with ID textView.
     */
    @NonNull
    public final TextView textView;

    protected ItemUnFollowTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addView
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addView = addView;
        this.textView = textView;
    }

    @NonNull
    public static ItemUnFollowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemUnFollowTagBinding>inflateInternal(inflater, R.layout.item_un_follow_tag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
