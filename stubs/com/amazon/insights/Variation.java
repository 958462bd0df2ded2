// Amazon Insights SDK stand-in.
package com.amazon.insights;

import java.util.HashMap;
import java.util.Map;

public class Variation extends HashMap<String, String> {
    private final String projectName;
    private final String name;

    Variation(String projectName, String name, Map<String, String> variables) {
        super(variables);
        this.projectName = projectName;
        this.name = name;
    }

    public String getName() { return name; }

    public String getProjectName() { return projectName; }

    public String getVariableAsString(String variableName, String defaultValue) {
        return containsKey(variableName) ? get(variableName) : defaultValue;
    }
}
