/*
 * Boolean result callback: success puts the value first in wrapped and replies with that list, and
 * failure replies with the wrapped error instead.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$16 implements Pigeon.Result<Boolean> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$16(ArrayList wrapped, b.e_2 reply) {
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
      // Because wrapped is not copied, anything else holding this list sees the inserted value
      // too.
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
