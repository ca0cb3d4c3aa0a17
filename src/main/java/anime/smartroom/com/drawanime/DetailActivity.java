/*
 * Shows one lesson page chosen in the list, together with a banner ad. It reads the tapped list
 * position from the "title" extra and loads the raw HTML resource named after that position. The
 * text is then rendered in a WebView.
 */
package anime.smartroom.com.drawanime;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DetailActivity extends AppCompatActivity {
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);


        WebView webView = findViewById(R.id.webViewPage);
        // The position comes from MyAdapter under the key "title". If the extra is missing, the
        // default is 0, which opens page n0.
        int position = getIntent().getIntExtra("title", 0);
        // Raw page resources are named n0, n1, ... by list position
        String pageName = "n" + position;
        Log.i("name", pageName);
        // Finds the resource ID by name in the raw type. For example, position 3 gives "n3" and
        // resolves to the resource n3.
        String page = readRawTextFile(getBaseContext(), getResources().getIdentifier(pageName,
                "raw", "anime.smartroom.com.drawanime"));

        // With the asset folder as base URL, relative image or style paths inside the HTML load
        // from the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", page, "text/html", "UTF-8", null);


    }

    /**
     * Reads the whole resource line by line and adds '\n' back after each line, because readLine
     * strips line endings. Returns null if reading fails. The reader is closed in finally on both
     * paths.
     */
    private String readRawTextFile(Context ctx, int resId) {
        InputStream inputStream = ctx.getResources().openRawResource(resId);
        InputStreamReader isr = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(isr);
        StringBuilder text = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
        return text.toString();
    }
}
