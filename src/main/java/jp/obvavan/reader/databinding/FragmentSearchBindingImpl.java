/*
 * Binds the search layout, which includes item_search_header twice inside its content
 * LinearLayout. The include table and the id table together fill an eight-slot array, which the
 * private constructor casts into views and header bindings. This binding also fans out to its two
 * headers: invalidateAll, hasPendingBindings and setLifecycleOwner reach both of them, and
 * executeBindings gives each header its fixed title before running the header's own bindings.
 */
package jp.obvavan.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.obvavan.reader.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayout linearLayout;

    @NonNull
    private final LinearLayout contentLayout;

    static {
        // 8 slots: root LinearLayout at 0, contentLayout at 1, the two headers at 2 and 3, then
        // the toolbar, refresh container and two recycler views at 4 to 7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        // Index 1 is the view that holds the includes; slots 2 and 3 receive the keyword and
        // website header bindings, both built from R.layout.item_search_header.
        includes.setIncludes(1,
            new String[] {"item_search_header", "item_search_header"},
            new int[] {2, 3},
            new int[] {R.layout.item_search_header, R.layout.item_search_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.swipeRefresh, 5);
        viewsWithIds.put(R.id.recyclerViewKeyword, 6);
        viewsWithIds.put(R.id.recyclerViewWebsite, 7);
    }

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ItemSearchHeaderBinding) bindings[2]
            , (ItemSearchHeaderBinding) bindings[3]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[5]
            , (Toolbar) bindings[4]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The headers are invalidated as well, so a full invalidation also marks them dirty.
        headerKeyword.invalidateAll();
        headerWebsite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either header counts as pending for the whole search binding.
        return headerKeyword.hasPendingBindings() || headerWebsite.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerKeyword.setLifecycleOwner(lifecycleOwner);
        headerWebsite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so an invalidateAll that arrives during
            // the work below sets them again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Titles are set only after invalidateAll: a pass with flags 0x1 sets them, while a later
        // pass with flags 0 skips straight to the headers.
        if ((dirtyFlags & 0x1L) != 0) {
            headerKeyword.setTitle("キーワード");
            headerWebsite.setTitle("サイト");
        }
        // Runs each header's pending bindings after its title is set, so a new title is bound in
        // the same pass.
        executeBindingsOn(headerKeyword);
        executeBindingsOn(headerWebsite);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
