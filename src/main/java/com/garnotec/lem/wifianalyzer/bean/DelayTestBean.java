/*
 * Mutable holder for one latency test target: a website name and URL, how many pings to send, the
 * latest PingModel.PingResult and an integer state, with an optional id.
 */
package com.garnotec.lem.wifianalyzer.bean;

import com.garnotec.lem.wifianalyzer.model.PingModel;

public class DelayTestBean {
    /**
     * Boxed so it can be null, which it stays under the no-arg and five-argument constructors.
     */
    public Long id;
    public String websiteName;
    public String websiteUrl;
    public PingModel.PingResult pingResult;
    /**
     * One ping unless a constructor or setPingCount supplies another count.
     */
    public int pingCount = 1;
    /**
     * 0 unless the five-argument constructor or setState sets it.
     */
    public int state = 0;
    public DelayTestBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPingCount() {
        return pingCount;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }

    public PingModel.PingResult getPingResult() {
        return pingResult;
    }

    public void setPingResult(PingModel.PingResult pingResult) {
        this.pingResult = pingResult;
    }

    public int getState() {
        return state;

    }

    public void setState(int state) {
        this.state = state;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    @Override
    public String toString() {
        // The id is not part of this text.
        return "DelayTestBean{" +
                "websiteName='" + websiteName + '\'' +
                ", websiteUrl='" + websiteUrl + '\'' +
                ", pingResult=" + pingResult +
                ", pingCount=" + pingCount +
                ", state=" + state +
                '}';
    }

    /**
     * Leaves pingResult null and state at 0.
     */
    public DelayTestBean(Long id, String websiteName, String websiteUrl, int pingCount) {
        this.id = id;
        this.websiteName = websiteName;
        this.websiteUrl = websiteUrl;
        this.pingCount = pingCount;
    }

    /**
     * Leaves id null and sets every other field, including a ready result.
     */
    public DelayTestBean(String websiteName, String websiteUrl, PingModel.PingResult pingResult, int pingCount, int state) {
        this.websiteName = websiteName;
        this.websiteUrl = websiteUrl;
        this.pingResult = pingResult;
        this.pingCount = pingCount;
        this.state = state;
    }
}
