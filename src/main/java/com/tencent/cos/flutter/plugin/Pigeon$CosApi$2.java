/*
 * Forwards a String outcome through reply, sending the changed wrapped list on success or a
 * separate error list on failure.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosApi$2 implements Pigeon.Result<String> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosApi$2(ArrayList wrapped, b.e_2 reply) {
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
      // The value always lands in slot 0, and an empty wrapped list becomes a one-element list.
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
