/*
 * Delivers a Pigeon.ListAllMyBuckets result through reply, or a wrapError list when the request
 * fails.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$5 implements Pigeon.Result<Pigeon.ListAllMyBuckets> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$5(ArrayList wrapped, b.e_2 reply) {
      this.wrapped = wrapped;
      this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
      ArrayList wrappedError = Pigeon.wrapError(error);
      reply.reply(wrappedError);
    }

    @Override
    public void success(Pigeon.ListAllMyBuckets result) {
      // The result object itself is placed at index 0 as a single element, whatever its contents.
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
