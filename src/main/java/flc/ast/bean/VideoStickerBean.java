/*
 * Holds one sticker choice: a drawable resource id in icon, a display name, and a selection flag
 * for lists.
 */
package flc.ast.bean;

/**
 * One sticker: its drawable and name.
 */
public class VideoStickerBean {
    public int icon;
    public String name;
    public boolean selected;

    public VideoStickerBean(int icon, String name, boolean selected) {
        this.icon = icon;
        this.name = name;
        this.selected = selected;
    }
}
