/*
 * Lists every activity declared in the app's manifest through the package manager and builds each
 * one with Robolectric, using the extras its callers pass. It runs setup and the queued
 * main-thread work, and records any failure as the class name followed by the throwable. Failures
 * are gathered instead of thrown, so one run reports every screen that does not open.
 */
package com.velbevo.xunyifub;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.velbevo.xunyifub.entity.SuperiorAgentFee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen in the manifest opens, with the extras its callers pass.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensSmokeTest {

    private static Intent extrasOf(String name) {
        Intent intent = new Intent();
        // Switches on the simple class name after the last dot. Screens that read extras when
        // created get what they need: FeeActivity gets a parsed SuperiorAgentFee.ResponseBean,
        // AgentMinusProfitActivity gets a JSON reply string, and any other screen gets an empty
        // intent.
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "AdvanceProfitActivity":
                return intent.putExtra("title", "分润预支").putExtra("money", "100.00");
            case "AgentMinusProfitActivity":
                return intent.putExtra("data", "{\"code\":\"0000\",\"response\":{\"agent\":[],\"merc\":[]}}");
            case "FeeActivity":
                return intent.putExtra("position", 0).putExtra("typename", "刷卡").putExtra("data", new Gson().fromJson(
                        "{\"typeName\":\"刷卡\",\"feeType\":\"1\",\"debitCardFee\":\"0.5\",\"debitCardFixed\":\"20\",\"creditCardFee\":\"0.6\",\"activityList\":[]}",
                        SuperiorAgentFee.ResponseBean.class));
            case "ManageAgentDetailActivity":
                return intent.putExtra("agentNum", "8800002").putExtra("parentNum", "8800001");
            case "ManageBusinessDetailActivity":
                return intent.putExtra("mercNum", "M100200300001").putExtra("mercId", "1").putExtra("rootType", "1").putExtra("businessType", "1");
            case "TransDetailActivity":
                return intent.putExtra("type", "merc").putExtra("num", "8800001").putExtra("name", "8800001")
                        .putExtra("start", "2026-12-01").putExtra("end", "2026-12-17");
            default:
                return intent;
        }
    }

    @Test
    public void everyScreenOpens() throws Exception {
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            try {
                Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
                // setClass ties the intent to the screen, since the extras intent names no
                // component.
                Robolectric.buildActivity(screen, extrasOf(info.name).setClass(RuntimeEnvironment.getApplication(), screen)).setup();
                ShadowLooper.idleMainLooper();
            } catch (Throwable t) {
                failed.add(info.name + ": " + t);
            }
        }
        // Comparing with an empty list puts every collected failure into the assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }
}
