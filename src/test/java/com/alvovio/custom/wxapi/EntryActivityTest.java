/*
 * Checks under Robolectric that an EntryActivity subclass launched with a WeChat message finishes
 * at once and rebroadcasts every bundle entry to its own package. handOn sends the launch through
 * the SDK's MMessageActV2, captures the resulting intent from the shadow application and starts
 * the activity with it. A plain intent must yield no broadcast.
 */
package com.alvovio.custom.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
  private final Application application = RuntimeEnvironment.getApplication();

  private void handOn(Class<? extends EntryActivity> activity, BaseResp resp) {
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = application.getPackageName();
    args.targetClassName = activity.getName();
    args.bundle = new Bundle();
    resp.toBundle(args.bundle);
    MMessageActV2.send(application, args);
    Intent intent = shadowOf(application).getNextStartedActivity();
    // Sets the WeChat token extra on the captured intent before the activity reads it.
    intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    // setup drives onCreate, so handleIntent and finish have already run when isFinishing is
    // checked.
    assertTrue(Robolectric.buildActivity(activity, intent).setup().get().isFinishing());
    // Index 0 relies on this being the only broadcast sent during the test.
    Intent sent = shadowOf(application).getBroadcastIntents().get(0);
    assertEquals(EntryActivity.ACTION_WX_MESSAGE, sent.getAction());
    assertEquals(application.getPackageName(), sent.getPackage());
    // Each key toBundle wrote must arrive unchanged; in the login case, errCode -2 and code c0de.
    for (String key : args.bundle.keySet()) {
      assertEquals(args.bundle.get(key), sent.getExtras().get(key));
    }
  }

  @Test
  public void loginResultIsHandedOn() {
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = -2;
    resp.code = "c0de";
    resp.state = "st";
    handOn(WXEntryActivity.class, resp);
  }

  @Test
  public void paymentResultIsHandedOn() {
    PayResp resp = new PayResp();
    resp.errCode = -1;
    resp.prepayId = "wx42";
    resp.extData = "order 7";
    handOn(WXPayEntryActivity.class, resp);
  }

  @Test
  public void intentNotFromWeChatHandsNothingOn() {
    Intent intent = new Intent(application, WXEntryActivity.class);
    assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    // The activity still finishes even though neither callback ran.
    assertTrue(shadowOf(application).getBroadcastIntents().isEmpty());
  }
}
