// Stand-in for the mvvmhabit library (not served): RecyclerView binding adapter that runs a command when the list is scrolled to its end.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    private static final Map<RecyclerView, RecyclerView.OnScrollListener> LISTENERS = new WeakHashMap<>();

    /** Replaces the load-more listener set by an earlier call. */
    public static void a(RecyclerView recyclerView, final BindingCommand onLoadMoreCommand) {
        RecyclerView.OnScrollListener old = LISTENERS.remove(recyclerView);
        if (old != null) {
            recyclerView.removeOnScrollListener(old);
        }
        if (onLoadMoreCommand == null) {
            return;
        }
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    onLoadMoreCommand.execute();
                }
            }
        };
        LISTENERS.put(recyclerView, listener);
        recyclerView.addOnScrollListener(listener);
    }
}
