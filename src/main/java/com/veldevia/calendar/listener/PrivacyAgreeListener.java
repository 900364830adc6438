/*
 * Callbacks reporting whether the user accepted or declined the privacy agreement.
 */
package com.veldevia.calendar.listener;

public interface PrivacyAgreeListener {
    /**
     * 用户同意了协议后
     */
    void agree();

    /**
     * 用户不同意
     */
    void disagree();
}
