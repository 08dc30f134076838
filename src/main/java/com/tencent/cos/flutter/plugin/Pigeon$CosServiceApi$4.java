/*
 * Completion callback without a value: success replies with wrapped after putting null first, and
 * error replies with the list from Pigeon.wrapError.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$4 implements Pigeon.Result<Void> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$4(ArrayList wrapped, b.e_2 reply) {
      this.wrapped = wrapped;
      this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
      ArrayList wrappedError = Pigeon.wrapError(error);
      reply.reply(wrappedError);
    }

    @Override
    public void success(Void result) {
      // The Void argument is unused, and null is what fills index 0.
      wrapped.add(0, null);
      reply.reply(wrapped);
    }
  }
