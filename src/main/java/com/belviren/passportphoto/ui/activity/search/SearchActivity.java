/*
 * Runs a goods search screen: the input triggers a search in two ways, after an 800 ms pause in
 * typing or at once on the keyboard's search action, and both pass a keyword to c.search(...).
 * Results come back through c.goodsList. A property callback and onResume both call
 * updateGoodsList, which switches between the history container and the result list. The debounce
 * subscription is kept in a field so onDestroy can dispose it. The list adapter is built on the
 * first non-empty result and reused after that.
 */
package com.belviren.passportphoto.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.databinding.ActivitySearchBinding;
import com.belviren.passportphoto.ui.adapter.GoodsListAdapter;
import com.belviren.passportphoto.ui.click.FinishActivityClickListener;
import com.belviren.passportphoto.utils.KeyBoardUtils;
import com.belviren.passportphoto.utils.ToastUtils;
import com.belviren.passportphoto.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchActivity extends MVVMBaseActivity<ActivitySearchBinding, SearchViewModel> {


    /**
     * Subscription to the debounced text stream; it is disposed in onDestroy so a pending 800 ms
     * timer cannot run a search after the screen is gone.
     */
    private Disposable disposable;
    /**
     * Null until the first non-empty result arrives; after that, new results are passed to it
     * through setItems.
     */
    private GoodsListAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }


    /**
     * The input is emptied and the clear icon hidden before any listener is attached, so the
     * watcher and the debounced stream start from a known empty state.
     */
    private void initSearchListeners() {
        b.searchInput.setText("");
        b.clearIcon.setVisibility(View.GONE);
        b.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text gets a 12sp size and no clear icon, and any text gets 14sp plus the
                // clear icon; because this runs on every change, the icon follows the text,
                // including when it is set from code.
                if (TextUtils.isEmpty(s)) {
                    b.clearIcon.setVisibility(View.GONE);
                    b.searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                } else {
                    b.clearIcon.setVisibility(View.VISIBLE);
                    b.searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Search once typing has paused for 800 ms
        this.disposable = RxTextView.afterTextChangeEvents(b.searchInput)
                .skipInitialValue()
                .debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewAfterTextChangeEvent -> {
                    // The raw, untrimmed text is passed on, and an empty string is not filtered
                    // here, so clearing the field also leads to search("") after the pause.
                    String keyword = textViewAfterTextChangeEvent.editable().toString();
                    c.search(keyword);
                });

        b.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text also fires the watcher and the debounced stream, so about 800
                // ms later an empty keyword reaches search.
                b.searchInput.setText("");
                b.clearIcon.setVisibility(View.GONE);
            }
        });

        b.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = b.searchInput.getText().toString().trim();

                    // A blank keyword is refused with a toast, and the action is still consumed so
                    // the keyboard stays open.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.show(SearchActivity.this, R.string.require_searching_keyword);
                        return true;
                    }

                    KeyBoardUtils.hideSoftInput(b.searchInput, SearchActivity.this);
                    c.search(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Maps the list to one of three states: null hides both views, an empty list shows the history
     * container, and a non-empty list shows the results. For example, a result of 0 items gives
     * history visible and results gone.
     */
    private void updateGoodsList() {
        List<Goods> list = c != null ? c.goodsList.get() : null;
        if (list == null) {
            b.historyContainer.setVisibility(View.GONE);
            b.resultList.setVisibility(View.GONE);
        } else if (list.isEmpty()) {
            b.historyContainer.setVisibility(View.VISIBLE);
            b.resultList.setVisibility(View.GONE);
        } else {
            b.historyContainer.setVisibility(View.GONE);
            b.resultList.setVisibility(View.VISIBLE);
            // The adapter is reused only when both the field and the RecyclerView already hold
            // one; otherwise a new adapter and layout manager are attached.
            if (adapter != null && b.resultList.getAdapter() != null) {
                adapter.setItems(list);
            } else {
                adapter = new GoodsListAdapter(this, list);
                b.resultList.setLayoutManager(new LinearLayoutManager(this));
                b.resultList.setAdapter(adapter);
            }
        }
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int j() {
        return 2;
    }

    @Override
    public void k() {
        ViewUtils.setupWindow(this);

        b.cancelText.setOnClickListener(new FinishActivityClickListener(this));
        initSearchListeners();

        KeyBoardUtils.showSoftInput(b.searchInput, SearchActivity.this);
        b.searchInput.requestFocus();
    }

    @Override
    public void m() {
        super.m();
        c.goodsList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                updateGoodsList();
            }
        });
    }


    @Override
    protected void onDestroy() {
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (KeyBoardUtils.isSoftInputShown(this)) {
            KeyBoardUtils.hideSoftInput(b.searchInput, SearchActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The property callback fires only on later changes, so the current list state is drawn
        // here again each time the screen returns.
        updateGoodsList();
    }
}
