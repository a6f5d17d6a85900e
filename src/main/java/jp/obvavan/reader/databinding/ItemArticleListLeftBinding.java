/*
 * Holds non-null handles to the views of the item_article_list_left layout, which has an article
 * thumbnail alongside the date, title, website thumbnail and website title views under a root
 * RelativeLayout. It also offers static factories that inflate or bind that layout. The
 * constructor only stores views that ItemArticleListLeftBindingImpl casts from its bindings array.
 * Inflate overloads go to ViewDataBinding.inflateInternal and bind overloads go to the base bind
 * lookup with R.layout.item_article_list_left. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemArticleListLeftBinding extends ViewDataBinding {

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
     * The two ImageView parameters sit side by side in name order, thumbnail before
     * websiteThumbnail, so swapping their arguments would still compile.
     */
    protected ItemArticleListLeftBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ItemArticleListLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemArticleListLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root provides layout params, and attachToRoot decides whether the row is
        // added to root at once.
        return (ItemArticleListLeftBinding)ViewDataBinding.<ItemArticleListLeftBinding>inflateInternal(inflater, R.layout.item_article_list_left, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemArticleListLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemArticleListLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the view is returned detached.
        return (ItemArticleListLeftBinding)ViewDataBinding.<ItemArticleListLeftBinding>inflateInternal(inflater, R.layout.item_article_list_left, null, false, bindingComponent);
    }
    public static ItemArticleListLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemArticleListLeftBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemArticleListLeftBinding)bind(bindingComponent, view, R.layout.item_article_list_left);
    }

}
