package flc.ast.bean;

/**
 * A picked video (or picture); duration in ms.
 */
public class VideoBean {
    public String path;
    public long duration;
    public boolean selected;

    public VideoBean(String path, long duration, boolean selected) {
        this.path = path;
        this.duration = duration;
        this.selected = selected;
    }
}
