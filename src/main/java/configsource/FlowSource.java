package configsource;

import fk.j_2;

import gift.GiftModel;

public interface FlowSource {

    /**
     * Gift model updates exposed as a flow.
     */
    j_2<GiftModel> getFlow();
}
