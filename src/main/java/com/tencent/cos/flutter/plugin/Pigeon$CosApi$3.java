/*
 * Completes a String request: the error path ignores wrapped and replies with the wrapError list,
 * and the success path replies with wrapped.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;

import xc.b;

  class Pigeon$CosApi$3 implements Pigeon.Result<String> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosApi$3(ArrayList wrapped, b.e_2 reply) {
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
      // wrapped is changed in place, not copied, so the caller's list now starts with result.
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
