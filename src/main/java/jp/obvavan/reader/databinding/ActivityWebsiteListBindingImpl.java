/*
 * Builds the website-list binding from an already inflated root view. A static table maps the
 * toolbar, refresh container and list ids to slots 1 to 3 of the array that mapBindings fills, and
 * slot 0 is the root LinearLayout. The layout has no variables or observed fields, so the binding
 * tracks only one dirty bit: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it.
 */
package jp.obvavan.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.obvavan.reader.R;

public class ActivityWebsiteListBindingImpl extends ActivityWebsiteListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayout linearLayout;

    static {
        includes = null;
        // Slot numbers index the Object[] that mapBindings returns, and they must agree with the
        // casts in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.swipeRefresh, 2);
        viewsWithIds.put(R.id.listView, 3);
    }

    public ActivityWebsiteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ActivityWebsiteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ListView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1, so
     * hasPendingBindings stays true until the first executeBindings runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
