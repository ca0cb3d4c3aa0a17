/*
 * Checks the start screen. Its two texts share one non-default typeface, the enter button runs the
 * zoom animation, and the privacy text is clickable. The button opens the step list and the text
 * opens a browser page.
 */
package anime.smartroom.com.drawanime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does, from the manifest's launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Asks the package manager for the app's launch intent and builds whichever activity it names
     * without running any lifecycle step, so each caller chooses create or setup.
     */
    private ActivityController<? extends Activity> launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("anime.smartroom.com.drawanime");
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, launcher);
    }

    @Test
    public void startScreenShowsTextsInHanZiAndZoomsTheButton() throws Exception {
        // Only create is run, which is enough for the views, the fonts and the animation set on
        // the button.
        Activity main = launch().create().get();
        assertTrue(main instanceof MainActivity);
        TextView mainText = main.findViewById(R.id.mainText);
        TextView text2 = main.findViewById(R.id.text2);
        assertNotEquals(Typeface.DEFAULT, mainText.getTypeface());
        // assertSame expects one shared Typeface object, not two equal ones.
        assertSame(mainText.getTypeface(), text2.getTypeface());
        assertTrue(main.findViewById(R.id.privacy).hasOnClickListeners());
        // loadAnimation returns a new instance on each call, so the durations are compared instead
        // of the objects.
        assertEquals(AnimationUtils.loadAnimation(main, R.anim.zoom).getDuration(),
                main.findViewById(R.id.btnenter).getAnimation().getDuration());
    }

    @Test
    public void startButtonOpensTheStepList() throws Exception {
        Activity main = launch().setup().get();
        main.findViewById(R.id.btnenter).performClick();
        assertEquals(ActivityList.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyTextOpensThePolicyInABrowser() throws Exception {
        Activity main = launch().setup().get();
        main.findViewById(R.id.privacy).performClick();
        // The policy must open through a browsable VIEW intent carrying the fixed policy URL.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse("https://privacy.example/policy"), intent.getData());
    }
}
