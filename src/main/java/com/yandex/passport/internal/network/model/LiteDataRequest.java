/*
 * Pairs a necessity flag with a FieldRequirements value. Both are final, set only through the
 * constructor, and liteDataNecessity is not checked for null.
 */
package com.yandex.passport.internal.network.model;

public final class LiteDataRequest {
        public final boolean isNecessary;

        public final FieldRequirements liteDataNecessity;

        public final FieldRequirements getLiteDataNecessity() {
            return this.liteDataNecessity;
        }
        public final boolean isNecessaryFlag(){
            return this.isNecessary;
        }

        public LiteDataRequest(boolean isNecessary, FieldRequirements liteDataNecessity){
            this.isNecessary = isNecessary;
          this.liteDataNecessity = liteDataNecessity;
        }
}
