// Stand-in for TopOn's Kuaishou privacy controller: hands Kuaishou its own controller.
package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

public abstract class KSATCustomController {
    public abstract KsCustomController getKsCustomeController();
}
