// Stand-in for the EpMedia editor's EpDraw (VideoHandle, not served from Maven Central): a picture
// drawn over the video at a place and size in video pixels, turned by an angle in degrees.
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int picX;
    final int picY;
    final float picWidth;
    final float picHeight;
    float rotate;

    public EpDraw(String picPath, int picX, int picY, float picWidth, float picHeight, boolean isAnimation) {
        this.picPath = picPath;
        this.picX = picX;
        this.picY = picY;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
