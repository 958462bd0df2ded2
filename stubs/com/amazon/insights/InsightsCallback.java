// Amazon Insights SDK stand-in.
package com.amazon.insights;

import android.util.Log;
import com.amazon.insights.error.InsightsError;

public abstract class InsightsCallback<T> {
    public abstract void onComplete(T result);

    public void onError(InsightsError error) {
        Log.e("InsightsCallback", error.getMessage());
    }
}
