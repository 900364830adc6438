// Stand-in for AndroidAutoSize's configuration (screen density adaptation is not rebuilt).
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

/**
 * Holds only the activity exclusion manager; the library's density settings and adaptation are not
 * present here.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig sInstance = new AutoSizeConfig();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return sInstance;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }
}
