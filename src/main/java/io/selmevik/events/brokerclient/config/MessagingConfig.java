package io.selmevik.events.brokerclient.config;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.integration.channel.DirectChannel;
import org.springframework.messaging.MessageChannel;

/**
 * Messaging beans and broker client configuration properties.
 */
@Configuration
@EnableConfigurationProperties({SubscriberProperties.class, PublisherProperties.class})
public class MessagingConfig {

    /**
     * Create a default in-line channel to receive application-internal events.
     *
     * @return message channel
     */
    @Bean
    @ConditionalOnMissingBean
    public MessageChannel internalOutboundChannel() {
        // Any other MessageChannel bean suppresses this default. A DirectChannel delivers on the
        // sender's thread, so subscriber exceptions reach the publisher directly.
        return new DirectChannel();
    }
}
