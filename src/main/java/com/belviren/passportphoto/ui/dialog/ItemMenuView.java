/*
 * FrameLayout that shows a vertical menu: one TextView row per MenuItem, each followed by a
 * divider line, plus a cancel button. setItems stores the list and rebuilds the rows. Tapping a
 * row passes that row's MenuItem, stored as a view tag, to the OnMenuListener, and the cancel
 * button calls onCancel. Without a listener, taps do nothing.
 */
package com.belviren.passportphoto.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belviren.passportphoto.R;

import java.util.List;

public class ItemMenuView<T> extends FrameLayout {
    private LinearLayout menuContainer;
    private TextView cancelButton;

    private List<MenuItem<T>> items;

    private OnMenuListener menuListener;

    /**
     * One listener is shared by all rows; it finds the tapped item through the R.id.tagData tag
     * set in renderItems, using an unchecked cast.
     */
    private View.OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (menuListener != null) {
                MenuItem<T> item = (MenuItem<T>) v.getTag(R.id.tagData);
                menuListener.onItemClick(ItemMenuView.this, item);
            }
        }
    };

    /**
     * Every constructor calls init, so the layout and cancel button are ready however the view is
     * created.
     */
    public ItemMenuView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ItemMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ItemMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * GONE removes the button's space from the layout, not just its drawing.
     */
    public void setCancelMenuVisible(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(VISIBLE);
        } else {
            cancelButton.setVisibility(GONE);
        }
    }

    /**
     * The list must not be null, because renderItems reads its size straight away.
     */
    public void setItems(List<MenuItem<T>> items) {
        this.items = items;
        renderItems();
    }

    public void setOnMenuListener(OnMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as the root attaches the layout, so the findViewById calls below can
        // find its views.
        inflate(context, R.layout.layout_item_menu, this);
        menuContainer = findViewById(R.id.viewMenuContainer);
        cancelButton = findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onCancel(ItemMenuView.this);
                }
            }
        });
    }

    private void renderItems() {
        Context context = getContext();
        int dividerSize = context.getResources().getDimensionPixelSize(R.dimen.app_divider_size);
        // Clearing first makes a repeated setItems replace the rows instead of adding to them.
        menuContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            MenuItem<T> item = items.get(i);
            TextView itemView = (TextView) View.inflate(context, R.layout.layout_item_menu_item, null);
            itemView.setText(item.title);
            itemView.setOnClickListener(itemClickListener);
            itemView.setTag(R.id.tagData, item);
            // Each item adds two children, so 3 items give 6 children and the last child is a
            // divider.
            menuContainer.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View lineView = new View(context);
            lineView.setBackgroundResource(R.color.app_main_divider_color);
            menuContainer.addView(lineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerSize));
        }
    }

    /**
     * Only title is shown as row text; the whole object is what the listener receives.
     */
    public static class MenuItem<T> {
        public String title;
    }

    public interface OnMenuListener {

        void onCancel(ItemMenuView<?> itemMenuView);

        void onItemClick(ItemMenuView<?> itemMenuView, MenuItem<?> item);
    }
}
