/*
 * Binds the Steps list to the grid using two kinds of row. Lesson rows (HOLDER_TYPE1) show a text
 * and a picture. The recommendation row (HOLDER_TYPE2) shows a heading and three app images.
 * getItemViewType returns each step's type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder back by that same type. Tapping a lesson row plays a fade,
 * then opens DetailActivity with the row position, or a store page at position 11. Tapping a
 * recommendation image opens its own store page.
 */
package anime.smartroom.com.drawanime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * This is the same list object ActivityList built and stores, so its order decides what each
     * position shows and opens.
     */
    private List<Steps> mSteps;

    public MyAdapter(Context context, List<Steps> steps) {
        this.mContext = context;
        this.mSteps = steps;
    }

    /**
     * The returned value is matched by the cases in onCreateViewHolder. If the list or the entry
     * is null it returns 0, which equals HOLDER_TYPE1.
     */
    @Override
    public int getItemViewType(int position) {
        Steps steps;
        if (mSteps != null) {
            steps = mSteps.get(position);
            if (steps != null) {
                return steps.getType();
            }
        }
        return 0;
    }


    /**
     * For example, position 12 has type 1 (HOLDER_TYPE2), so it gets the recomend layout and a
     * MyHolder2.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View holderView = null;


        switch (viewType) {
            case Steps.HOLDER_TYPE1:


                // The parent is passed only to supply layout params. attachToRoot is false because
                // RecyclerView adds the row view itself.
                holderView = LayoutInflater.from(mContext).inflate(R.layout.list_item, parent, false);
                return new MyAdapter.MyHolder1(holderView);

            case Steps.HOLDER_TYPE2:
                holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recomend, parent, false);
                // On inisialise le Holder 2
                return new MyAdapter.MyHolder2(holderView);
        }


        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Steps steps = mSteps.get(position);

        if (steps != null) {
            // This switches on the same type getItemViewType returned for this position, so each
            // cast matches the holder class onCreateViewHolder created.
            switch (steps.getType()) {
                case Steps.HOLDER_TYPE1:
                    MyAdapter.MyHolder1 holder1 = (MyAdapter.MyHolder1) holder;
                    holder1.mTextSteps.setText(mSteps.get(position).getStepsText());
                    holder1.mImageSteps.setImageResource(mSteps.get(position).getStepsImageId());
                    break;

                case Steps.HOLDER_TYPE2:
                    MyAdapter.MyHolder2 holder2 = (MyAdapter.MyHolder2) holder;


                    holder2.mHeadText.setText(steps.getStepsText());
                    // getAppsImage returns its argument unchanged, so these are always the fixed
                    // drawables app1, app2 and app3.
                    holder2.mAppsImage1.setImageResource(steps.getAppsImage(R.drawable.app1));
                    holder2.mAppsImage2.setImageResource(steps.getAppsImage(R.drawable.app2));
                    holder2.mAppsImage3.setImageResource(steps.getAppsImage(R.drawable.app3));
                    break;
            }


        }
    }


    @Override
    public int getItemCount() {
        return mSteps.size();
    }

    /**
     * The holder for a lesson row, in which the whole row view is the tap target.
     */
    class MyHolder1 extends RecyclerView.ViewHolder implements View.OnClickListener {
        //объект вью, тоесть кандидат, который будет вставлятся в список
        private TextView mTextSteps;
        private ImageView mImageSteps;


        public MyHolder1(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mTextSteps = itemView.findViewById(R.id.text);
            mImageSteps = itemView.findViewById(R.id.girl);
            //Устанавливаем свой шрифт
            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(),
                    "fonts/HanZi.ttf");
            // A typeface is created from assets each time a new lesson holder is constructed.
            mTextSteps.setTypeface(typeFace);

        }

        @Override
        public void onClick(View view) {
            // Navigation waits for onAnimationEnd, so the fade plays before the next screen opens.
            Animation a = AnimationUtils.loadAnimation(mContext, R.anim.fade);
            itemView.startAnimation(a);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {


                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // The twelfth item opens the store page instead of a detail page
                    if (getAdapterPosition() != 11) {
                        Intent intent = new Intent(mContext, DetailActivity.class);
                        // DetailActivity reads this int as "title" and loads raw page n<position>.
                        // For example, tapping position 4 opens n4.
                        intent.putExtra("title", getAdapterPosition());
                        mContext.startActivity(intent);
                    } else {
                        Uri address = Uri.parse("https://play.google.com/store/apps/details?id=anime.smartroom.com.drawanime");

                        // The BROWSABLE category lets the store link open in whichever app handles
                        // it.
                        Intent openlinkIntent = new Intent(Intent.ACTION_VIEW, address);
                        openlinkIntent.addCategory(Intent.CATEGORY_BROWSABLE);

                        mContext.startActivity(openlinkIntent);

                    }


                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }

    /**
     * The row itself is not clickable. Only the three image views are, and all of them share one
     * listener that dispatches by view ID.
     */
    class MyHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        //объект вью, тоесть кандидат, который будет вставлятся в список
        private TextView mHeadText;
        private ImageView mAppsImage1;
        private ImageView mAppsImage2;
        private ImageView mAppsImage3;


        public MyHolder2(View itemView) {
            super(itemView);


            mHeadText = itemView.findViewById(R.id.textAppHead);
            mAppsImage1 = itemView.findViewById(R.id.appbtn1);
            mAppsImage2 = itemView.findViewById(R.id.appbtn2);
            mAppsImage3 = itemView.findViewById(R.id.appbtn3);

            mAppsImage1.setOnClickListener(this);
            mAppsImage2.setOnClickListener(this);
            mAppsImage3.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {

            // Each image ID maps to a different store page. Clicks on any other view do nothing.
            switch (view.getId()) {
                case R.id.appbtn1:
                    Uri address1 = Uri.parse("https://play.google.com/store/apps/details?id=handmade.smartroom.com.handmadecancelar");

                    Intent openlinkIntent1 = new Intent(Intent.ACTION_VIEW, address1);
                    openlinkIntent1.addCategory(Intent.CATEGORY_BROWSABLE);

                    mContext.startActivity(openlinkIntent1);

                    break;
                case R.id.appbtn2:
                    Uri address2 = Uri.parse("https://play.google.com/store/apps/details?id=handmade.smartroom.com.popsocket");

                    Intent openlinkIntent2 = new Intent(Intent.ACTION_VIEW, address2);
                    openlinkIntent2.addCategory(Intent.CATEGORY_BROWSABLE);

                    mContext.startActivity(openlinkIntent2);
                    break;

                case R.id.appbtn3:
                    Uri address3 = Uri.parse("https://play.google.com/store/apps/details?id=handmade.smartroom.com.recyclerinsiderecycler");

                    Intent openlinkIntent3 = new Intent(Intent.ACTION_VIEW, address3);
                    openlinkIntent3.addCategory(Intent.CATEGORY_BROWSABLE);

                    mContext.startActivity(openlinkIntent3);
                    break;



            }


        }


    }

}
