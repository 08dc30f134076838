/*
 * Answers a String request through reply, and the two paths send different lists: wrapped for
 * success and the output of wrapError for errors.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosServiceApi$12 implements Pigeon.Result<String> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$12(ArrayList wrapped, b.e_2 reply) {
      this.wrapped = wrapped;
      this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
      ArrayList wrappedError = Pigeon.wrapError(error);
      reply.reply(wrappedError);
    }

    @Override
    public void success(String result) {
      // wrapped is changed in place, and an empty list becomes [result].
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
