/*
 * Holds the data for one grid item: a string resource ID for its text, a drawable ID for its
 * picture, and a holder type that tells MyAdapter which layout and holder to use.
 */
package anime.smartroom.com.drawanime;

public class Steps {

    /**
     * These values are what getItemViewType returns, and MyAdapter's fallback of 0 means TYPE1.
     */
    public static final int HOLDER_TYPE1 = 0;

    public static final int HOLDER_TYPE2 = 1;

    private int stepsImageId;
    /**
     * Holds a string resource ID, not text. MyAdapter passes it to setText(int).
     */
    private int stepsText;
    private int mType;


    public Steps(int stepsName, int stepsImageId, int type) {
        this.stepsText = stepsName;
        this.stepsImageId = stepsImageId;
        mType = type;
    }

    public int getStepsText() {
        return stepsText;
    }

    public void setStepsName(int name) {
        this.stepsText = name;
    }

    public int getStepsImageId() {
        return stepsImageId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setStepsImageId(int imageId) {
        this.stepsImageId = imageId;
    }

    /**
     * Returns its argument as given. No stored field is read.
     */
    public int getAppsImage(int appsImage) {


        return appsImage;
    }

}
