package com.belvivex.funball.fragment;

import com.belvivex.funball.api.GatewayApi;

class MessageCountRunnable implements Runnable {
  final HomeFragment fragment;
  MessageCountRunnable(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public void run() {
    GatewayApi.getInstance().messageCount(fragment.userInfo.userNbr,
        new MessageCountCallback(this), this);
  }
}
