package flc.ast.fragment;

/**
 * The video tab of SelectResourcesActivity: PictureFragment's grid over the device's videos.
 */
public class VideoFragment extends PictureFragment {

    public VideoFragment() {
        type = 2;
    }

    public void setVideoStatus() {
        setPictureStatus();
    }
}
