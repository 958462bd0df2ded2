// Amazon Insights SDK stand-in.
package com.amazon.insights;

import android.content.Context;

public class AmazonInsights {
    private final ABTestClient abTestClient = new ABTestClient();
    private final EventClient eventClient = new EventClient();

    /**
     * Both keys are ignored here and empty credentials are returned, whereas the SDK's credentials
     * carry the keys.
     */
    public static InsightsCredentials newCredentials(String publicKey, String privateKey) {
        return new InsightsCredentials();
    }

    public static InsightsOptions newOptions(boolean allowEventCollection, boolean allowWANDelivery) {
        return new InsightsOptions();
    }

    public static AmazonInsights newInstance(InsightsCredentials credentials, Context context, InsightsOptions options) {
        return new AmazonInsights();
    }

    public ABTestClient getABTestClient() { return abTestClient; }

    public EventClient getEventClient() { return eventClient; }
}
