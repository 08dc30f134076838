/*
 * Bridges a String result to reply, choosing between the wrapped list and an error list built from
 * the Throwable.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosApi$4 implements Pigeon.Result<String> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosApi$4(ArrayList wrapped, b.e_2 reply) {
      this.wrapped = wrapped;
      this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
      ArrayList wrappedError = Pigeon.wrapError(error);
      reply.reply(wrappedError);
    }

    @Override
    public void success(String result) {
      // add(0, …) keeps result first even if wrapped already held entries, and a null result is
      // stored as null.
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
