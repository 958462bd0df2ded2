// Amazon Insights SDK stand-in: it serves only the projects that serve() defines.
package com.amazon.insights;

import com.amazon.insights.error.InsightsError;
import java.util.Map;

public class ABTestClient {
    private static final VariationSet served = new VariationSet();

    public interface Request {
        void setCallback(InsightsCallback<VariationSet> callback);
    }

    /**
     * Exists only in this stub: it defines the variations that getVariations later hands out.
     */
    public static void serve(String projectName, String variationName, Map<String, String> variables) {
        served.put(projectName, new Variation(projectName, variationName, variables));
    }

    public Request getVariations(String... projectNames) {
        return callback -> {
            VariationSet variations = new VariationSet();
            for (String projectName : projectNames) {
                if (!served.containsKey(projectName)) {
                    callback.onError(new InsightsError("project not served: " + projectName));
                    return;
                }
                variations.put(projectName, served.get(projectName));
            }
            callback.onComplete(variations);
        };
    }
}
