// Amazon Insights SDK stand-in.
package com.amazon.insights;

public class InsightsOptions {
}
