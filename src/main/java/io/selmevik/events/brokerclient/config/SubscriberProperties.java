/*
 * Binds events.subscriber.subscriptions and events.subscriber.topics; both default to empty
 * immutable lists, so unset properties mean no subscriptions.
 */
package io.selmevik.events.brokerclient.config;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Configuration properties for subscribing to message topics.
 */
@ConfigurationProperties(prefix = "events.subscriber")
public class SubscriberProperties {

    /**
     * Paired with topics by index: subscription i is created on topic i, so topics needs at least
     * as many entries.
     */
    private List<String> subscriptions = List.of();

    private List<String> topics = List.of();

    public List<String> getSubscriptions() {
        return subscriptions;
    }

    public List<String> getTopics() {
        return topics;
    }

    public void setSubscriptions(List<String> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }
}
