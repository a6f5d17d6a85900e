/*
 * Holds non-null handles to the views of the item_article_list_right layout: date, title, article
 * thumbnail, website thumbnail, website title and the root RelativeLayout. This is the same set as
 * ItemArticleListLeftBinding, but under a different layout id. Static factories inflate that
 * layout through ViewDataBinding.inflateInternal or bind an existing view of it through the base
 * bind lookup. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(),
 * and the constructor only stores the views a subclass passes in.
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

public abstract class ItemArticleListRightBinding extends ViewDataBinding {

    @NonNull
    public final TextView date;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView websiteThumbnail;

    @NonNull
    public final TextView websiteTitle;

    /**
     * A subclass must pass views in this name order; thumbnail and websiteThumbnail share a type,
     * so the compiler would not catch a mix-up.
     */
    protected ItemArticleListRightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date
        , RelativeLayout relativeLayout
        , ImageView thumbnail
        , TextView title
        , ImageView websiteThumbnail
        , TextView websiteTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.relativeLayout = relativeLayout;
        this.thumbnail = thumbnail;
        this.title = title;
        this.websiteThumbnail = websiteThumbnail;
        this.websiteTitle = websiteTitle;
    }

    @NonNull
    public static ItemArticleListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemArticleListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root, when non-null, supplies layout params, and attachToRoot decides whether the row is
        // added to it.
        return (ItemArticleListRightBinding)ViewDataBinding.<ItemArticleListRightBinding>inflateInternal(inflater, R.layout.item_article_list_right, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemArticleListRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemArticleListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemArticleListRightBinding)ViewDataBinding.<ItemArticleListRightBinding>inflateInternal(inflater, R.layout.item_article_list_right, null, false, bindingComponent);
    }
    public static ItemArticleListRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemArticleListRightBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Works only on a view inflated from item_article_list_right, whose layout id selects the
        // binding to build.
        return (ItemArticleListRightBinding)bind(bindingComponent, view, R.layout.item_article_list_right);
    }

}
