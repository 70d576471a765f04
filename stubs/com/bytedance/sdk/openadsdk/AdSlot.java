package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle SDK's ad request (the Pangle SDK is not served here): the code id, the
 * ad unit at Pangle. The stand-in renders nothing, so an express ad's accepted size is not kept.
 */
public class AdSlot {

    private final String codeId;

    AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
