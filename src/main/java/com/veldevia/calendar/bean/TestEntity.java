/*
 * Mutable holder for a single flag marking an item as a section.
 */
package com.veldevia.calendar.bean;

public class TestEntity {
    boolean isSection;

    public boolean isSection() {
        return isSection;
    }

    public void setSection(boolean section) {
        isSection = section;
    }
}
