/*
 * Static methods that Unity calls to reach the Amazon Insights SDK, each posting its work to the
 * Android UI thread. Init builds the SDK instance and keeps its A/B test client, event client and
 * the Unity listener name in static fields. LogEvent, SubmitEvents and GetVariations read those
 * fields, so Init's runnable must have run before theirs. GetVariations parses a JSON request,
 * fetches variations asynchronously and reports the result or OnError to the listener through
 * UnitySendMessage.
 */
package com.elrelia.ph.amazoninsightsunitybridge;

import com.amazon.insights.ABTestClient;
import com.amazon.insights.AmazonInsights;
import com.amazon.insights.Event;
import com.amazon.insights.EventClient;
import com.amazon.insights.InsightsCallback;
import com.amazon.insights.InsightsCredentials;
import com.amazon.insights.InsightsOptions;
import com.amazon.insights.Variation;
import com.amazon.insights.VariationSet;
import com.amazon.insights.core.log.Logger;
import com.amazon.insights.error.InsightsError;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmazonInsightsUnityBridge extends UnityPlayerActivity {
    private static ABTestClient abClient;
    private static EventClient eventClient;
    private static AmazonInsights insightsInstance;

    private final static Logger logger = Logger.getLogger(AmazonInsightsUnityBridge.class);

    /**
     * Name of the Unity GameObject that receives every UnitySendMessage callback from this class;
     * set by Init.
     */
    private static String unityListener;

    public static void Init(final String publicKey, final String privateKey, final String listenerName)
    {
        // All fields are written and read inside UI-thread runnables, so the SDK is only touched
        // from that thread.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {

                unityListener = listenerName;

                InsightsCredentials credentials = AmazonInsights.newCredentials(publicKey,privateKey);
                InsightsOptions options = AmazonInsights.newOptions(true,true);

                insightsInstance = AmazonInsights.newInstance(credentials,UnityPlayer.currentActivity.getApplicationContext(),options);

                abClient = insightsInstance.getABTestClient();

                eventClient = insightsInstance.getEventClient();
            }
        });
    }

    public static void LogEvent(final String eventName){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // The event carries only its name, with no attributes or metrics.
                Event event = eventClient.createEvent(eventName);
                eventClient.recordEvent(event);
            }
        });

    }
    public static void SubmitEvents(){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {

                eventClient.submitEvents();
            }
        });

    }

    /**
     * Expects, for example, {"projects":["p1"],"vars":["color"],"defaults":["red"]} and on success
     * sends {"p1":{"_group":"<variation name>","color":"<value or red>"}}.
     */
    public static void GetVariations(final String stringifiedData){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {

                // Data that is not valid JSON or lacks "projects", "vars" or "defaults" sends OnError.
                try {
                    JSONObject jObject = new JSONObject(stringifiedData);
                    final JSONArray projects = jObject.getJSONArray("projects");
                    final JSONArray vars = jObject.getJSONArray("vars");
                    final JSONArray defaults = jObject.getJSONArray("defaults");
                    // getVariations takes a String array, so the JSON project names are copied
                    // into one.
                    final String[] projectsArray = new String[projects.length()];

                    for (int i = 0; i < projects.length(); i++) {
                        projectsArray[i] = projects.getString(i);
                    }
                    // The callback runs later, which is why projects, vars, defaults and
                    // projectsArray are final captures.
                    abClient.getVariations(projectsArray).setCallback(new InsightsCallback<VariationSet>() {
                        @Override
                        public void onComplete(VariationSet variations) {
                            try {


                                JSONObject jsonMap = new JSONObject();

                                for (int i = 0; i < projects.length(); i++) {
                                    JSONObject jsonProjectMap = new JSONObject();
                                    Variation variation = variations.getVariation(projectsArray[i]);
                                    // A var also named "_group" would overwrite this entry,
                                    // because vars are put afterwards.
                                    jsonProjectMap.put("_group", variation.getName());
                                    // vars and defaults pair by index; a shorter defaults array sends OnError.
                                    for (int j = 0; j < vars.length(); j++) {
                                        String v = vars.getString(j);
                                        jsonProjectMap.put(v, variation.getVariableAsString(v, defaults.getString(j)));
                                    }
                                    logger.devd("habl halba");

                                    // Keys come from the variation's own project name rather than
                                    // the requested string.
                                    jsonMap.put(variation.getProjectName(), jsonProjectMap);
                                }

                                // The listener must define a method with exactly this name,
                                // spelling included.
                                UnityPlayer.UnitySendMessage(unityListener, "OnVariationsRecevied", jsonMap.toString());
                            } catch (JSONException ignored) {
                                // Every failure sends OnError with an empty payload, so Unity
                                // cannot tell the causes apart.
                                UnityPlayer.UnitySendMessage(unityListener, "OnError", "");
                            }

                        }

                        @Override
                        public void onError(InsightsError error) {
                            // The superclass handler runs before Unity is notified.
                            super.onError(error);

                            UnityPlayer.UnitySendMessage(unityListener, "OnError", "");
                        }
                    });
                } catch (JSONException ignored){
                    UnityPlayer.UnitySendMessage(unityListener, "OnError", "");
                }

            }
        });

    }

}
