/*
 * Finishes a call that yields nothing, replying with wrapped on success or with the wrapped form
 * of the Throwable on failure.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$2 implements Pigeon.Result<Void> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$2(ArrayList wrapped, b.e_2 reply) {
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
      // Inserting null keeps slot 0 occupied, so [a] becomes [null, a].
      wrapped.add(0, null);
      reply.reply(wrapped);
    }
  }
