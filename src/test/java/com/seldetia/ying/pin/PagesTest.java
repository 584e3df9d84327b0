/*
 * Robolectric tests of the other three pages of the main activity, reached by pager index through
 * the inherited page helper: 1 for news, 2 for editing and 3 for settings, plus the pager adapter
 * built with no list. Each test clicks a view by id and reads the intent the app then starts. For
 * the news and agreement cases it also opens that intent's activity and checks its text. As on the
 * home page, the article and the picker are expected only after the ad is closed.
 */
package com.seldetia.ying.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.ying.pin.activity.ArticleDetailActivity;
import com.seldetia.ying.pin.activity.FeedbackActivity;
import com.seldetia.ying.pin.activity.MainActivity;
import com.seldetia.ying.pin.activity.PickerVideoActivity;
import com.seldetia.ying.pin.activity.PrivacyActivity;
import com.seldetia.ying.pin.adapter.MainPagerAdapter;
import com.seldetia.ying.pin.entity.DataModel;

import org.junit.Test;

/** Jobs 5, 6 and 12: the film news, video editing and settings pages. */
public class PagesTest extends AppTest {

    @Test
    public void newsShowsRowsOfFiveAndOpensTheTappedArticleAfterTheAd() {
        // The count is of rows, not articles, so 2 means two rows; img3 picks one article inside
        // the second row.
        RecyclerView list = page(start(), 1).findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img3).performClick();
        closeAd();
        Intent article = nextStarted();
        // The article travels as a Serializable DataModel extra under data, and the detail
        // activity is opened from that same intent to check its body text.
        assertEquals("喜剧片预告", ((DataModel) article.getSerializableExtra("data")).name);
        ArticleDetailActivity detail = open(ArticleDetailActivity.class, article);
        assertTrue(texts(detail).contains("贺岁喜剧片发布首支预告，多位演员首次合作。"));
    }

    @Test
    public void editButtonOpensThePickerWithItsModeOnceStorageIsGrantedAndTheAdIsClosed() {
        View page = page(start(), 2);
        page.findViewById(R.id.daofang).performClick();
        Intent settings = nextStarted();
        // Without storage, the first click starts the all-files-access settings screen instead of
        // the picker.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        grantStorage();
        idle();
        page.findViewById(R.id.daofang).performClick();
        closeAd();
        Intent picker = nextStarted();
        assertEquals(PickerVideoActivity.class.getName(), picker.getComponent().getClassName());
        // getIntExtra falls back to 0 here, so a missing flag fails rather than passing by
        // default; 4 is the mode this button sends, with its title.
        assertEquals(4, picker.getIntExtra("flag", 0));
        assertEquals("视频倒放", picker.getStringExtra("title"));
    }

    @Test
    public void settingsOpenFeedbackPrivacyAndAgreement() {
        View page = page(start(), 3);
        page.findViewById(R.id.feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
        page.findViewById(R.id.privacy).performClick();
        // Privacy and agreement share one activity told apart by type, 0 and 1; the default of -1
        // makes a missing extra fail.
        assertEquals(0, nextStarted().getIntExtra("type", -1));
        page.findViewById(R.id.agreement).performClick();
        Intent agreement = nextStarted();
        assertEquals(1, agreement.getIntExtra("type", -1));
        PrivacyActivity privacy = open(PrivacyActivity.class, agreement);
        // Opening type 1 must show the user_agreement string.
        assertTrue(texts(privacy).contains(privacy.getString(R.string.user_agreement)));
    }

    @Test
    public void pagerWithNoListHasNoPages() {
        MainActivity activity = start();
        // A null list gives zero pages rather than an exception.
        assertEquals(0, new MainPagerAdapter(activity.getSupportFragmentManager(), null).getCount());
    }
}
