/* Stand-in for the CSJ (Pangle) ad SDK, which no registry reached here serves. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    String codeId = "";
    int adCount = 1;
    String rewardName;
    int rewardAmount;
    float expressWidthDp;
    float expressHeightDp;

    public static class Builder {

        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        /**
         * setUserID and setOrientation drop their values in this stub, while the SDK's AdSlot
         * keeps both for the ad request.
         */
        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.expressWidthDp = widthDp;
            slot.expressHeightDp = heightDp;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
