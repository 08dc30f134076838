/*
 * Relays a String result or an error through reply, and each call sends exactly one list.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$3 implements Pigeon.Result<String> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$3(ArrayList wrapped, b.e_2 reply) {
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
      // result goes first, ahead of anything wrapped already held, and it may be null.
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
