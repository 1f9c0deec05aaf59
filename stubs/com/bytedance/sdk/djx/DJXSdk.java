// Stand-in for the CSJ drama SDK's DJXSdk: hands out the widget factory.
package com.bytedance.sdk.djx;

public class DJXSdk {
    private static final IDJXWidgetFactory FACTORY = new IDJXWidgetFactory();

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }
}
