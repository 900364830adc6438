package com.veldevia.calendar.bean;

/**
 * One entry of the side menu of the vernacular screen: its title and whether it is selected.
 */
public class VernacularMenuEntity {

    String title;
    boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
