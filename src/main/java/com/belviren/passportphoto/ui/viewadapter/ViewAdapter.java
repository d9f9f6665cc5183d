package com.belviren.passportphoto.ui.viewadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * The app's own binding adapters, called by the generated bindings.
 */
public class ViewAdapter {

    /**
     * Pull-to-refresh runs onRefresh and pulling up at the end runs onLoadMore. A null command
     * ignores its gesture.
     */
    public static void bindRefreshCommands(TwinklingRefreshLayout layout, final BindingCommand onRefresh, final BindingCommand onLoadMore) {
        layout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (onRefresh != null) {
                    onRefresh.execute();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (onLoadMore != null) {
                    onLoadMore.execute();
                }
            }
        });
    }

    /**
     * Loads the image at url into the view; a null url clears it.
     */
    public static void setImageUrl(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
