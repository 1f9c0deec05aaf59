/*
 * Read-only attribution record: three utm values, five channel ids (ad, campaign, ad group, click
 * and media), and an account id; a field the answer lacks stays null.
 */
package com.common.sdk.bean;

/**
 * The answer of the monitor log: the channel and utm values of the click that installed the app.
 */
public class MonitorLogBean {
    /**
     * Every value is held as a string, ids included.
     */
    private String utmSource;
    private String utmMedium;
    private String utmCampaign;
    private String channelAdId;
    private String channelCampaignId;
    private String channelAdgroupId;
    private String channelClickId;
    private String channelMediaId;
    private String accountId;

    public String getUtmSource() {
        return utmSource;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getChannelAdId() {
        return channelAdId;
    }

    public String getChannelCampaignId() {
        return channelCampaignId;
    }

    public String getChannelAdgroupId() {
        return channelAdgroupId;
    }

    public String getChannelClickId() {
        return channelClickId;
    }

    public String getChannelMediaId() {
        return channelMediaId;
    }

    public String getAccountId() {
        return accountId;
    }
}
