// Stand-in for the mvvmhabit library (not served): a view model of one list item, holding the screen's view model.
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

public class ItemViewModel<VM extends BaseViewModel> extends BaseViewModel {
    /** The view model of the screen that shows this item. */
    protected VM a;

    public ItemViewModel(@NonNull VM viewModel) {
        super(viewModel.getApplication());
        this.a = viewModel;
    }
}
