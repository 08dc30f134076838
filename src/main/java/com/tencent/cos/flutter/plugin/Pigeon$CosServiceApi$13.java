/*
 * Completes a Boolean request, handing reply either the wrapped list headed by the value or the
 * list that wrapError builds.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$13 implements Pigeon.Result<Boolean> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$13(ArrayList wrapped, b.e_2 reply) {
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
      // The value is put first rather than appended, so it sits at index 0 whatever wrapped
      // already holds.
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
