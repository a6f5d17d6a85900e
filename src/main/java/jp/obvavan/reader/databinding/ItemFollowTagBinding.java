/*
 * Holds the handle image, remove image and text view of a followed-tag row as final fields, and
 * inflates R.layout.item_follow_tag into this binding with the default binding component.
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

public abstract class ItemFollowTagBinding extends ViewDataBinding {

    @NonNull
    public final ImageView handleView;

    @NonNull
    public final ImageView removeView;

    @NonNull
    public final TextView textView;

    /**
     * Views are stored as passed, in handle, remove, text order, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ItemFollowTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView handleView
        , ImageView removeView
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.handleView = handleView;
        this.removeView = removeView;
        this.textView = textView;
    }

    @NonNull
    public static ItemFollowTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemFollowTagBinding>inflateInternal(inflater, R.layout.item_follow_tag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
