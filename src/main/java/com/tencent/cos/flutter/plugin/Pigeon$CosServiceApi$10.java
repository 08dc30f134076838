/*
 * Sends a Boolean outcome through reply, either as the first element of wrapped or as a list made
 * from the Throwable.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$10 implements Pigeon.Result<Boolean> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$10(ArrayList wrapped, b.e_2 reply) {
      this.wrapped = wrapped;
      this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
      ArrayList wrappedError = Pigeon.wrapError(error);
      reply.reply(wrappedError);
    }

    @Override
    public void success(Boolean result) {
      // A boxed Boolean, possibly null, is inserted at index 0, which shifts any existing entries
      // one place right.
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
