// Stand-in for the content SDK's IDPWidgetFactory (builds feed widgets).
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDoubleFeed(DPWidgetGridParams params);

    IDPWidget createGrid(DPWidgetGridParams params);
}
