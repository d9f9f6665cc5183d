/*
 * Generic item holder that is not tied to RecyclerView. The constructor builds itemView through
 * the subclass's createView and tags that view with this holder, so code that only has the view
 * can get the holder back through getTag. setData stores the item and then calls bindData.
 */
package com.belviren.passportphoto.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public abstract class BaseHolder<HolderData> {

    public Context context;
    public View itemView;
    public HolderData data;

    public BaseHolder(Context context) {
        this.context = context;
        itemView = createView();
        itemView.setTag(this);
    }
    @NonNull
    public final String getString(@StringRes int resId) {

        return context.getString(resId);

    }
    public abstract View createView();

    public void setData(HolderData data) {
        this.data = data;
        bindData(data);
    }

    public abstract void bindData(HolderData data);


}
