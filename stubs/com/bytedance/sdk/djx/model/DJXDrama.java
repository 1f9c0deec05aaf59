// Stand-in for the CSJ drama SDK's DJXDrama: a drama.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
}
