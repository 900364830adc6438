/*
 * Receives an advert request's outcome as status code, data list and message.
 */
package com.veldevia.calendar.listener;

import java.util.List;

public interface AdInfoCallback {
    void onResult(int code, List data, String msg);
}
