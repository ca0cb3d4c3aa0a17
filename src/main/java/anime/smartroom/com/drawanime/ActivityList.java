/*
 * Shows the drawing lessons as a two-column grid, with a banner ad at the bottom and an
 * interstitial ad. onCreate sets up the grid layout and starts loading both ads. It then builds
 * the step list and hands it to MyAdapter, which picks each item's view and decides where a tap
 * leads. Whenever the interstitial closes it is reloaded, so onStart has another ad to show the
 * next time this screen becomes visible. onResume rebinds every row.
 */
package anime.smartroom.com.drawanime;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ActivityList extends AppCompatActivity {
    private RecyclerView drawList;
    /**
     * Filled by initSteps and passed to MyAdapter by reference, so the list must exist before the
     * adapter is built.
     */
    private List<Steps> mSteps;
    private MyAdapter adapter;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        drawList = findViewById(R.id.rv_spisok);

        mAdView = findViewById(R.id.adView);
        // With 13 items, positions 0–11 fill six rows of two cells, and position 12 spans both
        // columns as a row of its own.
        GridLayoutManager glm = new GridLayoutManager(this, 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items after the twelfth step take the full row
                return position > 11 ? 2 : 1;
            }
        });
        drawList.setLayoutManager(glm);
        // Created in onCreate because onStart, which always runs after onCreate, calls show on
        // this object.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getString(R.string.interstitial_id));

        // Создаем запрос на объявление.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        mAdView.loadAd(adRequest);
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        // Each time the interstitial is dismissed, a new request is loaded so a later onStart has
        // one to show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        });
        // Must come before the adapter is constructed, since the adapter keeps the list reference
        // it receives.
        initSteps();
        adapter = new MyAdapter(this, mSteps);
        drawList.setAdapter(adapter);
    }

    /**
     * List order sets what a tap does: positions 0–10 open raw pages n0–n10, position 11 opens a
     * store page, and position 12 (HOLDER_TYPE2) is the recommendation row.
     */
    void initSteps() {
        mSteps = new ArrayList<>();
        mSteps.add(new Steps(R.string.step1, R.drawable.head, Steps.HOLDER_TYPE1));
        mSteps.add(new Steps(R.string.step2, R.drawable.glazaanim, Steps.HOLDER_TYPE1));
        mSteps.add(new Steps(R.string.step3, R.drawable.emoc2, Steps.HOLDER_TYPE1));
        mSteps.add(new Steps(R.string.step4, R.drawable.hairs, Steps.HOLDER_TYPE1));
        mSteps.add(new Steps(R.string.step5, R.drawable.drawgirl, Steps.HOLDER_TYPE1));
        mSteps.add(new Steps(R.string.step6, R.drawable.animboy, Steps.HOLDER_TYPE1));
        mSteps.add(new Steps(R.string.step7, R.drawable.ruki, Steps.HOLDER_TYPE1));
        mSteps.add(new Steps(R.string.step8, R.drawable.wodej, Steps.HOLDER_TYPE1));
        mSteps.add(new Steps(R.string.step9, R.drawable.modej, Steps.HOLDER_TYPE1));
        mSteps.add(new Steps(R.string.step10, R.drawable.cat, Steps.HOLDER_TYPE1));
        mSteps.add(new Steps(R.string.step11, R.drawable.tibi, Steps.HOLDER_TYPE1));
        mSteps.add(new Steps(R.string.step12, R.drawable.stars, Steps.HOLDER_TYPE1));
        mSteps.add(new Steps(R.string.recomend, R.drawable.stars, Steps.HOLDER_TYPE2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds all rows when the user returns to this screen, for example after backing out of
        // DetailActivity.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible again, including on return from a lesson
        // page, so the interstitial is attempted each time.
        mInterstitialAd.show();
    }

}
