package com.veldevia.calendar.event;

/**
 * Posted on EventBus when a content page is seen; from tells the source, pageName the page.
 */
public class InterAdEvent {
    private final String from;
    private final String pageName;

    public InterAdEvent(String from, String pageName) {
        this.from = from;
        this.pageName = pageName;
    }

    public String getFrom() {
        return from;
    }

    public String getPageName() {
        return pageName;
    }
}
