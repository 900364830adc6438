// Stand-in for AndroidAutoSize's list of activities left out of adaptation.
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

public class ExternalAdaptManager {
    private final List<String> cancelAdaptList = new ArrayList<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        if (!cancelAdaptList.contains(targetClass.getCanonicalName())) {
            cancelAdaptList.add(targetClass.getCanonicalName());
        }
        return this;
    }
}
