/*
 * Declares the typed root view and the bindable title for a search header layout. Subclasses
 * decide, through setTitle, how a new title reaches the views.
 */
package jp.obvavan.reader.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchHeaderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;

    @Bindable
    protected String mTitle;

    protected ItemSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
    }

    /**
     * Implementations store the title and arrange for the views to show it.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
