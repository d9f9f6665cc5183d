/*
 * Shows a list of languages in a RecyclerView, puts a tick on the row whose locale equals the
 * selected language's locale, and reports taps to an OnItemListener. Setting the list or the
 * selection redraws all rows through notifyDataSetChanged. Each ViewHolder stores the position it
 * was last bound to, and its click listener reads the language at that position from the shared
 * list.
 */
package com.belviren.passportphoto.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.ui.activity.settings.LanguageViewModel;
import com.belviren.passportphoto.ui.activity.settings.LanguageViewModel.Language;

import java.util.Collections;
import java.util.List;

public class LanguageItemAdapter extends RecyclerView.Adapter<LanguageItemAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setLanguages is called.
     */
    private List<LanguageViewModel.Language> languages = Collections.emptyList();
    private Language selectedLanguage;
    private OnItemListener itemListener;

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public void setLanguages(List<Language> languages) {
        // A null list becomes empty. Any other list is stored by reference and is not copied.
        this.languages = languages == null ? Collections.emptyList() : languages;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new ViewHolder(root);
    }

    public void setSelectedLanguage(Language selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
        notifyDataSetChanged();
    }

    public void setItemListener(OnItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set in bind and read by the click listener to find the tapped language.
         */
        int position;

        final TextView languageName;
        final ImageView tickView;
        final View spaceView;

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, taps are ignored.
                if (itemListener != null) {
                    Language language = languages.get(position);
                    itemListener.onLanguageSelected(language);
                }
            }
        };

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            languageName = itemView.findViewById(R.id.language_name);
            tickView = itemView.findViewById(R.id.language_tick);
            spaceView = itemView.findViewById(R.id.language_space);
            itemView.setOnClickListener(clickListener);
        }

        void bind(int position) {
            this.position = position;
            Language language = languages.get(position);
            languageName.setText(language.displayName);
            // The first row hides its spacer, so gaps appear only between rows.
            spaceView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // The match compares locales with equals, not the Language objects themselves; a null
            // selection leaves every tick hidden. INVISIBLE keeps the tick's space, so names stay
            // aligned.
            boolean isSelected = selectedLanguage != null && language.locale.equals(selectedLanguage.locale);
            tickView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnItemListener {

        void onLanguageSelected(Language language);
    }
}
