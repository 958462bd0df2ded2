/*
 * Robolectric tests for the sound and Insights bridges. Before each test, the package's launcher
 * activity is started, the Insights bridge is initialised with listener "Menu", and project "race"
 * is served as group B with speed 5. The stubs log outside calls, with events under tag "Insights"
 * and Unity messages under "Unity", so each test checks its result by comparing those logs.
 */
package com.elrelia.ph.unityandroidsoundbridge;

import static com.elrelia.ph.amazoninsightsunitybridge.AmazonInsightsUnityBridge.*;
import static java.util.Arrays.asList;
import static java.util.Collections.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.media.AudioManager;
import com.amazon.insights.ABTestClient;
import com.elrelia.ph.amazoninsightsunitybridge.AmazonInsightsUnityBridge;
import com.unity3d.player.UnityPlayer;
import com.zensalor.soulbox.Manifest;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
    /**
     * Null when the package has no launcher activity; the tests need one to start.
     */
    private final Intent launchIntent = packageManager.getLaunchIntentForPackage("com.zensalor.soulbox");
    private Activity activity;

    @Before
    public void launchAndInit() {
        // startLaunchesTheBridge expects this setup to leave the activity as
        // UnityPlayer.currentActivity.
        activity = Robolectric.buildActivity(AmazonInsightsUnityBridge.class, launchIntent).setup().get();
        Init("public", "private", "Menu");
        ABTestClient.serve("race", "B", singletonMap("speed", "5"));
    }

    private static List<String> logs(String tag) {
        // Keeps only the message text, in logging order.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void startLaunchesTheBridge() throws Exception {
        assertEquals(AmazonInsightsUnityBridge.class.getName(), launchIntent.getComponent().getClassName());
        assertSame(activity, UnityPlayer.currentActivity);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE,
                packageManager.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).protectionLevel);
    }

    @Test
    public void checkFollowsTheMusicVolume() {
        AudioManager audioManager = activity.getApplicationContext().getSystemService(AudioManager.class);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        assertFalse(UnityAndroidSoundBridge.check());
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        assertTrue(UnityAndroidSoundBridge.check());
    }

    @Test
    public void initSetsNewClientsAndSubmitDeliversEventsOnce() {
        LogEvent("beforeInit");
        // Re-initialising must drop "beforeInit", and the second submit below must log nothing
        // more.
        Init("public", "private", "Menu");
        LogEvent("start");
        LogEvent("win");
        SubmitEvents();
        SubmitEvents();
        assertEquals(asList("event start", "event win"), logs("Insights"));
    }

    @Test
    public void variationsGiveValuesOrDefaults() {
        ABTestClient.serve("menu", "A", singletonMap("color", "red"));
        // Traced: race is B with speed 5, so size takes default 2. Menu is A with only color, so
        // speed and size take 1 and 2 and color is left out. "_group" holds each group.
        GetVariations("{'projects':['race','menu'],'vars':['speed','size'],'defaults':['1','2']}");
        assertEquals(asList("Menu.OnVariationsRecevied({\"race\":{\"_group\":\"B\",\"speed\":\"5\",\"size\":\"2\"},"
                + "\"menu\":{\"_group\":\"A\",\"speed\":\"1\",\"size\":\"2\"}})"), logs("Unity"));
    }

    @Test
    public void errorsSendAnEmptyOnError() {
        // Unserved project, text that is not JSON, no defaults, and too few defaults must each
        // give one OnError with an empty message.
        GetVariations("{'projects':['unserved'],'vars':[],'defaults':[]}");
        GetVariations("not json");
        GetVariations("{'projects':['race'],'vars':['speed']}");
        GetVariations("{'projects':['race'],'vars':['speed','size'],'defaults':['1']}");
        assertEquals(nCopies(4, "Menu.OnError()"), logs("Unity"));
    }
}
