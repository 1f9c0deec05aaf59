// Stand-in for the CSJ drama SDK's widget factory: makes a drama player or a drama feed from params.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public class IDJXWidgetFactory {
    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        return new Widget(params);
    }

    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        return new Widget(params);
    }

    static final class Widget implements IDJXWidget {
        final Object params;

        Widget(Object params) {
            this.params = params;
        }
    }
}
