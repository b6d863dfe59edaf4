/*
 * Shows a list of suggestion strings as buttons in a RecyclerView and reports the tapped string to
 * the listener given at construction. setItems replaces the whole list and rebinds every row. Each
 * bind sets the button's text and a fresh click listener, so a recycled holder reports the string
 * it currently shows.
 */
package com.yandex.passport.internal.ui.domik.track;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.passport.R;

import java.util.ArrayList;
import java.util.List;

public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.SuggestViewHolder> {
    @NonNull
    public final OnSuggestClickListener listener;
    /**
     * Owned by the adapter: setItems copies the caller's elements into it, so later changes to the
     * caller's list have no effect until setItems is called again.
     */
    public final List<String> items = new ArrayList<>();

    public interface OnSuggestClickListener {
        void onSuggestClick(@NonNull String str);
    }

    public class SuggestViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final Button button;

        public SuggestViewHolder(View view) {
            super(view);
            // The inflated layout's root must be a Button, or this cast throws ClassCastException.
            this.button = (Button) view;
        }

        public void bind(@NonNull final String str) {
            this.button.setText(str);
            this.button.setOnClickListener(view -> onButtonClick(str, view));
        }

        private void onButtonClick(String str, View view) {
            SuggestAdapter.this.listener.onSuggestClick(str);
        }
    }

    public SuggestAdapter(@NonNull OnSuggestClickListener onSuggestClickListener) {
        this.listener = onSuggestClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestViewHolder suggestViewHolder, int i) {
        suggestViewHolder.bind(this.items.get(i));
    }

    @Override
    @NonNull
    public SuggestViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so that layout parameters are resolved.
        return new SuggestViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.passport_item_suggest, viewGroup, false));
    }

    public void setItems(@NonNull List<String> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
