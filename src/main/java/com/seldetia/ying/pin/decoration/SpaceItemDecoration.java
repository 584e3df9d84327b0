/*
 * Adds gaps inside a grid of spanCount columns. Items below the first row get rowSpace above them,
 * and items after the first column get columnSpace on their left, so the outer edges get none.
 */
package com.seldetia.ying.pin.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the rows and between the columns of a grid of spanCount columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpace;
    private final int columnSpace;

    public SpaceItemDecoration(int spanCount, int rowSpace, int columnSpace) {
        this.spanCount = spanCount;
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position >= spanCount) {
            outRect.top = rowSpace;
        }
        // With 3 columns, position 4 sits in row 1 and column 1, so it gets both gaps; position 3
        // starts a row and gets only the top gap.
        if (position % spanCount > 0) {
            outRect.left = columnSpace;
        }
    }
}
