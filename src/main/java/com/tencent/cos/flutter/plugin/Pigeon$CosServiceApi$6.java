/*
 * Forwards a Pigeon.BucketContents outcome, with success sent as the head of wrapped and failure
 * as the list Pigeon.wrapError returns.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$6 implements Pigeon.Result<Pigeon.BucketContents> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$6(ArrayList wrapped, b.e_2 reply) {
      this.wrapped = wrapped;
      this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
      ArrayList wrappedError = Pigeon.wrapError(error);
      reply.reply(wrappedError);
    }

    @Override
    public void success(Pigeon.BucketContents result) {
      // The object is added whole at index 0, so [a] becomes [result, a].
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
