/*
 * Holds one selectable text colour string together with whether it is currently picked in a list.
 */
package flc.ast.bean;

/**
 * One text colour, as "#RRGGBB".
 */
public class TextColorBean {
    public String color;
    public boolean selected;

    public TextColorBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
