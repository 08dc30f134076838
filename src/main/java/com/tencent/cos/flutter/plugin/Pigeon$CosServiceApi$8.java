/*
 * Sends a String-to-String map outcome through reply, or on failure the list that Pigeon.wrapError
 * builds from the Throwable.
 */
package com.tencent.cos.flutter.plugin;

import java.util.ArrayList;
import java.util.Map;

import xc.b;

  class Pigeon$CosServiceApi$8 implements Pigeon.Result<Map<String, String>> {
    final ArrayList wrapped;
    final b.e_2 reply;

    public Pigeon$CosServiceApi$8(ArrayList wrapped, b.e_2 reply) {
      this.wrapped = wrapped;
      this.reply = reply;
    }

    @Override
    public void error(Throwable error) {
      ArrayList wrappedError = Pigeon.wrapError(error);
      reply.reply(wrappedError);
    }

    @Override
    public void success(Map<String, String> result) {
      // The map is one element at index 0, and the same list instance is then passed to reply.
      wrapped.add(0, result);
      reply.reply(wrapped);
    }
  }
