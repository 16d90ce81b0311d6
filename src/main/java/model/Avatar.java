package model;

/**
 * One avatar picture offered by the avatar picker, and whether it is the chosen one.
 */
public class Avatar {

    private boolean selected;
    private final String url;

    public Avatar(boolean selected, String url) {
        this.selected = selected;
        this.url = url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUrl() {
        return url;
    }
}
