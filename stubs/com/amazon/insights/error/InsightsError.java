// Amazon Insights SDK stand-in.
package com.amazon.insights.error;

public class InsightsError extends Exception {
    public InsightsError(String message) { super(message); }
}
