/*
 * Reports completion of a call with no value, replying with wrapped on success or with an error
 * list on failure.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$11 implements Pigeon.Result<Void> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$11(ArrayList wrapped, b.e_2 reply) {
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
      // null fills slot 0 so the reply keeps the same first-slot layout as the callbacks that
      // return a value.
      wrapped.add(0, null);
      reply.reply(wrapped);
    }
  }
