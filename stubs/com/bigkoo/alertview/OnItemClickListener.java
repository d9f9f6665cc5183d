// Stand-in for com.bigkoo.alertview: small working replacement (button click listener)
package com.bigkoo.alertview;

/** Callers override either onItemClick or a; both mean the same callback. */
public interface OnItemClickListener extends AlertView.OnClick {

    @Override
    default void onItemClick(Object o, int position) {
        a(o, position);
    }

    default void a(Object o, int position) {
    }
}
