/*
 * Topic names to publish to, bound from events.publisher.topics.
 */
package io.selmevik.events.brokerclient.config;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Configuration properties for publishing to message topics.
 */
@ConfigurationProperties(prefix = "events.publisher")
public class PublisherProperties {

    /**
     * Empty by default, so leaving the property unset names no topics. A comma-separated value
     * such as audit,mail binds as two entries.
     */
    private List<String> topics = List.of();

    public List<String> getTopics() {
        return topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }
}
