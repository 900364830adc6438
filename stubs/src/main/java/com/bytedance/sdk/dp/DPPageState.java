// Stand-in for the content SDK's DPPageState (state of a feed page; the stand-in page reports none).
package com.bytedance.sdk.dp;

public enum DPPageState {
}
