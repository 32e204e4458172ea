package com.zendenor.ihr;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.List;

import static com.zendenor.ihr.AppHost.account;
import static com.zendenor.ihr.AppHost.loginAs;
import static com.zendenor.ihr.AppHost.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Common parts where their callers use them: the verification-state gate and the pull/load-more
 * list. */
public class CommonPartsTest extends AppTest {

    @Test
    public void recruiterUnderReviewSeesTheNoticeInsteadOfResumes() throws Exception {
        account("1001").put("personalState", 16);
        Activity main = loginAs("hr_demo");
        List<String> home = texts(main);
        assertTrue(home.toString(), home.contains("您的认证正在审核，请耐心等待"));
        assertFalse(home.contains("陈晨"));
    }

    @Test
    public void pullingThePositionListDownShowsWhatTheServerHasNow() throws Exception {
        Activity main = loginAs("hr_demo");
        AppHost.tap(main, R.id.act_main_job);
        assertFalse(texts(main).contains("产品经理"));
        JSONObject job = (JSONObject) AppHost.server().seed.getJSONArray("jobs").getJSONObject(0).clone();
        job.put("jobId", 3099);
        job.put("jobNumber", "CC1001J099");
        job.put("jobTitle", "产品经理");
        AppHost.server().seed.getJSONArray("jobs").add(job);
        View list = main.findViewById(R.id.lv_positionList);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 460; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, 100, 460, 0));
        AppHost.settle();
        assertTrue(texts(main).toString(), texts(main).contains("产品经理"));
    }
}
