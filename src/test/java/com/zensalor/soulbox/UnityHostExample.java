/*
 * Prints rather than asserts. It starts the activity the manifest launches, calls the sound
 * bridge's check(), records and submits two events, then requests variations for a served project
 * and for one never served. The log lines the stubs write then show each outcome on standard
 * output.
 */
package com.zensalor.soulbox;

import static com.elrelia.ph.amazoninsightsunitybridge.AmazonInsightsUnityBridge.*;

import android.app.Activity;
import android.content.Intent;
import com.amazon.insights.ABTestClient;
import java.lang.reflect.Method;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

// Does Unity's part: calls the bridges as the game's scripts do.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zensalor.soulbox");
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        ShadowLog.stream = System.out;
        // Found by name and made accessible, so this works whether or not check() is public.
        Method check = Class.forName("com.elrelia.ph.unityandroidsoundbridge.UnityAndroidSoundBridge").getDeclaredMethod("check");
        check.setAccessible(true);
        System.out.println("check() = " + check.invoke(null));
        Init("publicKey", "privateKey", "Listener");
        LogEvent("levelStarted");
        LogEvent("levelWon");
        SubmitEvents();
        ABTestClient.serve("difficulty", "B", Collections.singletonMap("speed", "fast"));
        GetVariations("{'projects':['difficulty'],'vars':['speed','lives'],'defaults':['normal','3']}");
        GetVariations("{'projects':['unknown'],'vars':[],'defaults':[]}");
    }
}
