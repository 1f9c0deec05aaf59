// Stand-in for the CSJ drama SDK's IDJXWidget: a drama player or feed made by the factory.
package com.bytedance.sdk.djx;

public interface IDJXWidget {
}
