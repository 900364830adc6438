/*
 * Callbacks for closing with a city and its list position, and for starting a locate.
 */
package com.veldevia.calendar.listener;

import com.veldevia.calendar.model.City;

public interface InnerListener {
    void dismiss(int position, City city);

    void locate();
}
