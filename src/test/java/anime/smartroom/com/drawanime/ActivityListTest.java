/*
 * Checks the step list screen under Robolectric. It covers a grid of twelve step cards plus one
 * full-width recommendation row, where each tap leads, how resuming rebinds the adapter, how a
 * null entry binds, and how the banner and interstitial ads behave. Each test finds rows by
 * adapter position, then clicks them and reads the next started intent.
 */
package anime.smartroom.com.drawanime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

/**
 * The tall screen lets all thirteen rows be laid out at once, since
 * findViewHolderForAdapterPosition returns null for a position with no bound view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h3000dp")
public class ActivityListTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own activity that setup has
     * already created, started and resumed.
     */
    private final ActivityController<ActivityList> controller =
            Robolectric.buildActivity(ActivityList.class).setup();
    private final ActivityList list = controller.get();
    private final RecyclerView grid = list.findViewById(R.id.rv_spisok);

    private RecyclerView.ViewHolder row(int position) {
        return grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * Advances the main looper by one second so that work the click posts with a delay runs before
     * the started intent is read; returns null if nothing was started.
     */
    private Intent tapAndWait(int position) {
        row(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Checks for a browsable VIEW intent whose data is the store details URL for the given package
     * id.
     */
    private static void assertStoreLink(String app, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + app),
                intent.getData());
    }

    @Test
    public void gridShowsTwelveStepCardsAndAFullWidthRecommendationRow() {
        // Two columns: positions 0 to 11 take one span each, filling six rows, and position 12
        // spans both.
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(2, layout.getSpanCount());
        assertEquals(13, grid.getAdapter().getItemCount());
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(11));
        assertEquals(2, layout.getSpanSizeLookup().getSpanSize(12));

        TextView title = row(1).itemView.findViewById(R.id.text);
        assertEquals(list.getString(R.string.step2), title.getText().toString());
        assertNotEquals(Typeface.DEFAULT, title.getTypeface());
        ImageView image = row(1).itemView.findViewById(R.id.girl);
        assertEquals(R.drawable.glazaanim, shadowOf(image.getDrawable()).getCreatedFromResId());

        TextView head = row(12).itemView.findViewById(R.id.textAppHead);
        assertEquals(list.getString(R.string.recomend), head.getText().toString());
        ImageView app3 = row(12).itemView.findViewById(R.id.appbtn3);
        assertEquals(R.drawable.app3, shadowOf(app3.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingAStepFadesThenOpensItsPage() {
        Intent intent = tapAndWait(10);
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped position itself is sent as the title extra, so tapping position 10 sends 10.
        assertEquals(10, intent.getIntExtra("title", -1));
    }

    @Test
    public void tappingTheTwelfthCardOpensThisAppsStorePage() {
        assertStoreLink("anime.smartroom.com.drawanime", tapAndWait(11));
    }

    @Test
    public void eachRecommendedAppOpensItsOwnStorePage() {
        String[] apps = {"handmade.smartroom.com.handmadecancelar",
                "handmade.smartroom.com.popsocket",
                "handmade.smartroom.com.recyclerinsiderecycler"};
        int[] buttons = {R.id.appbtn1, R.id.appbtn2, R.id.appbtn3};
        for (int i = 0; i < 3; i++) {
            row(12).itemView.findViewById(buttons[i]).performClick();
            assertStoreLink(apps[i], shadowOf(list).getNextStartedActivity());
        }
    }

    @Test
    public void resumingRebindsTheUnchangedList() {
        final int[] changes = {0};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Exactly one onChanged across a pause and resume, with the count still 13, means resuming
        // notifies once without appending the entries again.
        controller.pause().resume();
        assertEquals(1, changes[0]);
        assertEquals(13, grid.getAdapter().getItemCount());
    }

    @Test
    public void nullEntryGetsTypeZeroAndIsNotBound() {
        // A list holding only null checks that binding a missing entry leaves the title empty
        // instead of failing.
        MyAdapter adapter = new MyAdapter(list, Collections.<Steps>singletonList(null));
        assertEquals(0, adapter.getItemViewType(0));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(list), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void bannerLoadsAndTheInterstitialIsShownAndReloadedOnEachStart() throws Exception {
        assertTrue(((AdView) list.findViewById(R.id.adView)).isLoaded());
        Field field = ActivityList.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(list);
        assertEquals(list.getString(R.string.interstitial_id), interstitial.getAdUnitId());
        // show() clears the loaded flag and then calls onAdClosed, so being loaded again right
        // after the first show means the close callback requested a fresh ad.
        assertEquals(1, interstitial.getTimesShown());
        assertTrue(interstitial.isLoaded());

        // restart runs onRestart and onStart again; a second show proves the ad is shown on every
        // start, not only the first.
        controller.pause().stop().restart();
        assertEquals(2, interstitial.getTimesShown());
        assertTrue(interstitial.isLoaded());
    }
}
