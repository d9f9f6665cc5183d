/*
 * Connects an OrderListViewModel to the list screen. Its orders list, item binding and adapter go
 * to the RecyclerView through BindingRecyclerViewAdapters.setAdapter, and its refresh and
 * load-more commands go to the RecyclerView and the refresh layout. Three dirty bits drive
 * executeBindings: 0x1 when the watched list reports a change, 0x2 when setViewModel swaps the
 * model, and 0x4 for a full invalidate. Writers set bits under the object lock and request a
 * rebind. executeBindings takes and clears them in one step, then re-applies only the bindings
 * whose mask meets the bits it took.
 */
package com.belviren.passportphoto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.ui.activity.orderlist.OrderListViewModel;

public class LayoutOrderListBindingImpl extends LayoutOrderListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so neither view is found by an id lookup in mapBindings.
        sViewsWithIds = null;
    }

    public LayoutOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the refresh layout as root in slot 0 and the RecyclerView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which executeBindings points at viewModel.orders.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It alone triggers the LayoutManager assignment,
                // and because it is part of the 0x7 and 0x6 masks it also re-reads every
                // view-model value.
                mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            setViewModel((OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the list, item binding, adapter and both
            // commands. notifyPropertyChanged(2) then reports the viewModel property change to
            // listeners of this binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the observable orders list, and its changes arrive here with
                // fieldId 0.
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.belviren.passportphoto.ui.activity.orderlist.OrderItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.belviren.passportphoto.ui.activity.orderlist.OrderItemViewModel> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only bit 0x1 is set. The next pass hands the list to setAdapter again
                        // but skips the commands and the LayoutManager, which the 0x6 and 0x4
                        // masks guard.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a change that arrives
            // mid-pass schedules a fresh pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.belviren.passportphoto.ui.activity.orderlist.OrderItemViewModel> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.belviren.passportphoto.ui.activity.orderlist.OrderItemViewModel> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshCommand = null;
        com.belviren.passportphoto.ui.activity.orderlist.OrderListViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.belviren.passportphoto.ui.activity.orderlist.OrderItemViewModel> viewModelAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orders
                    viewModelItems = viewModel.orders;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                }


                // Points slot 0's listener at the current list. When viewModel is null, the null
                // list drops the earlier registration, so an old model's list no longer triggers
                // rebinds.
                updateRegistration(0, viewModelItems);


                // Commands are read only on a model swap or a full invalidate. A list-content
                // change alone (0x1) fails this mask and leaves them null, but the 0x6 write below
                // is skipped in that same case.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshCommand
                            viewModelRefreshCommand = viewModel.refreshCommand;
                            // read viewModel.loadMoreCommand
                            viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                        }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // A new LinearLayoutManager is built only on a full invalidate, so swapping view
            // models keeps the existing manager.
            this.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.recyclerView.getContext()));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both calls receive the same load-more command. With a null model they receive null
            // commands.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.a(this.recyclerView, viewModelLoadMoreCommand);
            com.belviren.passportphoto.ui.viewadapter.ViewAdapter.bindRefreshCommands(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when any of the three bits is set and passes the current list, item binding and
            // adapter. With a null model all three are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
