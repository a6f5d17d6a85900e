/*
 * Builds an ItemArticleListLeftBinding over an inflated row. mapBindings fills a six-slot array
 * from the static id table, and the private constructor passes each slot to the superclass in its
 * parameter order, with the root RelativeLayout from slot 0. A single dirty-flag long, guarded by
 * the instance lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings. No variables are bound, so executeBindings touches no view.
 */
package jp.obvavan.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.obvavan.reader.R;

public class ItemArticleListLeftBindingImpl extends ItemArticleListLeftBinding  {


    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Slots 1 to 5 follow this table; both thumbnails are ImageViews, so swapping their numbers
     * would still cast without error but would put each image in the other's field.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.thumbnail, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.website_thumbnail, 3);
        viewsWithIds.put(R.id.website_title, 4);
        viewsWithIds.put(R.id.date, 5);
    }

    public ItemArticleListLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 6 is the root slot plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ItemArticleListLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and queues the first pass, replacing the all-ones value from the
        // field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
