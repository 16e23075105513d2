/*
 * Relays messages that WeChat hands over by intent. The SDK parses the launch intent and calls
 * back onReq or onResp, each of which flattens its message into a Bundle and rebroadcasts it.
 */
package com.alvovio.custom.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvovio.custom.BuildConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Started by WeChat with a result or a request: broadcasts that message to the app, then closes. */
public class EntryActivity extends Activity implements IWXAPIEventHandler {
  /**
   * Prefixed with the application id, so each build's action name is distinct.
   */
  public static final String ACTION_WX_MESSAGE = BuildConfig.APPLICATION_ID + ".WX_MESSAGE";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A null app id is passed, so no registration is involved; an intent not from WeChat reaches
    // neither callback.
    WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    finish();
  }

  @Override
  public void onReq(BaseReq req) {
    Bundle extras = new Bundle();
    req.toBundle(extras);
    broadcast(extras);
  }

  @Override
  public void onResp(BaseResp resp) {
    Bundle extras = new Bundle();
    resp.toBundle(extras);
    broadcast(extras);
  }

  private void broadcast(Bundle extras) {
    // setPackage limits delivery to this app's own receivers.
    sendBroadcast(new Intent(ACTION_WX_MESSAGE).setPackage(getPackageName()).putExtras(extras));
  }
}
