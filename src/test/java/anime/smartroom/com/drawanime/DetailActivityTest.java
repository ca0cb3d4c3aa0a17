/*
 * Checks that the detail screen loads the raw HTML page chosen by the intent's title extra into
 * its WebView. It also checks that the screen falls back to the first page without the extra,
 * loads its banner, and closes the raw resource stream after reading. Pages are compared in full
 * against the files under src/main/res/raw.
 */
package anime.smartroom.com.drawanime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * setup takes the activity through create, start and resume, so the WebView has received its
     * page before the test reads it.
     */
    private static DetailActivity open(Intent intent) {
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static ShadowWebView.LoadDataWithBaseURL page(DetailActivity detail) {
        return shadowOf((WebView) detail.findViewById(R.id.webViewPage)).getLastLoadDataWithBaseURL();
    }

    /**
     * The path is relative to the working directory, so the test must run from the module root to
     * find the HTML sources.
     */
    private static String rawPage(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get("src/main/res/raw", name + ".html")),
                StandardCharsets.UTF_8);
    }

    @Test
    public void showsTheRawPageOfTheGivenPosition() throws Exception {
        // Position 3 must show n3.html and position 10 n10.html, since the page name is n followed
        // by the position.
        for (int position : new int[] {3, 10}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                    .putExtra("title", position);
            ShadowWebView.LoadDataWithBaseURL page = page(open(intent));
            assertEquals("file:///android_asset/", page.baseUrl);
            assertEquals("text/html", page.mimeType);
            assertEquals("UTF-8", page.encoding);
            assertEquals(rawPage("n" + position), page.data);
        }
    }

    @Test
    public void withoutTheExtraShowsTheFirstPageAndLoadsTheBanner() throws Exception {
        DetailActivity detail = open(new Intent());
        assertEquals(rawPage("n0"), page(detail).data);
        assertTrue(((AdView) detail.findViewById(R.id.adView)).isLoaded());
    }

    @Test
    public void closesTheRawPageAfterReadingIt() throws Exception {
        boolean[] closed = {false};
        DetailActivity detail = open(new Intent());
        Resources base = detail.getResources();
        // Wraps the activity so that the method under test sees resources whose openRawResource
        // returns an empty stream that records its close.
        Context context = new ContextWrapper(detail) {
            @Override
            public Resources getResources() {
                return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        return new ByteArrayInputStream(new byte[0]) {
                            @Override
                            public void close() {
                                closed[0] = true;
                            }
                        };
                    }
                };
            }
        };
        // readRawTextFile is private, so it is called by reflection; the empty stream gives
        // nothing to read, which leaves the close as the only effect checked.
        Method read = DetailActivity.class.getDeclaredMethod("readRawTextFile", Context.class, int.class);
        read.setAccessible(true);
        read.invoke(detail, context, R.raw.n0);
        assertTrue(closed[0]);
    }
}
