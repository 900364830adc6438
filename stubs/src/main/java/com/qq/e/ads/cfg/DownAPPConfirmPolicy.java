// Stand-in for the GDT ad SDK's DownAPPConfirmPolicy (whether a download asks first).
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
