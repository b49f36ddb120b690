package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangolin ad SDK's ad request: the unit (code) id and the express size in dp
 * that the stand-in's loads and renders read back.
 */
public class AdSlot {
    final String codeId;
    final float expressWidth;
    final float expressHeight;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
    }

    public static class Builder {
        private String codeId;
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** Accepted; the stand-in has no deep links. */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        /** Accepted; the stand-in always delivers one ad. */
        public Builder setAdCount(int count) {
            return this;
        }

        /** The size, in dp, the rendered express view is given. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        /** Accepted; the stand-in's videos have no orientation. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
