/*
 * Completes a call with no return value by sending exactly one list through reply each time a
 * callback method is called.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$9 implements Pigeon.Result<Void> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$9(ArrayList wrapped, b.e_2 reply) {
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
      // Putting null first gives [null] for an empty wrapped list, or [null, a] when it held a.
      wrapped.add(0, null);
      reply.reply(wrapped);
    }
  }
