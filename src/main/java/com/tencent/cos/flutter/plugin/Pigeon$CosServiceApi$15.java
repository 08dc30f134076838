/*
 * Converts a Boolean success or a Throwable failure into a single reply list.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$15 implements Pigeon.Result<Boolean> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$15(ArrayList wrapped, b.e_2 reply) {
      this.wrapped = wrapped;
      this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
      ArrayList wrappedError = Pigeon.wrapError(error);
      // The error list comes only from Pigeon.wrapError, and wrapped is left untouched on this
      // path.
      reply.reply(wrappedError);
    }

    @Override
    public void success(Boolean result) {
      // Index 0 holds the Boolean, and entries already in wrapped move one place right.
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
