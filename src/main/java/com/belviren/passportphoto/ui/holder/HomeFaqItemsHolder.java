/*
 * Renders the home screen's list of frequently asked questions, where tapping a row's fold icon
 * shows or hides its answer. bindData wraps each Questions in a QuestionDisplayItem that holds its
 * position and its answers joined into one text, then hands them to ItemAdapter. ItemAdapter keeps
 * a single expanded index. Each ItemViewHolder reports taps through the shared listener, which
 * updates that index and rebinds every row, so at most one answer is open.
 */
package com.belviren.passportphoto.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.base.BaseHolder;
import com.belviren.passportphoto.bean.bean.Questions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class HomeFaqItemsHolder extends BaseHolder<List<Questions>> {
    @BindView(R.id.faq_list)
    RecyclerView faqList;

    private ItemAdapter itemAdapter;

    public HomeFaqItemsHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View customView = View.inflate(context, R.layout.layout_home_faq_items, null);
        ButterKnife.bind(this, customView);
        return customView;
    }

    @Override
    public void bindData(List<Questions> data) {
        // The adapter and layout manager are set only on the first call; later calls leave the
        // existing list as it is.
        if (itemAdapter == null) {
            itemAdapter = new ItemAdapter(data);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            faqList.setLayoutManager(linearLayoutManager);
            // Nested scrolling is turned off so the list does not run its own nested scroll inside
            // the parent container.
            faqList.setNestedScrollingEnabled(false);
            faqList.setAdapter(itemAdapter);
        }
    }

    interface OnItemExpandedChangedListener {
        void onItemExpanded(QuestionDisplayItem item);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.faq_question)
        public TextView faqQuestion;
        @BindView(R.id.faq_answer)
        public TextView faqAnswer;
        @BindView(R.id.faq_icon_fold)
        public ImageView faqIconFold;
        @BindView(R.id.faq_icon_a)
        public ImageView faqIconA;
        private OnItemExpandedChangedListener expandListener;

        /**
         * Set by bindItem and passed back on click, so the adapter learns which question was
         * tapped even after the holder is recycled to another position.
         */
        private QuestionDisplayItem displayItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the fold icon toggles the answer; taps elsewhere on the row are not handled
            // here.
            faqIconFold.setOnClickListener(this);
        }

        public void setExpandListener(OnItemExpandedChangedListener listener) {
            this.expandListener = listener;
        }

        @Override
        public void onClick(View v) {
            // The analytics event is logged on every tap, whether the tap opens or closes the
            // answer.
            final String id = getString(R.string.home_page_qa);
            Map<String, Object> map = new HashMap<>();
            map.put(id, id);
            MobclickAgent.onEventObject(BaseApplication.appContext, id, map);
            if (expandListener != null) {
                expandListener.onItemExpanded(displayItem);
            }
        }


        public void bindItem(QuestionDisplayItem question) {
            displayItem = question;
            faqQuestion.setText(question.question);
            faqAnswer.setText(question.answer);
        }

        /**
         * Also swaps the fold icon's drawable so it matches the current state.
         */
        public void setExpanded(boolean expanded) {
            if (expanded) {
                faqIconA.setVisibility(View.VISIBLE);
                faqAnswer.setVisibility(View.VISIBLE);
                faqIconFold.setImageResource(R.drawable.icon_faq_unfold);
            } else {
                faqIconA.setVisibility(View.GONE);
                faqAnswer.setVisibility(View.GONE);
                faqIconFold.setImageResource(R.drawable.icon_faq_fold);
            }
        }
    }

    /**
     * index is the question's position in the list passed to bindData. It also equals the adapter
     * position, because items are added in that order.
     */
    static class QuestionDisplayItem {
        final int index;
        final String question;
        final String answer;

        QuestionDisplayItem(int index, Questions questions) {
            this.index = index;
            this.question = questions.question;
            StringBuilder sb = new StringBuilder();
            for (String answer : questions.answers) {
                // Example: answers A and B build "A\nB\n", which the trim below turns into "A\nB";
                // an empty answer list gives "".
                sb.append(answer).append("\n");
            }
            // drop the trailing line break
            this.answer = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        }
    }

    class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private final List<QuestionDisplayItem> items = new ArrayList<>();
        private final OnItemExpandedChangedListener expandListener;

        /**
         * -1 means every answer is collapsed; otherwise the field holds the index of the one open
         * question.
         */
        private int expandedIndex = -1;

        public ItemAdapter(List<Questions> data) {
            // Only one answer is expanded at a time; tapping it again collapses it
            expandListener = new OnItemExpandedChangedListener() {
                @Override
                public void onItemExpanded(QuestionDisplayItem item) {
                    if (expandedIndex == item.index) {
                        expandedIndex = -1;
                    } else {
                        expandedIndex = item.index;
                    }
                    // Rebinding every row is what collapses the previously open answer when a
                    // different one opens.
                    notifyDataSetChanged();
                }
            };
            // A null or empty list leaves the adapter with no rows.
            if (data != null && !data.isEmpty()) {
                for (int i = 0; i < data.size(); i++) {
                    Questions question = data.get(i);
                    items.add(new QuestionDisplayItem(i, question));
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NotNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is passed only for its layout parameters.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_faq, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
            itemViewHolder.setExpandListener(expandListener);
            return itemViewHolder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            QuestionDisplayItem question = items.get(position);
            holder.bindItem(question);
            holder.setExpanded(expandedIndex == question.index);
        }
    }
}
