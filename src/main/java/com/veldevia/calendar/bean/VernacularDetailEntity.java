/*
 * Plain data holder for one section, used only through its accessors. The lists are stored and
 * returned as given, with no copying or null checks, so a caller that changes a list changes the
 * entity as well.
 */
package com.veldevia.calendar.bean;

import java.util.List;

/**
 * One section of the vernacular screen. A yiji section carries yiTitles/jiTitles; the others carry
 * titles with their contents at the same index.
 */
public class VernacularDetailEntity {

    String title;
    /**
     * Nothing here enforces that the lists unused by a section's kind are null or empty; readers
     * have to branch on this flag.
     */
    boolean yiji;
    String introduction;
    List<String> titles;
    /**
     * Indexed in step with titles, so both lists need the same length for every title to have
     * content.
     */
    List<String> contents;
    List<String> yiTitles;
    List<String> jiTitles;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isYiji() {
        return yiji;
    }

    public void setYiji(boolean yiji) {
        this.yiji = yiji;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }

    public List<String> getYiTitles() {
        return yiTitles;
    }

    public void setYiTitles(List<String> yiTitles) {
        this.yiTitles = yiTitles;
    }

    public List<String> getJiTitles() {
        return jiTitles;
    }

    public void setJiTitles(List<String> jiTitles) {
        this.jiTitles = jiTitles;
    }
}
