// Amazon Insights SDK stand-in.
package com.amazon.insights;

import java.util.HashMap;

public class VariationSet extends HashMap<String, Variation> {
    public Variation getVariation(String projectName) { return get(projectName); }
}
