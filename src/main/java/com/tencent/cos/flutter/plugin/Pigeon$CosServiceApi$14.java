/*
 * Signals that a call with no value finished or failed, replying with one list built on the chosen
 * path.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$14 implements Pigeon.Result<Void> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$14(ArrayList wrapped, b.e_2 reply) {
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
      // The argument is ignored and null is inserted instead, giving a result such as [null] for
      // an empty list.
      wrapped.add(0, null);
      reply.reply(wrapped);
    }
  }
