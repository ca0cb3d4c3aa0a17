/*
 * The start screen. It applies a bundled font to two title texts and plays a zoom animation on the
 * start button. Tapping the button opens ActivityList, and tapping the privacy text opens the
 * policy page through a browsable view intent.
 */
package anime.smartroom.com.drawanime;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity is the click listener only for the start button. The privacy text uses its own
 * listener.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ImageButton start;
    private TextView privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        start = findViewById(R.id.btnenter);
        start.setOnClickListener(this);
        privacy = findViewById(R.id.privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with the BROWSABLE category lets a web browser handle the web
                // address.
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse("https://privacy.example/policy"));
                startActivity(i);
            }
        });
        TextView mainText = findViewById(R.id.mainText);
        TextView text2 = findViewById(R.id.text2);
        // Loads the font from the assets path fonts/HanZi.ttf. MyAdapter applies the same font to
        // the text of each lesson row.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/HanZi.ttf");
        mainText.setTypeface(typeFace);
        text2.setTypeface(typeFace);
        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.zoom);
        start.startAnimation(zoom);
    }

    @Override
    public void onClick(View view) {
        // The button needs no view check, because this listener is registered only on the start
        // button.
        startActivity(new Intent(MainActivity.this, ActivityList.class));
    }
}
