// Stand-in for Sigmob SDK's rtb Ad model: the product and the privacy template of its first material.
package com.sigmob.sdk.base.models.rtb;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts the three strings under app_name, app_company and app_func in one privacy map, held by the
 * only material in an immutable list.
 */
public class Ad {
    public final String product_id;
    public final List<Material> materials;

    public Ad(String productId, String appName, String company, String description) {
        Map<String, String> info = new HashMap<>();
        info.put("app_name", appName);
        info.put("app_company", company);
        info.put("app_func", description);
        product_id = productId;
        materials = Collections.singletonList(new Material(new Privacy(info)));
    }

    public static final class Material {
        public final Privacy ad_privacy;

        Material(Privacy adPrivacy) {
            ad_privacy = adPrivacy;
        }
    }

    public static final class Privacy {
        public final Map<String, String> privacy_template_info;

        Privacy(Map<String, String> privacyTemplateInfo) {
            privacy_template_info = privacyTemplateInfo;
        }
    }
}
