/*
 * Gives typed access to two TextViews and an ImageView of the item_website_list layout. The static
 * inflate creates the binding through the default binding component.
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

public abstract class ItemWebsiteListBinding extends ViewDataBinding {

    /**
     * Set once by the constructor. In ItemWebsiteListBindingImpl it is the view with ID date.
     */
    @NonNull
    public final TextView date;

    /**
     * Set once by the constructor. In ItemWebsiteListBindingImpl it is the view with ID imageView.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Set once by the constructor. In ItemWebsiteListBindingImpl it is the view with ID textView.
     */
    @NonNull
    public final TextView textView;

    protected ItemWebsiteListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date
        , ImageView imageView
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ItemWebsiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemWebsiteListBinding>inflateInternal(inflater, R.layout.item_website_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
