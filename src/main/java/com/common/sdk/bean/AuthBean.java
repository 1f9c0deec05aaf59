/*
 * Read-only view of temporary storage credentials: the key id, secret and security token go
 * together and grant access to one bucket in one region.
 */
package com.common.sdk.bean;

/**
 * The STS credentials of /iap/app/oss/sts/upload/auth for the feedback image upload.
 */
public class AuthBean {
    private String region;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;

    public String getRegion() {
        return region;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucketName() {
        return bucketName;
    }
}
