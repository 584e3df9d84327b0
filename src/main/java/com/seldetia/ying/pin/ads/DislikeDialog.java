/*
 * Custom dislike dialog built on the ad SDK's TTDislikeDialogAbstract: it supplies the
 * dlg_dislike_custom layout and the id of its TTDislikeListView, and fills that list with the
 * reasons from a DislikeInfo. The constructor flattens the reason tree into filterWords, and
 * FilterAdapter renders each reason as a centered black TextView. A tap dismisses the dialog and
 * then hands the tapped FilterWord to the FilterSelectListener, if one is set.
 */
package com.seldetia.ying.pin.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.seldetia.ying.pin.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    /**
     * This may stay null; item taps then only dismiss the dialog.
     */
    private FilterSelectListener filterListener;

    /**
     * dislikeInfo must not be null because it is read right away. Nested reasons are flattened
     * once here, so the list stays fixed while the dialog exists.
     */
    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        this.filterWords = flattenWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    // Replaces words that have second-level options with those options, recursively.
    private List<FilterWord> flattenWords(List<FilterWord> words) {
        List<FilterWord> flatWords = new ArrayList<>();
        // A null list yields an empty list, so FilterAdapter shows no rows.
        if (words != null) {
            for (FilterWord word : words) {
                // The walk is depth-first and keeps order: reasons [A with options [A1, A2], B]
                // become [A1, A2, B].
                if (word.hasSecondOptions()) {
                    flatWords.addAll(flattenWords(word.getOptions()));
                } else {
                    flatWords.add(word);
                }
            }
        }
        return flatWords;
    }


    public void setFilterListener(FilterSelectListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setDismissCallback(DismissCallback callback) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Lists the TTDislikeListView ids in the layout; onCreate looks up the same id.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TTDislikeListView listView = (TTDislikeListView) findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed.
                dismiss();
                if (filterListener != null) {
                    FilterWord item = null;
                    // A failed lookup or cast leaves item null, and the listener is still called,
                    // so onFilterSelected must accept null.
                    try {
                        item = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignore) {
                    }
                    filterListener.onFilterSelected(item);
                }
            }
        });
    }


    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return (filterWords == null) ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return (filterWords == null) ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord item = (FilterWord) getItem(position);
            // A new TextView is made for each row and convertView is not reused.
            TextView tv = new TextView(getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.getName());
            return tv;
        }
    }


    /**
     * word is null when the tapped row could not be read from the adapter.
     */
    public interface FilterSelectListener {
        void onFilterSelected(FilterWord word);
    }

    public interface DismissCallback {
    }

}
