/*
 * Checks the ad flow under Robolectric. One test taps the close control of the video picker's
 * banner and expects four reasons in the dislike dialog; tapping one must close the dialog and
 * empty the banner container. Another builds a DislikeDialog from nested FilterWords and expects
 * only leaf words, depth first. It also expects the dialog to be closed by the time the listener
 * hears the choice, and an empty list from empty info. The last test expects getAdManager to throw
 * until init has run.
 */
package com.seldetia.ying.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.seldetia.ying.pin.activity.PickerVideoActivity;
import com.seldetia.ying.pin.ads.DislikeDialog;
import com.seldetia.ying.pin.ads.TTAdHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Job 13: the ads. */
public class AdsTest extends AppTest {

    /**
     * Collects the adapter items' names in order, so whole lists can be compared.
     */
    private static List<String> reasons(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((FilterWord) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void pickerBannerGoesOnceADislikeReasonIsTapped() {
        PickerVideoActivity activity = open(PickerVideoActivity.class, null);
        ViewGroup banner = activity.findViewById(R.id.frameContainer);
        assertTrue(texts(banner).containsAll(List.of("广告", "×")));
        // The close control is the second child of the banner view's first child.
        View close = ((ViewGroup) banner.getChildAt(0)).getChildAt(1);
        close.performClick();
        DislikeDialog dialog = (DislikeDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_dislike_custom);
        assertEquals(List.of("不感兴趣", "低俗", "虚假", "重复出现"), reasons(list));
        // Tapping a reason must reach the listener that setupContainer set, which empties the
        // container.
        list.performItemClick(list, 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void dislikeDialogFlattensEveryLevelAndClosesBeforeReporting() {
        // B holds B1 and B2, and B2 holds B2a, so the leaves in order are A, B1, B2a and C.
        FilterWord nested = new FilterWord("B", new FilterWord("B1"), new FilterWord("B2", new FilterWord("B2a")));
        DislikeDialog dialog = new DislikeDialog(RuntimeEnvironment.getApplication(),
                new DislikeInfo(List.of(new FilterWord("A"), nested, new FilterWord("C"))));
        List<String> reported = new ArrayList<>();
        // Recording isShowing() at report time shows whether the dialog was dismissed before the
        // listener ran.
        dialog.setFilterListener(word -> reported.add(dialog.isShowing() + " " + word.getName()));
        dialog.show();
        ListView list = dialog.findViewById(R.id.lv_dislike_custom);
        assertEquals(List.of("A", "B1", "B2a", "C"), reasons(list));
        list.performItemClick(list, 2, 2);
        assertEquals(List.of("false B2a"), reported);
        DislikeDialog empty = new DislikeDialog(RuntimeEnvironment.getApplication(), new DislikeInfo(null));
        empty.show();
        assertEquals(List.of(), reasons(empty.findViewById(R.id.lv_dislike_custom)));
    }

    @Test
    public void adManagerIsOnlyThereAfterInit() throws Exception {
        Field initialized = TTAdHelper.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // Reflection clears the private flag because init may already have run in this JVM.
        initialized.set(null, false);
        assertThrows(RuntimeException.class, TTAdHelper::getAdManager);
        TTAdHelper.init(null);
        assertNotNull(TTAdHelper.getAdManager());
    }
}
