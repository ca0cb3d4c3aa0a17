package anime.smartroom.com.drawanime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private static DetailActivity open(Intent intent) {
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static ShadowWebView.LoadDataWithBaseURL page(DetailActivity detail) {
        return shadowOf((WebView) detail.findViewById(R.id.webViewPage)).getLastLoadDataWithBaseURL();
    }

    private static String rawPage(String name) throws Exception {
        return new String(Files.readAllBytes(Paths.get("src/main/res/raw", name + ".html")),
                StandardCharsets.UTF_8);
    }

    @Test
    public void showsTheRawPageOfTheGivenPosition() throws Exception {
        for (int position : new int[] {3, 10}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                    .putExtra("title", position);
            ShadowWebView.LoadDataWithBaseURL page = page(open(intent));
            assertEquals("file:///android_asset/", page.baseUrl);
            assertEquals("text/html", page.mimeType);
            assertEquals(rawPage("n" + position), page.data);
        }
    }

    @Test
    public void withoutTheExtraShowsTheFirstPageAndLoadsTheBanner() throws Exception {
        DetailActivity detail = open(new Intent());
        assertEquals(rawPage("n0"), page(detail).data);
        assertTrue(((AdView) detail.findViewById(R.id.adView)).isLoaded());
    }
}
