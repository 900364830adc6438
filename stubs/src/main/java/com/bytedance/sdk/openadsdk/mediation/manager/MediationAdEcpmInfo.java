// Stand-in for the ad SDK's MediationAdEcpmInfo (price details of a shown ad; the stand-in has none).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    public String getSdkName() { return ""; }
    public String getCustomSdkName() { return ""; }
    public String getSlotId() { return ""; }
    public String getEcpm() { return ""; }
    public int getReqBiddingType() { return 0; }
    public String getErrorMsg() { return ""; }
    public String getRequestId() { return ""; }
    public String getRitType() { return ""; }
    public String getAbTestId() { return ""; }
    public String getScenarioId() { return ""; }
    public String getSegmentId() { return ""; }
    public String getChannel() { return ""; }
    public String getSubChannel() { return ""; }
    public String getCustomData() { return ""; }
}
