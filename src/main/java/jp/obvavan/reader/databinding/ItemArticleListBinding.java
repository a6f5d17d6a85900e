/*
 * Holds non-null handles to the views of the item_article_list layout: the root RelativeLayout and
 * the date, title, website thumbnail and website title views. It also offers static factories that
 * inflate or bind that layout. The constructor only stores views that ItemArticleListBindingImpl
 * has cast from its bindings array. Inflate overloads reach ViewDataBinding.inflateInternal and
 * bind overloads reach the base bind lookup, both with R.layout.item_article_list; overloads
 * lacking a component pass DataBindingUtil.getDefaultComponent().
 */
package jp.obvavan.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.obvavan.reader.R;

public abstract class ItemArticleListBinding extends ViewDataBinding {

    @NonNull
    public final TextView date;

    /**
     * relativeLayout is the layout's root view, which the subclass takes from slot 0.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView websiteThumbnail;

    @NonNull
    public final TextView websiteTitle;

    protected ItemArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date
        , RelativeLayout relativeLayout
        , TextView title
        , ImageView websiteThumbnail
        , TextView websiteTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.relativeLayout = relativeLayout;
        this.title = title;
        this.websiteThumbnail = websiteThumbnail;
        this.websiteTitle = websiteTitle;
    }

    @NonNull
    public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is given it provides layout params, and attachToRoot decides whether the item
        // view is added to it right away.
        return (ItemArticleListBinding)ViewDataBinding.<ItemArticleListBinding>inflateInternal(inflater, R.layout.item_article_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemArticleListBinding)ViewDataBinding.<ItemArticleListBinding>inflateInternal(inflater, R.layout.item_article_list, null, false, bindingComponent);
    }
    public static ItemArticleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemArticleListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_article_list, since that layout id tells the base lookup
        // which binding to create.
        return (ItemArticleListBinding)bind(bindingComponent, view, R.layout.item_article_list);
    }

}
